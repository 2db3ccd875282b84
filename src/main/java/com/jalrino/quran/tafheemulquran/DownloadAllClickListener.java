/*
 * Click handler of the part list's Download all button; it resets the activity's download index
 * and starts the activity's downloadRemainingParts run.
 */
package com.jalrino.quran.tafheemulquran;

import android.view.View;

final class DownloadAllClickListener implements View.OnClickListener {
    DownloadAllClickListener(SuraActivity_NEW activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Sets downloadIndex 1 first, so the scan starts at part 1.
        this.activity.downloadIndex = 1;
        SuraActivity_NEW.downloadRemainingParts(this.activity);
    }

    final SuraActivity_NEW activity;
}
