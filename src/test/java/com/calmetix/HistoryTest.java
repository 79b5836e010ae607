/*
 * Builds history through the real calculator, keying each sum after C and finishing it with =,
 * then opens GyrnalActivity and reads the list back through its adapter. rows renders every row
 * with a fresh getView and joins the expression and answer, so the assertions compare one string
 * such as "1+2 3.0;3×3 9.0;". Counters and time stamps are read directly from the shared "data"
 * preferences, and one test sets the calculator's private datal field by reflection.
 */
package com.calmetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** History: what "=" saves and GyrnalActivity lists, sorts, clears and restores. */
public class HistoryTest extends AppCase {
	
	private GyrnalActivity history;
	
	/**
	 * The leading C clears the display, because the previous = leaves its result as the new
	 * expression. With no arguments, only the seeded history is opened.
	 */
	private GyrnalActivity historyOf(String... sums) {
		MainActivity calculator = calculator();
		for (String sum : sums) {
			keys(calculator, "C" + sum + "=");
		}
		history = start(GyrnalActivity.class);
		return history;
	}
	
	/** The rows as the list shows them: expression, answer. */
	private String rows() {
		ListView list = history.findViewById(R.id.view);
		StringBuilder shown = new StringBuilder();
		// A null adapter counts as an empty list, so an empty history gives "".
		for (int row = 0; list.getAdapter() != null && row < list.getAdapter().getCount(); row++) {
			View view = list.getAdapter().getView(row, null, list);
			shown.append(((TextView) view.findViewById(R.id.shet)).getText()).append(' ')
					.append(((TextView) view.findViewById(R.id.textview1)).getText()).append(';');
		}
		return shown.toString();
	}
	
	@Test
	public void equalsSavesEntriesListedOldestFirst() {
		historyOf("1+2", "3*3");
		assertEquals("1+2 3.0;3×3 9.0;", rows());
		// The counter is seeded as "0" and is expected to count saved entries, so it reads "2"
		// after two sums.
		assertEquals("2", data().getString("кол_во_журнал", ""));
		assertEquals(View.VISIBLE, history.findViewById(R.id.clear).getVisibility());
	}
	
	@Test
	public void newFirstReversesTheList() {
		historyOf("1+2", "3*3");
		// The filtr button must be tapped before each order choice. Afterwards i1 is visible and
		// i2 hidden for newest first, and i2 is visible again for oldest first.
		click(history, R.id.filtr);
		click(history, R.id.first_new);
		assertEquals("3×3 9.0;1+2 3.0;", rows());
		assertEquals(View.VISIBLE, history.findViewById(R.id.i1).getVisibility());
		assertEquals(View.INVISIBLE, history.findViewById(R.id.i2).getVisibility());
		click(history, R.id.filtr);
		click(history, R.id.first_old);
		assertEquals("1+2 3.0;3×3 9.0;", rows());
		assertEquals(View.VISIBLE, history.findViewById(R.id.i2).getVisibility());
	}
	
	@Test
	public void cleanAsksThenEmpties() {
		historyOf("1+2");
		click(history, R.id.clear);
		AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(ask.isShowing());
		// The positive button is expected to keep the history. Only the neutral button, after a
		// 300 ms settle, empties the list and resets the counter to "0".
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals("1+2 3.0;", rows());
		click(history, R.id.clear);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		settle(300);
		assertEquals("", rows());
		assertEquals("0", data().getString("кол_во_журнал", ""));
	}
	
	@Test
	public void tappingARowRestoresItsAnswer() {
		historyOf("1+2", "3*3");
		ListView list = history.findViewById(R.id.view);
		// Row 1 is the second entry, 3×3 with 9.0. Tapping it should start MainActivity, and a new
		// MainActivity then shows 9.0 as its expression, so +1 gives 10.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		assertEquals(".MainActivity", screen(started()));
		MainActivity calculator = start(MainActivity.class);
		assertEquals("9.0", text(calculator, R.id.schet));
		keys(calculator, "+1");
		assertEquals(10, result(calculator), 1e-9);
	}
	
	@Test
	public void backOpensTheCalculator() {
		historyOf();
		click(history, R.id.back);
		assertEquals(".MainActivity", screen(started()));
	}
	
	@Test
	public void historyOffInSettingsSavesNothing() {
		seed("нет");
		// The seed stores "журнал" as "да". One tap on the ravno switch turns saving off, so the
		// 1+2= that follows leaves the counter at "0".
		click(start(SettingsActivity.class), R.id.ravno);
		keys(start(MainActivity.class), "1+2=");
		assertEquals("0", data().getString("кол_во_журнал", ""));
	}
	
	@Test
	public void entriesCarryTheTimeTheyAreSaved() throws Exception {
		MainActivity calculator = calculator();
		// Setting datal five hours into the past makes the check fail if the stamp came from that
		// field. The saved "дат1" must come from the time of =.
		Field built = MainActivity.class.getDeclaredField("datal");
		built.setAccessible(true);
		Calendar longAgo = Calendar.getInstance();
		longAgo.add(Calendar.HOUR_OF_DAY, -5);
		built.set(calculator, longAgo);
		keys(calculator, "1+2=");
		String saved = data().getString("дат1", "");
		// The pattern is minute, hour, day and month. Also accepting the previous minute covers a
		// save made just before the minute changed, for example at 12:00:59 with the check at
		// 12:01:00.
		SimpleDateFormat format = new SimpleDateFormat("mm.HH.dd.MM");
		String now = format.format(new Date());
		String minuteAgo = format.format(new Date(System.currentTimeMillis() - 60000));
		assertTrue(saved, saved.equals(now) || saved.equals(minuteAgo));
	}
}
