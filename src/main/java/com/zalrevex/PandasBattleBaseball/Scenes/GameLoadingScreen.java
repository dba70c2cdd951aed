/*
 * Puts a full-size background and a centred "Loading..." caption into the supplied scene.
 */
package com.zalrevex.PandasBattleBaseball.Scenes;

import com.zalrevex.PandasBattleBaseball.PandasBattleBaseball;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;

public class GameLoadingScreen{
	
	public GameLoadingScreen(Scene gameLoadingScene){
		
		Sprite loadingBackground = new Sprite(0,0,PandasBattleBaseball.texturesManager.getLoadingGameBackground());
        
        Text loadingText = new Text(0, 0, PandasBattleBaseball.fontsManager.getMFont(), "Loading...");
        // The text is measured after creation so its width can centre it on x = 400.
        loadingText.setPosition(400 - (loadingText.getWidth()/2), 415.68f);
        
        // Attaches to the scene's last child, so the scene must already hold at least one child.
        gameLoadingScene.getLastChild().attachChild(loadingBackground);
        gameLoadingScene.getLastChild().attachChild(loadingText);

	}
}
