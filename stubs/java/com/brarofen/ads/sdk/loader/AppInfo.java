/*
 * Stand-in for the ad SDK's ad record: the fields the interstitial shows, parcelled to its
 * activity.
 */
package com.brarofen.ads.sdk.loader;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.brarofen.ads.sdk.volley.toolbox.NetworkImageView;

public class AppInfo implements Parcelable {

	public String title;

	public String description;

	public String detailDescription;

	public String iconUrl;

	public String bigPictureUrl;

	public String packageName;

	public String url;

	NetworkImageView iconView;

	public String getBigPictureUrl() {
		return bigPictureUrl;
	}

	public boolean isValid() {
		return !TextUtils.isEmpty(title);
	}

	public void setIconView(NetworkImageView iconView) {
		this.iconView = iconView;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(description);
		dest.writeString(detailDescription);
		dest.writeString(iconUrl);
		dest.writeString(bigPictureUrl);
		dest.writeString(packageName);
		dest.writeString(url);
	}

	public static final Parcelable.Creator<AppInfo> CREATOR = new AppInfoCreator();

	static final class AppInfoCreator implements Parcelable.Creator<AppInfo> {

		@Override
		public AppInfo createFromParcel(Parcel source) {
			AppInfo appInfo = new AppInfo();
			appInfo.title = source.readString();
			appInfo.description = source.readString();
			appInfo.detailDescription = source.readString();
			appInfo.iconUrl = source.readString();
			appInfo.bigPictureUrl = source.readString();
			appInfo.packageName = source.readString();
			appInfo.url = source.readString();
			return appInfo;
		}

		@Override
		public AppInfo[] newArray(int size) {
			return new AppInfo[size];
		}
	}
}
