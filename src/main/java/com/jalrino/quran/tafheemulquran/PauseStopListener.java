package com.jalrino.quran.tafheemulquran;

import android.content.DialogInterface;

final class PauseStopListener implements DialogInterface.OnClickListener {
	final CallStateListener parent;
	
	PauseStopListener(CallStateListener callStateListener) {
		this.parent = callStateListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.activity.stopPlayback();
		// Both play states are reset along with the flag, so no paused state is kept after
		// Stop.
		parent.activity.playState = 0;
		parent.activity.playStateBackup = 0;
		parent.activity.pausedByCall = false;
		dialog.cancel();
	}
}
