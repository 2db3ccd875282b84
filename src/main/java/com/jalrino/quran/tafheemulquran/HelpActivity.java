/*
 * Help screen with a WebView and seven buttons; each button gets a listener class holding this
 * activity, and those listeners call back into the static helpers, which reach the private webView
 * through the activity passed in. onCreate loads the help page at once, so it is showing when the
 * screen opens.
 */
package com.jalrino.quran.tafheemulquran;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Older help screen, started by nothing: the help layout with a Close button.
 */
public class HelpActivity extends Activity {

    private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help);
        webView = (WebView) findViewById(R.id.webHelp);
        findViewById(R.id.btnHelp1).setOnClickListener(new HelpButtonOneListener(this));
        findViewById(R.id.btnHelp2).setOnClickListener(new HelpButtonTwoListener(this));
        findViewById(R.id.btnHelp3).setOnClickListener(new HelpButtonThreeListener(this));
        findViewById(R.id.btnHelp4).setOnClickListener(new HelpButtonFourListener(this));
        findViewById(R.id.btnHelp5).setOnClickListener(new HelpButtonFiveListener(this));
        findViewById(R.id.btnHelp6).setOnClickListener(new HelpButtonSixListener(this));
        findViewById(R.id.btnClose).setOnClickListener(new HelpCloseListener(this));
        showHelpPage(this);
    }

    /**
     * Shows the help page.
     */
    static void showHelpPage(HelpActivity activity) {
        activity.webView.loadUrl("file:///android_asset/help.html");
    }

    /**
     * Shows the note for the other topics; Close dismisses it.
     */
    static void showTopicNote(HelpActivity activity) {
        // A null listener is enough for Close, because an AlertDialog button dismisses the dialog
        // after its listener runs.
        new AlertDialog.Builder(activity).setTitle("Help")
                .setMessage(R.string.help_topic_note)
                .setNeutralButton("Close", null)
                .show();
    }
}
