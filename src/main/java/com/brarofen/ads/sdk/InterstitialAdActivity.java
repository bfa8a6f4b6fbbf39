/*
 * Shows one ad item full screen. start() stores the listener in a static field and launches this
 * activity with the item as the "appInfo" parcelable extra. onCreate reads the item back and
 * builds an image queue, then initViews binds one of two layouts: the big-picture layout when the
 * item has a big picture URL, otherwise the app widget with icon, texts and install button. The
 * install button starts a download when the network is up, either close button finishes, and any
 * other wired click opens the ad widget fragment. Show and close are logged, and the listener gets
 * onAdPresent in onCreate and onAdDismiss in onDestroy.
 */
package com.brarofen.ads.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.brarofen.ads.sdk.fragment.AdWidgetFragment;
import com.brarofen.ads.sdk.loader.AppInfo;
import com.brarofen.ads.sdk.loader.AppInfoBinder;
import com.brarofen.ads.sdk.loader.DownloadManager;
import com.brarofen.ads.sdk.loader.DownloadManager.DownloadListener;
import com.brarofen.ads.sdk.loader.Fetcher.AdFormat;
import com.brarofen.ads.sdk.log.LogHelper;
import com.brarofen.ads.sdk.log.LogHelper.AdAction;
import com.brarofen.ads.sdk.log.LogHelper.AdType;
import com.brarofen.ads.sdk.log.LogHelper.RequestStatus;
import com.brarofen.ads.sdk.utils.ImageCacheFactory;
import com.brarofen.ads.sdk.utils.NetworkUtils;
import com.brarofen.ads.sdk.utils.ResourceUtils;
import com.brarofen.ads.sdk.volley.RequestQueue;
import com.brarofen.ads.sdk.volley.toolbox.NetworkImageView;
import com.brarofen.ads.sdk.volley.toolbox.ImageLoader;
import com.brarofen.ads.sdk.volley.toolbox.Volley;
import com.brarofen.ads.sdk.widget.AdViewBinder;

public class InterstitialAdActivity extends Activity implements OnClickListener {

	private NetworkImageView iconView;

	private TextView titleView;

	private TextView subTitleView;

	private TextView descriptionView;

	private Button nextButton;

	private View closeButton;

	private AppInfo appInfo;

	private RequestQueue requestQueue;

	Button installButton;

	private ImageLoader imageLoader;

	/**
	 * Static, so every instance shares one listener. Each start() call replaces it, and whichever
	 * activity is created or destroyed next notifies the latest one.
	 */
	private static AdListener adListener;
	
	private NetworkImageView bigPictureView;
	
	private View bigCloseButton;

	/**
	 * Must run after appInfo and imageLoader are set, since both are read here. The install
	 * button, the close button and the content view all route to onClick.
	 */
	private void initViews() {

		iconView = (NetworkImageView) findViewById(ResourceUtils.getId("app_widget_icon"));
		titleView = (TextView) findViewById(ResourceUtils.getId("app_widget_title"));
		subTitleView = (TextView) findViewById(ResourceUtils.getId("app_widget_sub_title"));
		descriptionView = (TextView) findViewById(ResourceUtils.getId("app_widget_description"));
		nextButton = (Button) findViewById(ResourceUtils.getId("app_widget_next_button"));
		
		installButton = (Button) findViewById(ResourceUtils.getId("app_widget_install_button"));
		
		closeButton = findViewById(ResourceUtils.getId("app_widget_close_button"));

		findViewById(ResourceUtils.getId("app_widget_install_button")).setOnClickListener(this);

		findViewById(ResourceUtils.getId("app_widget_close_button")).setOnClickListener(this);
		
		findViewById(ResourceUtils.getId("wdj_app_widget_content_view")).setOnClickListener(this);
		
		// Only the small widget path fills the texts and registers for download updates. The
		// big-picture path leaves those views unbound.
		if (!setupBigInterstitial()) {
		
			findViewById(ResourceUtils.getId("wdj_app_widget_content_view")).setVisibility(View.VISIBLE);
			titleView.setText(appInfo.title);
			AppInfoBinder.bindSubTitle(subTitleView, appInfo);
			iconView.setImageUrl(appInfo.iconUrl, imageLoader);
			// use the detail description unless it is empty or contains "null"
			descriptionView.setText(TextUtils.isEmpty(appInfo.detailDescription) || appInfo.detailDescription.contains("null") ? appInfo.description : appInfo.detailDescription);
			installButton.setText("立即安装");
			DownloadManager.getInstance().registerListener(appInfo, downloadListener);
		}
		AdViewBinder.bind(findViewById(ResourceUtils.getId("wdj_ad_interstitial_layout")), null, AdType.interstitial_fullscreen, null, null);
	}

	public static void start(Context context, AppInfo appInfo, AdListener listener) {
		adListener = listener;
		Intent intent = new Intent();
		// On Android, starting an activity from a non-activity context, such as an application
		// context, requires the new-task flag.
		if (!(context instanceof Activity))
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setClass(context, InterstitialAdActivity.class);
		intent.putExtra("appInfo", appInfo);
		context.startActivity(intent);
	}

	/**
	 * 
	 * @return 是否是一个BigInterstitial
	 */
	private boolean setupBigInterstitial() {
		boolean rst = false;
		// A null item or an empty big picture URL hides the big layout and returns false, so the
		// caller shows the small widget. Otherwise the small content view is hidden, and the
		// picture and its close button get this activity as their click listener.
		if (appInfo == null || TextUtils.isEmpty(appInfo.getBigPictureUrl()) ) {
			findViewById(ResourceUtils.getId("wdj_big_interstitial_layout")).setVisibility(View.GONE);
		}else{
			rst = true;
			findViewById(ResourceUtils.getId("wdj_app_widget_content_view")).setVisibility(View.GONE);
			findViewById(ResourceUtils.getId("wdj_big_interstitial_layout")).setVisibility(View.VISIBLE);
			
			
			
			bigPictureView = (NetworkImageView) findViewById(ResourceUtils.getId("wdj_ad_interstitial_big_picture"));
			bigPictureView.setImageUrl(appInfo.getBigPictureUrl(), imageLoader);
			bigPictureView.setOnClickListener(this);
			
			bigCloseButton = findViewById(ResourceUtils.getId("wdj_big_interstitial_close_button"));
			bigCloseButton.setOnClickListener(this);
		}
		
		return rst;
	}

	boolean matchesAppUrl(String clickUrl) {
		// True only for a non-empty click URL that matches the item's URL when ad format is
		// ignored. An empty or null URL returns false without comparing.
		return !TextUtils.isEmpty(clickUrl) && AdFormat.compareUrlIgnoreAdFormat(clickUrl, appInfo.url);
	}

	@Override
	public void onClick(View v) {
		final int id = v.getId();
		if (ResourceUtils.getId("app_widget_install_button") == id) {
			TextView button = (TextView) v;
			// Acts only when the item is downloadable and openIfInstalled did not already open an
			// installed app. Without network, a toast is shown and nothing is logged or started.
			if (DownloadManager.isDownloadable(button, appInfo) && !AppInfoBinder.openIfInstalled(this, appInfo)) {
				if (!NetworkUtils.isNetworkAvailable(this)) {
					Toast.makeText(this, ResourceUtils.getString("netop_network_error"), Toast.LENGTH_SHORT).show();
				} else {
					button.setText("下载中");
					LogHelper.log(this, appInfo, AdType.interstitial_fullscreen, null, AdAction.download, null);
					
					appInfo.setIconView(iconView);
					DownloadManager.getInstance().startDownload(appInfo, downloadListener);
				}
			}
			
		} else if (ResourceUtils.getId("app_widget_close_button") == id || ResourceUtils.getId("wdj_big_interstitial_close_button")==id) {

			finish();
		} else {
			AdWidgetFragment.show(this, AdType.interstitial_fullscreen, appInfo);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(ResourceUtils.getLayout("wdj_interstitial_activity_layout"));

		Intent intent = getIntent();
		// A missing intent or a missing item ends the activity before any view is bound or logged.
		// onDestroy still runs and reports a dismissal.
		if (intent == null) {
			finish();
			return;
		}
		appInfo = intent.getParcelableExtra("appInfo");
		if (appInfo == null) {
			finish();
			return;
		}

		ResourceUtils.init(this);
		DownloadManager.getInstance();
		DownloadManager.init(this);

		// The queue and image loader must exist before initViews, which hands the loader to the
		// network image views. onDestroy stops this queue.
		requestQueue = Volley.newRequestQueue(this);
		imageLoader = new ImageLoader(requestQueue, ImageCacheFactory.getImageCache());

		initViews();
		
		LogHelper.init(InterstitialAdActivity.this);
		LogHelper.log(this, appInfo, AdType.interstitial_fullscreen, RequestStatus.succeedInShow, null, null);

		if (adListener != null) {
			adListener.onAdPresent();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The queue made in onCreate stops its dispatchers with the activity.
		if (requestQueue != null)
			requestQueue.stop();

		// The close event needs the item, so an activity that finished early logs nothing here.
		if (appInfo != null)
			LogHelper.log(this, appInfo, AdType.interstitial_fullscreen, null, AdAction.close, null);

		if (adListener != null) {
			adListener.onAdDismiss();
		}
	}

	/**
	 * Initialised when the object is constructed, before onCreate, so initViews and the click
	 * handler can register and use it.
	 */
	DownloadListener downloadListener = new InterstitialDownloadListener(this);

	@Override
	protected void onResume() {
		super.onResume();
		// Every resume resets the button label and registers the listener again, so both are
		// refreshed whenever the activity returns to the foreground.
		if (appInfo != null) {
			
			installButton.setText("立即安装");
			DownloadManager.getInstance().registerListener(appInfo, downloadListener);
		}
	}
}
