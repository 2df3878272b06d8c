/*
 * Robolectric tests of the calculator screen. They pick two dates through DatePickerDialog, fill
 * in two names, press Calculate and check the lovepercentage screen it opens, including that
 * screen's share buttons. Each test starts a fresh LoveServer on a free port in start and stops it
 * in stop. Expected answers come from LoveServer.answer itself rather than fixed numbers. Because
 * Calculate asks the server off the main thread, calculate polls the main looper until the result
 * screen's start appears; fill must run first, since a missing date or name starts nothing.
 */
package com.appspot.exploreinandroid2010.lovequotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import lovequotes.LoveServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Runs the calculator against the love server of stubs/, to which the JVM's proxy setting points. */
@RunWith(RobolectricTestRunner.class)
public class lovecalculatorTest {

	/**
	 * The activity shows this both when the server answers with an error and when it cannot be
	 * reached at all.
	 */
	private static final String COULD_NOT_CONNECT = "Could not connect with server. Please try again later.";

	private HttpServer server;
	private lovecalculator activity;

	@Before
	public void start() throws Exception {
		// Port 0 lets the system pick a free port, which is then read back from the server's
		// address to set the proxy port.
		server = LoveServer.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		activity = Robolectric.setupActivity(lovecalculator.class);
	}

	@After
	public void stop() {
		// Stopping with no delay and clearing both properties keeps one test's server and proxy
		// from reaching into the next.
		server.stop(0);
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	@Test
	public void pickedDatesShowAndDialogStartsIn1980() {
		TextView display1 = (TextView) activity.findViewById(R.id.dateDisplay1);
		assertEquals("__/__/__", display1.getText().toString());
		activity.findViewById(R.id.pickDate1).performClick();
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months start at 0, so these three values mean 1 January 1980.
		assertEquals(1980, dialog.getDatePicker().getYear());
		assertEquals(0, dialog.getDatePicker().getMonth());
		assertEquals(1, dialog.getDatePicker().getDayOfMonth());

		// Month 1 is February. The display adds one to the month and ends with a space, giving
		// "2-14-1990 " in the check below.
		pickDate(R.id.pickDate1, 1990, 1, 14);
		pickDate(R.id.pickDate2, 1985, 7, 1);
		assertEquals("2-14-1990 ", display1.getText().toString());
		assertEquals("8-1-1985 ", ((TextView) activity.findViewById(R.id.dateDisplay2)).getText().toString());
	}

	@Test
	public void calculationShowsAndSharesServerResult() throws Exception {
		fill("Ann Lee", "Bob");
		lovepercentage screen = calculate();
		Intent result = screen.getIntent();
		assertEquals(lovepercentage.class.getName(), result.getComponent().getClassName());
		// 14 February is Aquarius, 1 August is Leo
		String[] expected = LoveServer.answer("q=Aquarius-d-Ann Lee,Leo-d-Bob").split("\n");
		// The reply's first line is the percentage and its second the message, and the intent
		// carries both as strings.
		assertEquals(expected[0], result.getStringExtra("DisplayPercentage"));
		assertEquals(expected[1], result.getStringExtra("DisplayMessage"));

		// The result screen adds a percent sign after the percentage but shows the message
		// unchanged.
		assertEquals(expected[0] + "%", ((TextView) screen.findViewById(R.id.displaypercentage)).getText().toString());
		assertEquals(expected[1], ((TextView) screen.findViewById(R.id.display)).getText().toString());
		String shared = "Our love percentage is " + expected[0] + ".\n" + expected[1];
		screen.findViewById(R.id.sms).performClick();
		Intent sms = shadowOf(screen).getNextStartedActivity();
		assertEquals("vnd.android-dir/mms-sms", sms.getType());
		assertEquals(shared, sms.getStringExtra("sms_body"));
		screen.findViewById(R.id.email).performClick();
		// The email button starts a chooser, so the send intent, with its type and text, sits in
		// the chooser's EXTRA_INTENT.
		Intent email = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("message/rfc822", email.getType());
		assertEquals(shared, email.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void missingNameOrDateDoesNothing() {
		// Only the first date is picked, so the second still shows its placeholder and Calculate
		// must start nothing.
		pickDate(R.id.pickDate1, 1990, 1, 14);
		((EditText) activity.findViewById(R.id.name1)).setText("Ann");
		((EditText) activity.findViewById(R.id.name2)).setText("Bob");
		activity.findViewById(R.id.btnCalculate).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());

		// Now both dates are set, but a name made only of spaces still counts as missing.
		pickDate(R.id.pickDate2, 1985, 7, 1);
		((EditText) activity.findViewById(R.id.name2)).setText("  ");
		activity.findViewById(R.id.btnCalculate).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void noNetworkShowsToastAndWifiOnlyDeviceCalculates() throws Exception {
		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Mobile network info is present but DISCONNECTED, so the activity shows the toast and
		// starts nothing.
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
		fill("Ann", "Bob");
		activity.findViewById(R.id.btnCalculate).performClick();
		assertEquals("Error connecting to internet.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());

		// a device without a mobile radio has no mobile network info at all
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		// With mobile info null and Wi-Fi connected, the calculation must go ahead and show the
		// server's message.
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertEquals(LoveServer.answer("q=Aquarius-d-Ann,Leo-d-Bob").split("\n")[1], resultText());
	}

	@Test
	public void failingOrDownServerGivesCouldNotConnect() throws Exception {
		// A first successful calculation, so that its result would show again if the failing press
		// reused it.
		fill("Ann", "Bob");
		calculate();
		// a comma in a name makes a query that the server cannot read, and it answers with an error;
		// the result of the press before is not shown again
		fill("Ann, Lee", "Bob");
		assertEquals(COULD_NOT_CONNECT, resultText());

		// With the server stopped, nothing listens on the proxy port, and a fresh activity is set
		// up before pressing again.
		server.stop(0);
		activity = Robolectric.setupActivity(lovecalculator.class);
		fill("Ann", "Bob");
		assertEquals(COULD_NOT_CONNECT, resultText());
	}

	private void fill(String name1, String name2) {
		((EditText) activity.findViewById(R.id.name1)).setText(name1);
		((EditText) activity.findViewById(R.id.name2)).setText(name2);
		// Every call uses these same dates, so every query carries Aquarius and Leo.
		pickDate(R.id.pickDate1, 1990, 1, 14);
		pickDate(R.id.pickDate2, 1985, 7, 1);
	}

	/**
	 * Presses Calculate, which asks the server off the main thread and returns at once, waits for the
	 * result screen's start posted back to the main thread, and opens that screen.
	 */
	private lovepercentage calculate() throws InterruptedException {
		activity.findViewById(R.id.btnCalculate).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		// Nothing may be started during the click itself, since the request is answered off the
		// main thread.
		assertNull(started);
		// This polls up to 500 rounds of 10 ms, about five seconds. Each round idles the main
		// looper so the posted start can run, then checks for it.
		for (int wait = 0; started == null && wait < 500; wait++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
			started = shadowOf(activity).getNextStartedActivity();
		}
		// The result screen is set up from the very intent the calculator sent.
		return Robolectric.buildActivity(lovepercentage.class, started).setup().get();
	}

	private String resultText() throws InterruptedException {
		return ((TextView) calculate().findViewById(R.id.display)).getText().toString();
	}

	private void pickDate(int button, int year, int month, int day) {
		activity.findViewById(button).performClick();
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Calling updateDate and then clicking the positive button acts like a user choosing the
		// date and pressing OK.
		dialog.updateDate(year, month, day);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs any work the dialog's listener posted, so the display is
		// updated before the caller checks it.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
