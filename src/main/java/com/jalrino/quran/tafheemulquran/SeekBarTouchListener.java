/*
 * Touch handler on the player's seek bar: every touch event, from down to up, asks the activity to
 * seek to the bar's current position.
 */
package com.jalrino.quran.tafheemulquran;

import android.view.MotionEvent;
import android.view.View;

final class SeekBarTouchListener implements View.OnTouchListener {
    SeekBarTouchListener(SuraActivity_NEW activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        SuraActivity_NEW.seekToSeekBarPosition(this.activity, view);
        // Returning false leaves the event unconsumed, so the touched view still gets its normal
        // touch and click handling.
        return false;
    }

    final SuraActivity_NEW activity;
}
