package com.jalrino.quran.tafheemulquran;

import android.view.View;
import android.widget.RelativeLayout;

final class RowClickListener implements View.OnClickListener {
	final SuraAdapter adapter;

	RowClickListener(SuraAdapter suraadapter)
	{
		adapter = suraadapter;
	}

	@Override
	public final void onClick(View view)
	{
		// 0 is View.VISIBLE. Controls, player and toolbar always switch together, and the drawer
		// is closed only when hiding. The zoom button background follows the new state.
		if ( adapter.activity.controlsLayout.getVisibility() == 0 ) {
	        // Its visible
			adapter.activity.controlsLayout.setVisibility(RelativeLayout.GONE);
			adapter.activity.playerLayout.setVisibility(RelativeLayout.GONE);
			adapter.activity.toolbarLayout.setVisibility(RelativeLayout.GONE);
			adapter.activity.drawer.close();
			adapter.activity.zoomButton.setBackgroundResource(R.drawable.btn_zoom1_on);
		} else {
			adapter.activity.controlsLayout.setVisibility(RelativeLayout.VISIBLE);
			adapter.activity.playerLayout.setVisibility(RelativeLayout.VISIBLE);
			adapter.activity.toolbarLayout.setVisibility(RelativeLayout.VISIBLE);
			adapter.activity.zoomButton.setBackgroundResource(R.drawable.btn_zoom1_off);
		}
		
			
	}
}
