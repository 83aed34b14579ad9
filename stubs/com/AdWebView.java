// Stand-in for the ad layer that WebViewCreationTask calls (no registry serves it): not the real service.
package com;

import android.content.Context;

import com.google.android.gms.internal.ads.zzang;

class AdWebView extends BaseAdWebView {
    interface PageLoadListener {
    }

    interface ScrollListener {
    }

    interface ErrorListener {
    }

    PageLoadListener pageLoadListener;
    ScrollListener scrollListener;
    ErrorListener errorListener;
    AdWebViewClient clientListener;

    private AdWebView(Context context) {
        super(context);
    }

    // A new view for that context; the settings are not used by the stand-in.
    static AdWebView create(Context context, WebViewConfig config, String baseUrl,
                            boolean useCustomScheme, RenderOptions options, zzang adSettings,
                            EventSink eventSink, Dispatcher dispatcher, ResourceLoader resourceLoader) {
        return new AdWebView(context);
    }

    void setPageLoadListener(PageLoadListener listener) {
        pageLoadListener = listener;
    }

    void setScrollListener(ScrollListener listener) {
        scrollListener = listener;
    }

    void setErrorListener(ErrorListener listener) {
        errorListener = listener;
    }
}
