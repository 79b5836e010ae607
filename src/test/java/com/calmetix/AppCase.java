package com.calmetix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Shared steps of the tests: the stored state, starting a screen as the app does, pressing its
 * views and letting the app's timers and UI-thread tasks run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
	
	/**
	 * The same private "data" file the activities open, so what is seeded here is what the screens
	 * read.
	 */
	static SharedPreferences data() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
	}
	
	/** What _data() seeds on a first start, with the animation switch as given. */
	static void seed(String animation) {
		// commit() so every value is on disk before the next screen starts and reads it.
		data().edit().putString("анимация", animation).putString("журнал", "да").putString("кол_во_журнал", "0")
				.putString("сохранение", "нет").putString("счет", "градус").putString("версия", "1.0")
				.putString("язык", "ен").putString("тема", "ночная").putString("кол_во", "1").commit();
	}
	
	static <T extends Activity> T start(Class<T> screen) {
		return start(screen, new Intent());
	}
	
	static <T extends Activity> T start(Class<T> screen, Intent intent) {
		intent.setClass(RuntimeEnvironment.getApplication(), screen);
		// setup() runs the lifecycle through resume. settle() then lets the timers set up in
		// onCreate fire.
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		settle(100);
		return activity;
	}
	
	/** Lets real time pass while running what the timers hand to the UI thread. */
	static void settle(long millis) {
		// Timers run on their own threads and need real time to pass. idle() then runs what they
		// posted. The loop runs at least once, even for 0 ms.
		long end = System.currentTimeMillis() + millis;
		do {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			shadowOf(Looper.getMainLooper()).idle();
		} while (System.currentTimeMillis() < end);
	}
	
	/** A tap, and the time the screens' timers take after one: 200 ms, more with animation. */
	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		settle(data().getString("анимация", "").equals("да") ? 600 : 400);
	}
	
	/**
	 * Presses calculator keys: digits and . + - * / = as written, ~ the sign, % C ( ), r the root,
	 * p pi, e, ^ the power, E e^(, s c t the trig keys, i the inverse toggle, D Deg/Rad.
	 */
	static void keys(MainActivity calculator, String keys) {
		for (char key : keys.toCharArray()) {
			calculator.findViewById(KEYS[KEY_NAMES.indexOf(key)]).performClick();
			// The inverse toggle 'i' needs the longest wait, 900 ms. Other keys take 200 ms, or
			// 600 ms with animation on.
			settle(key == 'i' ? 900 : data().getString("анимация", "").equals("да") ? 600 : 200);
		}
	}
	
	/**
	 * Position i here names KEYS[i], e.g. '1' is q5 and 'D' is textview1. Both hold 31 entries in
	 * the same order. An unlisted char gives index -1 and an ArrayIndexOutOfBoundsException.
	 */
	private static final String KEY_NAMES = "1234567890.~%/*-+=Crpe^Escti()D";
	private static final int[] KEYS = {R.id.q5, R.id.q6, R.id.q7, R.id.q9, R.id.q10, R.id.q11, R.id.q14, R.id.q15,
			R.id.q16, R.id.q17, R.id.q18, R.id.q2, R.id.q3, R.id.q4, R.id.q8, R.id.q12, R.id.q20, R.id.q19, R.id.q1,
			R.id.q21, R.id.q22, R.id.q24, R.id.q23, R.id.q30, R.id.q26, R.id.q27, R.id.q28, R.id.q29, R.id.q31,
			R.id.q25, R.id.textview1};
	
	/** The calculator after a first start, with the animation switched off. */
	static MainActivity calculator() {
		seed("нет");
		return start(MainActivity.class);
	}
	
	static double result(MainActivity calculator) {
		return Double.parseDouble(text(calculator, R.id.vivod));
	}
	
	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
	
	/** The next screen the app started, waiting a while for a late timer, or null. */
	static Intent started() {
		long end = System.currentTimeMillis() + 1000;
		Intent next;
		// Polls for up to 1 s. getNextStartedActivity removes what it returns, so each started
		// screen is seen once.
		while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
			settle(20);
		}
		return next;
	}
	
	static String screen(Intent intent) {
		// Relative to the package, e.g. ".MainActivity".
		return intent.getComponent().getShortClassName();
	}
}
