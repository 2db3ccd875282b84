package com.jalrino.quran.tafheemulquran;

import android.view.View;

final class ToggleControlsClickListener implements View.OnClickListener {
    final SuraActivity_NEW activity;

    ToggleControlsClickListener(SuraActivity_NEW activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 is View.VISIBLE. The sura head alone decides whether all three panels are hidden or
        // shown.
        if (activity.suraHeadLayout.getVisibility() == 0) {
            activity.suraHeadLayout.setVisibility(8);
            activity.playerControlLayout.setVisibility(8);
            activity.playProgressLayout.setVisibility(8);
            // Hiding also closes the sliding drawer. Showing the panels does not reopen it.
            activity.slidingDrawer.close();
            // The "on" zoom image marks the state where the controls are hidden.
            activity.zoomButton.setBackgroundResource(R.drawable.btn_zoom1_on);
            return;
        }
        activity.suraHeadLayout.setVisibility(0);
        activity.playerControlLayout.setVisibility(0);
        activity.playProgressLayout.setVisibility(0);
        activity.zoomButton.setBackgroundResource(R.drawable.btn_zoom1_off);
    }
}
