// Stand-in for AndEngine's Sound: a SoundPool sound played at the manager's master volume.
package org.anddev.andengine.audio.sound;

public class Sound {
	private final SoundManager mSoundManager;
	private final int mSoundID;

	public Sound(final SoundManager pSoundManager, final int pSoundID) {
		mSoundManager = pSoundManager;
		mSoundID = pSoundID;
	}

	public void play() {
		final float volume = mSoundManager.getMasterVolume();
		mSoundManager.getSoundPool().play(mSoundID, volume, volume, 1, 0, 1);
	}
}
