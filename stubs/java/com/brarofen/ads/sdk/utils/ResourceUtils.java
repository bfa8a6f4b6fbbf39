/*
 * Stand-in for the ad SDK's resource lookup: finds the SDK's layouts, ids and strings by name
 * among the app's resources.
 */
package com.brarofen.ads.sdk.utils;

import android.content.Context;

public final class ResourceUtils {

	private static Context context;

	public static void init(Context context) {
		ResourceUtils.context = context.getApplicationContext();
	}

	private static int find(String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static int getId(String name) {
		return find(name, "id");
	}

	public static int getLayout(String name) {
		return find(name, "layout");
	}

	public static String getString(String name) {
		return context.getString(find(name, "string"));
	}
}
