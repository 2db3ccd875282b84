/*
 * When the sliding drawer closes, this switches the handle to the slide-up image and resets the
 * sura list's padding to zero, undoing DrawerOpenListener.
 */
package com.jalrino.quran.tafheemulquran;

import android.widget.SlidingDrawer;

final class DrawerCloseListener implements SlidingDrawer.OnDrawerCloseListener {
    DrawerCloseListener(SuraActivity_NEW activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerClosed() {
        this.activity.handleButton.setBackgroundResource(R.drawable.slide_up);
        this.activity.suraListLayout.setPadding(0, 0, 0, 0);
    }

    final SuraActivity_NEW activity;
}
