package com.calmetix;
import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class MainActivity extends AppCompatActivity {
	
	private double id_2 = 0;
	private String statud = "";
	
	private SharedPreferences MainFaile;
	private TextView schet;
	private TextView vivod;
	
	private boolean dlm = false;
	private boolean q = false;
	private double kol = 0;
	private double k = 0;
	private boolean v = false;
	private boolean chisl = false;
	private boolean pls = false;
	private boolean tchk = false;
	private boolean resh = false;
	private boolean skob = false;
	private boolean razr = false;
	private boolean prz = false;
	private boolean koren = false;
	private boolean koren2 = false;
	private boolean chis = false;
	private boolean pi = false;
	private boolean stepen = false;
	private boolean sctaaa = false;
	private boolean pop = false;
	private boolean txk = false;
	private boolean skobm = false;
	private boolean acriv = false;
	private boolean d = false;
	private boolean dm = false;
	private boolean dd = false;
	private boolean dk = false;
	
	/**
	 * Resets the calculator to an empty expression. It deletes the saved answer and expression,
	 * restores both text views to scale 1, resets the entry flags, deletes every stored element
	 * key and then writes fresh counters.
	 */
	private void _clear() {
		MainFaile.edit().remove("ответ").commit();
		MainFaile.edit().remove("выражение").commit();
		schet.setScaleX((float)1.0d);
		schet.setScaleY((float)1.0d);
		vivod.setScaleX((float)1.0d);
		vivod.setScaleY((float)1.0d);
		dlm = false;
		q = true;
		dm = false;
		dd = false;
		skobm = false;
		dk = false;
		d = false;
		dm = false;
		acriv = true;
		txk = true;
		pop = true;
		sctaaa = true;
		pls = true;
		tchk = true;
		resh = false;
		skob = false;
		razr = false;
		prz = true;
		koren = false;
		koren2 = false;
		chis = false;
		stepen = false;
		pi = false;
		// Удаляем сохранённые элементы выражения
		if (!MainFaile.getString("кол_во", "").equals("")) {
			// Element keys are numbered from 1, so a stored count of N removes suffixes 1 through
			// N-1. For example, "3" clears suffixes 1 and 2.
			id_2 = (double)1;
			// The count is stored as a string and read back with parseDouble. A value that is not
			// numeric throws NumberFormatException and stops the reset partway through.
			for(int i = 0; i < (int)(Double.parseDouble(MainFaile.getString("кол_во", ""))); i++) {
				MainFaile.edit().remove("цифра".concat(String.valueOf((long)(id_2)))).commit();
				MainFaile.edit().remove("знак".concat(String.valueOf((long)(id_2)))).commit();
				id_2 = id_2 + 1;
			}
		}
		if (!MainFaile.getString("кол_во12", "").equals("")) {
			id_2 = (double)1;
			for(int i = 0; i < (int)(Double.parseDouble(MainFaile.getString("кол_во12", ""))); i++) {
				MainFaile.edit().remove("ц".concat(String.valueOf((long)(id_2)))).commit();
				MainFaile.edit().remove("з".concat(String.valueOf((long)(id_2)))).commit();
				id_2 = id_2 + 1;
			}
		}
		if (!MainFaile.getString("кол_во13", "").equals("")) {
			id_2 = (double)1;
			for(int i = 0; i < (int)(Double.parseDouble(MainFaile.getString("кол_во13", ""))); i++) {
				MainFaile.edit().remove("ц_1".concat(String.valueOf((long)(id_2)))).commit();
				MainFaile.edit().remove("з_1".concat(String.valueOf((long)(id_2)))).commit();
				id_2 = id_2 + 1;
			}
		}
		if (!MainFaile.getString("кол_во14", "").equals("")) {
			id_2 = (double)1;
			for(int i = 0; i < (int)(Double.parseDouble(MainFaile.getString("кол_во14", ""))); i++) {
				MainFaile.edit().remove("с".concat(String.valueOf((long)(id_2)))).commit();
				MainFaile.edit().remove("зс".concat(String.valueOf((long)(id_2)))).commit();
				id_2 = id_2 + 1;
			}
		}
		if (!MainFaile.getString("кол_во15", "").equals("")) {
			id_2 = (double)1;
			for(int i = 0; i < (int)(Double.parseDouble(MainFaile.getString("кол_во15", ""))); i++) {
				MainFaile.edit().remove("цифра_синуса".concat(String.valueOf((long)(id_2)))).commit();
				MainFaile.edit().remove("знак_синуса".concat(String.valueOf((long)(id_2)))).commit();
				id_2 = id_2 + 1;
			}
		}
		// String.valueOf on a double never yields "", so this loop always runs. It removes kol
		// whole entries starting at suffix 1, so kol = 2.0 clears "чис1", "зн1", "чис2" and "зн2".
		if (!String.valueOf(kol).equals("")) {
			k = 1;
			for(int i = 0; i < (int)(kol); i++) {
				MainFaile.edit().remove("чис".concat(String.valueOf((long)(k)))).commit();
				MainFaile.edit().remove("зн".concat(String.valueOf((long)(k)))).commit();
				k = k + 1;
			}
		}
		// This clears the same "чис"/"зн" prefixes as the loop above, but bounded by the stored
		// "кол" count rather than the field kol.
		if (!MainFaile.getString("кол", "").equals("")) {
			id_2 = (double)1;
			for(int i = 0; i < (int)(Double.parseDouble(MainFaile.getString("кол", ""))); i++) {
				MainFaile.edit().remove("чис".concat(String.valueOf((long)(id_2)))).commit();
				MainFaile.edit().remove("зн".concat(String.valueOf((long)(id_2)))).commit();
				id_2 = id_2 + 1;
			}
		}
		// The counters are rewritten only after every loop has read them. Writing them earlier
		// would shrink the removal ranges and leave stale entries behind.
		MainFaile.edit().putString("кол_во", "1").commit();
		MainFaile.edit().putString("кол_во12", "1").commit();
		MainFaile.edit().putString("кол_во13", "1").commit();
		MainFaile.edit().putString("кол_во14", "1").commit();
		MainFaile.edit().putString("кол_во15", "1").commit();
		MainFaile.edit().putString("степ", "0").commit();
		MainFaile.edit().putString("кол", "0").commit();
		v = false;
		chisl = false;
		statud = "";
		// id_2 is left at 1, the first element index, whether or not any loop ran.
		id_2 = 1;
	}
	
}
