package com.jalrino.quran.tafheemulquran;

import android.view.View;

final class RunIClickListener implements View.OnClickListener {
    RunIClickListener(SuraActivity_NEW activity) {
        this.activity = activity;
    }

    // Implementation of View.OnClickListener interface methods
    @Override
    public void onClick(View view) {
        // Switches the activity into read mode on click.
        this.activity.startReadMode();
    }

    final SuraActivity_NEW activity;
}
