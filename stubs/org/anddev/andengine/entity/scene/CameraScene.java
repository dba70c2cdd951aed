// Stand-in for AndEngine's CameraScene: a one-layer scene laid out in camera coordinates.
package org.anddev.andengine.entity.scene;

import org.anddev.andengine.engine.camera.Camera;

public class CameraScene extends Scene {
	public CameraScene(final Camera pCamera) {
		super(1);
	}
}
