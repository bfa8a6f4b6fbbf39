/*
 * Full-screen gallery of the levels for one difficulty, taken from the "difficult current" extra,
 * with a banner ad and an exit button. The highest reached level is read from LevelStore under the
 * difficulty's string key, where GameActivity stores level + 1 after a win. It defaults to 1 when
 * nothing is stored. It is read again in onResume, so returning from a game refreshes the adapter.
 * isLevelUnlocked compares a threshold cell with it.
 */
package com.valtaza.longer.memory.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;

import com.valtaza.longer.memory.R;
import com.valtaza.longer.memory.database.level.LevelStore;
import com.valtaza.longer.memory.util.GameConfig;
import com.brarofen.ads.sdk.Ads;
import com.brarofen.ads.sdk.widget.AdBanner;

public class LevelSelectActivity extends Activity {
	private LevelPagerAdapter	adapter				= null;
	
	private LevelStore			recordStore			= null;

	private Gallery				gallery				= null;

	private FrameLayout			adContainer			= null;
	private AdBanner			banner				= null;
	private View				bannerView			= null;

	int							maxLevel			= 1;

	int							difficulty			= 1;

	private ImageView			exitButton			= null;
	
	String						bannerId			= null;

	// whether the level at the given threshold position has been reached
	static boolean isLevelUnlocked(LevelSelectActivity activity, int row, int column) {
		// Example: after a win on level 6, maxLevel is 7, so every cell of GameConfig.thresholds
		// holding 7 or less passes.
		return GameConfig.thresholds[row][column] <= activity.maxLevel;
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.level_select);

		bannerId = getIntent().getStringExtra("banner");
		
		gallery = (Gallery) findViewById(R.id.level_select_gallery);
		adContainer = (FrameLayout) findViewById(R.id.banner_ad_container);
		exitButton = (ImageView) this.findViewById(R.id.exit);

		difficulty = getIntent().getIntExtra("difficult current", 1);

		adapter = new LevelPagerAdapter(this, (byte) 0);
		gallery.setAdapter(adapter);

		exitButton.setOnClickListener(new LevelBackListener(this));

		recordStore = new LevelStore(this);
		// GameActivity writes this text with String.valueOf of an int, so it parses back as an
		// int.
		String level = recordStore.getLevel(String.valueOf(difficulty));
		if (level != null) {
			maxLevel = Integer.parseInt(level);
		}

		if (bannerView != null) {
			int index = adContainer.indexOfChild(bannerView);
			if (index >= 0) {
				adContainer.removeView(bannerView);
			}
		}
		banner = Ads.showBannerAd(this, adContainer, bannerId);
		bannerView = banner.getView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// recordStore is created in onCreate, which always runs before onResume, so it is set
		// here.
		String level = recordStore.getLevel(String.valueOf(difficulty));
		if (level != null) {
			maxLevel = Integer.parseInt(level);
		}
		adapter.notifyDataSetChanged();
	}
}
