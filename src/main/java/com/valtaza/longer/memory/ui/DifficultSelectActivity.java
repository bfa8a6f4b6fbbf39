/*
 * Full-screen screen that lists the difficulties in a gallery and shows a banner ad. The highest
 * unlocked difficulty comes from shared preferences through PrefsHelper. It is read again in
 * onResume, because GameActivity raises it after the last level of a difficulty is won, and the
 * adapter is then told to redraw. isUnlocked is the check against that value.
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
import com.valtaza.longer.memory.util.PrefsHelper;
import com.brarofen.ads.sdk.Ads;
import com.brarofen.ads.sdk.widget.AdBanner;

import java.util.List;

public class DifficultSelectActivity extends Activity {

	private DifficultAdapter	adapter					= null;

	private Gallery				gallery					= null;

	private FrameLayout			adContainer				= null;
	private View				bannerView				= null;
	private AdBanner			banner					= null;

	int							maxDifficulty				= 1;

	List<String>				levelNames					= null;

	int[]						difficultyIcons			= {
			R.drawable.difficult_one, R.drawable.difficult_two,
			R.drawable.difficult_three, R.drawable.difficult_four
														};

	private ImageView			exitButton				= null;

	String						bannerId				= null;

	// whether the difficulty at the given position has been unlocked
	static boolean isUnlocked(DifficultSelectActivity activity, int position) {
		// Positions are zero-based and difficulties one-based: with maxDifficulty 2, positions 0
		// and 1 pass, and position 2 fails because 3 <= 2 is false.
		return position + 1 <= activity.maxDifficulty;
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {

		// Window features have to be requested before setContentView, which is why this comes
		// first.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.difficult_select);


		maxDifficulty = PrefsHelper.getInstance(this).getDifficulty();

		// The banner's ad unit id comes from the starting intent and is null when the extra is
		// absent.
		bannerId = getIntent().getStringExtra("banner");

		gallery = (Gallery) findViewById(R.id.difficult_select_gallery);
		adContainer = (FrameLayout) findViewById(R.id.banner_ad_container);
		exitButton = (ImageView) this.findViewById(R.id.exit);

		adapter = new DifficultAdapter(this, (byte) 0);
		gallery.setAdapter(adapter);
		gallery.setOnItemClickListener(new DifficultItemClickListener(this));
		exitButton.setOnClickListener(new DifficultBackListener(this));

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
		maxDifficulty = PrefsHelper.getInstance(this).getDifficulty();
		adapter.notifyDataSetChanged();
		super.onResume();
	}
}
