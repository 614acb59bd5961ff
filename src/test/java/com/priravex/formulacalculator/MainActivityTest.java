/*
 * Drives MainActivity under Robolectric, launching it through the package's launcher intent before
 * each test. A tap on a list item picks a formula, and that fills the image_input area with a form
 * whose first child holds the EditText fields. The helpers fill those fields in order and click
 * Calculate. Results are read back as text from ResultsD and ResultsE, or from the latest toast
 * when the input is rejected. Tests chain several calculations on one activity, so each tap has to
 * replace the form that the earlier tap built.
 */
package com.priravex.formulacalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * assertToast compares these with equals, so they must match the activity's messages character
	 * for character.
	 */
	private static final String FILL = "Please fill out all arguments";
	private static final String TOO_LARGE = "Input Too Large to Compute";
	private static final String NOT_POSITIVE = "Your input is invalid. The results are not positive rational numbers.";
	private MainActivity activity;

	/** Starts the app as a launcher would: the manifest's MAIN/LAUNCHER intent names the activity. */
	@Before
	public void launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Taking the class from the launch intent ties setup to the manifest; if a different
		// activity became the launcher, asSubclass would throw instead of casting wrongly.
		Class<?> started = Class.forName(launcher.getComponent().getClassName());
		// setup() runs create, start and resume, so the views exist before any test looks them up.
		activity = (MainActivity) Robolectric.buildActivity(started.asSubclass(MainActivity.class), launcher).setup().get();
	}

	/** Taps list entry formula, then fills the fields it shows and taps Calculate. */
	private void calculate(int formula, String... inputs) {
		ListView list = (ListView) activity.findViewById(R.id.eqlist);
		// No view is passed, and position and id are both the index, so entries 0 to 12 map to
		// formulas in list order.
		list.performItemClick(null, formula, formula);
		enter(inputs);
	}

	private void enter(String... inputs) {
		// Fields beyond the given inputs keep whatever text they already had.
		ViewGroup form = (ViewGroup) inputArea().getChildAt(0);
		for (int i = 0; i < inputs.length; i++) {
			((EditText) form.getChildAt(i)).setText(inputs[i]);
		}
		// The click is handled synchronously, so results and toasts can be read right after it.
		activity.findViewById(R.id.calculate).performClick();
	}

	private ViewGroup inputArea() {
		return (ViewGroup) activity.findViewById(R.id.image_input);
	}

	private String result(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private double number(int id) {
		// Strips the cosine law prefix so the value parses, for example "a squared = 3.0" gives
		// 3.0; other results lack the prefix and pass through unchanged.
		return Double.parseDouble(result(id).replace("a squared = ", ""));
	}

	private static void assertToast(String text) {
		// Only the latest toast is checked, so a toast left from an earlier step could still
		// match.
		assertEquals(text, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void startsWithTheFormulaListAndTheQuadraticReady() {
		// The quadratic form is present before any tap, so enter works without calculate; x²−3x+2
		// has roots 2 and 1.
		assertEquals(13, ((ListView) activity.findViewById(R.id.eqlist)).getAdapter().getCount());
		assertNotNull(activity.findViewById(R.id.QuadA));
		enter("1", "-3", "2");
		assertEquals("2.0", result(R.id.ResultsD));
		assertEquals("1.0", result(R.id.ResultsE));
	}

	@Test
	public void quadraticGivesTwoRootsOrToasts() {
		// 2x²−8 gives ±2; then an empty field, discriminant 4−4=0, and an unparsable "-" each give
		// a toast.
		calculate(0, "2", "0", "-8");
		assertEquals("2.0", result(R.id.ResultsD));
		assertEquals("-2.0", result(R.id.ResultsE));
		calculate(0, "1", "", "1");
		assertToast(FILL);
		calculate(0, "1", "2", "1");
		assertToast("Your input is invalid. The results are not rational numbers.");
		calculate(0, "-", "1", "1");
		assertToast("Your Input is Invalid");
	}

	@Test
	public void squareRootOfWholeNumbers() {
		calculate(1, "9");
		assertEquals("3.0", result(R.id.ResultsD));
		calculate(1, "-4");
		assertEquals("2.0i", result(R.id.ResultsD));
		calculate(1, "2.5");
		assertToast("Your Input is Invalid");
	}

	@Test
	public void factorialReplacesTheEarlierFormulaAndItsSecondResult() {
		calculate(0, "1", "-3", "2");
		calculate(2, "5");
		// Switching formulas leaves a single input field, drops QuadA and clears the ResultsE
		// value left by the quadratic.
		assertEquals(1, inputArea().getChildCount());
		assertNull(activity.findViewById(R.id.QuadA));
		assertEquals("120.0", result(R.id.ResultsD));
		assertEquals("", result(R.id.ResultsE));
		// 171! exceeds the largest double, while 5! = 120 fits.
		calculate(2, "171");
		assertToast(TOO_LARGE);
		calculate(2, "0");
		assertToast("Invalid Input");
	}

	@Test
	public void fibonacci() {
		calculate(3, "10");
		assertEquals("55.0", result(R.id.ResultsD));
		calculate(3, "35");
		assertToast(TOO_LARGE);
	}

	@Test
	public void sphereVolume() {
		calculate(4, "3");
		// 4/3·π·3³ = 36π ≈ 113.097.
		assertEquals(113.097, number(R.id.ResultsD), 1e-3);
	}

	@Test
	public void degreesToRadians() {
		calculate(5, "180");
		assertEquals(Math.PI, number(R.id.ResultsD), 1e-12);
		calculate(5, "-1");
		assertToast(NOT_POSITIVE);
	}

	@Test
	public void radiansToDegrees() {
		calculate(6, "" + Math.PI);
		assertEquals(180, number(R.id.ResultsD), 1e-9);
	}

	@Test
	public void sineOfSumAndDifference() {
		calculate(7, "1", "0.5");
		assertEquals(Math.sin(1.5), number(R.id.ResultsD), 1e-12);
		assertEquals(Math.sin(0.5), number(R.id.ResultsE), 1e-12);
	}

	@Test
	public void tangentOfSumAndDifference() {
		calculate(8, "1", "0.5");
		// tan(1.5) is about 14.1, so the tolerance is looser than for the smaller results.
		assertEquals(Math.tan(1.5), number(R.id.ResultsD), 1e-9);
		assertEquals(Math.tan(0.5), number(R.id.ResultsE), 1e-12);
	}

	@Test
	public void cosineOfSumAndDifference() {
		calculate(9, "1", "0.5");
		assertEquals(Math.cos(1.5), number(R.id.ResultsD), 1e-12);
		assertEquals(Math.cos(0.5), number(R.id.ResultsE), 1e-12);
	}

	@Test
	public void cosineLaw() {
		// 2² + 1² − 2·2·1·cos 60° = 5 − 2 = 3.
		calculate(10, "60", "2", "1");
		assertTrue(result(R.id.ResultsD).startsWith("a squared = "));
		assertEquals(3, number(R.id.ResultsD), 1e-12);
	}

	@Test
	public void arithmeticSequenceSum() {
		calculate(11, "1", "5", "5");
		// 15 equals 1+2+3+4+5.
		assertEquals("15.0", result(R.id.ResultsD));
	}

	@Test
	public void geometricSequenceSum() {
		calculate(12, "1", "2", "3");
		// 7 equals 1+2+4, three terms with first term 1 and ratio 2.
		assertEquals("7.0", result(R.id.ResultsD));
	}

	@Test
	public void optionsMenuToastsNameAndAuthor() {
		Menu menu = new RoboMenu(activity);
		// The activity populates a fake menu, then items are selected directly without any view
		// interaction.
		activity.onCreateOptionsMenu(menu);
		activity.onOptionsItemSelected(menu.findItem(R.id.item1));
		assertToast("Formula Calculator");
		activity.onOptionsItemSelected(menu.findItem(R.id.item2));
		assertToast("Created by Sam Example, CI 9th Grade");
	}
}
