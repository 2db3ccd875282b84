package com.jalrino.quran.tafheemulquran;

import android.view.View;
import android.widget.RelativeLayout;

final class RowClickListener implements View.OnClickListener {
	final SuraAdapter adapter;

	RowClickListener(SuraAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view)
	{
		// Controls, progress and sura head always switch together, and the drawer
		// is closed only when hiding. The zoom button background follows the new state.
		if ( adapter.activity.playerControlLayout.getVisibility() == View.VISIBLE ) {
			adapter.activity.playerControlLayout.setVisibility(RelativeLayout.GONE);
			adapter.activity.playProgressLayout.setVisibility(RelativeLayout.GONE);
			adapter.activity.suraHeadLayout.setVisibility(RelativeLayout.GONE);
			adapter.activity.slidingDrawer.close();
			adapter.activity.zoomButton.setBackgroundResource(R.drawable.btn_zoom1_on);
		} else {
			adapter.activity.playerControlLayout.setVisibility(RelativeLayout.VISIBLE);
			adapter.activity.playProgressLayout.setVisibility(RelativeLayout.VISIBLE);
			adapter.activity.suraHeadLayout.setVisibility(RelativeLayout.VISIBLE);
			adapter.activity.zoomButton.setBackgroundResource(R.drawable.btn_zoom1_off);
		}
		
			
	}
}
