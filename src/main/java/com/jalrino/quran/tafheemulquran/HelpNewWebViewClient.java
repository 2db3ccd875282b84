/*
 * Keeps link navigation inside the help WebView and closes HelpActivity_new when a page fails to
 * load.
 */
package com.jalrino.quran.tafheemulquran;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class HelpNewWebViewClient extends WebViewClient {
    final HelpActivity_new activity;

    HelpNewWebViewClient(HelpActivity_new activity)
    {
        this.activity = activity;
    }

    public final void onReceivedError(WebView webview, int errorCode, String description, String failingUrl)
    {
        activity.finish();
    }

    public final boolean shouldOverrideUrlLoading(WebView webview, String url)
    {
        // Loading in the same view and returning true keeps the link from going to an outside app.
        webview.loadUrl(url);
        return true;
    }
}
