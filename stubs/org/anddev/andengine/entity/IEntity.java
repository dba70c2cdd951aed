// Stand-in for AndEngine's IEntity: the members the game calls through the interface.
package org.anddev.andengine.entity;

public interface IEntity {
	void attachChild(IEntity pEntity);

	boolean detachChild(IEntity pEntity);

	boolean detachSelf();

	IEntity getLastChild();
}
