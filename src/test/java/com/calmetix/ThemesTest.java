/*
 * Robolectric tests drive the theme gallery, one theme's screen and the preview viewer by tapping
 * views, then check the intent each tap starts, the theme stored in preferences and the image the
 * viewer shows. Each test seeds data with "нет" before starting its activity. The local helpers
 * build the extras each screen reads, and the viewer's "от" extra picks where it navigates back
 * to.
 */
package com.calmetix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The themes gallery, one theme's screen and the preview viewer. */
public class ThemesTest extends AppCase {
	
	private static Intent theme(String name) {
		return new Intent().putExtra("тема", name);
	}
	
	/**
	 * "_12" carries the preview position as a string, "1" to "4" here, and "от" names the caller
	 * the viewer returns to.
	 */
	private static Intent preview(String name, String number, String from) {
		return new Intent().putExtra("_1", name).putExtra("_12", number).putExtra("от", from);
	}
	
	/**
	 * Compares the resource id Robolectric recorded for the shown drawable, so the check is about
	 * which image is shown, not its pixels.
	 */
	private static int image(ViewFhotoActivity viewer) {
		return shadowOf(((ImageView) viewer.findViewById(R.id.view)).getDrawable()).getCreatedFromResId();
	}
	
	@Test
	public void galleryOpensAThemeAndItsPreview() {
		seed("нет");
		ThemesActivity gallery = start(ThemesActivity.class);
		assertEquals("Light theme", text(gallery, R.id.light));
		click(gallery, R.id.light);
		Intent opened = started();
		assertEquals(".ThemsSettingActivity", screen(opened));
		assertEquals("светлая", opened.getStringExtra("тема"));
		click(gallery, R.id.i3);
		opened = started();
		assertEquals(".ViewFhotoActivity", screen(opened));
		assertEquals("NoB_Black", opened.getStringExtra("_1"));
		assertEquals("1", opened.getStringExtra("_12"));
		assertEquals("тема", opened.getStringExtra("от"));
		click(gallery, R.id.back);
		assertEquals(".MainActivity", screen(started()));
	}
	
	@Test
	public void applyStoresAndRestylesOnce() {
		seed("нет");
		ThemsSettingActivity screen = start(ThemsSettingActivity.class, theme("NoB_Black"));
		assertEquals("NoB Black", text(screen, R.id.textview8));
		assertEquals("Apply", text(screen, R.id.button2));
		click(screen, R.id.button2);
		assertEquals("NoB_Black", data().getString("тема", ""));
		assertEquals("Activated", text(screen, R.id.button2));
		assertEquals(0xFF1B5E20, ((ColorDrawable) screen.findViewById(R.id.linear2).getBackground()).getColor());
		// A second tap on an already applied theme must not add a second toast, so two taps leave
		// exactly one.
		click(screen, R.id.button2);
		assertEquals(1, ShadowToast.shownToastCount());
	}
	
	@Test
	public void storedThemeOpensActivated() {
		seed("нет");
		// Passes only if the seeded preferences already hold "ночная" under "тема", the key the
		// apply test reads back.
		assertEquals("Activated", text(start(ThemsSettingActivity.class, theme("ночная")), R.id.button2));
	}
	
	@Test
	public void contactPreviewsAndBack() {
		seed("нет");
		ThemsSettingActivity screen = start(ThemsSettingActivity.class, theme("светлая"));
		click(screen, R.id.textview10);
		assertEquals("mailto:contact@developer.example", started().getDataString());
		int[] previews = {R.id.i1, R.id.i2, R.id.i3, R.id.i4};
		// Positions run from 1, so entry number - 1 of previews is tapped and must arrive as
		// "_12".
		for (int number = 1; number <= 4; number++) {
			click(screen, previews[number - 1]);
			Intent opened = started();
			assertEquals(".ViewFhotoActivity", screen(opened));
			assertEquals("светлая", opened.getStringExtra("_1"));
			assertEquals(String.valueOf(number), opened.getStringExtra("_12"));
		}
		click(screen, R.id.back);
		assertEquals(".ThemesActivity", screen(started()));
	}
	
	@Test
	public void arrowsStepThroughThePreviewsAndWrap() {
		seed("нет");
		ViewFhotoActivity viewer = start(ViewFhotoActivity.class, preview("светлая", "1", "тема_вид"));
		assertEquals(R.drawable.wiev3, image(viewer));
		// Four forward taps from position 1 show positions 2, 3 and 4 and then wrap to the first
		// image.
		int[] forward = {R.drawable.wiev4, R.drawable.wiev_light_ttheme3, R.drawable.wiev_light_theme4, R.drawable.wiev3};
		for (int shown : forward) {
			click(viewer, R.id.lasr);
			assertEquals(shown, image(viewer));
		}
		// Back from position 1 wraps to the last image.
		click(viewer, R.id.bacr);
		assertEquals(R.drawable.wiev_light_theme4, image(viewer));
	}
	
	@Test
	public void viewerGoesBackWhereItCameFrom() {
		seed("нет");
		ViewFhotoActivity viewer = start(ViewFhotoActivity.class, preview("ночная", "2", "тема_вид"));
		click(viewer, R.id.pokaz_photo);
		Intent back = started();
		assertEquals(".ThemsSettingActivity", screen(back));
		assertEquals("ночная", back.getStringExtra("тема"));
		// With "от" set to "тема", pressing back returns to the gallery rather than to the theme
		// screen.
		start(ViewFhotoActivity.class, preview("ночная", "1", "тема")).onBackPressed();
		assertEquals(".ThemesActivity", screen(started()));
	}
}
