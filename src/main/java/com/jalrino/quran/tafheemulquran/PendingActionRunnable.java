package com.jalrino.quran.tafheemulquran;

/**
 * Delayed step of playback. It advances to the next item only while the activity is not paused.
 */
final class PendingActionRunnable implements Runnable {
    final SuraActivity_NEW activity;

    PendingActionRunnable(SuraActivity_NEW activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (this.activity.paused) {
            this.activity.handler.removeCallbacks(null);
        } else {
            this.activity.playNext();
        }
    }
}
