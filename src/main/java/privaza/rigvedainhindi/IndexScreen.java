/*
 * Lists every verse title from the bundled database and opens the tapped verse in DescScreen. The
 * list comes from loadIndex, so each entry has an id and title only. The chosen id is passed
 * through static AppSettings.currentId. Back returns to HomeScreen, and each screen finishes
 * itself when leaving. A banner ad follows the activity's pause, resume and destroy calls.
 */
package privaza.rigvedainhindi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import adapter.IndexAdapter;
import util.AdBannerHelper;
import util.AppSettings;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class IndexScreen extends BaseActivity {

	TextView titleView;
	ListView listView;
	RigvedaDatabase db;
	ArrayList<Verse> verses;
	AdBannerHelper adHelper;

	// Views for ads.
	LinearLayout divider;
	AdView adView;

	// Find views.
	void findViews() {
		this.titleView = findViewById(R.id.txt_title);
		this.listView = findViewById(R.id.index_lv);

		this.adView = this.findViewById(R.id.adsbar);
		this.divider = this.findViewById(R.id.ll_divider_bottom);
	}// end of findviews .

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(getActivity(), HomeScreen.class);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.index_screen);

		this.db = new RigvedaDatabase(getActivity());
		this.db.ensureDatabase();
		this.db.openDatabase();

		// The database must be ensured and opened first, since loadIndex queries the open handle.
		this.verses = this.db.loadIndex();

		this.findViews();
		this.listView.setAdapter(new IndexAdapter(getActivity(), this.verses));
		this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The position indexes the same list given to the adapter, so row and verse id
				// always match.
				AppSettings.currentId = verses.get(position).getId();
				Intent intent = new Intent(getActivity(), DescScreen.class);
				startActivity(intent);
				finish();
			}
		});

		// Set up ads.
		this.adHelper = new AdBannerHelper(getActivity(), adView, divider);
		// Only a banner is loaded here; no full-screen ad, unlike DescScreen.
		this.adHelper.loadBanner();
	}// end of oncreate.

	@Override
	protected void onDestroy() {
		super.onDestroy();
		adHelper.destroyBanner();
		// The database handle opened in onCreate is released here.
		this.db.closeDatabase();
	}// end of ondestroy.

	@Override
	protected void onPause() {
		super.onPause();
		adHelper.pauseBanner();
	}// end of onpause.

	@Override
	protected void onResume() {
		super.onResume();
		adHelper.resumeBanner();
	}// end of onResume.

}// end of class.
