package com.jalrino.quran.tafheemulquran;

import android.view.View;

final class RunHClickListener implements View.OnClickListener {
    RunHClickListener(SuraActivity_NEW activity) {
        this.activity = activity;
    }

    // Implementation of View.OnClickListener interface methods
    @Override
    public void onClick(View view) {
        // Switches the activity into audio mode on click.
        this.activity.startAudioMode();
    }

    final SuraActivity_NEW activity;
}
