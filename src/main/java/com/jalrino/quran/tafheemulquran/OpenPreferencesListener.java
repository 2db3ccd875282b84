package com.jalrino.quran.tafheemulquran;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Opens the preferences screen with request code 0, then closes this dialog.
 */
final class OpenPreferencesListener implements DialogInterface.OnClickListener {
    OpenPreferencesListener(SuraActivity_NEW activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(this.activity, AppPreferenceActivity.class);
        // Request code 0 is passed, but the activity has no onActivityResult, so the result is
        // not read.
        this.activity.startActivityForResult(intent, 0);
        dialog.cancel();
    }

    final SuraActivity_NEW activity;
}
