package privaza.rigvedainhindi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.AdBannerHelper;
import util.AppSettings;
import util.AppUtils;
import util.PrefsStore;

import com.google.android.gms.ads.AdView;

/**
 * Shows one verse by id with previous/next navigation, text zoom, sharing and a single bookmark.
 * Banner and full-screen ads go through AdBannerHelper.
 */
public class DescScreen extends BaseActivity {

	// Views.
	TextView titleView, descView;
	ImageView prevButton, nextButton, bookButton;
	ImageView zoomInButton, zoomOutButton, shareButton;
	RigvedaDatabase db;
	Verse verse;
	/**
	 * Id of the verse on screen. Navigation keeps it between 1 and 18.
	 */
	int currentId;

	/**
	 * These make the edge toast and the greyed icon appear once per stop at an edge. Moving the
	 * other way clears them.
	 */
	boolean atFirstVerse = false;
	boolean atLastVerse = false;
	AdBannerHelper adHelper;

	// Views for ads.
	LinearLayout divider;
	AdView adView;

	// Find views.
	void findViews() {
		this.titleView = this.findViewById(R.id.txt_title);
		this.descView = this.findViewById(R.id.desc_text);
		this.prevButton = this.findViewById(R.id.prev);
		this.nextButton = this.findViewById(R.id.next);
		this.zoomInButton = this.findViewById(R.id.zoomin);
		this.zoomOutButton = this.findViewById(R.id.zoomout);
		this.shareButton = this.findViewById(R.id.share);
		this.bookButton = this.findViewById(R.id.book);

		this.adView = this.findViewById(R.id.adsbar);
		this.divider = this.findViewById(R.id.ll_divider_bottom);
	}// end of findviews .

	// Set OnClickListeners.
	void setListeners() {
		this.prevButton.setOnClickListener(createClickListener());
		this.nextButton.setOnClickListener(createClickListener());
		this.zoomInButton.setOnClickListener(createClickListener());
		this.zoomOutButton.setOnClickListener(createClickListener());
		this.bookButton.setOnClickListener(createClickListener());
		this.shareButton.setOnClickListener(createClickListener());
	}

	// Load a verse.
	void loadVerse() {
		this.verse = this.db.loadVerse(currentId);
		this.titleView.setText(verse.getTitle());
		this.descView.setText(verse.getText());

		// Only one bookmark is stored. A value of 0 means none is saved.
		int bookmarkId = PrefsStore.getInteger(getActivity(), "bookmark",
				0);

		// Check if this verse is bookmarked.
		if (bookmarkId == currentId) {// Verse is bookmarked.
			// Show bookmarked icon.
			this.showBookmarked();
		} else {
			// Show unbookmarked icon.
			this.showUnbookmarked();
		}// end of else
	}// end of loadverse.

	// Click listener.
	View.OnClickListener createClickListener() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				// Previous button.
				case R.id.prev:
					// The edge message comes from the click that would leave 1..18, not from
					// arriving there. From id 2, prev loads 1, and the next prev click shows the
					// message.
					if (currentId > 1) {
						currentId--;
						loadVerse();
						// After stepping back we are off the last verse, so the normal next icon
						// returns.
						resetNextButton();
					} else {// User is at the first verse.
						showFirstMessage();
					}

					break;

				// Next button.
				case R.id.next:
					if (currentId < 18) {
						currentId++;
						loadVerse();
						// After stepping forward we are off the first verse, so the normal prev
						// icon returns.
						resetPrevButton();
					} else {// User is at the last verse.
						showLastMessage();
					}

					break;

				// Zoom in button.
				case R.id.zoomin:
					// Size moves in steps of 2 from the default 19: 19, 21, ... 29, 31. At 29 one
					// more click gives 31, and the click after that only shows the limit icon.
					if (AppSettings.textSize < 31) {
						AppSettings.textSize = AppSettings.textSize + 2;
						updateTextSize();
						// Saved so onCreate can restore it. A missing value falls back to 19.
						PrefsStore.putInt(getActivity(), "textsize",
								AppSettings.textSize);
						resetZoomOutButton();
					} else {
						// User has reached the maximum zoom level.
						showZoomInLimit();
					}// end of else

					break;

				// Zoom out button.
				case R.id.zoomout:
					// The lower stop is 19, the default. From 21 one click gives 19, and the next
					// shows the limit icon.
					if (AppSettings.textSize > 19) {
						AppSettings.textSize = AppSettings.textSize - 2;
						updateTextSize();
						PrefsStore.putInt(getActivity(), "textsize",
								AppSettings.textSize);
						resetZoomInButton();
					} else {
						// User has reached the minimum zoom level.
						showZoomOutLimit();
					}// end of else

					break;

				// Share button.
				case R.id.share:
					AppUtils
							.share(getActivity(),
									"https://play.google.com/store/apps/details?id=com.example.rigvedainhindi&hl=en");
					break;

				// Bookmark button.
				case R.id.book:
					int bookmarkId = PrefsStore.getInteger(getActivity(),
							"bookmark", 0);

					// Tapping on the bookmarked verse clears it. On any other verse the new id
					// overwrites the previous bookmark.
					if (bookmarkId == currentId) {
						// Save an invalid value to the pref.
						PrefsStore.putInt(getActivity(), "bookmark", 0);
						// Show unbookmarked icon.
						showUnbookmarked();
						AppUtils.showToast(getActivity(), getResources().getString(
								R.string.bookmark_remove));
					} else {
						PrefsStore.putInt(getActivity(), "bookmark",
								currentId);
						// Show bookmarked icon.
						showBookmarked();
						AppUtils.showToast(getActivity(), getResources().getString(
								R.string.bookmark_done));
					}// end of else
					break;

				default:
					break;
				}// end of switch.
			}// end of onclick method.
		};// end of onclicklistener
	}// end of createclicklistener.

	void updateTextSize() {
		this.descView.setTextSize(AppSettings.textSize);
	}// end of updatetextsize.

	// Bookmark is removed.
	void showUnbookmarked() {
		this.bookButton.setImageDrawable(getResources().getDrawable(
				R.drawable.book1));
	}// end of showunbookmarked.

	// Bookmark is added.
	void showBookmarked() {
		this.bookButton.setImageDrawable(getResources().getDrawable(
				R.drawable.book0));
	}// end of showbookmarked.

	// User has moved away from the first verse.
	void resetPrevButton() {
		this.atFirstVerse = false;
		this.prevButton.setImageDrawable(getResources().getDrawable(
				R.drawable.prev));
	}// end of resetprevbutton

	// User is at the first verse; can't go back.
	void showFirstMessage() {
		// Guard so repeated taps at the first verse do not repeat the toast.
		if (!this.atFirstVerse) {
			this.atFirstVerse = true;
			this.prevButton.setImageDrawable(getResources().getDrawable(
					R.drawable.prev0));
			AppUtils.showToast(getActivity(), getResources().getString(R.string.first));
		}// end of if.
	}// end of showfirstmessage.

	// User has moved away from the last verse.
	void resetNextButton() {
		this.atLastVerse = false;
		this.nextButton.setImageDrawable(getResources()
				.getDrawable(R.drawable.next));
	}// end of resetnextbutton.

	// User is at the last verse; can't go forward.
	void showLastMessage() {
		// Same one-time guard for the last verse.
		if (!this.atLastVerse) {
			this.atLastVerse = true;
			this.nextButton.setImageDrawable(getResources().getDrawable(
					R.drawable.next0));
			AppUtils.showToast(getActivity(), getResources().getString(R.string.last));
		}// end of if.
	}// end of showlastmessage.

	// Zoom in limit is removed.
	void resetZoomInButton() {
		this.zoomInButton.setImageDrawable(getResources().getDrawable(
				R.drawable.zoomin));
	}// end of resetzoominbutton.

	// Zoom in limit reached.
	void showZoomInLimit() {
		this.zoomInButton.setImageDrawable(getResources().getDrawable(
				R.drawable.zoomin0));
	}//end of showzoominlimit.

	// Zoom out limit is removed.
	void resetZoomOutButton() {
		this.zoomOutButton.setImageDrawable(getResources().getDrawable(
				R.drawable.zoomout));
	}// end of resetzoomoutbutton.

	// Zoom out limit reached.
	void showZoomOutLimit() {
		this.zoomOutButton.setImageDrawable(getResources().getDrawable(
				R.drawable.zoomout0));
	}// end of showzoomoutlimit.

	// Return to the index through the ad helper.
	@Override
	public void onBackPressed() {
		// Back goes to the index through the ad helper, not by finishing this screen.
		Intent intent = new Intent(getActivity(), IndexScreen.class);
		adHelper.startWithAd(intent);
	}// end of onbackpressed.

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.desc_screen);

		// The database file is copied from assets on first run, then opened. This must come before
		// loadVerse.
		this.db = new RigvedaDatabase(getActivity());
		this.db.ensureDatabase();
		this.db.openDatabase();

		this.findViews();
		this.setListeners();

		// The verse id arrives through the static AppSettings.currentId, set by the index or home
		// screen, not through intent extras.
		this.currentId = AppSettings.currentId;
		// Must be read before updateTextSize. The zoom limits assume the default of 19.
		AppSettings.textSize = PrefsStore.getInt(getActivity(), "textsize",
				19);
		this.updateTextSize();

		// Needs the views found and the database opened, so it runs after both.
		this.loadVerse();

		// Setup ads.
		this.adHelper = new AdBannerHelper(getActivity(), adView, divider);
		adHelper.loadBanner();
		adHelper.loadFullScreenAd();
	}// end of oncreate.

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The lifecycle hooks below assume onCreate got far enough to create adHelper.
		adHelper.destroyBanner();
		adHelper.destroyFullScreenAd();
		this.db.closeDatabase();
	}// end of ondestroy.

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		adHelper.onDetached();
	}// end of ondetachedfromwindow.

	@Override
	protected void onPause() {
		super.onPause();
		adHelper.pauseBanner();
		adHelper.pauseFullScreenAd();
	}// end of onpause.

	@Override
	protected void onResume() {
		super.onResume();
		adHelper.resumeBanner();
		adHelper.resumeFullScreenAd();
	}// end of onResume.

}// end of class.
