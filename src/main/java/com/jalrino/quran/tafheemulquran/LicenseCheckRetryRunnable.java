/*
 * Runnable wrapping one call to LicenseCheck.access$100 with the activity given at construction.
 */
package com.jalrino.quran.tafheemulquran;

final class LicenseCheckRetryRunnable implements Runnable {
    final LicenseCheck activity;

    LicenseCheckRetryRunnable(LicenseCheck logdemoactivity)
    {
        activity = logdemoactivity;
    }

    public final void run()
    {
        LicenseCheck.access$100(activity);
    }
}
