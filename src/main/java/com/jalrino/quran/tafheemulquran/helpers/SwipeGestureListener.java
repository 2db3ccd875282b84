/*
 * Turns touch events that the hosting activity passes to filterTouch into swipe and double-tap
 * callbacks on a SwipeListener, and rewrites each event's action according to touchMode so that
 * views receiving the event afterwards ignore consumed gestures. In mode 2 the up of a single tap
 * is turned into a down; once the detector confirms the tap, onSingleTapConfirmed re-dispatches
 * the event to the activity with action -13, and filterTouch restores that action to an up.
 */
package com.jalrino.quran.tafheemulquran.helpers;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener
{
	private GestureDetector detector;
	/**
	 * Distances are in pixels and velocity is in pixels per second: a fling of 300 px to the left
	 * at 500 px/s passes, while one of 450 px is rejected.
	 */
	private int swipeMinDistance = 250;
	private int swipeMaxOffset = 400;
	private int swipeMinVelocity = 100;

	private SwipeListener listener;

	private Activity activity;

	//mode : 0 = leave events unchanged
	//mode : 1 = always send cancel 
	//mode : 2 = wait with up events after a single tap
	private int touchMode = 2;
	private boolean enabled = true;
	private boolean singleTapPending = false;

	public SwipeGestureListener(Activity activity, SwipeListener listener)
	{
		this.activity = activity;
		this.detector = new GestureDetector(activity, this);
		this.listener = listener;
	}

	public void filterTouch(MotionEvent event)
	{
		if (enabled)
		{
			boolean gestureSent = detector.onTouchEvent(event);

			if (touchMode == 1)
			{
				event.setAction(MotionEvent.ACTION_CANCEL);
			}
			else if (touchMode == 2)
			{
				// -13 marks a confirmed single tap re-dispatched by onSingleTapConfirmed
				if (event.getAction() == -13)
				{
					event.setAction(MotionEvent.ACTION_UP);
				}
				else if (gestureSent)
				{
					// Events the detector consumed, such as swipes and every event inside a double
					// tap, are cancelled.
					event.setAction(MotionEvent.ACTION_CANCEL);
				}
				else if (singleTapPending)
				{
					// The up of a single tap sets singleTapPending during this same detector call,
					// so that up is held back as a down.
					event.setAction(MotionEvent.ACTION_DOWN);
					singleTapPending = false;
				}
			}
		}

	}

	@Override
	public boolean onDoubleTap(MotionEvent e)
	{
		listener.onDoubleTap();

		return true;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e)
	{
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
	{
		boolean gestureSent = false;

		float offsetX = Math.abs(e1.getX() - e2.getX());
		float offsetY = Math.abs(e1.getY() - e2.getY());
		float absVelX = Math.abs(velocityX);
		float absVelY = Math.abs(velocityY);


		if ((offsetX > swipeMaxOffset) || (offsetY > swipeMaxOffset))
		{
			// movement too large to count as a swipe
		}
		else if ((absVelX > swipeMinVelocity) && (offsetX > swipeMinDistance))
		{
			// 3: finger moved to the left, 4: finger moved to the right
			if (e1.getX() > e2.getX())
			{
				listener.onSwipe(3);
			}
			else
			{
				listener.onSwipe(4);
			}

			gestureSent = true;
		}

		return gestureSent;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e)
	{
		if (touchMode == 2)
		{
			e.setAction(-13);
			activity.dispatchTouchEvent(e);
		}

		return false;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e)
	{
		singleTapPending = true;
		return false;
	}
}
