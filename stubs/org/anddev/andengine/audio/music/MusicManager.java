// Stand-in for AndEngine's MusicManager: a master volume applied to every Music it made.
package org.anddev.andengine.audio.music;

import java.util.ArrayList;
import java.util.List;

public class MusicManager {
	private final List<Music> mMusics = new ArrayList<Music>();
	private float mMasterVolume = 1;

	void add(final Music pMusic) {
		mMusics.add(pMusic);
		pMusic.getMediaPlayer().setVolume(mMasterVolume, mMasterVolume);
	}

	public float getMasterVolume() {
		return mMasterVolume;
	}

	public void setMasterVolume(final float pMasterVolume) {
		mMasterVolume = pMasterVolume;
		for (final Music music : mMusics) {
			music.getMediaPlayer().setVolume(pMasterVolume, pMasterVolume);
		}
	}
}
