/*
 * Checks the about screen's texts for both language values, that each of its three links starts an
 * intent with its address, and that back opens the calculator only once.
 */
package com.calmetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The about screen, InformationActivity. */
public class InformationTest extends AppCase {
	
	@Test
	public void textsFollowTheLanguageAndShowTheVersion() {
		// There is no seed call here. These starts of MainActivity must store the defaults
		// themselves, since the assertions below need "язык" and the version "1.0".
		start(MainActivity.class);
		start(MainActivity.class);
		InformationActivity about = start(InformationActivity.class);
		assertEquals("Information", text(about, R.id.textview6));
		assertEquals("Version 1.0", text(about, R.id.textview8));
		data().edit().putString("язык", "ру").commit();
		about = start(InformationActivity.class);
		assertEquals("زانیاری", text(about, R.id.textview6));
		assertEquals(" وەشان 1.0", text(about, R.id.textview8));
	}
	
	@Test
	public void linksOpenTheirAddresses() {
		seed("нет");
		InformationActivity about = start(InformationActivity.class);
		click(about, R.id.textview10);
		assertEquals("http://facebook.com/example.person.one", started().getDataString());
		click(about, R.id.textview12);
		assertEquals("https://www.facebook.com/example.person.two", started().getDataString());
		click(about, R.id.textview13);
		assertEquals("https://t.me/example_channel", started().getDataString());
	}
	
	@Test
	public void backOpensOneCalculator() {
		seed("нет");
		click(start(InformationActivity.class), R.id.back);
		assertEquals(".MainActivity", screen(started()));
		// A further 800 ms must pass with no second MainActivity launch, so a timer that fires
		// again makes assertNull fail.
		settle(800);
		assertNull(started());
	}
}
