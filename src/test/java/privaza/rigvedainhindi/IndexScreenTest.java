/*
 * Robolectric tests of IndexScreen: the list of 18 verse titles, opening a verse from it, going
 * back home, and the banner divider. The field initializer builds a new activity for every test,
 * because JUnit makes a new instance per test method.
 */
package privaza.rigvedainhindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexScreenTest {

	IndexScreen index = Robolectric.buildActivity(IndexScreen.class).setup().get();

	@Test
	public void listsTheVerseTitles() {
		assertEquals(18, index.listView.getCount());
		// Positions start at zero, so position 2 is "Verse 3"; a null convertView makes a new row.
		View row = index.listView.getAdapter().getView(2, null, index.listView);
		assertEquals("Verse 3", ((TextView) row).getText().toString());
	}

	@Test
	public void pickingATitleOpensItsVerse() {
		// Position 6 is the seventh title. The started intent is handed to a new DescScreen to
		// check the verse it shows.
		index.listView.performItemClick(null, 6, 0);
		Intent next = shadowOf(index).getNextStartedActivity();
		DescScreen desc = Robolectric.buildActivity(DescScreen.class, next).setup().get();
		assertEquals("Verse 7", desc.titleView.getText().toString());
		assertEquals("Placeholder text of verse 7.", desc.descView.getText().toString());
		assertTrue(index.isFinishing());
	}

	@Test
	public void backOpensHome() {
		index.onBackPressed();
		Intent next = shadowOf(index).getNextStartedActivity();
		assertEquals(HomeScreen.class.getName(), next.getComponent().getClassName());
		assertTrue(index.isFinishing());
	}

	@Test
	public void loadedBannerShowsTheDivider() {
		// AdView.loadAd calls onAdLoaded before it returns, so the divider is already visible once
		// setup() is done.
		assertEquals(View.VISIBLE, index.divider.getVisibility());
	}
}
