package com.calmetix;
import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class MainActivity extends AppCompatActivity {
	
	private SharedPreferences MainFaile;
	
	private TextView schet;
	
	private double id_2 = 0;
	private String statud = "";
	private double kol = 0;
	private double k = 0;
	private boolean v = false;
	private boolean chisl = false;
	private boolean pls = false;
	private boolean tchk = false;
	private boolean razr = false;
	private boolean koren = false;
	private boolean stepen = false;
	private boolean sctaaa = false;
	private boolean skobm = false;
	private boolean dk = false;
	private String chislo = "";
	private boolean dd = false;
	private boolean q = false;
	
	
	
	/**
	 * Evaluates the expression held under the "с" (numbers) and "зс" (signs) keys, × and ÷ before
	 * + and -, and leaves the result in "ответ". Both slot series start at 1, and "кол_во14" must
	 * hold a number, since parseDouble of the "" default throws.
	 */
	private void _stepenm() {
		v = false;
		kol = 1;
		k = 1;
		// With one slot or fewer, the else branch returns "с1" unchanged.
		if (Double.parseDouble(MainFaile.getString("кол_во14", "")) > 1) {
			// First pass: fold runs of × and ÷ into single terms
			for (int signStep = 0; signStep < (int)(Double.parseDouble(MainFaile.getString("кол_во14", ""))); signStep++) {
				// A run such as 2×3×4+5 (с1..с4 = 2,3,4,5, зс1..зс3 = ×,×,+) becomes one term. The
				// first step gives 6, the next 24, and it is stored as чис1=24, зн1=+.
				if (MainFaile.getString("зс".concat(String.valueOf((long)(k))), "").equals("×") || MainFaile.getString("зс".concat(String.valueOf((long)(k))), "").equals("÷")) {
					chisl = false;
					while (true) {
						// After the first product, chisl is set. Later steps take the sign from
						// the previous slot (k - 1) and apply it to the running "ответ", not to
						// two fresh numbers.
						if (chisl) {
							if (MainFaile.getString("зс".concat(String.valueOf((long)(k - 1))), "").equals("×")) {
								MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("ответ", "")) * Double.parseDouble(MainFaile.getString("с".concat(String.valueOf((long)(k))), "")))).commit();
								MainFaile.edit().putString("зна", MainFaile.getString("зс".concat(String.valueOf((long)(k))), "")).commit();
							}
							else {
								if (MainFaile.getString("зс".concat(String.valueOf((long)(k - 1))), "").equals("÷")) {
									MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("ответ", "")) / Double.parseDouble(MainFaile.getString("с".concat(String.valueOf((long)(k))), "")))).commit();
									MainFaile.edit().putString("зна", MainFaile.getString("зс".concat(String.valueOf((long)(k))), "")).commit();
								}
							}
						}
						else {
							if (MainFaile.getString("зс".concat(String.valueOf((long)(k))), "").equals("×")) {
								MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("с".concat(String.valueOf((long)(k))), "")) * Double.parseDouble(MainFaile.getString("с".concat(String.valueOf((long)(k + 1))), "")))).commit();
								// "зна" always keeps the sign that follows the last number used,
								// so the folded term carries the operator that joins it to the
								// next term.
								MainFaile.edit().putString("зна", MainFaile.getString("зс".concat(String.valueOf((long)(k + 1))), "")).commit();
								k++;
								chisl = true;
							}
							else {
								if (MainFaile.getString("зс".concat(String.valueOf((long)(k))), "").equals("÷")) {
									MainFaile.edit().putString("ответ", String.valueOf(Double.parseDouble(MainFaile.getString("с".concat(String.valueOf((long)(k))), "")) / Double.parseDouble(MainFaile.getString("с".concat(String.valueOf((long)(k + 1))), "")))).commit();
									MainFaile.edit().putString("зна", MainFaile.getString("зс".concat(String.valueOf((long)(k + 1))), "")).commit();
									k++;
									chisl = true;
								}
							}
						}
						// The run continues while the current sign is × or ÷. The first other
						// sign, or an empty one, ends it and stores the term under index kol.
						if (MainFaile.getString("зс".concat(String.valueOf((long)(k))), "").equals("×") || MainFaile.getString("зс".concat(String.valueOf((long)(k))), "").equals("÷")) {
							k++;
						}
						else {
							MainFaile.edit().putString("чис".concat(String.valueOf((long)(kol))), MainFaile.getString("ответ", "")).commit();
							MainFaile.edit().putString("зн".concat(String.valueOf((long)(kol))), MainFaile.getString("зна", "")).commit();
							// This reads back the value just committed. commit() writes
							// synchronously, so the read sees the new value.
							MainFaile.edit().putString("ответ", MainFaile.getString("чис".concat(String.valueOf((long)(kol))), "")).commit();
							break;
						}
					}
				}
				else {
					// A number with no × or ÷ after it is copied over as its own term, together
					// with its sign.
					MainFaile.edit().putString("чис".concat(String.valueOf((long)(kol))), MainFaile.getString("с".concat(String.valueOf((long)(k))), "")).commit();
					MainFaile.edit().putString("зн".concat(String.valueOf((long)(kol))), MainFaile.getString("зс".concat(String.valueOf((long)(k))), "")).commit();
				}
				kol++;
				k++;
			}
			// Second pass: sum the folded terms with + and -
			k = 1;
			// kol is one past the last term, so this loop also visits the final term. That term
			// has no sign, so it changes nothing.
			for (int sumStep = 0; sumStep < (int)(kol); sumStep++) {
				if (MainFaile.getString("зн".concat(String.valueOf((long)(k))), "").equals("+")) {
					// v is false until the first + or -. That first step starts from чис k, and
					// every later one adds to or subtracts from the running "ответ".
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
			MainFaile.edit().putString("ответ", MainFaile.getString("с".concat(String.valueOf((long)(k))), "")).commit();
		}
	}
	
	
	/**
	 * Handles one digit press. It first flushes any pending operator in statud, then appends the
	 * digit "chislo" to the current slot of the active section.
	 */
	private void _one_points() {
		if (!tchk) {
			tchk = true;
		}
		// Append the pending operator sign
		if (!statud.equals("")) {
			// The flags choose the section in this priority: skobm (without dk or dd), koren
			// (without dd), stepen, !sctaaa, and otherwise the plain "знак"/"цифра" keys. Each
			// section has its own counter and key prefix.
			if (skobm && !dk && !dd) {
				MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(statud)).commit();
				MainFaile.edit().putString("з".concat(String.valueOf((long)(id_2))), statud).commit();
				// Counters are stored as strings. They are parsed as double and written back as
				// long, so "3" becomes "4", not "4.0". An absent counter makes parseDouble throw.
				MainFaile.edit().putString("кол_во12", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во12", "")) + 1))).commit();
				pls = true;
				statud = "";
				// Advancing id_2 after a sign sends the following digits to a new number slot,
				// which matches the sign's index.
				id_2++;
			}
			else {
				if (koren && !dd) {
					MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(statud)).commit();
					MainFaile.edit().putString("з_1".concat(String.valueOf((long)(id_2))), statud).commit();
					MainFaile.edit().putString("кол_во13", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во13", "")) + 1))).commit();
					pls = true;
					statud = "";
					id_2++;
				}
				else {
					if (stepen) {
						MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(statud)).commit();
						MainFaile.edit().putString("зс".concat(String.valueOf((long)(id_2))), statud).commit();
						MainFaile.edit().putString("кол_во14", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во14", "")) + 1))).commit();
						pls = true;
						statud = "";
						id_2++;
					}
					else {
						if (!sctaaa) {
							MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(statud)).commit();
							MainFaile.edit().putString("знак_синуса".concat(String.valueOf((long)(id_2))), statud).commit();
							MainFaile.edit().putString("кол_во15", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во15", "")) + 1))).commit();
							pls = true;
							statud = "";
							id_2++;
						}
						else {
							MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(statud)).commit();
							MainFaile.edit().putString("знак".concat(String.valueOf((long)(id_2))), statud).commit();
							MainFaile.edit().putString("кол_во", String.valueOf((long)(Double.parseDouble(MainFaile.getString("кол_во", "")) + 1))).commit();
							pls = true;
							statud = "";
							id_2++;
						}
					}
				}
			}
		}
		// Append the digit to the current number
		if (stepen) {
			MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(chislo)).commit();
			MainFaile.edit().putString("с".concat(String.valueOf((long)(id_2))), MainFaile.getString("с".concat(String.valueOf((long)(id_2))), "").concat(chislo)).commit();
			schet.setText(MainFaile.getString("выражение", ""));
		}
		else {
			if (skobm && !dk && !dd) {
				MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(chislo)).commit();
				MainFaile.edit().putString("ц".concat(String.valueOf((long)(id_2))), MainFaile.getString("ц".concat(String.valueOf((long)(id_2))), "").concat(chislo)).commit();
				schet.setText(MainFaile.getString("выражение", ""));
			}
			else {
				if (koren && !dd) {
					MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(chislo)).commit();
					MainFaile.edit().putString("ц_1".concat(String.valueOf((long)(id_2))), MainFaile.getString("ц_1".concat(String.valueOf((long)(id_2))), "").concat(chislo)).commit();
					schet.setText(MainFaile.getString("выражение", ""));
				}
				else {
					if (!sctaaa) {
						MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(chislo)).commit();
						MainFaile.edit().putString("цифра_синуса".concat(String.valueOf((long)(id_2))), MainFaile.getString("цифра_синуса".concat(String.valueOf((long)(id_2))), "").concat(chislo)).commit();
						schet.setText(MainFaile.getString("выражение", ""));
					}
					else {
						MainFaile.edit().putString("выражение", MainFaile.getString("выражение", "").concat(chislo)).commit();
						MainFaile.edit().putString("цифра".concat(String.valueOf((long)(id_2))), MainFaile.getString("цифра".concat(String.valueOf((long)(id_2))), "").concat(chislo)).commit();
						schet.setText(MainFaile.getString("выражение", ""));
					}
				}
			}
		}
		// Show the closing bracket
		if (razr) {
			pls = true;
			// This only changes the display. The ")" is not added to "выражение".
			schet.setText(MainFaile.getString("выражение", "").concat(")"));
		}
		// Recompute the answer
		if (q) {
			_otvetp();
		}
		q = true;
		_experience();
	}
	
}
