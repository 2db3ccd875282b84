/*
 * Zoom button handler that switches between a full reading view and the normal layout. The sura
 * head's visibility is the only state it checks.
 */
package com.jalrino.quran.tafheemulquran;

import android.view.View;

final class ToggleControlsClickListener implements View.OnClickListener {
    final SuraActivity_NEW activity;

    ToggleControlsClickListener(SuraActivity_NEW activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The sura head alone decides whether all three panels are hidden or shown.
        if (activity.suraHeadLayout.getVisibility() == View.VISIBLE) {
            activity.suraHeadLayout.setVisibility(View.GONE);
            activity.playerControlLayout.setVisibility(View.GONE);
            activity.playProgressLayout.setVisibility(View.GONE);
            // Hiding also closes the drawer. Showing the panels again does not reopen it.
            activity.slidingDrawer.close();
            // The zoom image is "on" while the panels are hidden and "off" while they are shown.
            activity.zoomButton.setBackgroundResource(R.drawable.btn_zoom1_on);
            return;
        }
        activity.suraHeadLayout.setVisibility(View.VISIBLE);
        activity.playerControlLayout.setVisibility(View.VISIBLE);
        activity.playProgressLayout.setVisibility(View.VISIBLE);
        activity.zoomButton.setBackgroundResource(R.drawable.btn_zoom1_off);
    }
}
