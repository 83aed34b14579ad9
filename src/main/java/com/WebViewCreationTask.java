/*
 * Builds a new ad web view from the settings captured at construction, wraps it, and wires one
 * client object to the view's page-load, scroll, error and listener hooks. Nothing is created
 * until call runs, and each call creates and returns a fresh wrapper.
 */
package com;

import android.content.Context;

import com.google.android.gms.internal.ads.zzang;

import java.util.concurrent.Callable;

/**
 * Creates an AdWebView and returns it wrapped in a WebViewWrapper.
 */
final class WebViewCreationTask implements Callable {
  private final WebViewConfig webViewConfig;
  private final Context context;
  private final String baseUrl;
  private final boolean useCustomScheme;
  private final boolean isSecure;
  private final zzang adSettings;
  private final Dispatcher dispatcher;
  private final ResourceLoader resourceLoader;
  private final RenderOptions options;
  private final EventSink eventSink;
  private final SessionTracker sessionTracker;

  /**
   * Parameter order differs from field order, with context first and options before adSettings, so
   * callers must follow this signature.
   */
  WebViewCreationTask(
      Context context,
      WebViewConfig webViewConfig,
      String baseUrl,
      boolean useCustomScheme,
      boolean isSecure,
      RenderOptions options,
      zzang adSettings,
      EventSink eventSink,
      Dispatcher dispatcher,
      ResourceLoader resourceLoader,
      SessionTracker sessionTracker) {
    this.context = context;
    this.webViewConfig = webViewConfig;
    this.baseUrl = baseUrl;
    this.useCustomScheme = useCustomScheme;
    this.isSecure = isSecure;
    this.options = options;
    this.adSettings = adSettings;
    this.eventSink = eventSink;
    this.dispatcher = dispatcher;
    this.resourceLoader = resourceLoader;
    this.sessionTracker = sessionTracker;
  }

  /**
   * The raw Callable type makes the result an Object, so callers must cast it to WebViewWrapper.
   */
  @Override
  public final Object call() {

    // The web view and its client hold references to each other: the client is registered
    // on the web view as its listener, and the wrapper passed to the client wraps the web view.
    AdWebView unpooledWebView =
        AdWebView.create(
            context,
            webViewConfig,
            baseUrl,
            useCustomScheme,
            options,
            adSettings,
            eventSink,
            dispatcher,
            resourceLoader);

    WebViewWrapper webViewWrapper = new WebViewWrapper(unpooledWebView);

    // isSecure reaches only this client and is not passed to AdWebView.create.
    AdWebViewClient viewClient =
        new AdWebViewClient(webViewWrapper, isSecure);
    unpooledWebView.setWebChromeClient(new AdWebChromeClient(webViewWrapper));
    // The same viewClient instance goes into five slots, so page-load, scroll and error callbacks
    // all reach one object.
    unpooledWebView.setPageLoadListener(viewClient);
    ((BaseAdWebView) unpooledWebView).listeners.add(viewClient);
    unpooledWebView.setScrollListener(viewClient);
    unpooledWebView.setErrorListener(viewClient);
    unpooledWebView.clientListener = viewClient;

    // Callers receive the wrapper, not the bare AdWebView.
    return webViewWrapper;
  }
}
