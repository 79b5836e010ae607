/*
 * Works SettingsActivity through stored values. The two switches start from the seeded "анимация"
 * = "нет" and "журнал" = "да", each tap flips both the switch and its stored string, and a new
 * instance shows the flipped state. Other tests follow inf_1 into LanguageActivity and back, the
 * inf_5 row, both back exits, and AutiChangeThemeActivity's choice for the current hour.
 */
package com.calmetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Switch;
import java.util.Calendar;
import org.junit.Test;

/** SettingsActivity with the language choice and the automatic theme it opens. */
public class SettingsTest extends AppCase {
	
	@Test
	public void switchesFlipTheirStoredValues() {
		seed("нет");
		SettingsActivity settings = start(SettingsActivity.class);
		assertFalse(((Switch) settings.findViewById(R.id.animation)).isChecked());
		assertTrue(((Switch) settings.findViewById(R.id.ravno)).isChecked());
		click(settings, R.id.animation);
		// click reads "анимация" after each tap, so once the first tap has stored "да", this tap
		// gets 600 ms instead of 400.
		click(settings, R.id.ravno);
		assertEquals("да", data().getString("анимация", ""));
		assertEquals("нет", data().getString("журнал", ""));
		settings = start(SettingsActivity.class);
		assertTrue(((Switch) settings.findViewById(R.id.animation)).isChecked());
		assertFalse(((Switch) settings.findViewById(R.id.ravno)).isChecked());
	}
	
	@Test
	public void languageChoiceChangesTheLabels() {
		seed("нет");
		SettingsActivity settings = start(SettingsActivity.class);
		assertEquals("Settings", text(settings, R.id.textview6));
		click(settings, R.id.inf_1);
		assertEquals(".LanguageActivity", screen(started()));
		// started only reports the intent. The next screen has to be built separately with start.
		LanguageActivity language = start(LanguageActivity.class);
		click(language, R.id.kurdish);
		assertEquals("ру", data().getString("язык", ""));
		assertEquals(".SettingsActivity", screen(started()));
		settings = start(SettingsActivity.class);
		assertEquals("ڕێکخستن", text(settings, R.id.textview6));
		assertEquals("زمان", text(settings, R.id.textview1));
		language = start(LanguageActivity.class);
		assertEquals("زمان", text(language, R.id.textview6));
		click(language, R.id.english);
		assertEquals("ен", data().getString("язык", ""));
		assertEquals("Settings", text(start(SettingsActivity.class), R.id.textview6));
	}
	
	@Test
	public void rowsAndBackOpenTheirScreens() {
		seed("нет");
		SettingsActivity settings = start(SettingsActivity.class);
		click(settings, R.id.inf_5);
		assertEquals(".AutiChangeThemeActivity", screen(started()));
		click(settings, R.id.back);
		assertEquals(".MainActivity", screen(started()));
		// Back through the system, unlike the back button checked just before, is expected to
		// carry FLAG_ACTIVITY_CLEAR_TOP. The AND isolates that one flag from any others set.
		settings.onBackPressed();
		Intent main = started();
		assertEquals(".MainActivity", screen(main));
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
		click(start(LanguageActivity.class), R.id.back);
		assertEquals(".SettingsActivity", screen(started()));
	}
	
	@Test
	public void automaticThemeStoresTheThemeForTheHour() {
		seed("нет");
		// The expected value repeats the screen's rule: hours 6 to 17 give "светлая" and every
		// other hour gives "ночная".
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		start(AutiChangeThemeActivity.class);
		assertEquals(hour >= 6 && hour < 18 ? "светлая" : "ночная", data().getString("тема", ""));
		assertEquals(".MainActivity", screen(started()));
	}
}
