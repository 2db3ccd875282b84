/*
 * Resume button of the call-pause dialog: restarts audio through the activity and clears
 * pausedByCall, so a later idle state does not ask again.
 */
package com.jalrino.quran.tafheemulquran;

import android.content.DialogInterface;

final class PauseResumeListener implements DialogInterface.OnClickListener {
	final CallStateListener parent;
	
	PauseResumeListener(CallStateListener callStateListener) {
		this.parent = callStateListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.activity.playAudio();
		parent.activity.pausedByCall = false;
	}
}
