/*
 * Robolectric tests that drive DescScreen through its buttons and then check its title, text,
 * icons, toasts, saved preferences and started intents. Each test picks the verse by setting
 * AppSettings.currentId before the activity is built. Values written with PrefsStore in one
 * activity are read by the next one built in the same test. Icons are compared by the drawable
 * resource they were created from, so a greyed icon shows as its "0" variant.
 */
package privaza.rigvedainhindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import util.AppSettings;
import util.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class DescScreenTest {

	DescScreen open(int id) {
		// The id is set before setup() builds and starts the activity, so the screen comes up on
		// that verse.
		AppSettings.currentId = id;
		return Robolectric.buildActivity(DescScreen.class).setup().get();
	}

	int icon(ImageView view) {
		// Compares resource ids rather than bitmaps, so the test can match R.drawable values
		// directly.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	String title(DescScreen desc) {
		return desc.titleView.getText().toString();
	}

	@Test
	public void prevAndNextStepThroughTheVerses() {
		DescScreen desc = open(1);
		desc.nextButton.performClick();
		assertEquals("Verse 2", title(desc));
		assertEquals("Placeholder text of verse 2.", desc.descView.getText().toString());
		desc.prevButton.performClick();
		assertEquals("Verse 1", title(desc));
	}

	@Test
	public void edgesToastOnceAndGreyTheIconUntilMovingBack() {
		DescScreen desc = open(1);
		desc.prevButton.performClick();
		desc.prevButton.performClick();
		assertEquals("Verse 1", title(desc));
		// Two presses on verse 1 give one toast, so the second press at the same edge shows no
		// toast.
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(desc.getString(R.string.first), ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.prev0, icon(desc.prevButton));
		desc.nextButton.performClick();
		assertEquals(R.drawable.prev, icon(desc.prevButton));

		desc = open(18);
		desc.nextButton.performClick();
		desc.nextButton.performClick();
		assertEquals("Verse 18", title(desc));
		// The count includes the toast from verse 1 earlier in this test. So again only one of the
		// two presses on verse 18, the last of the 18, showed a toast.
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals(desc.getString(R.string.last), ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.next0, icon(desc.nextButton));
		desc.prevButton.performClick();
		assertEquals("Verse 17", title(desc));
		assertEquals(R.drawable.next, icon(desc.nextButton));
	}

	@Test
	public void zoomInGrowsAndSavesTheTextSize() {
		DescScreen desc = open(1);
		// The default size is 19. One zoom-in adds 2, giving 21, and that value is saved under
		// "textsize".
		assertEquals(19f, desc.descView.getTextSize(), 0.01f);
		desc.zoomInButton.performClick();
		assertEquals(21f, desc.descView.getTextSize(), 0.01f);
		assertEquals(21, PrefsStore.getInt(desc, "textsize", 0));
	}

	@Test
	public void zoomStopsAtItsLimitsAndTheSizeIsReadBack() {
		DescScreen first = open(1);
		// The size is saved through the first activity, then read back by a second one built
		// afterwards.
		PrefsStore.putInt(first, "textsize", 29);
		DescScreen desc = open(1);
		assertEquals(29f, desc.descView.getTextSize(), 0.01f);
		desc.zoomInButton.performClick();
		desc.zoomInButton.performClick();
		// 29 + 2 = 31 on the first press; the second press is held at 31, the upper limit.
		assertEquals(31f, desc.descView.getTextSize(), 0.01f);
		assertEquals(R.drawable.zoomin0, icon(desc.zoomInButton));
		// From 31, six steps of 2 reach 19 (29, 27, 25, 23, 21, 19), and the seventh press is held
		// at the lower limit.
		for (int i = 0; i < 7; i++) {
			desc.zoomOutButton.performClick();
		}
		assertEquals(19f, desc.descView.getTextSize(), 0.01f);
		assertEquals(19, PrefsStore.getInt(desc, "textsize", 0));
		assertEquals(R.drawable.zoomout0, icon(desc.zoomOutButton));
		assertEquals(R.drawable.zoomin, icon(desc.zoomInButton));
	}

	@Test
	public void shareSendsTheAppLinkThroughTheChooser() {
		DescScreen desc = open(1);
		desc.shareButton.performClick();
		Intent chooser = shadowOf(desc).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// Only checks that the shared text contains the app id, not the whole message.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.example.rigvedainhindi"));
	}

	@Test
	public void bookMarksTheVerseOnScreen() {
		DescScreen desc = open(3);
		// With no bookmark saved, the icon is book1; after saving, it is book0.
		assertEquals(R.drawable.book1, icon(desc.bookButton));
		desc.bookButton.performClick();
		assertEquals(3, PrefsStore.getInt(desc, "bookmark", 0));
		assertEquals(R.drawable.book0, icon(desc.bookButton));
		assertEquals(desc.getString(R.string.bookmark_done), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void bookmarkIsOverwrittenOnAnotherVerseAndClearedOnItsOwn() {
		DescScreen desc = open(3);
		PrefsStore.putInt(desc, "bookmark", 4);
		// A bookmark saved on verse 4 is replaced by 3, not cleared, because the press happens on
		// a different verse.
		desc.bookButton.performClick();
		assertEquals(3, PrefsStore.getInt(desc, "bookmark", 0));
		desc.nextButton.performClick();
		assertEquals(R.drawable.book1, icon(desc.bookButton));
		desc.prevButton.performClick();
		// The icon follows whether the shown verse is the saved one: book1 on verse 4, book0 back
		// on verse 3.
		assertEquals(R.drawable.book0, icon(desc.bookButton));
		desc.bookButton.performClick();
		// The default of -1 shows that 0 is actually stored when the bookmark is removed.
		assertEquals(0, PrefsStore.getInt(desc, "bookmark", -1));
		assertEquals(R.drawable.book1, icon(desc.bookButton));
		assertEquals(desc.getString(R.string.bookmark_remove), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backReachesTheIndexThroughTheFullScreenAd() {
		DescScreen desc = open(2);
		assertEquals(View.VISIBLE, desc.divider.getVisibility());
		// The index must already be started and this screen finishing when onBackPressed returns.
		desc.onBackPressed();
		Intent next = shadowOf(desc).getNextStartedActivity();
		assertEquals(IndexScreen.class.getName(), next.getComponent().getClassName());
		assertTrue(desc.isFinishing());
	}
}
