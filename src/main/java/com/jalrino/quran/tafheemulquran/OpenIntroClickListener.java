package com.jalrino.quran.tafheemulquran;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import com.jalrino.quran.tafheemulquran.helpers.AppUtils;

final class OpenIntroClickListener implements View.OnClickListener {
    final SuraActivity_NEW activity;

    OpenIntroClickListener(SuraActivity_NEW activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The tap introduction is disabled before launching, so it is turned off even if the intro
        // screen never opens.
        AppUtils.disableTapIntroduction(this.activity);
        // Indeterminate and not cancelable by the user. The activity's onPause
        // dismisses it once the intro screen covers it.
        this.activity.loadingDialog = ProgressDialog.show(this.activity, "", "Loading. Please wait...", true, false);
        Intent intent = new Intent(view.getContext(), SuraIntroActivity.class);
        // "iSelectedSura" carries the sura number the intro screen opens with.
        intent.putExtra("iSelectedSura", this.activity.sura);
        this.activity.startActivity(intent);
    }
}
