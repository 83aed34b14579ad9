/*
 * Builds one web view through WebViewCreationTask with stub collaborators. It then checks the
 * references among the returned WebViewWrapper, its AdWebView and the single AdWebViewClient.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.gms.internal.ads.zzang;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class WebViewCreationTaskTest {

    @Test
    public void callWiresOneClientToNewWebViewAndWrapper() {
        Context context = RuntimeEnvironment.getApplication();
        WebViewWrapper wrapper = (WebViewWrapper) new WebViewCreationTask(context, new WebViewConfig(),
                "https://localhost/", false, true, new RenderOptions(), new zzang(), new EventSink(),
                new Dispatcher(), new ResourceLoader(), new SessionTracker()).call();

        AdWebView view = wrapper.webView;
        assertSame(context, view.getContext());
        AdWebViewClient client = view.clientListener;
        assertSame(wrapper, client.webViewWrapper);
        assertTrue(client.isSecure);
        // The same client object must fill the page-load, scroll and error listener slots and be
        // the only entry in listeners, so the view has one client rather than one per role.
        assertSame(client, view.pageLoadListener);
        assertSame(client, view.scrollListener);
        assertSame(client, view.errorListener);
        assertEquals(Collections.singletonList(client), view.listeners);
        // The chrome client also points back to the same wrapper.
        assertSame(wrapper, ((AdWebChromeClient) view.getWebChromeClient()).webViewWrapper);
    }
}
