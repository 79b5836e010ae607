/*
 * Drives MainActivity beyond its keys. The panel tests read the img view's translationY in dp
 * converted by screen density: -35 dp when closed and -240 dp when open, whether it is moved by
 * the arrow row, the back key or a 150 dp drag. Other tests select each spinner entry and read the
 * screen that starts, answer the rating dialog and check its store or mail intent and whether it
 * comes back, and compare colours after storing each theme.
 */
package com.calmetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** MainActivity around its keys: the menu panel, the menu entries, the rating prompt, themes. */
public class MainScreenTest extends AppCase {
	
	private static float dp(View view, int dp) {
		// Uses the same conversion as the layout. At the default density of 1, 35 dp is 35 px. The
		// assertions allow 0.5 px for rounding.
		return dp * view.getResources().getDisplayMetrics().density;
	}
	
	private static void animate() {
		// Advances the main looper's clock by 700 ms of simulated time so running animations reach
		// their end values. settle, by contrast, waits in real time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
	}
	
	/** A touch on the panel's free strip above the scientific keys, moved to y. */
	private static void touch(View panel, int action, float y) {
		// x stays at 100 dp and only y changes. The event goes straight to the panel's
		// dispatchTouchEvent, not through the window.
		MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, dp(panel, 100), y, 0);
		panel.dispatchTouchEvent(event);
		event.recycle();
	}
	
	@Test
	public void panelOpensAndClosesByArrowAndBack() {
		MainActivity calculator = calculator();
		animate();
		View panel = calculator.findViewById(R.id.img);
		assertEquals(-dp(panel, 35), panel.getTranslationY(), 0.5);
		click(calculator, R.id.linear9);
		assertEquals(-dp(panel, 240), panel.getTranslationY(), 0.5);
		// The arrow image turns to 180 degrees while the panel is open and back to 0 once it
		// closes.
		assertEquals(180, calculator.findViewById(R.id.imageview2).getRotation(), 0.5);
		calculator.onBackPressed();
		assertEquals(-dp(panel, 35), panel.getTranslationY(), 0.5);
		// Two taps on the arrow row open and then close the panel, so the row acts as a toggle.
		click(calculator, R.id.linear9);
		click(calculator, R.id.linear9);
		assertEquals(-dp(panel, 35), panel.getTranslationY(), 0.5);
		assertEquals(0, calculator.findViewById(R.id.imageview2).getRotation(), 0.5);
	}
	
	@Test
	public void panelFollowsADrag() {
		MainActivity calculator = calculator();
		animate();
		View panel = calculator.findViewById(R.id.img);
		touch(panel, MotionEvent.ACTION_DOWN, dp(panel, 82));
		// Moving 150 dp up from 82 dp opens the panel, and the same distance down closes it.
		// zakrit is visible only while the panel is open.
		touch(panel, MotionEvent.ACTION_MOVE, dp(panel, 82 - 150));
		touch(panel, MotionEvent.ACTION_UP, dp(panel, 82 - 150));
		animate();
		assertEquals(-dp(panel, 240), panel.getTranslationY(), 0.5);
		assertEquals(View.VISIBLE, calculator.findViewById(R.id.zakrit).getVisibility());
		touch(panel, MotionEvent.ACTION_DOWN, dp(panel, 82));
		touch(panel, MotionEvent.ACTION_MOVE, dp(panel, 82 + 150));
		touch(panel, MotionEvent.ACTION_UP, dp(panel, 82 + 150));
		animate();
		assertEquals(-dp(panel, 35), panel.getTranslationY(), 0.5);
		assertEquals(View.GONE, calculator.findViewById(R.id.zakrit).getVisibility());
	}
	
	@Test
	public void menuEntriesOpenTheirScreens() {
		MainActivity calculator = calculator();
		Spinner menu = calculator.findViewById(R.id.spinner1);
		assertEquals("Settings", menu.getItemAtPosition(0));
		String[] screens = {".SettingsActivity", ".GyrnalActivity", ".ThemesActivity", ".AutiChangeThemeActivity", ".InformationActivity"};
		for (int entry = 0; entry < screens.length; entry++) {
			// Each setSelection fires the spinner's item listener. The array lists the screens in
			// entry order, 0 to 4.
			menu.setSelection(entry);
			settle(50);
			assertEquals(screens[entry], screen(started()));
		}
	}
	
	@Test
	public void ratingPromptRatesAndStaysAway() {
		// No seed: the first start of MainActivity is expected to show the rating dialog by
		// itself.
		start(MainActivity.class);
		AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(prompt.isShowing());
		((Button) prompt.findViewById(R.id.good)).performClick();
		Intent store = started();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.calmetix", store.getDataString());
		assertFalse(prompt.isShowing());
		// After reset, getLatestDialog returns null unless a new dialog appears, so the null below
		// shows the prompt stays away once good has been pressed.
		ShadowDialog.reset();
		start(MainActivity.class);
		assertNull(ShadowDialog.getLatestDialog());
	}
	
	@Test
	public void complainingOpensMailAndAsksAgain() {
		start(MainActivity.class);
		((Button) ShadowDialog.getLatestDialog().findViewById(R.id.bad)).performClick();
		assertEquals("mailto:feedback@mail.example", started().getDataString());
		ShadowDialog.reset();
		start(MainActivity.class);
		// Unlike good, pressing bad leaves the prompt active, so the next start shows it again.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}
	
	@Test
	public void storedThemeRestylesCalculatorHistoryAndSettings() {
		seed("нет");
		data().edit().putString("тема", "светлая").commit();
		MainActivity light = start(MainActivity.class);
		// Opaque black text on the calculator for "светлая". For "NoB_Black", the text is white
		// and the same 0xFF1B5E20 background is expected on one view each in the calculator, the
		// history and the settings screen.
		assertEquals(0xFF000000, ((TextView) light.findViewById(R.id.vivod)).getCurrentTextColor());
		data().edit().putString("тема", "NoB_Black").commit();
		MainActivity dark = start(MainActivity.class);
		assertEquals(0xFFFFFFFF, ((TextView) dark.findViewById(R.id.vivod)).getCurrentTextColor());
		assertEquals(0xFF1B5E20, ((ColorDrawable) dark.findViewById(R.id.q19).getBackground()).getColor());
		assertEquals(0xFF1B5E20, ((ColorDrawable) start(GyrnalActivity.class).findViewById(R.id.information).getBackground()).getColor());
		assertEquals(0xFF1B5E20, ((ColorDrawable) start(SettingsActivity.class).findViewById(R.id.linear2).getBackground()).getColor());
	}
}
