/*
 * Runnable wrapping one call to LicenseCheck.access$000, the same call the callback's no-argument
 * a() makes.
 */
package com.jalrino.quran.tafheemulquran;

final class LicenseCheckStartRunnable implements Runnable {
    final LicenseCheck activity;

    LicenseCheckStartRunnable(LicenseCheck logdemoactivity)
    {
        activity = logdemoactivity;
    }

    public final void run()
    {
        LicenseCheck.access$000(activity);
    }
}
