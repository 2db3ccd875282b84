/*
 * Reports page-load progress of the help WebView in the host activity's title bar.
 */
package com.jalrino.quran.tafheemulquran;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class HelpNewChromeClient extends WebChromeClient {
    final HelpActivity_new activity;

    HelpNewChromeClient(HelpActivity_new activity)
    {
        this.activity = activity;
    }

    public final void onProgressChanged(WebView webview, int newProgress)
    {
        activity.hostActivity.setTitle("Loading...");
        // WebView reports 0 to 100 but Activity.setProgress takes 0 to 10000, so 45 becomes 4500.
        activity.hostActivity.setProgress(newProgress * 100);
        // Every earlier update sets "Loading...", so the app name returns only at 100.
        if(newProgress == 100)
            activity.hostActivity.setTitle(R.string.app_name);
    }
}
