package com.jalrino.quran.tafheemulquran;

import android.content.DialogInterface;

final class PauseStopListener implements DialogInterface.OnClickListener {
	final CallStateListener parent;
	
	PauseStopListener(CallStateListener callStateListener) {
		this.parent = callStateListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.activity.stopAudio();
		// Position and offset are reset along with the flag, so no paused place is kept after
		// Stop.
		parent.activity.audioPosition = 0;
		parent.activity.audioOffset = 0;
		parent.activity.pausedByCall = false;
		dialog.cancel();
	}
}
