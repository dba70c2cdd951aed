// Stand-in for AndEngine's SoundManager: a SoundPool and a master volume for its sounds.
package org.anddev.andengine.audio.sound;

import android.media.SoundPool;

public class SoundManager {
	private final SoundPool mSoundPool = new SoundPool.Builder().setMaxStreams(5).build();
	private float mMasterVolume = 1;

	public SoundPool getSoundPool() {
		return mSoundPool;
	}

	public float getMasterVolume() {
		return mMasterVolume;
	}

	public void setMasterVolume(final float pMasterVolume) {
		mMasterVolume = pMasterVolume;
	}
}
