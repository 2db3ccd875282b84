/*
 * Terms of use screen that wires seven views of the disclaimer layout to their own listener
 * classes, each given this activity. dismissDisclaimer is a static entry point those listeners can
 * call to close the screen.
 */
package com.jalrino.quran.tafheemulquran;

import android.app.Activity;
import android.os.Bundle;

/**
 * Terms of use screen, opened from the About dialog. Its text is the disclaimer_text string.
 */
public class DisclaimerActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.disclaimer);
        findViewById(R.id.txtDisclaimerTitle).setOnClickListener(new DisclaimerRevealListener(this));
        findViewById(R.id.btnHide).setOnClickListener(new DisclaimerHideListener(this));
        findViewById(R.id.imgLogo).setOnClickListener(new DisclaimerActionListener(this));
        findViewById(R.id.btnAccept).setOnClickListener(new DisclaimerConfirmListener(this));
        findViewById(R.id.btnDecline).setOnClickListener(new DisclaimerDismissListener(this));
        findViewById(R.id.btnSkip).setOnClickListener(new DisclaimerSkipListener(this));
        findViewById(R.id.btnClose).setOnClickListener(new DisclaimerFinishListener(this));
    }

    /**
     * Closes the terms of use.
     */
    static void dismissDisclaimer(DisclaimerActivity activity) {
        // finish() closes this screen and returns to the activity below it in the back stack.
        activity.finish();
    }
}
