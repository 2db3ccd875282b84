/*
 * Registers one zero-length media entry with Robolectric's player shadow and makes every new
 * MediaPlayer load it, so asking a fresh player for its duration succeeds in tests.
 */
package com.jalrino.quran.tafheemulquran;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The reader asks a new player for its duration. A device's player answers 0; the host's cannot
 * answer without a source, so each new player is given an empty one.
 */
final class EmptyPlayerSource {
	static void install() {
		DataSource none = DataSource.toDataSource("none");
		ShadowMediaPlayer.addMediaInfo(none, new ShadowMediaPlayer.MediaInfo(0, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.doSetDataSource(none));
	}
}
