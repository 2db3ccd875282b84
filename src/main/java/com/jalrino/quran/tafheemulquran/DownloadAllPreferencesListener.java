package com.jalrino.quran.tafheemulquran;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Opens the preferences screen with request code 0, then closes this dialog.
 */
final class DownloadAllPreferencesListener implements DialogInterface.OnClickListener {
    DownloadAllPreferencesListener(SuraActivity_NEW activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(this.activity, AppPreferenceActivity.class);
        this.activity.startActivityForResult(intent, 0);
        dialog.cancel();
    }

    final SuraActivity_NEW activity;
}
