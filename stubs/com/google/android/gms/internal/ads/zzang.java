// Stand-in for the ad layer that WebViewCreationTask calls (no registry serves it): not the real service.
package com.google.android.gms.internal.ads;

/** The ad settings that WebViewCreationTask hands to AdWebView.create. */
public class zzang {
}
