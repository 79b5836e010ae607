package com.calmetix;

import android.animation.ObjectAnimator;
import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Calculator screen state. Each evaluation step keeps its operands and intermediate results as
 * strings in the MainFaile preferences, keyed by Cyrillic names with a counter suffix, and passes
 * them between steps through the "ответ" entry.
 */
public class MainActivity extends AppCompatActivity  {
	
	private SharedPreferences MainFaile;
	private LinearLayout img;
	private TextView vivod;
	private boolean pls = false;
	private boolean tchk = false;
	private boolean prz = false;
	private boolean anim = false;
	private boolean koren = false;
	private boolean koren2 = false;
	private boolean chis = false;
	private boolean pi = false;
	private boolean stepen = false;
	private boolean sctaaa = false;
	private boolean sin = false;
	private boolean cos = false;
	private boolean tan = false;
	private boolean pop = false;
	private boolean arcsin = false;
	private boolean arccos = false;
	private boolean arctan = false;
	private boolean skobm = false;
	private boolean dk = false;
	private boolean dd = false;
	private boolean dlm = false;
	private boolean klmn = false;
	
	private boolean skobki_otvetp = false;
	private boolean koren_otvetp = false;
	private boolean stepen_koren_otvet = false;
	private boolean koren_skobok_otvetp = false;
	private boolean koren_sinysa_otvet = false;
	private boolean stepen_otvet = false;
	
	private String chislo_otvetp = "";
	private String znachenie_otvetp = "";
	private boolean sctaaa_otvetp = false;
	private String last_name = "";
	private String last_number_koren = "";
	private String last_name_skobki = "";
	private String last_number_skobki = "";
	private String last_name_sctaaa = "";
	private String last_number_sctaa = "";
	
	//animation
	private ObjectAnimator animation_2 = new ObjectAnimator();
	
	/**
	 * Evaluates the current expression. It works only when pls and tchk are set and the stored
	 * "выражение" is neither empty nor a lone "-". Otherwise nothing is computed and the display
	 * is left unchanged.
	 */
	private void _otvetp() {
		koren2 = true;
		chis = true;
		if (!pi) {
			
				_anim_back();
			
		}
		if (pls && !MainFaile.getString("выражение", "").equals("") && tchk && !MainFaile.getString("выражение", "").equals("-")) {
			// Work on copies of the mode flags. The loop clears each copy as its step runs, while
			// the originals stay set so the cleanup after the loop knows which saved slots to
			// restore.
			skobki_otvetp = skobm;
			koren_otvetp = koren;
			stepen_koren_otvet = dd;
			koren_skobok_otvetp = dk;
			stepen_otvet = stepen;
			koren_sinysa_otvet = dlm;
			sctaaa_otvetp = sctaaa;
			// resolve brackets, roots, powers and trig functions until no pending operation is left
			do {
				// A bracket is resolved only when no root or power sits around it. Otherwise a
				// later step consumes the bracket result.
				if (skobki_otvetp && (!stepen_koren_otvet && (!koren_skobok_otvetp && (!koren_sinysa_otvet)))) {
					skobki_otvetp = false;
					_skobki();
					// Save the slot name and its old value before appending the result, so the
					// slot can be put back once the answer is shown.
					last_name_skobki = "цифра".concat(MainFaile.getString("кол_во", ""));
					last_number_skobki = MainFaile.getString("цифра".concat(MainFaile.getString("кол_во", "")), "");
					MainFaile.edit().putString("цифра".concat(MainFaile.getString("кол_во", "")), MainFaile.getString("цифра".concat(MainFaile.getString("кол_во", "")), "").concat(MainFaile.getString("ответ", ""))).commit();
				}
				if (koren_otvetp && !stepen_koren_otvet) {
					koren_otvetp = false;
					_korenn();
					if (koren_skobok_otvetp && !koren_sinysa_otvet) {
						last_name = "ц".concat(MainFaile.getString("кол_во12", ""));
						last_number_koren = MainFaile.getString("ц".concat(MainFaile.getString("кол_во12", "")), "");
						// The root of "ответ" is appended to the string already in the slot, not
						// added numerically. An empty slot just receives the root's digits. A
						// non-numeric or empty "ответ" makes parseDouble throw.
						MainFaile.edit().putString("ц".concat(MainFaile.getString("кол_во12", "")), MainFaile.getString("ц".concat(MainFaile.getString("кол_во12", "")), "").concat(String.valueOf(Math.sqrt(Double.parseDouble(MainFaile.getString("ответ", "")))))).commit();
						MainFaile.edit().putString("ответ", MainFaile.getString("ц".concat(MainFaile.getString("кол_во12", "")), "")).commit();
						koren_skobok_otvetp = false;
					}
					else {
						if (koren_sinysa_otvet) {
							// The name is built with "кол_во15" while the saved value is read with
							// "кол_во12". When the two counters differ, the restore later writes a
							// value taken from another slot.
							last_name = "цифра_синуса".concat(MainFaile.getString("кол_во15", ""));
							last_number_koren = MainFaile.getString("цифра_синуса".concat(MainFaile.getString("кол_во12", "")), "");
							MainFaile.edit().putString("цифра_синуса".concat(MainFaile.getString("кол_во15", "")), MainFaile.getString("цифра_синуса".concat(MainFaile.getString("кол_во15", "")), "").concat(String.valueOf(Math.sqrt(Double.parseDouble(MainFaile.getString("ответ", "")))))).commit();
							// "ответ" is reloaded from the "цифра" slot, not from the sine slot
							// that was just written.
							MainFaile.edit().putString("ответ", MainFaile.getString("цифра".concat(MainFaile.getString("кол_во", "")), "")).commit();
							koren_sinysa_otvet = false;
						}
						else {
							last_name = "цифра".concat(MainFaile.getString("кол_во", ""));
							last_number_koren = MainFaile.getString("цифра".concat(MainFaile.getString("кол_во", "")), "");
							MainFaile.edit().putString("цифра".concat(MainFaile.getString("кол_во", "")), MainFaile.getString("цифра".concat(MainFaile.getString("кол_во", "")), "").concat(String.valueOf(Math.sqrt(Double.parseDouble(MainFaile.getString("ответ", "")))))).commit();
							MainFaile.edit().putString("ответ", MainFaile.getString("цифра".concat(MainFaile.getString("кол_во", "")), "")).commit();
						}
					}
				}
				if (stepen_otvet) {
					// Clear klmn before _stepenm, so that step sees a fresh power state on each
					// pass.
					klmn = false;
					stepen_otvet = false;
					_stepenm();
					if (koren_skobok_otvetp && (!stepen_koren_otvet && (!koren_sinysa_otvet))) {
						chislo_otvetp = "ц".concat(MainFaile.getString("кол_во12", ""));
						znachenie_otvetp = MainFaile.getString("ц".concat(MainFaile.getString("кол_во12", "")), "");
						// The slot value is the base and "ответ" is the exponent. For example, a
						// slot of "2" with "ответ" "3" gives "8.0". The result replaces the slot
						// rather than being appended, and also becomes the new "ответ".
						MainFaile.edit().putString("степень", String.valueOf(Math.pow(Double.parseDouble(MainFaile.getString("ц".concat(MainFaile.getString("кол_во12", "")), "")), Double.parseDouble(MainFaile.getString("ответ", ""))))).commit();
						MainFaile.edit().putString("ц".concat(MainFaile.getString("кол_во12", "")), MainFaile.getString("степень", "")).commit();
						MainFaile.edit().putString("ответ", MainFaile.getString("степень", "")).commit();
						koren_skobok_otvetp = false;
					}
					else {
						if (stepen_koren_otvet && !koren_sinysa_otvet) {
							chislo_otvetp = "ц_1".concat(MainFaile.getString("кол_во13", ""));
							znachenie_otvetp = MainFaile.getString("ц_1".concat(MainFaile.getString("кол_во13", "")), "");
							MainFaile.edit().putString("степень", String.valueOf(Math.pow(Double.parseDouble(MainFaile.getString("ц_1".concat(MainFaile.getString("кол_во13", "")), "")), Double.parseDouble(MainFaile.getString("ответ", ""))))).commit();
							MainFaile.edit().putString("ц_1".concat(MainFaile.getString("кол_во13", "")), MainFaile.getString("степень", "")).commit();
							MainFaile.edit().putString("ответ", MainFaile.getString("степень", "")).commit();
							stepen_koren_otvet = false;
						}
						else {
							if (koren_sinysa_otvet) {
								chislo_otvetp = "цифра_синуса".concat(MainFaile.getString("кол_во15", ""));
								znachenie_otvetp = MainFaile.getString("цифра_синуса".concat(MainFaile.getString("кол_во15", "")), "");
								MainFaile.edit().putString("степень", String.valueOf(Math.pow(Double.parseDouble(MainFaile.getString("цифра_синуса".concat(MainFaile.getString("кол_во15", "")), "")), Double.parseDouble(MainFaile.getString("ответ", ""))))).commit();
								MainFaile.edit().putString("цифра_синуса".concat(MainFaile.getString("кол_во15", "")), MainFaile.getString("степень", "")).commit();
								MainFaile.edit().putString("ответ", MainFaile.getString("степень", "")).commit();
								koren_sinysa_otvet = false;
							}
							else {
								chislo_otvetp = "цифра".concat(MainFaile.getString("кол_во", ""));
								znachenie_otvetp = MainFaile.getString("цифра".concat(MainFaile.getString("кол_во", "")), "");
								MainFaile.edit().putString("степень", String.valueOf(Math.pow(Double.parseDouble(MainFaile.getString("цифра".concat(MainFaile.getString("кол_во", "")), "")), Double.parseDouble(MainFaile.getString("ответ", ""))))).commit();
								MainFaile.edit().putString("цифра".concat(MainFaile.getString("кол_во", "")), MainFaile.getString("степень", "")).commit();
								MainFaile.edit().putString("ответ", MainFaile.getString("степень", "")).commit();
							}
						}
					}
				}
				// The trig step runs once per evaluation, because sctaaa_otvetp is set right after
				// it. It waits until any root around a sine is resolved.
				if (!koren_sinysa_otvet && !sctaaa_otvetp) {
					_sinuse();
					if (koren_skobok_otvetp && !stepen_koren_otvet) {
						// Record which slot will receive the trig result, choosing by the same
						// priority used below: bracket root, then root power, then the plain
						// number slot.
						last_name_sctaaa = "ц".concat(MainFaile.getString("кол_во12", ""));
						last_number_sctaa = MainFaile.getString("ц".concat(MainFaile.getString("кол_во12", "")), "");
					}
					else {
						if (stepen_koren_otvet) {
							last_name_sctaaa = "ц_1".concat(MainFaile.getString("кол_во13", ""));
							last_number_sctaa = MainFaile.getString("ц_1".concat(MainFaile.getString("кол_во13", "")), "");
						}
						else {
							last_name_sctaaa = "цифра".concat(MainFaile.getString("кол_во", ""));
							last_number_sctaa = MainFaile.getString("цифра".concat(MainFaile.getString("кол_во", "")), "");
						}
					}
					_sin_cos_tan_arcsin();
					// Mark trig as done even when _sin_cos_tan_arcsin wrote nothing, for example
					// when no function flag is set. Otherwise the loop would never end.
					sctaaa_otvetp = true;
					if (koren_skobok_otvetp && !stepen_koren_otvet) {
						// The trig result is appended to the chosen slot as text, the same way the
						// other results are.
						MainFaile.edit().putString("ц".concat(MainFaile.getString("кол_во12", "")), MainFaile.getString("ц".concat(MainFaile.getString("кол_во12", "")), "").concat(MainFaile.getString("sin", ""))).commit();
						MainFaile.edit().putString("ответ", MainFaile.getString("sin", "")).commit();
						koren_skobok_otvetp = false;
					}
					else {
						if (stepen_koren_otvet) {
							MainFaile.edit().putString("ц_1".concat(MainFaile.getString("кол_во13", "")), MainFaile.getString("ц_1".concat(MainFaile.getString("кол_во13", "")), "").concat(MainFaile.getString("sin", ""))).commit();
							MainFaile.edit().putString("ответ", MainFaile.getString("sin", "")).commit();
							stepen_koren_otvet = false;
						}
						else {
							MainFaile.edit().putString("цифра".concat(MainFaile.getString("кол_во", "")), MainFaile.getString("цифра".concat(MainFaile.getString("кол_во", "")), "").concat(MainFaile.getString("sin", ""))).commit();
							MainFaile.edit().putString("ответ", MainFaile.getString("sin", "")).commit();
						}
					}
				}
			} while(skobki_otvetp || (koren_otvetp || (stepen_koren_otvet || (koren_skobok_otvetp || (koren_sinysa_otvet || (!sctaaa_otvetp || stepen_otvet))))));
			_vichisl();
			// A result containing "." is shown as a double. Otherwise it is cast to long, which
			// cuts off any fraction and saturates at the long limits for huge values.
			if (MainFaile.getString("ответ", "").contains(".")) {
				vivod.setText(String.valueOf(Double.parseDouble(MainFaile.getString("ответ", ""))));
			}
			else {
				vivod.setText(String.valueOf((long)(Double.parseDouble(MainFaile.getString("ответ", "")))));
			}
			// Put back each slot that was overwritten during evaluation. This restores the stored
			// expression pieces, so a later evaluation starts from the same inputs. The original
			// flags decide which slots get restored.
			if (stepen) {
				MainFaile.edit().putString(chislo_otvetp, znachenie_otvetp).commit();
			}
			if (koren) {
				MainFaile.edit().putString(last_name, last_number_koren).commit();
			}
			if (skobm) {
				MainFaile.edit().putString(last_name_skobki, last_number_skobki).commit();
			}
			if (!sctaaa) {
				MainFaile.edit().putString(last_name_sctaaa, last_number_sctaa).commit();
			}
			// An infinite or undefined result clears prz before the text is refreshed.
			if (MainFaile.getString("ответ", "").contains("Infinity") || MainFaile.getString("ответ", "").contains("NaN")) {
				prz = false;
			}
			_text_changr();
		}
	}
	
	
	
	/**
	 * Slides img up by 35dp over 500ms from its rest position, then clears anim so the slide is
	 * not triggered again.
	 */
	private void _anim_1() {
		animation_2.setTarget(img);
		animation_2.setPropertyName("translationY");
		animation_2.setFloatValues(0.0F, 0.0F - SketchwareUtil.getDip(getApplicationContext(), 35));
		animation_2.setDuration((int)500);
		animation_2.start();
		anim = false;
	}
	
	
	/**
	 * Applies the selected function to "ответ" and stores the result under "sin" for every
	 * function. At most one function runs, checked in order sin, cos, tan, arcsin, arccos, arctan.
	 * It does nothing when sctaaa is set.
	 */
	private void _sin_cos_tan_arcsin() {
		if (!sctaaa) {
			// In degree mode, inputs to sin, cos and tan are converted to radians, and the results
			// of the inverse functions are converted back to degrees. For example, sin of "30"
			// gives about 0.5, and arcsin of "1" gives "90.0". Any other stored mode value uses
			// radians directly.
			if (MainFaile.getString("счет", "").equals("градус")) {
				if (sin) {
					MainFaile.edit().putString("sin", String.valueOf(Math.sin(Math.toRadians(Double.parseDouble(MainFaile.getString("ответ", "")))))).commit();
					// pop decides whether the intermediate trig value is shown right away.
					if (pop) {
						vivod.setText(MainFaile.getString("sin", ""));
					}
					koren2 = true;
				}
				else {
					if (cos) {
						MainFaile.edit().putString("sin", String.valueOf(Math.cos(Math.toRadians(Double.parseDouble(MainFaile.getString("ответ", "")))))).commit();
						if (pop) {
							vivod.setText(MainFaile.getString("sin", ""));
						}
						koren2 = true;
					}
					else {
						if (tan) {
							MainFaile.edit().putString("sin", String.valueOf(Math.tan(Math.toRadians(Double.parseDouble(MainFaile.getString("ответ", "")))))).commit();
							if (pop) {
								vivod.setText(MainFaile.getString("sin", ""));
							}
							koren2 = true;
						}
						else {
							if (arcsin) {
								// asin and acos give NaN for inputs outside -1..1, and that NaN is
								// stored as the string "NaN".
								MainFaile.edit().putString("sin", String.valueOf(Math.toDegrees(Math.asin(Double.parseDouble(MainFaile.getString("ответ", "")))))).commit();
								if (pop) {
									vivod.setText(MainFaile.getString("sin", ""));
								}
								koren2 = true;
							}
							else {
								if (arccos) {
									MainFaile.edit().putString("sin", String.valueOf(Math.toDegrees(Math.acos(Double.parseDouble(MainFaile.getString("ответ", "")))))).commit();
									if (pop) {
										vivod.setText(MainFaile.getString("sin", ""));
									}
									koren2 = true;
								}
								else {
									if (arctan) {
										MainFaile.edit().putString("sin", String.valueOf(Math.toDegrees(Math.atan(Double.parseDouble(MainFaile.getString("ответ", "")))))).commit();
										if (pop) {
											vivod.setText(MainFaile.getString("sin", ""));
										}
										koren2 = true;
									}
								}
							}
						}
					}
				}
			}
			else {
				if (sin) {
					MainFaile.edit().putString("sin", String.valueOf(Math.sin(Double.parseDouble(MainFaile.getString("ответ", ""))))).commit();
					if (pop) {
						vivod.setText(MainFaile.getString("sin", ""));
					}
					koren2 = true;
				}
				else {
					if (cos) {
						MainFaile.edit().putString("sin", String.valueOf(Math.cos(Double.parseDouble(MainFaile.getString("ответ", ""))))).commit();
						if (pop) {
							vivod.setText(MainFaile.getString("sin", ""));
						}
						koren2 = true;
					}
					else {
						if (tan) {
							MainFaile.edit().putString("sin", String.valueOf(Math.tan(Double.parseDouble(MainFaile.getString("ответ", ""))))).commit();
							if (pop) {
								vivod.setText(MainFaile.getString("sin", ""));
							}
							koren2 = true;
						}
						else {
							if (arcsin) {
								MainFaile.edit().putString("sin", String.valueOf(Math.asin(Double.parseDouble(MainFaile.getString("ответ", ""))))).commit();
								if (pop) {
									vivod.setText(MainFaile.getString("sin", ""));
								}
								koren2 = true;
							}
							else {
								if (arccos) {
									MainFaile.edit().putString("sin", String.valueOf(Math.acos(Double.parseDouble(MainFaile.getString("ответ", ""))))).commit();
									if (pop) {
										vivod.setText(MainFaile.getString("sin", ""));
									}
									koren2 = true;
								}
								else {
									if (arctan) {
										MainFaile.edit().putString("sin", String.valueOf(Math.atan(Double.parseDouble(MainFaile.getString("ответ", ""))))).commit();
										if (pop) {
											vivod.setText(MainFaile.getString("sin", ""));
										}
										koren2 = true;
									}
								}
							}
						}
					}
				}
			}
		}
	}
	
}
