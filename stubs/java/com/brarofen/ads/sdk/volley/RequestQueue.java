/*
 * Stand-in for the SDK's volley request queue: no request is sent.
 */
package com.brarofen.ads.sdk.volley;

public class RequestQueue {
}
