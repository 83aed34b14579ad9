// Stand-in for the ad layer that WebViewCreationTask calls (no registry serves it): not the real service.
package com;

import android.webkit.WebChromeClient;

class AdWebChromeClient extends WebChromeClient {
    final WebViewWrapper webViewWrapper;

    AdWebChromeClient(WebViewWrapper webViewWrapper) {
        this.webViewWrapper = webViewWrapper;
    }
}
