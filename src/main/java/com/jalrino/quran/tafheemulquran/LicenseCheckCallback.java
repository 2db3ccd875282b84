/*
 * Callback for the license check run by LicenseCheck. Each of its three methods acts only while
 * that activity is not finishing, so no toast, dialog or follow-up call reaches a closing screen.
 */
package com.jalrino.quran.tafheemulquran;

final class LicenseCheckCallback implements com.a.a.a.a.m {

	private LicenseCheckCallback(LicenseCheck activity) {
		this.activity = activity;
	}

	LicenseCheckCallback(LicenseCheck activity, byte unused) {
		this(activity);
	}
	final LicenseCheck activity;

	public final void a() {
		if (!activity.isFinishing()) {
			LicenseCheck.access$000(activity);
		}

	}

	public final void a(int errorCode) {

		if (!activity.isFinishing()) {
			// The error code is inserted into the application_error string and shown as a toast.
			String result = String.format(
					activity.getString(R.string.application_error), errorCode);
			activity.showToast(result);
		}

	}

	public final void b() {
		if (!activity.isFinishing()) {
			activity.showDialog(0);
		}

	}

}
