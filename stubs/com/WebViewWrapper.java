// Stand-in for the ad layer that WebViewCreationTask calls (no registry serves it): not the real service.
package com;

class WebViewWrapper {
    final AdWebView webView;

    WebViewWrapper(AdWebView webView) {
        this.webView = webView;
    }
}
