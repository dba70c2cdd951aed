// Stand-in for AndEngine's SoundFactory: loads a sound asset into the manager's SoundPool.
package org.anddev.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {
	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext,
			final String pAssetPath) {
		try {
			return new Sound(pSoundManager, pSoundManager.getSoundPool().load(pContext.getAssets().openFd(pAssetPath), 1));
		} catch (final IOException e) {
			throw new IllegalArgumentException("Cannot load " + pAssetPath, e);
		}
	}
}
