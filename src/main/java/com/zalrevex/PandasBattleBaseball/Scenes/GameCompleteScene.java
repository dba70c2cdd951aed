/*
 * Fills the supplied scene with a centred completion picture and an OK button that returns to
 * scenario selection. The selection scene's opened-scenario state is refreshed before it is shown.
 */
package com.zalrevex.PandasBattleBaseball.Scenes;

import com.zalrevex.PandasBattleBaseball.PandasBattleBaseball;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class GameCompleteScene{
	
	public GameCompleteScene (Scene gameCompleteScene){
		gameCompleteScene.setBackgroundEnabled(false);
		// Binding keeps move and up events going to the button that got the down, even after the
		// finger leaves it. This lets the contains check below see those events.
		gameCompleteScene.setTouchAreaBindingEnabled(true);
		
		
    	// 400 and 240 are half of 800x480, so subtracting half the image's size centres it.
    	Sprite gameCompleteBack = new Sprite(
    			400 - PandasBattleBaseball.texturesManager.getGameCompleteBack().getWidth()/2, 
    			240 - PandasBattleBaseball.texturesManager.getGameCompleteBack().getHeight()/2, 
    			PandasBattleBaseball.texturesManager.getGameCompleteBack());
    	
    	TiledSprite okBtn = new TiledSprite(
    			400 - PandasBattleBaseball.texturesManager.getGameCompleteOkBtn().getTileWidth()/2,
    			410,
    			PandasBattleBaseball.texturesManager.getGameCompleteOkBtn()){
    		// Goes true on press and is recomputed on each move. The release acts only if the
    		// finger is still inside the button.
    		boolean isTouch = false;
    		@Override
    		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
    			boolean handled = true;
    			switch(pSceneTouchEvent.getAction()) {
	   				case TouchEvent.ACTION_DOWN:
	   					setCurrentTileIndex(1);
	   					isTouch = true;
	   				break;
	   				case TouchEvent.ACTION_UP:
	   					if(isTouch){
		   					setCurrentTileIndex(0);
		   					
		   					// checkOpenedScenario runs before the scene switch, so the flags
		   					// written by FinalScene are read first.
		   					PandasBattleBaseball.scenesManager.getCurrentSelectScenarioScene().checkOpenedScenario();
		   					PandasBattleBaseball.pEngine.setScene(PandasBattleBaseball.scenesManager.getSelectScenarioScene());
	   					}
	   				break;
	   				
	   				//Track whether the touch is still on the button
	   				case TouchEvent.ACTION_MOVE:
	   					setCurrentTileIndex(0);
	   					isTouch = this.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
	   				break;

				default:
					handled = false;
				break;
    			}
    			return handled;
    		};
    	};
    	
    	gameCompleteScene.attachChild(gameCompleteBack);
    	gameCompleteScene.attachChild(okBtn);
    	gameCompleteScene.registerTouchArea(okBtn);
    	
	}
}
