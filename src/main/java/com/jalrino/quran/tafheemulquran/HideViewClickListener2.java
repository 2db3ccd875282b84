package com.jalrino.quran.tafheemulquran;

import android.view.View;

final class HideViewClickListener2 implements View.OnClickListener {
    final SuraActivity_NEW activity;

    HideViewClickListener2(SuraActivity_NEW activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 8 is View.GONE, so the jump bar is hidden and gives up its layout space.
        this.activity.seekFrame.setVisibility(8);
    }
}
