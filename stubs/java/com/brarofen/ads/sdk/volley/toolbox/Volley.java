/*
 * Stand-in for the SDK's volley entry point.
 */
package com.brarofen.ads.sdk.volley.toolbox;

import android.content.Context;

import com.brarofen.ads.sdk.volley.RequestQueue;

public class Volley {

	public static RequestQueue newRequestQueue(Context context) {
		// Unlike Volley, this returns a queue without starting any threads.
		return new RequestQueue();
	}
}
