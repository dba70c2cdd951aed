/*
 * Every init method follows one pattern: newTexture makes a fresh 1024x1024 texture and registers
 * it with the engine's texture manager, then region and tiled read gfx/<name>.png assets into that
 * texture and the results go into fields. mTexture is state shared by these helpers, so region and
 * tiled belong after newTexture in the same init, and every init here keeps that order. The
 * getters only return the fields. A field stays null until its init has run, and is replaced by a
 * new region if that init runs again.
 */
package com.zalrevex.PandasBattleBaseball;

import android.app.Activity;

import com.zalrevex.PandasBattleBaseball.andengine.CustomEngine;

import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Loads the game's images from assets/gfx. Each init loads one texture with the regions of one
 * screen or object; buttons are tiled, two columns (normal, pressed) unless noted.
 */
public class TexturesManager {

	/**
	 * Context whose assets the image files are opened from; it is passed to every region load.
	 */
	private final Activity mActivity;
	/**
	 * Supplies the texture manager that each new texture is registered with.
	 */
	private final CustomEngine mEngine;
	/** The texture that the current init puts its regions in. */
	private Texture mTexture;
	/**
	 * Each region field below is set by exactly one init method, in groups that match the inits.
	 */
	private TextureRegion mLoadingGameBackground;
	private TextureRegion mMainMenuBackground;
	private TiledTextureRegion mPlayButtonRegion;
	private TiledTextureRegion mOptionsButtonRegion;
	private TiledTextureRegion mAboutButtonRegion;
	/**
	 * Both ninja regions come from initNinjas, with two tiles each.
	 */
	private TiledTextureRegion mNinjaRegion;
	private TiledTextureRegion mNinjaBossRegion;
	private TextureRegion mAboutBackground;
	private TextureRegion mOptionsBackground;
	private TiledTextureRegion mMusicButtonRegion;
	private TiledTextureRegion mSoundButtonRegion;
	private TextureRegion mSelectScenarioBackground;
	private TextureRegion mScenarioOneRgn;
	private TextureRegion mScenarioTwoRgn;
	private TextureRegion mScenarioThreeRgn;
	private TextureRegion mScenarioFourRgn;
	private TextureRegion mScenarioFiveRgn;
	private TextureRegion mScenarioSixRgn;
	private TextureRegion mSelectLevelBackground;
	private TiledTextureRegion mLevelButtonRegion;
	private TextureRegion mPauseBackground;
	private TiledTextureRegion mResumeButtonRegion;
	private TiledTextureRegion mPauseMenuRegion;
	private TiledTextureRegion mHitButtonRegion;
	private TextureRegion mGroundRegion;
	private TextureRegion mHellGateRegion;
	/**
	 * The panda and bat regions come from initNewPandaTexture, with two tiles each; the pet
	 * regions come from initAssistantsTexture.
	 */
	private TiledTextureRegion mNewPandaRegion;
	private TiledTextureRegion mBatRegion;
	private TiledTextureRegion mPetDogRegion;
	private TiledTextureRegion mPetCatRegion;
	/**
	 * The end-of-level regions, from the two backgrounds down to the high score label, are all set
	 * by initFinalSceneTextures.
	 */
	private TextureRegion mFinalSceneBack;
	private TextureRegion mFinalSceneBack2;
	private TextureRegion mWinTextRegion;
	private TextureRegion mLoseTextRegion;
	private TiledTextureRegion mRestartButtonRegion;
	private TiledTextureRegion mNextLevelButtonRegion;
	private TiledTextureRegion mExitButtonTextureRegion;
	private TextureRegion mLevelTextSpriteRegion;
	private TextureRegion mScoreTextSpriteRegion;
	private TextureRegion mHighScoreTextSpriteRegion;
	private TextureRegion mHelpOne;
	private TextureRegion mHelpTwo;
	private TextureRegion mLoadingLevelBackground;
	private TextureRegion mGameCompleteBack;
	private TiledTextureRegion mGameCompleteOkBtn;
	private TextureRegion mLockRegion;
	private TextureRegion mRateBackground;
	private TiledTextureRegion mRateButtonRegion;
	private TiledTextureRegion mLaterButtonRegion;

	/**
	 * The constructor only stores its two arguments and loads nothing. No texture exists until the
	 * first init call.
	 */
	public TexturesManager(final Activity pActivity, final CustomEngine pEngine) {
		mActivity = pActivity;
		mEngine = pEngine;
	}

	/**
	 * Each call drops the reference to the previous mTexture. Regions cut earlier keep pointing at
	 * the texture they were made in, so a later init does not change them.
	 */
	private void newTexture() {
		mTexture = new Texture(1024, 1024);
		mEngine.getTextureManager().loadTexture(mTexture);
	}

	/**
	 * Builds the asset path from the name: "ground" gives gfx/ground.png. The result is a
	 * single-frame region the size of the whole image, placed in the current mTexture.
	 */
	private TextureRegion region(final String pName) {
		return TextureRegionFactory.createFromAsset(mTexture, mActivity, "gfx/" + pName + ".png", 0, 0);
	}

	/**
	 * Uses the same path rule as region, but cuts the image into pColumns equal tiles in one row.
	 * With 2 columns, a 200-pixel-wide image gives two 100-pixel tiles.
	 */
	private TiledTextureRegion tiled(final String pName, final int pColumns) {
		return TextureRegionFactory.createTiledFromAsset(mTexture, mActivity, "gfx/" + pName + ".png", 0, 0,
				pColumns, 1);
	}

	/**
	 * Puts only the game-loading background into a texture of its own.
	 */
	public void initGameLoadingTextures() {
		newTexture();
		mLoadingGameBackground = region("game_loading_back");
	}

	/**
	 * Loads the main menu background plus three two-state buttons.
	 */
	public void initMainMenuSceneTextures() {
		newTexture();
		mMainMenuBackground = region("main_menu_back");
		mPlayButtonRegion = tiled("play_btn", 2);
		mOptionsButtonRegion = tiled("options_btn", 2);
		mAboutButtonRegion = tiled("about_btn", 2);
	}

	/**
	 * Loads the common ninja and the boss into the same texture.
	 */
	public void initNinjas() {
		newTexture();
		mNinjaRegion = tiled("ninja", 2);
		mNinjaBossRegion = tiled("ninja_boss", 2);
	}

	/**
	 * Loads the about background, a single image.
	 */
	public void initAboutSceneTextures() {
		newTexture();
		mAboutBackground = region("about_back");
	}

	/**
	 * Loads the options background and the two toggle buttons, whose tile order is noted below.
	 */
	public void initOptionsSceneTextures() {
		newTexture();
		mOptionsBackground = region("options_back");
		// toggles: on, off
		mMusicButtonRegion = tiled("music_btn", 2);
		mSoundButtonRegion = tiled("sound_btn", 2);
	}

	/**
	 * Loads seven single-frame regions: the selection background and one picture for each of the
	 * six scenarios.
	 */
	public void initSelectScenarioSceneTextures() {
		newTexture();
		mSelectScenarioBackground = region("select_scenario_back");
		mScenarioOneRgn = region("scenario1");
		mScenarioTwoRgn = region("scenario2");
		mScenarioThreeRgn = region("scenario3");
		mScenarioFourRgn = region("scenario4");
		mScenarioFiveRgn = region("scenario5");
		mScenarioSixRgn = region("scenario6");
	}

	/**
	 * Loads the level grid background and one shared level button. Its two tiles stand for the
	 * level states, not for pressed.
	 */
	public void initSelectLevelSceneTextures() {
		newTexture();
		mSelectLevelBackground = region("select_level_back");
		// tiles: open, locked
		mLevelButtonRegion = tiled("level_btn", 2);
	}

	/**
	 * Loads the pause background and the resume button. The pause button shown during play comes
	 * from initGameTextures instead.
	 */
	public void initPauseGameSceneTextures() {
		newTexture();
		mPauseBackground = region("pause_back");
		mResumeButtonRegion = tiled("resume_btn", 2);
	}

	/**
	 * Loads the in-game pause button and the HIT button, both two-tile.
	 */
	public void initGameTextures() {
		newTexture();
		mPauseMenuRegion = tiled("pause_menu", 2);
		mHitButtonRegion = tiled("hit_btn", 2);
	}

	/**
	 * Loads the ground and gate as plain single images.
	 */
	public void initObstacleTextures() {
		newTexture();
		mGroundRegion = region("ground");
		mHellGateRegion = region("hell_gate");
	}

	public void initNewPandaTexture() {
		newTexture();
		mNewPandaRegion = tiled("new_panda", 2);
		mBatRegion = tiled("bat", 2);
	}

	/**
	 * Loads the two pet regions that AssistantPet picks between by PetTypes.
	 */
	public void initAssistantsTexture() {
		newTexture();
		mPetDogRegion = tiled("pet_dog", 2);
		mPetCatRegion = tiled("pet_cat", 2);
	}

	/**
	 * Loads ten regions for the end-of-level screen. next_level_btn is the only three-column image
	 * in this class.
	 */
	public void initFinalSceneTextures() {
		newTexture();
		mFinalSceneBack = region("final_back");
		mFinalSceneBack2 = region("final_back2");
		mWinTextRegion = region("win_text");
		mLoseTextRegion = region("lose_text");
		mRestartButtonRegion = tiled("restart_btn", 2);
		// tiles: locked, open, pressed
		mNextLevelButtonRegion = tiled("next_level_btn", 3);
		mExitButtonTextureRegion = tiled("exit_btn", 2);
		mLevelTextSpriteRegion = region("level_text");
		mScoreTextSpriteRegion = region("score_text");
		mHighScoreTextSpriteRegion = region("high_score_text");
	}

	/**
	 * Loads the two help pages as separate full images.
	 */
	public void initHelpScreenTextures() {
		newTexture();
		mHelpOne = region("help_one");
		mHelpTwo = region("help_two");
	}

	/**
	 * Loads the level-loading background into its own texture, apart from the game-loading one.
	 */
	public void initLevelLoadingTextures() {
		newTexture();
		mLoadingLevelBackground = region("level_loading_back");
	}

	/**
	 * Loads the game-complete background and its two-tile OK button.
	 */
	public void initCompleteGameScene() {
		newTexture();
		mGameCompleteBack = region("game_complete_back");
		mGameCompleteOkBtn = tiled("game_complete_ok", 2);
	}

	/**
	 * Loads the lock image, the rate background and its rate and later buttons.
	 */
	public void initAdditionalRes() {
		newTexture();
		mLockRegion = region("lock");
		mRateBackground = region("rate_back");
		mRateButtonRegion = tiled("rate_btn", 2);
		mLaterButtonRegion = tiled("later_btn", 2);
	}

	/**
	 * Each getter returns the same instance until its init runs again. A caller that changes a
	 * returned region changes it for every other holder; AssistantPet works on a deepCopy of its
	 * pet region.
	 */
	public TextureRegion getLoadingGameBackground() {
		return mLoadingGameBackground;
	}

	public TextureRegion getMainMenuBackground() {
		return mMainMenuBackground;
	}

	public TiledTextureRegion getPlayButtonRegion() {
		return mPlayButtonRegion;
	}

	public TiledTextureRegion getOptionsButtonRegion() {
		return mOptionsButtonRegion;
	}

	public TiledTextureRegion getAboutButtonRegion() {
		return mAboutButtonRegion;
	}

	public TiledTextureRegion getNinjaRegion() {
		return mNinjaRegion;
	}

	public TiledTextureRegion getNinjaBossRegion() {
		return mNinjaBossRegion;
	}

	public TextureRegion getAboutBackground() {
		return mAboutBackground;
	}

	public TextureRegion getOptionsBackground() {
		return mOptionsBackground;
	}

	public TiledTextureRegion getMusicButtonRegion() {
		return mMusicButtonRegion;
	}

	public TiledTextureRegion getSoundButtonRegion() {
		return mSoundButtonRegion;
	}

	public TextureRegion getSelectScenarioBackground() {
		return mSelectScenarioBackground;
	}

	public TextureRegion getScenarioOneRgn() {
		return mScenarioOneRgn;
	}

	public TextureRegion getScenarioTwoRgn() {
		return mScenarioTwoRgn;
	}

	public TextureRegion getScenarioThreeRgn() {
		return mScenarioThreeRgn;
	}

	public TextureRegion getScenarioFourRgn() {
		return mScenarioFourRgn;
	}

	public TextureRegion getScenarioFiveRgn() {
		return mScenarioFiveRgn;
	}

	public TextureRegion getScenarioSixRgn() {
		return mScenarioSixRgn;
	}

	public TextureRegion getSelectLevelBackground() {
		return mSelectLevelBackground;
	}

	public TiledTextureRegion getLevelButtonRegion() {
		return mLevelButtonRegion;
	}

	public TextureRegion getPauseBackground() {
		return mPauseBackground;
	}

	public TiledTextureRegion getResumeButtonRegion() {
		return mResumeButtonRegion;
	}

	public TiledTextureRegion getPauseMenuRegion() {
		return mPauseMenuRegion;
	}

	public TiledTextureRegion getHitButtonRegion() {
		return mHitButtonRegion;
	}

	public TextureRegion getGroundRegion() {
		return mGroundRegion;
	}

	public TextureRegion getHellGateRegion() {
		return mHellGateRegion;
	}

	public TiledTextureRegion getNewPandaRegion() {
		return mNewPandaRegion;
	}

	public TiledTextureRegion getBatRegion() {
		return mBatRegion;
	}

	public TiledTextureRegion getPetDogRegion() {
		return mPetDogRegion;
	}

	public TiledTextureRegion getPetCatRegion() {
		return mPetCatRegion;
	}

	public TextureRegion getFinalSceneBack() {
		return mFinalSceneBack;
	}

	public TextureRegion getFinalSceneBack2() {
		return mFinalSceneBack2;
	}

	public TextureRegion getWinTextRegion() {
		return mWinTextRegion;
	}

	public TextureRegion getLoseTextRegion() {
		return mLoseTextRegion;
	}

	public TiledTextureRegion getRestartButtonRegion() {
		return mRestartButtonRegion;
	}

	public TiledTextureRegion getNextLevelButtonRegion() {
		return mNextLevelButtonRegion;
	}

	public TiledTextureRegion getExitButtonTextureRegion() {
		return mExitButtonTextureRegion;
	}

	public TextureRegion getLevelTextSpriteRegion() {
		return mLevelTextSpriteRegion;
	}

	public TextureRegion getScoreTextSpriteRegion() {
		return mScoreTextSpriteRegion;
	}

	public TextureRegion getHighScoreTextSpriteRegion() {
		return mHighScoreTextSpriteRegion;
	}

	public TextureRegion getHelpOne() {
		return mHelpOne;
	}

	public TextureRegion getHelpTwo() {
		return mHelpTwo;
	}

	public TextureRegion getLoadingLevelBackground() {
		return mLoadingLevelBackground;
	}

	public TextureRegion getGameCompleteBack() {
		return mGameCompleteBack;
	}

	public TiledTextureRegion getGameCompleteOkBtn() {
		return mGameCompleteOkBtn;
	}

	public TextureRegion getLockRegion() {
		return mLockRegion;
	}

	public TextureRegion getRateBackground() {
		return mRateBackground;
	}

	public TiledTextureRegion getRateButtonRegion() {
		return mRateButtonRegion;
	}

	public TiledTextureRegion getLaterButtonRegion() {
		return mLaterButtonRegion;
	}
}
