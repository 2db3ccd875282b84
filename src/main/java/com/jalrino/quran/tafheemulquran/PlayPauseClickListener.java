package com.jalrino.quran.tafheemulquran;

import android.view.View;

final class PlayPauseClickListener implements View.OnClickListener {
    final SuraActivity_NEW activity;

    PlayPauseClickListener(SuraActivity_NEW activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The part count is recomputed on every press, so a changed reciter or sura is counted
        // afresh.
        this.activity.partCount = AudioUrls.countParts(
                this.activity, this.activity.reciter, this.activity.sura);
        // State 0 starts a part, 1 goes to 2 via pause, and 2 goes to 1 via resume. Any other
        // value does nothing.
        switch (this.activity.playState) {
            default: return;
            case 0:
                // Suras with more than one part ask which part to play. Single-part suras go
                // straight to part 1.
                if (this.activity.partCount > 1) {
                    this.activity.showPartsDialog();
                } else {
                    this.activity.part = 1;
                    this.activity.playCurrentPart();
                }
                return;
            case 1:
                this.activity.playState = 2;
                // lastState 1 makes the next Stop press clear the flag instead of finishing the
                // activity.
                this.activity.lastState = 1;
                SuraActivity_NEW.pausePlayback(this.activity);
                return;
            case 2:
                this.activity.playState = 1;
                this.activity.lastState = 1;
                activity.playAudio();
        }
    }
}
