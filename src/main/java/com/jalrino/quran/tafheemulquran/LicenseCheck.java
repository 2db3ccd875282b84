/*
 * onCreate builds the checker and the callback, then posts LicenseCheckRetryRunnable to the
 * main-thread handler so that work starts after onCreate returns. showToast shows long toasts on
 * this screen. onCreateDialog answers every id with the same dialog; it cannot be cancelled, so
 * Exit is its only way out.
 */
package com.jalrino.quran.tafheemulquran;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.a.a.a.a.LicenseChecker;

/**
 * Launcher. Checks the licence; only an allowed answer opens the home screen, a refusal shows
 * dialog 0 whose Exit button ends the app.
 */
public class LicenseCheck extends Activity {
	private final Handler handler = new Handler();
	private LicenseChecker checker;
	private LicenseCheckCallback callback;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		checker = new LicenseChecker();
		callback = new LicenseCheckCallback(this, (byte) 0);
		handler.post(new LicenseCheckRetryRunnable(this));
	}

	/** Allowed: opens the home screen and closes this one. */
	static void access$000(LicenseCheck activity) {
		activity.startActivity(new Intent(activity, MainListActivity.class));
		// Finishing removes this screen from the back stack, so Back from the home screen does not
		// return here.
		activity.finish();
	}

	/** Runs the licence check. */
	static void access$100(LicenseCheck activity) {
		activity.checker.checkAccess(activity.callback);
	}

	void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_LONG).show();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		return new AlertDialog.Builder(this)
				.setTitle("Application not licensed")
				.setMessage("This application is not licensed. Please get it from the store.")
				.setCancelable(false)
				.setPositiveButton("Exit", new LicenseFinishClickListener(this))
				.create();
	}
}
