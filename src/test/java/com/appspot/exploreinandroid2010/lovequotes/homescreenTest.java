/*
 * Robolectric tests of navigation. They press the home screen's two option buttons and the home
 * button on each of the other three screens. Each test reads the started intent from the
 * activity's shadow to check which class it targets.
 */
package com.appspot.exploreinandroid2010.lovequotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class homescreenTest {

	@Test
	public void optionsStartQuotesAndCalculator() {
		homescreen activity = Robolectric.setupActivity(homescreen.class);
		Button option1 = (Button) activity.findViewById(R.id.option1);
		Button option2 = (Button) activity.findViewById(R.id.option2);
		// Both labels must hold text, so neither option can show up blank.
		assertFalse(option1.getText().toString().isEmpty());
		assertFalse(option2.getText().toString().isEmpty());

		option1.performClick();
		// getNextStartedActivity takes the intent off the shadow's queue, so the check after the
		// second click sees only the calculator's start.
		assertEquals(lovemessages.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		option2.performClick();
		assertEquals(lovecalculator.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void homeOnEachScreenStartsHomescreen() {
		// lovepercentage is built from an intent carrying the two extras a calculation result has,
		// so it gets one here; the other screens need none.
		Intent result = new Intent().putExtra("DisplayPercentage", "50").putExtra("DisplayMessage", "Fine.");
		Activity[] screens = {
				Robolectric.setupActivity(lovemessages.class),
				Robolectric.setupActivity(lovecalculator.class),
				Robolectric.buildActivity(lovepercentage.class, result).setup().get() };
		for (Activity screen : screens) {
			screen.findViewById(R.id.home).performClick();
			// Each screen has its own shadow, so the first intent it started is the one from its
			// home button.
			assertEquals(homescreen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
