/*
 * Loads the hit sound from the assets once, through the engine's sound manager, in the
 * constructor; getHitSound hands out that same Sound on every call.
 */
package com.zalrevex.PandasBattleBaseball;

import android.app.Activity;

import com.zalrevex.PandasBattleBaseball.andengine.CustomEngine;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;

public class SoundsManager {

	private final Sound mHitSound;

	public SoundsManager(final Activity pActivity, final CustomEngine pEngine) {
		mHitSound = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pActivity, "mfx/hit.ogg");
	}

	public Sound getHitSound() {
		return mHitSound;
	}
}
