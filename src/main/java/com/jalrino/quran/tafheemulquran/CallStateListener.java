/*
 * Pauses recitation when a call rings, and offers Resume or Stop once the phone is idle again. The
 * activity's pausedByCall flag links the two steps: it is set only if playback was running when
 * ringing began, so an idle state with no earlier pause shows no dialog. The flag is cleared again
 * by PauseResumeListener or PauseStopListener.
 */
package com.jalrino.quran.tafheemulquran;

import android.app.AlertDialog;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

final class CallStateListener extends PhoneStateListener {
	final SuraActivity_NEW activity;

	CallStateListener(SuraActivity_NEW activity) {
		this.activity = activity;
	}

	public void onCallStateChanged(int state, String incomingNumber)	{
		try {
			switch (state) {
			case TelephonyManager.CALL_STATE_IDLE:
				if(activity.pausedByCall) {
					AlertDialog.Builder builder = new AlertDialog.Builder(activity);
					builder.setMessage("Audio recitation is paused!")
					.setCancelable(false)
					.setPositiveButton("Resume", new PauseResumeListener(this))
					.setNegativeButton("Stop", new PauseStopListener(this));
					AlertDialog alert = builder.create();
					alert.show();
				}
				break;

			case TelephonyManager.CALL_STATE_OFFHOOK:
				break;

			case TelephonyManager.CALL_STATE_RINGING:
				if(activity.mediaPlayer.isPlaying()) {
					SuraActivity_NEW.pausePlayback(activity);
					activity.pausedByCall = true;
				}
				break;

			default:
				Log.i("Default", "Unknown phone state=" + state);
				break;
			}
		} catch (Exception e) {
			Log.i("Exception", "PhoneStateListener() e = " + e);
		}
	}
}
