/*
 * Everything runs from onCreate with no user input: initialize binds the label and the shared
 * "data" preferences, then initializeLogic sets the label's language from "язык", stores a theme
 * name under "тема" for the current hour, and starts MainActivity.
 */
package com.calmetix;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import java.util.Calendar;

/**
 * Picks the theme by the hour of the day, "светлая" from 6 to 18 h and "ночная" otherwise, stores
 * it under "тема" and opens MainActivity, which applies it.
 */
public class AutiChangeThemeActivity extends AppCompatActivity {
	
	private TextView textview1;
	
	private SharedPreferences MainFaile;
	private Intent last = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.auti_change_theme);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		textview1 = findViewById(R.id.textview1);
		MainFaile = getSharedPreferences("data", Activity.MODE_PRIVATE);
	}
	
	private void initializeLogic() {
		// Only the exact value "ру" selects the first label. "ен", a missing key (read as "") or
		// any other value falls to the English text.
		if (MainFaile.getString("язык", "").equals("ру")) {
			textview1.setText("گۆڕینی ڕووکار خودکارانە");
		}
		else {
			textview1.setText("Automatic theme change");
		}
		textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rudaw.ttf"), Typeface.NORMAL);
		int _hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// The range is half-open. Hours 6 through 17 (06:00 to 17:59) store "светлая", and 18
		// through 23 and 0 through 5 store "ночная". For example, 17 gives "светлая" and 18 gives
		// "ночная".
		if (_hour >= 6 && _hour < 18) {
			// commit writes synchronously, so the new value is already stored when the next screen
			// is started and reads the preferences.
			MainFaile.edit().putString("тема", "светлая").commit();
		}
		else {
			MainFaile.edit().putString("тема", "ночная").commit();
		}
		last.setClass(getApplicationContext(), MainActivity.class);
		startActivity(last);
	}
}
