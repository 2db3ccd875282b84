package com.jalrino.quran.tafheemulquran;

import android.view.View;

final class StopClickListener implements View.OnClickListener {
    final SuraActivity_NEW activity;

    StopClickListener(SuraActivity_NEW activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The reading position is saved before the player is released.
        activity.saveReadingPosition();
        activity.releasePlayer();
        activity.playState = 0;
        // With playFlag 0, Stop closes the activity. After play or pause, the first Stop only
        // clears the flag.
        if (activity.playFlag == 0) {
            activity.finish();
        } else {
            activity.playFlag = 0;
        }
    }
}
