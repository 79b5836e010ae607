/*
 * Each test gets a freshly seeded MainActivity with animation off, presses keys through
 * AppCase.keys, and checks two views: schet as exact text and vivod as a number within 1e-9.
 * Several checks run in a row on one calculator, so a C key between them is what keeps one case
 * from feeding into the next.
 */
package com.calmetix;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The calculator's keys, from the started MainActivity, read off schet and vivod. */
public class CalculatorTest extends AppCase {
	
	private static final double EPS = 1e-9;
	
	/**
	 * JUnit builds a new instance for every test method, so this initializer seeds the preferences
	 * and starts a new calculator before each test.
	 */
	private MainActivity calculator = calculator();
	
	private void check(String keys, String expression, double expected) {
		keys(calculator, keys);
		// Polls up to 40 times at 50 ms, about 2 s beyond the key delays, because the display is
		// updated from timers. If the text never matches, the loop ends and the assertion reports
		// the mismatch with the keys as its message.
		for (int wait = 0; wait < 40 && !text(calculator, R.id.schet).equals(expression); wait++) {
			settle(50);
		}
		assertEquals(keys, expression, text(calculator, R.id.schet));
		assertEquals(keys, expected, result(calculator), EPS);
	}
	
	@Test
	public void startsAndComputesWithPrecedence() {
		check("1+2*3", "1+2×3", 7);
	}
	
	@Test
	public void operationsDecimalSignAndPercent() {
		check("8/2-3*2+~1.5", "8÷2-3×2+-1.5", -3.5);
		keys(calculator, "C");
		// 200+50% gives 200.5, so the percent key turns 50 into 0.5 and adds it, rather than
		// taking 50 percent of 200, which would give 250.
		check("200+50%", "200+50%", 200.5);
	}
	
	@Test
	public void equalsShowsResultAndGoesOn() {
		// After =, the result 5.0 becomes the new expression, so *2 continues from it: 5.0×2 = 10.
		check("2+3=", "5.0", 5);
		check("*2", "5.0×2", 10);
	}
	
	@Test
	public void clearEmptiesEverything() {
		keys(calculator, "12+3C");
		assertEquals("", text(calculator, R.id.schet));
		assertEquals("", text(calculator, R.id.vivod));
		check("4*2", "4×2", 8);
	}
	
	@Test
	public void brackets() {
		check("(1+2)*(3+4)", "(1+2)×(3+4)", 21);
	}
	
	@Test
	public void squareRoot() {
		check("2*r9)", "2×√(9)", 6);
	}
	
	@Test
	public void powers() {
		check("2^3)", "2^(3)", 8);
		keys(calculator, "C");
		check("E2)", "e^(2)", Math.exp(2));
	}
	
	@Test
	public void piAndE() {
		check("p*2", "π×2", 2 * Math.PI);
		keys(calculator, "C");
		check("e", "e", Math.E);
	}
	
	@Test
	public void trigInDegreesInverseAndRadians() {
		check("s30)", "sin(30)", 0.5);
		keys(calculator, "C");
		// In the starting Deg mode, i then t gives arctan, and arctan(1) shows 45. After D
		// switches the label to Rad, the inverse toggle is still on across C, so the same keys
		// give π/4 (about 0.7854). Pressing i after the next C turns it off again.
		check("it1)", "arctan(1)", 45);
		keys(calculator, "CD");
		assertEquals("Rad", text(calculator, R.id.textview1));
		check("t1)", "arctan(1)", Math.PI / 4);
		keys(calculator, "Ci");
		check("s1)", "sin(1)", Math.sin(1));
	}
	
	@Test
	public void productThenSumInsideTrig() {
		// 10×2+10 = 30 inside the function, and sin(30°) = 0.5, so the product is taken before the
		// sum.
		check("s10*2+10)", "sin(10×2+10)", 0.5);
	}
	
	@Test
	public void rootAndTrigNestedAfterAnOperator() {
		// -√(49) is -7, so the expected value is 1+sin(-7°), written as 1-sin(7°) in radians.
		check("(1+s~r49)))", "(1+sin(-√(49)))", 1 - Math.sin(Math.toRadians(7)));
		keys(calculator, "C");
		check("(1+s2+r9)))", "(1+sin(2+√(9)))", 1 + Math.sin(Math.toRadians(5)));
		keys(calculator, "C");
		check("(1+r4+s30)))", "(1+√(4+sin(30)))", 1 + Math.sqrt(4.5));
	}
	
	@Test
	public void signBeforeRoot() {
		check("~r9)=", "-3.0", -3);
		keys(calculator, "C");
		check("2*~r9)", "2×-√(9)", -6);
		keys(calculator, "C");
		check("5-~r4)", "5--√(4)", 7);
	}
	
	@Test
	public void signInsideTrig() {
		check("s~30)", "sin(-30)", -0.5);
		keys(calculator, "C");
		check("t~45)", "tan(-45)", -1);
		keys(calculator, "C");
		check("c~60)", "cos(-60)", 0.5);
	}
	
	@Test
	public void nothingLeftFromLongerEvaluations() {
		// The root bracket is never closed, yet the result is 3: √(1+1+1+1) = 2 and 1+2 = 3. The =
		// that follows shows 3.0.
		check("1+r1+1+1+1", "1+√(1+1+1+1", 3);
		check("=", "3.0", 3);
		keys(calculator, "C");
		check("1+(1+1+1+1", "1+(1+1+1+1", 5);
		// C in the middle of an open bracket must leave nothing behind, so a fresh 2+3= still
		// gives 5.0.
		keys(calculator, "C(1+1+1+1C");
		check("2+3=", "5.0", 5);
	}
}
