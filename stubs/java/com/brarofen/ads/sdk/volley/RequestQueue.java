/*
 * Stand-in for the SDK's volley request queue: no request is sent, so there is nothing to stop.
 */
package com.brarofen.ads.sdk.volley;

public class RequestQueue {

	/**
	 * Empty here, unlike Volley, whose stop halts the queue's dispatcher threads.
	 */
	public void stop() {
	}
}
