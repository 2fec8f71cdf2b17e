/*
 * Home menu that sends the reader either to the verse index or straight to a bookmarked verse, and
 * offers a rate/more-apps popup. One listener factory serves both the three home buttons and the
 * two popup rows, switching on view id. Screens hand state to each other through static
 * AppSettings fields (mode, currentId), so these must be set before the next activity starts.
 * onCreate also prepares TextDecoder.data from a string resource.
 */
package privaza.rigvedainhindi;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import util.AppSettings;
import util.AppUtils;
import util.PrefsStore;
import util.TextDecoder;

public class HomeScreen extends BaseActivity {

	ImageView vedaButton, bookmarkButton, rmButton;
	Animation clickAnimation;
	Dialog rmDialog;

	// Find views.
	void findViews() {
		vedaButton = findViewById(R.id.home_veda);
		bookmarkButton = findViewById(R.id.home_bookmark);
		rmButton = findViewById(R.id.home_rm);
	}// end of findeviews.

	// On click listener for home buttons and RM dialog.
	View.OnClickListener createClickListener() {
		// Each call builds a fresh listener; they share clickAnimation and rmDialog through the
		// activity fields.
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				v.startAnimation(clickAnimation);
				Intent intent = new Intent(getActivity(), IndexScreen.class);

				switch (v.getId()) {
				// Veda button.
				case R.id.home_veda:
					AppSettings.mode = "veda";
					startActivity(intent);
					finish();
					break;

				// Bookmark button.
				case R.id.home_bookmark:
					AppSettings.mode = "book";

					int bookmarkId = PrefsStore.getInteger(getActivity(),
							"bookmark", 0);

					// A stored 0 means no bookmark, since DescScreen writes 0 when a bookmark is
					// removed; any other value is a verse id.
					if (bookmarkId != 0) {// Bookmark is saved.
						// DescScreen reads AppSettings.currentId in its onCreate, so it must be
						// set before startActivity.
						AppSettings.currentId = PrefsStore.getInt(getActivity(),
								"bookmark", 0);
						Intent descIntent = new Intent(getActivity(),
								DescScreen.class);
						startActivity(descIntent);
						finish();
					} else {
						AppUtils.showToast(getActivity(), getResources().getString(
								R.string.bookmark_not_available));
					}// end of else
					break;

				// RM button.
				case R.id.home_rm:
					if (AppUtils.isOnline(getActivity())) {
						showRmDialog();
					} else {
						AppUtils.showToast(getActivity(), getResources().getString(
								R.string.no_internet));
					}// end of else
					break;

				// The ll_rate and ll_moreapp rows exist only inside the popup, so rmDialog has
				// already been assigned by showRmDialog when these cases run.
				case R.id.ll_rate:
					if (AppUtils.isOnline(getActivity())) {
						AppUtils
								.openLink(getActivity(),
										"market://details?id=com.example.rigvedainhindi");
						rmDialog.dismiss();
					} else {
						AppUtils.showToast(getActivity(), getResources().getString(
								R.string.no_internet));
					}// end of else
					break;

				case R.id.ll_moreapp:
					if (AppUtils.isOnline(getActivity())) {
						AppUtils.openLink(getActivity(),
								"market://search?q=pub:Example+Apps");
						rmDialog.dismiss();
					} else {
						AppUtils.showToast(getActivity(), getResources().getString(
								R.string.no_internet));
					}// end of else
					break;

				default:
					break;
				}// end of switch.

			}// end of onclick method.
		};// end of onclicklistener
	}// end of createclicklistener.

	// Show RM dialog.
	void showRmDialog() {
		// A new Dialog is built on each tap rather than reused, with listeners attached to the
		// popup rows.
		rmDialog = new Dialog(getActivity());
		View popup = getLayoutInflater().inflate(R.layout.dialog_for_rm, null);
		LinearLayout rate = popup.findViewById(R.id.ll_rate);
		LinearLayout moreApp = popup
				.findViewById(R.id.ll_moreapp);

		rate.setOnClickListener(createClickListener());
		moreApp.setOnClickListener(createClickListener());

		// The title feature has to be requested before setContentView, or the dialog keeps its
		// title bar.
		rmDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// A transparent window background lets the popup layout's own shape show instead of the
		// default dialog frame.
		rmDialog.getWindow()
				.setBackgroundDrawable(
						new ColorDrawable(getResources().getColor(
								android.R.color.transparent)));
		rmDialog.setContentView(popup);
		rmDialog.show();
	}// end of showrmdialog.

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.home__screen);

		// Initialize animations.
		clickAnimation = new AlphaAnimation(1.0f, 0.0f);

		findViews();
		this.vedaButton.setOnClickListener(createClickListener());
		this.bookmarkButton.setOnClickListener(createClickListener());
		this.rmButton.setOnClickListener(createClickListener());
		
		// Runs RigvedaDatabase.decode, three Base64 rounds, on the data string resource and stores
		// the result in the static TextDecoder.data.
		TextDecoder.data = RigvedaDatabase.decode(getResources()
				.getString(R.string.data));
	}// end of oncreate.



}// end of class.
