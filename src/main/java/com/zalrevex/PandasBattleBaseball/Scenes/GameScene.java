package com.zalrevex.PandasBattleBaseball.Scenes;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.zalrevex.PandasBattleBaseball.Effects.HellGate;
import com.zalrevex.PandasBattleBaseball.Effects.NinjaBoss;
import com.zalrevex.PandasBattleBaseball.Enemies.EnemySpawnManager;
import com.zalrevex.PandasBattleBaseball.GameHUD;
import com.zalrevex.PandasBattleBaseball.GameState;
import com.zalrevex.PandasBattleBaseball.Launchers.LauncherTypes;
import com.zalrevex.PandasBattleBaseball.Launchers.PandaLauncher;
import com.zalrevex.PandasBattleBaseball.Launchers.Weapon.WeaponTypes;
import com.zalrevex.PandasBattleBaseball.ObjectsManager;
import com.zalrevex.PandasBattleBaseball.Obstacles.LevelGround;
import com.zalrevex.PandasBattleBaseball.PBBConstants;
import com.zalrevex.PandasBattleBaseball.PandasBattleBaseball;
import com.zalrevex.PandasBattleBaseball.Supporters.AssistantPet;
import com.zalrevex.PandasBattleBaseball.Supporters.PetTypes;
import com.zalrevex.PandasBattleBaseball.andengine.CustomContactListener;
import com.zalrevex.PandasBattleBaseball.andengine.CustomEngine;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * Main game scene.
 */
public class GameScene extends Scene {

	/**
	 * Set once the score pulse is attached, so later score changes only restart it with reset()
	 * instead of attaching it again.
	 */
	private boolean isModifierRegistered = false;
	private boolean isCountModifierRegistered = false;

	/** Layer for background objects.  */
	Entity backgroundLayer = new Entity();
	/** Layer for interactive objects. */
	Entity objectsLayer = new Entity();
	/** Layer for effects. Ex:particles. */
	Entity effectsLayer = new Entity();
	/** Layer for top objects. */
	Entity topLayer = new Entity();

	/**
	 * Both counters keep their number only as text and are read back with parseInt, so their text
	 * must stay a plain integer.
	 */
	private ChangeableText totalScore, ninjaCount;
	private SequenceEntityModifier modifier, countTextModifier;

	private boolean withHelpScene = false;

	/** Arraylist of game level declared physicalParts. */
	public static List<Body> mBodyList;
	/** Arraylist of game level declared physicalParts. */
	public static List<PhysicsConnector> mConnectorList;

	/**
	 * Builds the game level: physics, level objects, HUD and overlays.
	 */
	public GameScene(final Activity pActivity) {
		// The static lists are replaced for each new scene, so parts registered for an earlier
		// scene can no longer be reached by clearPhysics.
		mBodyList = new ArrayList<Body>();
		mConnectorList = new ArrayList<PhysicsConnector>();

		// The layers must exist before anything uses the attachTo helpers. Their attach order sets
		// the draw order: background first, top last.
		initGameScene();

		// This scene is registered before the objects manager and HUD are built, because they
		// reach the scene through scenesManager.
		PandasBattleBaseball.scenesManager.setGameScene(this);
		PandasBattleBaseball.objectsManager = new ObjectsManager(
				PandasBattleBaseball.scenesManager.getGameScene());
		// Runs 60 steps per second with gravity 10 along +y, which points down on screen. Sleeping
		// bodies are allowed, with 3 velocity and 2 position iterations.
		PandasBattleBaseball.physicsWorld = new FixedStepPhysicsWorld(60,
				new Vector2(0, 10), true, 3, 2);
		PandasBattleBaseball.physicsWorld
				.setContactListener(new CustomContactListener());

		// keeps touch events bound to the area where they started
		PandasBattleBaseball.scenesManager.getGameScene()
				.setTouchAreaBindingEnabled(true);

		// Read level configuration
		PandasBattleBaseball.levelReader.readLevel(pActivity,
				PandasBattleBaseball.levelManager.getLevels(
						GameState.currentScenarioIndex,
						GameState.currentLevelIndex));

		// Create level ground
		new LevelGround(PandasBattleBaseball.physicsWorld);

		// Create supporter pet
		new AssistantPet(
				PetTypes.getPetById(GameState.currentScenarioIndex));

		// starts enemy spawn with a 5 sec interval
		EnemySpawnManager.init(5f);

		// create modern pandas launcher with a bat
		PandaLauncher.createLauncher(LauncherTypes.MODERN, WeaponTypes.BAT, 5,
				pActivity);

		// The HUD starts hidden. It is shown when the loading overlay is removed, or by the help
		// scene when there is one.
		PandasBattleBaseball.mCamera
				.setHUD(new GameHUD(PandasBattleBaseball.scenesManager
						.getGameScene()));
		PandasBattleBaseball.mCamera.getHUD().setVisible(false);

		new NinjaBoss(pActivity);
		new HellGate(PandasBattleBaseball.scenesManager.getGameScene(),
				pActivity);

		// The score board goes first because it also builds countTextModifier, which decNinjaCount
		// uses. The ninja counter needs the level to be read already.
		initScoreBoard();
		initNinjaCounter();
		initPauseMenuButton();

		CustomEngine.mWaitForLoad = true;
		CustomEngine.mWaitTicks = 5;

		// The world steps as a scene update handler. A child scene set with modal update (the
		// third flag) therefore freezes physics and this scene's timers.
		PandasBattleBaseball.scenesManager.getGameScene().registerUpdateHandler(
				PandasBattleBaseball.physicsWorld);

		final SharedPreferences prefs = pActivity.getSharedPreferences(
				"Pbb_prefs", Activity.MODE_PRIVATE);
		// The help flag defaults to true and is written false in the same pass, so the help shows
		// only once per install.
		if (prefs.getBoolean("isNeedToShowHelpScene", true)) {
			withHelpScene = true;
			final SharedPreferences.Editor editor = pActivity
					.getSharedPreferences("Pbb_prefs", Activity.MODE_PRIVATE)
					.edit();
			PandasBattleBaseball.mCamera.getHUD().setVisible(false);
			PandasBattleBaseball.scenesManager.setHelpScene(new CameraScene(
					PandasBattleBaseball.mCamera));
			new HelpScene(PandasBattleBaseball.scenesManager.getHelpScene());

			// Waits 0.5 s, the same delay used to remove the loading overlay.
			TimerHandler helpHandler = new TimerHandler(0.5f, new ITimerCallback() {

				@Override
				public void onTimePassed(final TimerHandler pTimerHandler) {
					PandasBattleBaseball.scenesManager.getGameScene()
							.setChildScene(
									PandasBattleBaseball.scenesManager
											.getHelpScene(), false, true, true);
				}
			});
			PandasBattleBaseball.scenesManager.getGameScene()
					.registerUpdateHandler(helpHandler);

			editor.putBoolean("isNeedToShowHelpScene", false);
			editor.commit();
		}

		// Asks for a rating on level indices 0, 3, 6, … until "rated" is true. Store builds ask
		// only if the market package is found; a missing package just logs.
		if (!prefs.getBoolean("rated", false)
				&& GameState.currentLevelIndex % 3 == 0) {
			if (PBBConstants.FOR_GOOGLE_PLAY || PBBConstants.FOR_AMAZON_APP_WORLD) {
				final PackageManager packageManager = pActivity
						.getPackageManager();

				try {
					packageManager.getPackageInfo(
							PBBConstants.CURRENT_MARKET_URL, 0);
					askForRate();
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
			}
			if (PBBConstants.FOR_NOOK) {
				askForRate();
			}
		}
		PandasBattleBaseball.musicManager
				.getScenarioMusic(GameState.currentScenarioIndex).play();
		PandasBattleBaseball.musicManager.resetFlagState();

		// Runs last, while topLayer is still the scene's last child, so the overlay covers the
		// score, counter and pause button.
		spikeLoader();

	}

	/**
	 * Adds layers into the GameScene.
	 */
	public void initGameScene() {
		// Replaces the entities made by the field initializers, so the fields always point at the
		// layers that are actually attached.
		backgroundLayer = new Entity();
		objectsLayer = new Entity();
		effectsLayer = new Entity();
		topLayer = new Entity();

		this.attachChild(backgroundLayer);
		this.attachChild(objectsLayer);
		this.attachChild(effectsLayer);
		this.attachChild(topLayer);
		PandasBattleBaseball.showAd();
	}

	/**
	 * Adds the given pEntity to the background layer.
	 * 
	 * @param pEntity
	 *            The Entity to add into it.
	 */
	public void attachToBackground(final IEntity pEntity) {
		this.backgroundLayer.attachChild(pEntity);
	}

	/**
	 * Adds the given pEntity to the interactive objects layer.
	 * 
	 * @param pEntity
	 *            The Entity to add into it.
	 */
	public void attachToObjects(final IEntity pEntity) {
		this.objectsLayer.attachChild(pEntity);
	}

	/**
	 * Adds the given pEntity to the effects layer.
	 * 
	 * @param pEntity
	 *            The Entity to add into it.
	 */
	public void attachToEffects(final IEntity pEntity) {
		this.effectsLayer.attachChild(pEntity);
	}

	/**
	 * Adds the given pEntity to the top layer.
	 * 
	 * @param pEntity
	 *            The Entity to add into it.
	 */
	public void attachToTop(final IEntity pEntity) {
		this.topLayer.attachChild(pEntity);
	}

	/**
	 * Gets the background layer.
	 * 
	 * @return Entity, the backgroundLayer of the GameScene.
	 */
	public IEntity getBackgroundLayer() {
		return backgroundLayer;
	}

	/**
	 * Gets the interactive objects layer.
	 * 
	 * @return Entity, the objectsLayer of the GameScene.
	 */
	public IEntity getObjectsLayer() {
		return objectsLayer;
	}

	/**
	 * Gets the effects layer.
	 * 
	 * @return Entity, the effectsLayer of the GameScene.
	 */
	public IEntity getEffectsLayer() {
		return effectsLayer;
	}

	/**
	 * Gets the top layer.
	 * 
	 * @return Entity, the topLayer of the GameScene.
	 */
	public IEntity getTopLayer() {
		return topLayer;
	}

	/**
	 * Updates the on screen total score by given delta.
	 * 
	 * @param delta
	 *            Amount added to the score.
	 */
	public void updateScoreboard(final int delta) {
		// The first change attaches the pulse. Each call then replays the 1→2→1 scale, 1 s each
		// way.
		if (!isModifierRegistered) {
			totalScore.registerEntityModifier(modifier);
			isModifierRegistered = true;
		}
		// Example: text "120" with delta 30 becomes "150".
		int score = Integer.parseInt(totalScore.getText());
		score += delta;
		totalScore.setText("" + score);
		modifier.reset();
	}

	public void decNinjaCount() {
		// The counter starts pulsing only once it reaches 5 or fewer. Before that, the reset below
		// acts on a modifier that is not attached.
		int count = Integer.parseInt(ninjaCount.getText()) - 1;
		if (!isCountModifierRegistered && count <= 5) {
			ninjaCount.registerEntityModifier(countTextModifier);
			isCountModifierRegistered = true;
		}
		ninjaCount.setText("" + count);
		countTextModifier.reset();
	}

	public int getGameScore() {
		return Integer.parseInt(totalScore.getText());
	}

	/**
	 * Clears the scene by removing physical parts.
	 */
	public static void clearPhysics() {
		// clears the registered physics parts
		for (PhysicsConnector connector : mConnectorList) {
			// Connectors are unregistered before their bodies are destroyed, so no connector is
			// left tracking a destroyed body.
			PandasBattleBaseball.physicsWorld.unregisterPhysicsConnector(connector);
		}
		for (Body body : mBodyList) {
			PandasBattleBaseball.physicsWorld.destroyBody(body);
		}
		// Emptying the lists keeps a second call from destroying the same bodies again.
		mBodyList.clear();
		mConnectorList.clear();
	}

	/**
	 * Adds physicalPart into game scene physicalParts list, thus this part can
	 * be removed when clearing the scene.
	 * 
	 * @param connector
	 */
	public static void addPhysicalPart(final PhysicsConnector connector) {
		if (connector != null) {
			mConnectorList.add(connector);
		}
	}

	/**
	 * Adds physicalPart into game scene physicalParts list, thus this part can
	 * be removed when clearing the scene.
	 * 
	 * @param body
	 */
	public static void addPhysicalPart(final Body body) {
		if (body != null) {
			mBodyList.add(body);
		}
	}

	/**
	 * Removes physicalPart from game scene physicalParts list.
	 * 
	 * @param connector
	 */
	public static void removePhysicalPart(final PhysicsConnector connector) {
		if (connector != null) {
			mConnectorList.remove(connector);
		}
	}

	/**
	 * Removes physicalPart from game scene physicalParts list.
	 * 
	 * @param body
	 */
	public static void removePhysicalPart(final Body body) {
		if (body != null) {
			mBodyList.remove(body);
		}
	}

	/**
	 * Initializes game total score.
	 */
	private void initScoreBoard() {
		Text totalScoreText = new Text(80, 10,
				PandasBattleBaseball.fontsManager.getMFont(), "Total score: ");

		PandasBattleBaseball.scenesManager.getGameScene().attachToTop(
				totalScoreText);

		// Placed 10 px right of the label. The text holds at most 10 characters.
		totalScore = new ChangeableText(
				(totalScoreText.getX() + totalScoreText.getWidth()) + 10, 10,
				PandasBattleBaseball.fontsManager.getMFont(), "0", 10);

		PandasBattleBaseball.scenesManager.getGameScene().attachToTop(
				totalScore);

		// The modifier is kept after it finishes so reset() can replay it on later score changes.
		modifier = new SequenceEntityModifier(
				new ScaleModifier(1, 1, 2), new ScaleModifier(1, 2, 1));
		modifier.setRemoveWhenFinished(false);

		countTextModifier = new SequenceEntityModifier(new ScaleModifier(1, 1,
				2), new ScaleModifier(1, 2, 1));
		countTextModifier.setRemoveWhenFinished(false);
	}

	private void initNinjaCounter() {
		Text ninjaCountText = new Text(450, 10,
				PandasBattleBaseball.fontsManager.getMFont(), "Ninjas left: ");

		PandasBattleBaseball.scenesManager.getGameScene().attachToTop(
				ninjaCountText);

		ninjaCount = new ChangeableText(
				(ninjaCountText.getX() + ninjaCountText.getWidth()) + 10, 10,
				PandasBattleBaseball.fontsManager.getMFont(),
				PandasBattleBaseball.levelReader.getNinjasCount() + "", 10);

		PandasBattleBaseball.scenesManager.getGameScene().attachToTop(
				ninjaCount);
	}

	/**
	 * Initializes pause menu button.
	 */
	private void initPauseMenuButton() {
		// Aligned to the right edge of the 800-wide layout: x = 800 − tile width.
		AnimatedSprite pauseMenu = new AnimatedSprite(800
				- PandasBattleBaseball.texturesManager.getPauseMenuRegion()
						.getTileWidth(), 0,
				PandasBattleBaseball.texturesManager.getPauseMenuRegion()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				boolean res = true;
				switch (pSceneTouchEvent.getAction()) {
				// Tile 1 is the pressed look and tile 0 the normal look. A move restores tile 0
				// without opening pause.
				case TouchEvent.ACTION_DOWN:
					this.setCurrentTileIndex(1);
					break;
				case TouchEvent.ACTION_UP:
					this.setCurrentTileIndex(0);
					// Walk music is paused and flagged to resume after the pause menu closes.
					if (PandasBattleBaseball.musicManager
							.isWalkMusicPlaying()) {
						PandasBattleBaseball.musicManager
								.setWalkMusicPlaying(false);
						PandasBattleBaseball.musicManager
								.setNeedToPlayMusicAfter(true);
						PandasBattleBaseball.musicManager.getNinjaWalkMusic()
								.pause();
					}
					PandasBattleBaseball.scenesManager
							.getGameScene()
							.setChildScene(PandasBattleBaseball.scenesManager.getPauseScene(),
									false, true, true);
					PandasBattleBaseball.mCamera.getHUD().setVisible(false);
					break;
				case TouchEvent.ACTION_MOVE:
					this.setCurrentTileIndex(0);
					break;
				default:
					// Other actions are reported as not handled.
					res = false;
					break;
				}

				return res;
			}
		};
		PandasBattleBaseball.scenesManager.getGameScene()
				.attachToTop(pauseMenu);
		PandasBattleBaseball.scenesManager.getGameScene().registerTouchArea(
				pauseMenu);
	}

	public void askForRate() {
		// The timer runs on this scene, so the 5 s do not count down while a modal child scene
		// blocks updates.
		final TimerHandler timerHandler = new TimerHandler(5f,
				new ITimerCallback() {

					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {
						PandasBattleBaseball.scenesManager
								.getGameScene()
								.setChildScene(
										PandasBattleBaseball.scenesManager
												.getRateScene(), false, true,
										true);
					}
				});
		registerUpdateHandler(timerHandler);
	}

	public void spikeLoader() {
		final Sprite loadingBackground = new Sprite(0, 0,
				PandasBattleBaseball.texturesManager
						.getLoadingLevelBackground());
		final Text loadingText = new Text(0, 0,
				PandasBattleBaseball.fontsManager.getMFont(), "Loading...");
		// Centred horizontally on the 800-wide screen.
		loadingText.setPosition(
				400f - (loadingText.getWidth() / 2), 415.68f);

		PandasBattleBaseball.scenesManager.getGameScene().getLastChild()
				.attachChild(loadingBackground);
		PandasBattleBaseball.scenesManager.getGameScene().getLastChild()
				.attachChild(loadingText);

		TextureRegion logo = null;
		// Picks the scenario logo for scenario indices 1 to 6.
		switch (GameState.currentScenarioIndex) {
		case 1:
			logo = PandasBattleBaseball.texturesManager.getScenarioOneRgn();
			break;
		case 2:
			logo = PandasBattleBaseball.texturesManager.getScenarioTwoRgn();
			break;
		case 3:
			logo = PandasBattleBaseball.texturesManager.getScenarioThreeRgn();
			break;
		case 4:
			logo = PandasBattleBaseball.texturesManager.getScenarioFourRgn();
			break;
		case 5:
			logo = PandasBattleBaseball.texturesManager.getScenarioFiveRgn();
			break;
		case 6:
			logo = PandasBattleBaseball.texturesManager.getScenarioSixRgn();
			break;
		}

		final Sprite scenarioLogo = new Sprite(400 - (logo.getWidth() / 2),
				159.84f, logo);
		PandasBattleBaseball.scenesManager.getGameScene().getLastChild()
				.attachChild(scenarioLogo);

		// removes the loading overlay shortly after the level is shown
		final TimerHandler spikeHandler = new TimerHandler(0.5f,
				new ITimerCallback() {
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {
						loadingBackground.detachSelf();
						loadingText.detachSelf();
						scenarioLogo.detachSelf();
						// When help is shown, the HUD stays hidden here; closing the help scene
						// shows it.
						if (!withHelpScene) {
							PandasBattleBaseball.mCamera.getHUD().setVisible(true);
						}
					}
				});
		// Registered on the engine rather than the scene, so it still fires while the help scene
		// blocks the scene's updates.
		PandasBattleBaseball.pEngine.registerUpdateHandler(spikeHandler);
	}

}
