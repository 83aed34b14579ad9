// Stand-in for the ad layer that WebViewCreationTask calls (no registry serves it): not the real service.
package com;

import android.content.Context;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

class BaseAdWebView extends WebView {
    final List<Object> listeners = new ArrayList<Object>();

    BaseAdWebView(Context context) {
        super(context);
    }
}
