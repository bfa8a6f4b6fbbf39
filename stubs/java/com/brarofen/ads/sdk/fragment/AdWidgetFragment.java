/*
 * Stand-in for the ad SDK's detail view of an ad: a dialog with its title and description.
 */
package com.brarofen.ads.sdk.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.brarofen.ads.sdk.loader.AppInfo;
import com.brarofen.ads.sdk.log.LogHelper.AdType;

public class AdWidgetFragment extends DialogFragment {

	public static void show(Activity activity, AdType type, AppInfo appInfo) {
		AdWidgetFragment fragment = new AdWidgetFragment();
		Bundle arguments = new Bundle();
		arguments.putParcelable("appInfo", appInfo);
		fragment.setArguments(arguments);
		fragment.show(activity.getFragmentManager(), "AdWidgetFragment");
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AppInfo appInfo = getArguments().getParcelable("appInfo");
		return new AlertDialog.Builder(getActivity()).setTitle(appInfo.title).setMessage(appInfo.description).create();
	}
}
