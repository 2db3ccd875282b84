/*
 * Receives swipe directions, 3 for leftward and 4 for rightward, and double taps.
 */
package com.jalrino.quran.tafheemulquran.helpers;

public interface SwipeListener
{
	void onSwipe(int directionType);
	void onDoubleTap();
}
