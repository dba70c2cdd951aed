/*
 * Builds one looping pet sprite, dog or cat, and attaches it to the game scene's objects; the
 * constructor keeps no reference, so the sprite is reached only through the scene.
 */
package com.zalrevex.PandasBattleBaseball.Supporters;

import com.zalrevex.PandasBattleBaseball.PandasBattleBaseball;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * The panda's pet, beside it on the ground.
 */
public class AssistantPet {

	public AssistantPet(final PetTypes pType) {
		// Any value other than DOG, null included, gives the cat region.
		final TiledTextureRegion region = pType == PetTypes.DOG
				? PandasBattleBaseball.texturesManager.getPetDogRegion()
				: PandasBattleBaseball.texturesManager.getPetCatRegion();
		// The y value puts the sprite's bottom edge at 420: a 60-pixel tile gives y = 360. The
		// sprite gets a deepCopy, so its frame changes leave the shared region in TexturesManager
		// alone.
		final AnimatedSprite pet = new AnimatedSprite(4, 420 - region.getTileHeight(), region.deepCopy());
		pet.animate(400);
		PandasBattleBaseball.scenesManager.getGameScene().attachToObjects(pet);
	}
}
