// Stand-in for AndEngine's MusicFactory: prepares a MediaPlayer on a music asset.
package org.anddev.andengine.audio.music;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

public class MusicFactory {
	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext,
			final String pAssetPath) {
		try {
			final AssetFileDescriptor fd = pContext.getAssets().openFd(pAssetPath);
			final MediaPlayer mediaPlayer = new MediaPlayer();
			mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			mediaPlayer.prepare();
			final Music music = new Music(mediaPlayer);
			pMusicManager.add(music);
			return music;
		} catch (final IOException e) {
			// A missing or unreadable asset throws IllegalArgumentException here, whereas
			// AndEngine's MusicFactory declares and throws IOException.
			throw new IllegalArgumentException("Cannot load " + pAssetPath, e);
		}
	}
}
