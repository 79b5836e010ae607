package com.calmetix;
import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MainActivity extends AppCompatActivity {
	

	private LinearLayout img;
	private LinearLayout information1;
	private TextView schet;
	private TextView vivod;
	private TextView textview1;
	private LinearLayout linear2;
	private Button q5;
	private Button q9;
	private Button q14;
	private Button q16;
	private Button q6;
	private Button q10;
	private Button q15;
	private Button q18;
	private Button q7;
	private Button q11;
	private Button q17;
	private Button q1;
	private Button q2;
	private Button q3;
	private Button q4;
	private Button q8;
	private Button q12;
	private Button q20;
	private Button q19;
	
	/**
	 * Counters are doubles but are always cast to long before building keys, so the key reads "з1"
	 * and not "з1.0".
	 */
	private double kol = 0;
	private double k = 0;
	private boolean v = false;
	private boolean chisl = false;
	private boolean skob = false;
	private boolean pop = false;
	private boolean txk = false;
	private boolean skobm = false;
	private boolean acriv = false;
	
	private SharedPreferences MainFaile;
	
	/**
	 * Closes a pending state: it clears pop and skob, sets txk, and sets acriv only if skobm is
	 * set.
	 */
	private void _plya() {
		pop = false;
		if (skobm) {
			acriv = true;
		}
		if (skob) {
			skob = false;
		}
		txk = true;
	}
	
	
	// Evaluates the stored expression: first collapses × and ÷ chains, then applies + and -
	private void _skobki() {
		v = false;
		kol = 1;
		k = 1;
		// With one number or fewer there is nothing to combine, so ц1 becomes the answer as is.
		if (Double.parseDouble(MainFaile.getString("кол_во12", "")) > 1) {
			// The first pass rewrites the tokens into чис<kol>/зн<kol>, where each × or ÷ run
			// collapses into a single number. For example, 2 + 3 × 4 becomes чис1=2 with зн1=+,
			// and чис2=12.
			for(int _repeat32 = 0; _repeat32 < (int)(Double.parseDouble(MainFaile.getString("кол_во12", ""))); _repeat32++) {
				if (MainFaile.getString("з".concat(String.valueOf((long)(k))), "").equals("×") || MainFaile.getString("з".concat(String.valueOf((long)(k))), "").equals("÷")) {
					chisl = false;
					// This walks one × or ÷ run. After the first pair, each step applies the
					// operator before ц<k> to the running "ответ". For example, 2 × 3 ÷ 4 gives 6,
					// then 6 / 4 = 1.5.
					while (true) {
						// chisl is false only for the first pair of a run, which takes both
						// operands from ц. Later steps take the left operand from "ответ".
						if (chisl) {
							if (MainFaile.getString("з".concat(String.valueOf((long)(k - 1))), "").equals("×")) {
								// Results are stored through String.valueOf(double), so 12 is
								// written as "12.0". parseDouble reads that back unchanged.
								MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("ответ", "")) * Double.parseDouble(MainFaile.getString("ц".concat(String.valueOf((long)(k))), "")))).commit();
								MainFaile.edit().putString("зна", MainFaile.getString("з".concat(String.valueOf((long)(k))), "")).commit();
							}
							else {
								if (MainFaile.getString("з".concat(String.valueOf((long)(k - 1))), "").equals("÷")) {
									// Double division by zero throws no exception. It stores
									// "Infinity" or "NaN", and later steps carry that value
									// forward.
									MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("ответ", "")) / Double.parseDouble(MainFaile.getString("ц".concat(String.valueOf((long)(k))), "")))).commit();
									MainFaile.edit().putString("зна", MainFaile.getString("з".concat(String.valueOf((long)(k))), "")).commit();
								}
							}
						}
						else {
							if (MainFaile.getString("з".concat(String.valueOf((long)(k))), "").equals("×")) {
								MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("ц".concat(String.valueOf((long)(k))), "")) * Double.parseDouble(MainFaile.getString("ц".concat(String.valueOf((long)(k + 1))), "")))).commit();
								// "зна" holds the operator that follows the run, so the collapsed
								// number keeps the + or - that joins it to the next term.
								MainFaile.edit().putString("зна", MainFaile.getString("з".concat(String.valueOf((long)(k + 1))), "")).commit();
								k++;
								chisl = true;
							}
							else {
								if (MainFaile.getString("з".concat(String.valueOf((long)(k))), "").equals("÷")) {
									MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("ц".concat(String.valueOf((long)(k))), "")) / Double.parseDouble(MainFaile.getString("ц".concat(String.valueOf((long)(k + 1))), "")))).commit();
									MainFaile.edit().putString("зна", MainFaile.getString("з".concat(String.valueOf((long)(k + 1))), "")).commit();
									k++;
									chisl = true;
								}
							}
						}
						// The run continues while the next operator is × or ÷. The first
						// non-multiplicative operator ends it and saves the collapsed value as the
						// next чис entry.
						if ((MainFaile.getString("з".concat(String.valueOf((long)(k))), "").equals("×") || MainFaile.getString("з".concat(String.valueOf((long)(k))), "").equals("÷"))) {
							k++;
						}
						else {
							MainFaile.edit().putString("чис".concat(String.valueOf((long)(kol))), MainFaile.getString("ответ", "")).commit();
							MainFaile.edit().putString("зн".concat(String.valueOf((long)(kol))), MainFaile.getString("зна", "")).commit();
							// "ответ" is reset to the value just saved, so the next run starts
							// from a stored string and not a stale total.
							MainFaile.edit().putString("ответ", MainFaile.getString("чис".concat(String.valueOf((long)(kol))), "")).commit();
							break;
						}
					}
				}
				else {
					// A number outside any × or ÷ run is copied to the next slot unchanged,
					// together with its operator.
					MainFaile.edit().putString("чис".concat(String.valueOf((long)(kol))), MainFaile.getString("ц".concat(String.valueOf((long)(k))), "")).commit();
					MainFaile.edit().putString("зн".concat(String.valueOf((long)(kol))), MainFaile.getString("з".concat(String.valueOf((long)(k))), "")).commit();
				}
				kol++;
				k++;
			}
			// The second pass folds + and - strictly left to right over the collapsed list. For
			// example, чис 10, 3, 2 with зн -, - gives (10 - 3) - 2 = 5.
			k = 1;
			for(int _repeat26 = 0; _repeat26 < (int)(kol); _repeat26++) {
				if (MainFaile.getString("зн".concat(String.valueOf((long)(k))), "").equals("+")) {
					// v is false until the first + or - is applied. That first step reads both
					// operands from чис, and every later step adds to or subtracts from "ответ".
					if (v) {
						MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("ответ", "")) + Double.parseDouble(MainFaile.getString("чис".concat(String.valueOf((long)(k + 1))), "")))).commit();
					}
					else {
						MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("чис".concat(String.valueOf((long)(k))), "")) + Double.parseDouble(MainFaile.getString("чис".concat(String.valueOf((long)(k + 1))), "")))).commit();
						// If the list holds no + or -, v stays false. "ответ" then keeps the last
						// value left there by the first pass.
						v = true;
					}
				}
				else {
					if (MainFaile.getString("зн".concat(String.valueOf((long)(k))), "").equals("-")) {
						if (v) {
							MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("ответ", "")) - Double.parseDouble(MainFaile.getString("чис".concat(String.valueOf((long)(k + 1))), "")))).commit();
						}
						else {
							MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("чис".concat(String.valueOf((long)(k))), "")) - Double.parseDouble(MainFaile.getString("чис".concat(String.valueOf((long)(k + 1))), "")))).commit();
							v = true;
						}
					}
				}
				k++;
			}
		}
		else {
			// k is 1 here, so this reads ц1.
			MainFaile.edit().putString("ответ", MainFaile.getString("ц".concat(String.valueOf((long)(k))), "")).commit();
		}
	}
	
	
	/**
	 * "версия" is written on every call. On a first run the block below overwrites it with "1.0",
	 * so a first run and later runs store different strings.
	 */
	private void _data() {
		MainFaile.edit().putString("версия", "1,0").commit();
		// An empty "анимация" marks first use. Only then are defaults seeded, so settings the user
		// changed are never reset here.
		if (MainFaile.getString("анимация", "").equals("")) {
			MainFaile.edit().putString("анимация", "да").commit();
			MainFaile.edit().putString("журнал", "да").commit();
			MainFaile.edit().putString("кол_во_журнал", "0").commit();
			MainFaile.edit().putString("сохранение", "нет").commit();
			MainFaile.edit().putString("счет", "градус").commit();
			MainFaile.edit().putString("версия", "1.0").commit();
			MainFaile.edit().putString("язык", "ен").commit();
			MainFaile.edit().putString("тема", "ночная").commit();
			// "кол_во" starts at "1", so the first number slot is 1, which matches the 1-based
			// token keys.
			MainFaile.edit().putString("кол_во", "1").commit();
		}
	}
	
	
	/**
	 * A theme value other than the three checked leaves every view as it was.
	 */
	private void _themes() {
		if (MainFaile.getString("тема", "").equals("ночная")) {
			schet.setTextColor(0xCCCCCCCC);
			vivod.setTextColor(0xFFFFFFFF);
			textview1.setTextColor(0xFF999999);
			information1.setBackgroundResource(R.drawable.fon_2_2);
			linear2.setBackgroundResource(R.drawable.fon_2_2);
			q5.setBackgroundResource(R.drawable.fon3);
			q9.setBackgroundResource(R.drawable.fon3);
			q14.setBackgroundResource(R.drawable.fon3);
			q16.setBackgroundResource(R.drawable.fon3);
			q6.setBackgroundResource(R.drawable.fon3);
			q10.setBackgroundResource(R.drawable.fon3);
			q15.setBackgroundResource(R.drawable.fon3);
			q18.setBackgroundResource(R.drawable.fon3);
			q7.setBackgroundResource(R.drawable.fon3);
			q11.setBackgroundResource(R.drawable.fon3);
			q17.setBackgroundResource(R.drawable.fon3);
			q1.setBackgroundResource(R.drawable.fon4);
			q2.setBackgroundResource(R.drawable.fon4);
			q3.setBackgroundResource(R.drawable.fon4);
			q4.setBackgroundResource(R.drawable.fon4);
			q8.setBackgroundResource(R.drawable.fon4);
			q12.setBackgroundResource(R.drawable.fon4);
			q20.setBackgroundResource(R.drawable.fon4);
			q19.setBackgroundResource(R.drawable.fon4);
			img.setBackgroundResource(R.drawable.fon6);
		}
		else {
			if (MainFaile.getString("тема", "").equals("светлая")) {
				schet.setTextColor(0xFF333333);
				vivod.setTextColor(0xFF000000);
				textview1.setTextColor(0xFF333333);
				information1.setBackgroundResource(R.drawable.fon_white_skin);
				linear2.setBackgroundResource(R.drawable.fon_white_skin);
				q5.setBackgroundResource(R.drawable.fon3);
				q9.setBackgroundResource(R.drawable.fon3);
				q14.setBackgroundResource(R.drawable.fon3);
				q16.setBackgroundResource(R.drawable.fon3);
				q6.setBackgroundResource(R.drawable.fon3);
				q10.setBackgroundResource(R.drawable.fon3);
				q15.setBackgroundResource(R.drawable.fon3);
				q18.setBackgroundResource(R.drawable.fon3);
				q7.setBackgroundResource(R.drawable.fon3);
				q11.setBackgroundResource(R.drawable.fon3);
				q17.setBackgroundResource(R.drawable.fon3);
				q1.setBackgroundResource(R.drawable.fon4);
				q2.setBackgroundResource(R.drawable.fon4);
				q3.setBackgroundResource(R.drawable.fon4);
				q4.setBackgroundResource(R.drawable.fon4);
				q8.setBackgroundResource(R.drawable.fon4);
				q12.setBackgroundResource(R.drawable.fon4);
				q20.setBackgroundResource(R.drawable.fon4);
				q19.setBackgroundResource(R.drawable.fon4);
				img.setBackgroundResource(R.drawable.fon6);
			}
			else {
				// In this theme all buttons lose their drawable. Only q1–q4, q8, q12, q19 and q20
				// and img then get a solid colour, so the remaining buttons end up with no
				// background.
				if (MainFaile.getString("тема", "").equals("NoB_Black")) {
					schet.setTextColor(0xCCCCCCCC);
					vivod.setTextColor(0xFFFFFFFF);
					textview1.setTextColor(0xFF999999);
					information1.setBackgroundResource(R.drawable.fon_2_2);
					linear2.setBackgroundResource(R.drawable.fon_2_2);
					// Clearing with resource 0 must happen before setBackgroundColor. Calling it
					// afterwards would remove the colour again.
					q5.setBackgroundResource(0);
					q9.setBackgroundResource(0);
					q14.setBackgroundResource(0);
					q16.setBackgroundResource(0);
					q6.setBackgroundResource(0);
					q10.setBackgroundResource(0);
					q15.setBackgroundResource(0);
					q18.setBackgroundResource(0);
					q7.setBackgroundResource(0);
					q11.setBackgroundResource(0);
					q17.setBackgroundResource(0);
					q1.setBackgroundResource(0);
					q2.setBackgroundResource(0);
					q3.setBackgroundResource(0);
					q4.setBackgroundResource(0);
					q8.setBackgroundResource(0);
					q12.setBackgroundResource(0);
					q20.setBackgroundResource(0);
					q19.setBackgroundResource(0);
					q1.setBackgroundColor(0xFF1B5E20);
					q2.setBackgroundColor(0xFF1B5E20);
					q3.setBackgroundColor(0xFF1B5E20);
					q4.setBackgroundColor(0xFF1B5E20);
					q8.setBackgroundColor(0xFF1B5E20);
					q12.setBackgroundColor(0xFF1B5E20);
					q20.setBackgroundColor(0xFF1B5E20);
					q19.setBackgroundColor(0xFF1B5E20);
					img.setBackgroundResource(0);
					img.setBackgroundColor(0xFF1B5E20);
				}
			}
		}
	}
	
	
	// Same evaluation as _skobki, over the expression stored under the "_1" keys
	private void _korenn() {
		v = false;
		kol = 1;
		k = 1;
		// The same rule applies: one number or fewer makes ц_11 the answer, and every key read
		// must parse as a number.
		if (Double.parseDouble(MainFaile.getString("кол_во13", "")) > 1) {
			for(int _repeat26 = 0; _repeat26 < (int)(Double.parseDouble(MainFaile.getString("кол_во13", ""))); _repeat26++) {
				if (MainFaile.getString("з_1".concat(String.valueOf((long)(k))), "").equals("×") || MainFaile.getString("з_1".concat(String.valueOf((long)(k))), "").equals("÷")) {
					chisl = false;
					while (true) {
						if (chisl) {
							if (MainFaile.getString("з_1".concat(String.valueOf((long)(k - 1))), "").equals("×")) {
								MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("ответ", "")) * Double.parseDouble(MainFaile.getString("ц_1".concat(String.valueOf((long)(k))), "")))).commit();
								MainFaile.edit().putString("зна", MainFaile.getString("з_1".concat(String.valueOf((long)(k))), "")).commit();
							}
							else {
								if (MainFaile.getString("з_1".concat(String.valueOf((long)(k - 1))), "").equals("÷")) {
									MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("ответ", "")) / Double.parseDouble(MainFaile.getString("ц_1".concat(String.valueOf((long)(k))), "")))).commit();
									MainFaile.edit().putString("зна", MainFaile.getString("з_1".concat(String.valueOf((long)(k))), "")).commit();
								}
							}
						}
						else {
							if (MainFaile.getString("з_1".concat(String.valueOf((long)(k))), "").equals("×")) {
								MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("ц_1".concat(String.valueOf((long)(k))), "")) * Double.parseDouble(MainFaile.getString("ц_1".concat(String.valueOf((long)(k + 1))), "")))).commit();
								MainFaile.edit().putString("зна", MainFaile.getString("з_1".concat(String.valueOf((long)(k + 1))), "")).commit();
								k++;
								chisl = true;
							}
							else {
								if (MainFaile.getString("з_1".concat(String.valueOf((long)(k))), "").equals("÷")) {
									MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("ц_1".concat(String.valueOf((long)(k))), "")) / Double.parseDouble(MainFaile.getString("ц_1".concat(String.valueOf((long)(k + 1))), "")))).commit();
									MainFaile.edit().putString("зна", MainFaile.getString("з_1".concat(String.valueOf((long)(k + 1))), "")).commit();
									k++;
									chisl = true;
								}
							}
						}
						// As in _skobki, a × or ÷ after the current number extends the run.
						// Anything else stores the collapsed value and stops.
						if ((MainFaile.getString("з_1".concat(String.valueOf((long)(k))), "").equals("×") || MainFaile.getString("з_1".concat(String.valueOf((long)(k))), "").equals("÷"))) {
							k++;
						}
						else {
							MainFaile.edit().putString("чис".concat(String.valueOf((long)(kol))), MainFaile.getString("ответ", "")).commit();
							MainFaile.edit().putString("зн".concat(String.valueOf((long)(kol))), MainFaile.getString("зна", "")).commit();
							MainFaile.edit().putString("ответ", MainFaile.getString("чис".concat(String.valueOf((long)(kol))), "")).commit();
							break;
						}
					}
				}
				else {
					MainFaile.edit().putString("чис".concat(String.valueOf((long)(kol))), MainFaile.getString("ц_1".concat(String.valueOf((long)(k))), "")).commit();
					MainFaile.edit().putString("зн".concat(String.valueOf((long)(kol))), MainFaile.getString("з_1".concat(String.valueOf((long)(k))), "")).commit();
				}
				kol++;
				k++;
			}
			k = 1;
			// The + and - fold is left to right, with v marking whether "ответ" already holds a
			// partial sum.
			for(int _repeat20 = 0; _repeat20 < (int)(kol); _repeat20++) {
				if (MainFaile.getString("зн".concat(String.valueOf((long)(k))), "").equals("+")) {
					if (v) {
						MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("ответ", "")) + Double.parseDouble(MainFaile.getString("чис".concat(String.valueOf((long)(k + 1))), "")))).commit();
					}
					else {
						MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("чис".concat(String.valueOf((long)(k))), "")) + Double.parseDouble(MainFaile.getString("чис".concat(String.valueOf((long)(k + 1))), "")))).commit();
						v = true;
					}
				}
				else {
					if (MainFaile.getString("зн".concat(String.valueOf((long)(k))), "").equals("-")) {
						if (v) {
							MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("ответ", "")) - Double.parseDouble(MainFaile.getString("чис".concat(String.valueOf((long)(k + 1))), "")))).commit();
						}
						else {
							MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("чис".concat(String.valueOf((long)(k))), "")) - Double.parseDouble(MainFaile.getString("чис".concat(String.valueOf((long)(k + 1))), "")))).commit();
							v = true;
						}
					}
				}
				k++;
			}
		}
		else {
			MainFaile.edit().putString("ответ", MainFaile.getString("ц_1".concat(String.valueOf((long)(k))), "")).commit();
		}
	}
	
}
