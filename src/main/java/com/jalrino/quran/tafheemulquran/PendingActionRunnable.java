package com.jalrino.quran.tafheemulquran;

/**
 * Delayed step of playback. It refreshes the progress only until the activity is destroyed.
 */
final class PendingActionRunnable implements Runnable {
    final SuraActivity_NEW activity;

    PendingActionRunnable(SuraActivity_NEW activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (this.activity.destroyed) {
            this.activity.handler.removeCallbacksAndMessages(null);
        } else {
            this.activity.updateProgress();
        }
    }
}
