/*
 * Robolectric tests for HomeScreen's veda, bookmark and rate/more buttons and the dialog the last
 * one opens. They check started intents, toasts, dialog state and stored preferences. goOffline
 * clears the shadow ConnectivityManager's active network, which AppUtils.isOnline reads as
 * offline. The bookmark test passes the started intent to a new DescScreen to see which verse it
 * opens.
 */
package privaza.rigvedainhindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import util.PrefsStore;
import util.TextDecoder;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	HomeScreen start() {
		return Robolectric.buildActivity(HomeScreen.class).setup().get();
	}

	void goOffline(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is the case isOnline turns into false.
		shadowOf(manager).setActiveNetworkInfo(null);
	}

	@Test
	public void startShowsTheThreeButtons() {
		// Clearing the static field first means the later check proves that this start set it, and
		// not an earlier test.
		TextDecoder.data = null;
		HomeScreen home = start();
		assertEquals(View.VISIBLE, home.findViewById(R.id.home_veda).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.home_bookmark).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.home_rm).getVisibility());
		assertEquals("", TextDecoder.data);
		System.out.println("HomeScreen is up: veda, bookmark and rate/more buttons shown.");
	}

	@Test
	public void vedaOpensTheIndex() {
		HomeScreen home = start();
		home.vedaButton.performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(IndexScreen.class.getName(), next.getComponent().getClassName());
		assertTrue(home.isFinishing());
	}

	@Test
	public void bookmarkOpensTheSavedVerse() {
		HomeScreen home = start();
		// The bookmark is written after the screen is up, so the button must read preferences when
		// pressed.
		PrefsStore.putInt(home, "bookmark", 5);
		home.bookmarkButton.performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(DescScreen.class.getName(), next.getComponent().getClassName());
		DescScreen desc = Robolectric.buildActivity(DescScreen.class, next).setup().get();
		assertEquals("Verse 5", desc.titleView.getText().toString());
	}

	@Test
	public void bookmarkWithNoneSavedOnlyToasts() {
		HomeScreen home = start();
		home.bookmarkButton.performClick();
		// Each test starts with empty preferences, so no bookmark is stored here.
		assertNull(shadowOf(home).getNextStartedActivity());
		assertEquals(home.getString(R.string.bookmark_not_available),
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rateRowOpensTheMarketAndClosesTheDialog() {
		HomeScreen home = start();
		home.rmButton.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.ll_rate).performClick();
		Intent link = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		// The rate row starts a view intent for the market URI and then closes the dialog.
		assertEquals("market://details?id=com.example.rigvedainhindi", link.getDataString());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void offlineRateMoreAndItsRowsOnlyToast() {
		HomeScreen home = start();
		home.rmButton.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Connectivity is dropped only after the dialog is open, so the row's own check is what is
		// tested.
		goOffline(home);
		dialog.findViewById(R.id.ll_moreapp).performClick();
		assertNull(shadowOf(home).getNextStartedActivity());
		assertTrue(dialog.isShowing());
		assertEquals(home.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());

		dialog.dismiss();
		home.rmButton.performClick();
		// With the network still off, pressing the button again shows no new dialog.
		assertEquals(dialog, ShadowDialog.getLatestDialog());
		// One toast comes from the more-apps row and one from the second press of the button.
		assertEquals(2, ShadowToast.shownToastCount());
	}
}
