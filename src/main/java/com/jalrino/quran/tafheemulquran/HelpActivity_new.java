/*
 * Newer help screen: onCreate attaches its own WebView client, chrome client and long-click
 * listener, then wires six topic buttons to listener classes that call the static helpers with
 * this activity. The helpers reach the private webView through the activity argument, so they only
 * work once onCreate has run.
 */
package com.jalrino.quran.tafheemulquran;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Help screen: a WebView with the help page from assets and six topic buttons. Button one shows
 * the page; the others show a short note.
 */
public class HelpActivity_new extends Activity {

    /**
     * Set to this instance at the start of onCreate, before any listener is built.
     */
    Activity hostActivity;
    private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = this;
        setContentView(R.layout.help_new);
        webView = (WebView) findViewById(R.id.webHelp);
        webView.setWebViewClient(new HelpNewWebViewClient(this));
        webView.setWebChromeClient(new HelpNewChromeClient(this));
        webView.setOnLongClickListener(new HelpNewLongClickListener(this));
        findViewById(R.id.btnHelp1).setOnClickListener(new HelpNewButtonOneListener(this));
        findViewById(R.id.btnHelp2).setOnClickListener(new HelpNewButtonTwoListener(this));
        findViewById(R.id.btnHelp3).setOnClickListener(new HelpNewButtonThreeListener(this));
        findViewById(R.id.btnHelp4).setOnClickListener(new HelpNewButtonFourListener(this));
        findViewById(R.id.btnHelp5).setOnClickListener(new HelpNewButtonFiveListener(this));
        findViewById(R.id.btnHelp6).setOnClickListener(new HelpNewButtonSixListener(this));
        // Loads the page last, after the clients are set, so they receive the callbacks of this
        // first load.
        showHelpPage(this);
    }

    /**
     * Shows the help page.
     */
    static void showHelpPage(HelpActivity_new activity) {
        activity.webView.loadUrl("file:///android_asset/help.html");
    }

    /**
     * Shows the note for the other topics.
     */
    static void showTopicNote(HelpActivity_new activity) {
        new AlertDialog.Builder(activity).setTitle("Help")
                .setMessage(R.string.help_topic_note)
                .setNeutralButton("Close", new HelpNewDialogCancelListener(activity))
                .show();
    }
}
