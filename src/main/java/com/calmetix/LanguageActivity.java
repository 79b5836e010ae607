/*
 * Lets the user set "язык" in the shared "data" preferences, then returns to SettingsActivity.
 * Both choices commit their value and then go through onBackPressed, the same path as the back
 * button, so all three exits start SettingsActivity through one method. The labels of this screen
 * follow the value stored when it was created, not a choice made while it is open.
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
import android.widget.TextView;

/**
 * Language choice: Kurdish stores "язык" as "ру", English as "ен", and both go back to Settings.
 */
public class LanguageActivity extends AppCompatActivity {
	
	private TextView textview6;
	private TextView kurdish;
	private TextView english;
	private Button back;
	
	private SharedPreferences MainFaile;
	private Intent last = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.language);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		textview6 = findViewById(R.id.textview6);
		kurdish = findViewById(R.id.kurdish);
		english = findViewById(R.id.english);
		back = findViewById(R.id.back);
		MainFaile = getSharedPreferences("data", Activity.MODE_PRIVATE);
		
		kurdish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// commit rather than apply, so "ру" is stored before onBackPressed starts
				// SettingsActivity, whose labels depend on it.
				MainFaile.edit().putString("язык", "ру").commit();
				onBackPressed();
			}
		});
		
		english.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				MainFaile.edit().putString("язык", "ен").commit();
				onBackPressed();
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
		// Any value other than "ру", including an unset key, leaves the English labels.
		if (MainFaile.getString("язык", "").equals("ру")) {
			textview6.setText("زمان");
			back.setText("گەڕانەوە");
		}
		else {
			textview6.setText("Language");
			back.setText("Back");
		}
		// Each call loads the asset font again. Typeface.createFromAsset throws if fonts/rudaw.ttf
		// is missing from the assets, which would stop onCreate here.
		textview6.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rudaw.ttf"), Typeface.NORMAL);
		kurdish.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rudaw.ttf"), Typeface.NORMAL);
		english.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rudaw.ttf"), Typeface.NORMAL);
		back.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rudaw.ttf"), Typeface.NORMAL);
	}
	
	@Override
	public void onBackPressed() {
		last.setClass(getApplicationContext(), SettingsActivity.class);
		startActivity(last);
	}
}
