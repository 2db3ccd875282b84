/*
 * Click handler that hides the reader's jump bar, held in the activity's seekFrame field, which
 * must be set before the first click.
 */
package com.jalrino.quran.tafheemulquran;

import android.view.View;

final class HideJumpBarClickListener implements View.OnClickListener {
    final SuraActivity_NEW activity;

    HideJumpBarClickListener(SuraActivity_NEW activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // GONE hides the jump bar and gives up its layout space.
        this.activity.seekFrame.setVisibility(View.GONE);
    }
}
