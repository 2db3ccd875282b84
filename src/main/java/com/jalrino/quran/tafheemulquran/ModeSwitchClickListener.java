package com.jalrino.quran.tafheemulquran;

import android.view.View;

final class ModeSwitchClickListener implements View.OnClickListener {
    ModeSwitchClickListener(SuraActivity_NEW activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Sets mode 1 first, so applyMode runs with the new value.
        this.activity.mode = 1;
        this.activity.applyMode();
    }

    final SuraActivity_NEW activity;
}
