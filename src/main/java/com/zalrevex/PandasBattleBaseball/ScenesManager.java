/*
 * Keeps a single Scene object for each game screen, created in the constructor, so screen builders
 * can fill these objects and the activity can find out which screen is current by comparing the
 * engine's scene with these getters. The pause, ad popup and rate screens are CameraScenes tied to
 * the static camera, so the manager must be constructed after that camera exists. Alongside the
 * raw scenes it stores the scenario-select, level-select and game wrapper objects for code that
 * needs their methods. The game scene starts unset and is supplied through setGameScene.
 */
package com.zalrevex.PandasBattleBaseball;

import com.zalrevex.PandasBattleBaseball.Scenes.GameScene;
import com.zalrevex.PandasBattleBaseball.Scenes.SelectLevelScene;
import com.zalrevex.PandasBattleBaseball.Scenes.SelectScenarioScene;

import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.Scene;

public class ScenesManager {
	
	private Scene mainMenuScene;
	private Scene aboutScene;
	private Scene optionScene;
	private Scene selectScenarioScene;
	private Scene selectLevelScene;
	private Scene pauseScene;
	private Scene rateScene;
	/**
	 * Stays null until setGameScene is called, so getGameScene returns null before a game has been
	 * set up.
	 */
	private GameScene gameScene;
	private Scene loadingGameScene;
	private CameraScene advPopupScene;
	private Scene finalScene;
	private Scene helpScene;
	private Scene creditsScene;
	private Scene loadingLevelScene;
	private Scene gameCompleteScene;
	
	
	/**
	 * The wrapper objects that fill the raw scenes above, kept so their methods can be called
	 * later.
	 */
	private SelectScenarioScene currentSelectScenarioScene;
	private SelectLevelScene currentSelectLevelScene;
	
	private GameScene currentGameScene; 
	
	public ScenesManager(){		
		// Each Scene(1) is an AndEngine scene with one layer.
		mainMenuScene = new Scene(1);
		aboutScene = new Scene(1);
		optionScene = new Scene(1);
		selectScenarioScene = new Scene(1);
		selectLevelScene = new Scene(1);
		// Pause, ad popup and rate scenes are CameraScenes so they draw over another scene as
		// child scenes using the shared camera.
		pauseScene = new CameraScene(PandasBattleBaseball.mCamera);
		advPopupScene = new CameraScene(PandasBattleBaseball.mCamera);
		loadingGameScene = new Scene(1);
		loadingLevelScene = new Scene(1);
		finalScene = new Scene(1);
		helpScene = new Scene(1);
		creditsScene = new Scene(1);
		rateScene = new CameraScene(PandasBattleBaseball.mCamera);
		gameCompleteScene = new Scene(1);
	}

	
	public CameraScene getAdvPopupScene() {
		return advPopupScene;
	}

	public void setAdvPopupScene(CameraScene advPopupScene) {
		this.advPopupScene = advPopupScene;
	}

	public void setAboutScene(Scene aboutScene) {
		this.aboutScene = aboutScene;
	}
	
	public Scene getAboutScene() {
		return aboutScene;
	}
	
	public void setMainMenuScene(Scene mainMenuScene) {
		this.mainMenuScene = mainMenuScene;
	}
	
	public Scene getMainMenuScene(){
		return mainMenuScene;
	}

	public Scene getOptionScene() {
		return optionScene;
	}


	public void setOptionScene(Scene optionScene) {
		this.optionScene = optionScene;
	}


	public Scene getSelectScenarioScene() {
		return selectScenarioScene;
	}


	public void setSelectScenarioScene(Scene selectScenarioScene) {
		this.selectScenarioScene = selectScenarioScene;
	}


	public Scene getSelectLevelScene() {
		return selectLevelScene;
	}


	public void setSelectLevelScene(Scene selectLevelScene) {
		this.selectLevelScene = selectLevelScene;
	}


	public GameScene getGameScene() {
		return gameScene;
	}


	public void setGameScene(GameScene gameScene) {
		this.gameScene = gameScene;
	}


	public Scene getPauseScene() {
		return pauseScene;
	}


	public void setPauseScene(Scene pauseScene) {
		this.pauseScene = pauseScene;
	}


	public Scene getRateScene() {
		return rateScene;
	}

	public void setRateScene(Scene rateScene) {
		this.rateScene = rateScene;
	}

	public Scene getLoadingGameScene() {
		return loadingGameScene;
	}

	public void setLoadingGameScene(Scene loadingGameScene) {
		this.loadingGameScene = loadingGameScene;
	}
	
	/**
	 * Records the given wrapper, but switches the engine to the Scene held in gameScene, not to
	 * the argument, so setGameScene must already hold the matching scene.
	 */
	public void changeGame(GameScene curGameScene){
		currentGameScene = curGameScene;
		
		PandasBattleBaseball.pEngine.setScene(PandasBattleBaseball.scenesManager.getGameScene());
		
		// Requests a garbage collection after the switch; the JVM may ignore the request.
		System.gc();
		
	}


	public GameScene getCurrentGameScene() {
		return currentGameScene;
	}


	public void setCurrentSelectScenarioScene(
			SelectScenarioScene selectScenarioScene) {
		this.currentSelectScenarioScene = selectScenarioScene;
	}


	public SelectScenarioScene getCurrentSelectScenarioScene() {
		return currentSelectScenarioScene;
	}


	public SelectLevelScene getCurrentSelectLevelScene() {
		return currentSelectLevelScene;
	}


	public void setCurrentSelectLevelScene(SelectLevelScene currentSelectLevelScene) {
		this.currentSelectLevelScene = currentSelectLevelScene;
	}


	public Scene getFinalScene() {
		return finalScene;
	}


	public void setFinalScene(Scene finalScene) {
		this.finalScene = finalScene;
	}


	public void setHelpScene(Scene helpScene) {
		this.helpScene = helpScene;
	}


	public Scene getHelpScene() {
		return helpScene;
	}


	public Scene getCreditsScene() {
		return creditsScene;
	}


	public void setCreditsScene(Scene creditsScene) {
		this.creditsScene = creditsScene;
	}


	/**
	 * Returned scene is the one filled by LevelLoadingScreen during startup.
	 */
	public Scene getLoadingLevelScene() {
		return loadingLevelScene;
	}


	public void setLoadingLevelScene(Scene loadingLevelScene) {
		this.loadingLevelScene = loadingLevelScene;
	}


	/**
	 * No setter exists, so this scene stays the one created in the constructor.
	 */
	public Scene getGameCompleteScene() {
		return gameCompleteScene;
	}
}
