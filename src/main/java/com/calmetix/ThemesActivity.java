/*
 * Offers the three themes by the names stored under "тема" and routes each tap elsewhere: a name
 * goes through _theme to ThemsSettingActivity, a preview through _preview to ViewFhotoActivity,
 * and back goes to MainActivity. The labels follow "язык", except the third theme's label, which
 * is the same in both languages.
 */
package com.calmetix;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Gallery of the three themes. A name opens ThemsSettingActivity for that theme, and its preview
 * opens ViewFhotoActivity at the first image.
 */
public class ThemesActivity extends AppCompatActivity {
	
	private TextView textview6;
	private TextView night;
	private TextView light;
	private TextView nob_black;
	private ImageView i1;
	private ImageView i2;
	private ImageView i3;
	private Button back;
	
	private SharedPreferences MainFaile;
	/**
	 * One Intent serves every launch from this screen, with its class reset each time. putExtra
	 * overwrites equal keys, but extras set by an earlier tap, such as the preview's "_1", "_12"
	 * and "от", are still on it when a name tap or back reuses it.
	 */
	private Intent last = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.themes);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		textview6 = findViewById(R.id.textview6);
		night = findViewById(R.id.night);
		light = findViewById(R.id.light);
		nob_black = findViewById(R.id.nob_black);
		i1 = findViewById(R.id.i1);
		i2 = findViewById(R.id.i2);
		i3 = findViewById(R.id.i3);
		back = findViewById(R.id.back);
		MainFaile = getSharedPreferences("data", Activity.MODE_PRIVATE);
		
		night.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The argument matches the value strings stored under "тема" ("ночная" and
				// "светлая" are also what AutiChangeThemeActivity writes), so the next screen
				// receives a theme name in its stored form.
				_theme("ночная");
			}
		});
		
		light.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_theme("светлая");
			}
		});
		
		nob_black.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_theme("NoB_Black");
			}
		});
		
		i1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_preview("ночная");
			}
		});
		
		i2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_preview("светлая");
			}
		});
		
		i3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_preview("NoB_Black");
			}
		});
		
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				onBackPressed();
			}
		});
	}
	
	private void initializeLogic() {
		// Only "ру" selects the first set of labels. Anything else, including no stored value,
		// gives the English ones.
		if (MainFaile.getString("язык", "").equals("ру")) {
			textview6.setText("\u0695\u0648\u06a9\u0627\u0631\u06d5\u06a9\u0627\u0646");
			night.setText("دۆخی تاریک");
			light.setText("دۆخی ڕوناک");
			back.setText("گەڕانەوە");
		}
		else {
			textview6.setText("Skins");
			night.setText("Dark theme");
			light.setText("Light theme");
			back.setText("Back");
		}
		// Set outside the language branch, so this label is the same in both languages.
		nob_black.setText("NoB Black");
		textview6.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rudaw.ttf"), Typeface.NORMAL);
		night.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rudaw.ttf"), Typeface.NORMAL);
		light.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rudaw.ttf"), Typeface.NORMAL);
		nob_black.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rudaw.ttf"), Typeface.NORMAL);
		back.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rudaw.ttf"), Typeface.NORMAL);
	}
	
	@Override
	public void onBackPressed() {
		// Back starts MainActivity as a new launch through the shared intent instead of popping
		// this screen.
		last.setClass(getApplicationContext(), MainActivity.class);
		startActivity(last);
	}
	
	/**
	 * Only hands the name over as the "тема" extra. Nothing on this screen writes the "тема"
	 * preference.
	 */
	private void _theme(final String _name) {
		last.putExtra("тема", _name);
		last.setClass(getApplicationContext(), ThemsSettingActivity.class);
		startActivity(last);
	}
	
	private void _preview(final String _name) {
		last.putExtra("_1", _name);
		// The image index travels as the String "1", not as an int extra.
		last.putExtra("_12", "1");
		last.putExtra("от", "тема");
		last.setClass(getApplicationContext(), ViewFhotoActivity.class);
		startActivity(last);
	}
}
