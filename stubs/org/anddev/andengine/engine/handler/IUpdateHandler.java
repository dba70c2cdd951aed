// Stand-in for AndEngine's IUpdateHandler: something the engine, a scene or an entity updates each tick.
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
