// Stand-in for AndEngine's IEntityModifier: a change an entity applies to itself over time.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

public interface IEntityModifier {
	void onUpdate(float pSecondsElapsed, Entity pEntity);

	boolean isFinished();

	boolean isRemoveWhenFinished();

	void reset();
}
