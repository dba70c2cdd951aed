/*
 * Builds the end-of-level overlay on a scene the caller supplies: a dimming rectangle, the win or
 * lose caption, the level, score and best-score figures, and three touchable buttons. Construction
 * stops the level's music, starts victory or defeat music, and on a win stores the best score and
 * unlocks the next level in the "Pbb_prefs" SharedPreferences. Each button first pauses and
 * rewinds the result music, then leaves the overlay. Restart and the next level go through the
 * loading scene into a new GameScene, and the exit button returns to level selection. After the
 * final level, the next-level button opens the game-complete scene instead. The level and scenario
 * are read from and advanced in the static GameState.
 */
package com.zalrevex.PandasBattleBaseball.Scenes;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.zalrevex.PandasBattleBaseball.AdBaner;
import com.zalrevex.PandasBattleBaseball.GameState;
import com.zalrevex.PandasBattleBaseball.PandasBattleBaseball;
import com.zalrevex.PandasBattleBaseball.R;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;

public class FinalScene {
	private Text levelText;
	private Text scoreText;
	private Text highScoreText;
	private TiledSprite restartButton;
	private TiledSprite nextLevelButton;	
	private TiledSprite exitButton;
	private Sprite sceneCaption;
	private Sprite finalSceneBack;
	private Sprite finalSceneBack2;
	private Sprite levelTextSprite;
	private Sprite scoreTextSprite;
	private Sprite highScoreTextSprite;
	
	private Activity mActivity;

	/**
	 * Holds the larger of the stored best and this round's score. It is set in the constructor
	 * before the win branch calls saveScore, which writes this value back.
	 */
	private int highScore;
	
	public FinalScene(Scene finalScene,  Activity mActivity, int score, boolean isWin){
		
		this.mActivity = mActivity;
		//Stop scenario music & ninja walk sound
		PandasBattleBaseball.musicManager.getScenarioMusic(GameState.currentScenarioIndex).pause();
		PandasBattleBaseball.musicManager.getNinjaWalkMusic().pause();
		
		//Disable background
		finalScene.setBackgroundEnabled(false);
		
		
		// With the background disabled, this half-transparent black 800x480 rectangle dims
		// whatever is drawn beneath the overlay.
		final Rectangle fadeRec = new Rectangle(0, 0, 800, 480);
		fadeRec.setColor(0, 0, 0, 0.5f);
		
		//Add final scene background
		finalSceneBack = new Sprite(558.4f, 0, PandasBattleBaseball.texturesManager.getFinalSceneBack());
		finalSceneBack2 = new Sprite(38.4f, 0, PandasBattleBaseball.texturesManager.getFinalSceneBack2());
		
		//Add game caption & music
		if(isWin){
			sceneCaption = new Sprite(93.6f, 96, PandasBattleBaseball.texturesManager.getWinTextRegion());
			PandasBattleBaseball.musicManager.getVictoryMusic().play();
		} else {
			sceneCaption = new Sprite(116.799995f, 96, PandasBattleBaseball.texturesManager.getLoseTextRegion());
			PandasBattleBaseball.musicManager.getDefeatMusic().play();
		}
		
		
		// Create "Restart Button"
		restartButton = new TiledSprite(547.2f, 45.6f, PandasBattleBaseball.texturesManager.getRestartButtonRegion().deepCopy()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				
				boolean handled = true;
				
				// Returning false for move and other actions lets the event pass on. Moving also
				// resets the pressed image, so a drag off the button does not leave it looking
				// pressed.
				switch(pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:
						setCurrentTileIndex(1);
					break;
					
					case TouchEvent.ACTION_UP:
						setCurrentTileIndex(0);
						
						//Stop  win or defeat music
						if(isWin){
							PandasBattleBaseball.musicManager.getVictoryMusic().pause();
							PandasBattleBaseball.musicManager.getVictoryMusic().seekTo(0);
						} else {
							PandasBattleBaseball.musicManager.getDefeatMusic().pause();
							PandasBattleBaseball.musicManager.getDefeatMusic().seekTo(0);
						}
						// The loading scene is shown first and GameScene is built in a runnable
						// posted to it, so construction runs on that scene's next update rather
						// than inside this touch callback.
						PandasBattleBaseball.pEngine.setScene(PandasBattleBaseball.scenesManager.getLoadingLevelScene());
				        PandasBattleBaseball.scenesManager.getLoadingLevelScene().postRunnable(new Runnable() {
							@Override
							public void run() {
								PandasBattleBaseball.scenesManager.changeGame(new GameScene(mActivity));
							}
				        });
					break;
					case TouchEvent.ACTION_MOVE:
						setCurrentTileIndex(0);
						handled = false;
					break;
					default:
						handled = false;
					break;
				}
				return handled;
			};
		};
		
		//Create nextLevelButton
		nextLevelButton = new TiledSprite(547.2f, 132, PandasBattleBaseball.texturesManager.getNextLevelButtonRegion().deepCopy()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				
				boolean handled = true;
				
				switch(pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:
						//Change only if win - will lock if defeat 
						if(isWin) setCurrentTileIndex(2);
					break;
					
					case TouchEvent.ACTION_UP:
						if(isWin){
							setCurrentTileIndex(2);
							//Stop  victory music
							PandasBattleBaseball.musicManager.getVictoryMusic().pause();
							PandasBattleBaseball.musicManager.getVictoryMusic().seekTo(0);
							
							//If is not last game level start new game
							if(!checkLastGameLevel()){
								// The handler is registered on the loading scene before the engine
								// switches to it. After 0.1 s of that scene's updates, GameState
								// is advanced and only then is the new GameScene built.
								TimerHandler gameLoader = new TimerHandler(0.1f, new ITimerCallback() {	
									@Override
									public void onTimePassed(TimerHandler pTimerHandler) {
										increaseLevelAndScenario();
										PandasBattleBaseball.scenesManager.changeGame(new GameScene(mActivity));
									}
								});
								PandasBattleBaseball.scenesManager.getLoadingLevelScene().registerUpdateHandler(gameLoader);
								PandasBattleBaseball.pEngine.setScene(PandasBattleBaseball.scenesManager.getLoadingLevelScene());
							//Go to finish scene
							} else {
								// Past the last level, the game-complete scene is set as a child
								// of the current scene with modal draw off and modal update and
								// touch on. The parent stays visible, but its updates and touches
								// are blocked.
								PandasBattleBaseball.pEngine.getScene().setChildScene(PandasBattleBaseball.scenesManager.getGameCompleteScene(), false, true, true);
								AdBaner.showBannerBottom(PandasBattleBaseball.activity, R.id.adBanner);
							}
						} 
						else { 
							//Stop  defeat music
							PandasBattleBaseball.musicManager.getDefeatMusic().pause();
							PandasBattleBaseball.musicManager.getDefeatMusic().seekTo(0);
						}
					break;
					case TouchEvent.ACTION_MOVE:
						if(isWin) setCurrentTileIndex(1);
						handled = false;
					break;
					default:
						handled = false;
					break;
				}
				return handled;
			};
		};
		
		 
	     
	     //Create Exit Button
		 exitButton = new TiledSprite(554.4f, 223.68f, PandasBattleBaseball.texturesManager.getExitButtonTextureRegion().deepCopy()) {
			 @Override
			 public boolean onAreaTouched(TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				 boolean handled = true;
				 switch(pSceneTouchEvent.getAction()) {
					 case TouchEvent.ACTION_DOWN:
						setCurrentTileIndex(1);
					 break;
					 case TouchEvent.ACTION_UP:
						setCurrentTileIndex(1);
						
						//Stop  win or defeat music
						if(isWin){
							PandasBattleBaseball.musicManager.getVictoryMusic().pause();
							PandasBattleBaseball.musicManager.getVictoryMusic().seekTo(0);
						} else {
							PandasBattleBaseball.musicManager.getDefeatMusic().pause();
							PandasBattleBaseball.musicManager.getDefeatMusic().seekTo(0);
						}
						//Go back to selectLevelScene
						finalScene.postRunnable(new Runnable() {
								@Override
								public void run() {
									setCurrentTileIndex(0);
									gotoSelectLevelScene();
								}
						});
					 break;
					 case TouchEvent.ACTION_MOVE:
						setCurrentTileIndex(0);
						handled = false;
					 break;
					 default:
						handled = false;
					 break;
			 	 }
				 return handled;
			 }
         };

         // Create Level Text Sprite
         levelTextSprite = new Sprite(93.6f, 144, PandasBattleBaseball.texturesManager.getLevelTextSpriteRegion());
         
         // Create Score Text Sprite
         scoreTextSprite = new Sprite(93.6f, 183.84f, PandasBattleBaseball.texturesManager.getScoreTextSpriteRegion());
         
         // Create High score Text Sprite
         highScoreTextSprite = new Sprite(93.6f, 223.68f, PandasBattleBaseball.texturesManager.getHighScoreTextSpriteRegion());
         
         //Create Level Text
         levelText = new Text(195.2f, 144, PandasBattleBaseball.fontsManager.getFinalFont(),"" + GameState.currentLevelIndex);
         
         //Create Score Text
         scoreText = new Text(195.2f, 183.84f, PandasBattleBaseball.fontsManager.getFinalFont(),"" + score);
         
         //Create High score Text and save high score
         if(getHighScoreFromSP() > score)
        	 highScore = getHighScoreFromSP();
         else
        	 highScore = score;
         
         highScoreText = new Text(284.80002f, 223.68f, PandasBattleBaseball.fontsManager.getFinalFont(),"" + highScore);
         
         
         
         
         // Only a win persists anything: the best score for the current level, then the unlock of
         // the following one. nextLevelButton is also switched to its unlocked idle tile here.
         if(isWin) {
     		saveScore();
        	openNextLevelAndScenario();
        	nextLevelButton.setCurrentTileIndex(1);
         }
        	
         //Sequence of attaching is very important !!!
         finalScene.attachChild(fadeRec);
         finalScene.attachChild(finalSceneBack);
         finalScene.attachChild(finalSceneBack2);
         finalScene.attachChild(restartButton);
         finalScene.attachChild(nextLevelButton);
         finalScene.attachChild(exitButton);
         finalScene.attachChild(sceneCaption);
         finalScene.attachChild(levelTextSprite);
         finalScene.attachChild(scoreTextSprite);
         finalScene.attachChild(highScoreTextSprite);
         finalScene.attachChild(levelText);
         finalScene.attachChild(scoreText);
         finalScene.attachChild(highScoreText);
         
         //Register touch area
         finalScene.registerTouchArea(restartButton);
         finalScene.registerTouchArea(nextLevelButton);
         finalScene.registerTouchArea(exitButton);
	}
	

	/**
	 * Level 25 of scenario 2 is treated as the last level of the game.
	 */
	private boolean checkLastGameLevel(){
		if((GameState.currentLevelIndex == 25) && (GameState.currentScenarioIndex == 2)){
			return true;
		} else {
			return false;
		}
	}
	
	
	private void gotoSelectLevelScene(){
		PandasBattleBaseball.scenesManager.setCurrentSelectLevelScene(
				new SelectLevelScene(PandasBattleBaseball.scenesManager.getSelectLevelScene(),mActivity));
		PandasBattleBaseball.pEngine.setScene(PandasBattleBaseball.scenesManager.getSelectLevelScene());
	}
		
	
	/**
	 * Mutates GameState in place. For example, level 25 of scenario 1 becomes level 1 of scenario
	 * 2, and any other level just gets 1 added. Scenario 2 is never raised further.
	 */
	private void increaseLevelAndScenario(){
		if(GameState.currentLevelIndex == 25){
			GameState.currentLevelIndex = 1;
			if(GameState.currentScenarioIndex < 2)
				GameState.currentScenarioIndex++;
		} else {
			GameState.currentLevelIndex++;
		}
	}

	/**
	 * Computes the same next position as increaseLevelAndScenario but on local copies, so
	 * GameState is left unchanged while the overlay is up. Level 7 of scenario 1 stores "level1-8"
	 * as true. Level 25 of scenario 1 stores "level2-1" and, because the level wrapped to 1,
	 * "isScenarioTwoOpened".
	 */
	private void openNextLevelAndScenario(){
		
		int levelIndex = GameState.currentLevelIndex;
		int scenarioIndex = GameState.currentScenarioIndex;

		if(GameState.currentLevelIndex == 25){
			levelIndex = 1;
			if(GameState.currentScenarioIndex < 2)
				scenarioIndex++;
		} else {
			levelIndex++;
		}
		
		// Receives the scenario index of the upcoming position, not the current one.
		SelectScenarioScene.setLevelLoadingScreen(scenarioIndex);
		
		//Open next scenario & level
		SharedPreferences prefs = mActivity.getSharedPreferences("Pbb_prefs",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		
		editor.putBoolean("level"+scenarioIndex+"-"+levelIndex, true);
		
		if(levelIndex == 1){
			switch (scenarioIndex) {
			case 2:
				editor.putBoolean("isScenarioTwoOpened", true);
				break;
			case 3:
				editor.putBoolean("isScenarioThreeOpened", true);
				break;
			case 4:
				editor.putBoolean("isScenarioFourOpened", true);
				break;
			case 5:
				editor.putBoolean("isScenarioFiveOpened", true);
				break;
			case 6:
				editor.putBoolean("isScenarioSixOpened", true);
				break;
			default:
				break;
			}			
		}
		
		// commit writes synchronously, and its success result is not checked.
		editor.commit();
		

	}
	/**
	 * Keyed by the current scenario and level, for example "highScore1-7". The value comes from
	 * the highScore field, not from the raw score.
	 */
	private void saveScore(){
		SharedPreferences prefs = mActivity.getSharedPreferences("Pbb_prefs",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		
		editor.putInt("highScore"+GameState.currentScenarioIndex+"-"+GameState.currentLevelIndex, highScore);
		editor.commit();
	}
	
	private int getHighScoreFromSP(){
		SharedPreferences prefs = mActivity.getSharedPreferences("Pbb_prefs",Context.MODE_PRIVATE);
		return prefs.getInt("highScore"+GameState.currentScenarioIndex+"-"+GameState.currentLevelIndex, 0);
	}
	
	
}
