/*
 * When the sliding drawer opens, this switches the handle to the slide-down image and gives the
 * sura list 65 pixels of bottom padding; DrawerCloseListener removes it.
 */
package com.jalrino.quran.tafheemulquran;

import android.widget.SlidingDrawer;

final class DrawerOpenListener implements SlidingDrawer.OnDrawerOpenListener {
    DrawerOpenListener(SuraActivity_NEW activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerOpened() {
        this.activity.handleButton.setBackgroundResource(R.drawable.slide_down);
        this.activity.suraListLayout.setPadding(0, 0, 0, 65);
    }

    final SuraActivity_NEW activity;
}
