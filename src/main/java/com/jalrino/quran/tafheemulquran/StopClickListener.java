package com.jalrino.quran.tafheemulquran;

import android.view.View;

final class StopClickListener implements View.OnClickListener {
    final SuraActivity_NEW activity;

    StopClickListener(SuraActivity_NEW activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The reading position is saved and the player stopped.
        activity.stopPlayback();
        activity.playState = 0;
        // With lastState 0, Stop closes the activity. After play or pause, the first Stop only
        // clears the flag.
        if (activity.lastState == 0) {
            activity.finish();
        } else {
            activity.lastState = 0;
        }
    }
}
