// Stand-in for the ad layer that WebViewCreationTask calls (no registry serves it): not the real service.
package com;

import android.webkit.WebViewClient;

class AdWebViewClient extends WebViewClient
        implements AdWebView.PageLoadListener, AdWebView.ScrollListener, AdWebView.ErrorListener {
    final WebViewWrapper webViewWrapper;
    final boolean isSecure;

    AdWebViewClient(WebViewWrapper webViewWrapper, boolean isSecure) {
        this.webViewWrapper = webViewWrapper;
        this.isSecure = isSecure;
    }
}
