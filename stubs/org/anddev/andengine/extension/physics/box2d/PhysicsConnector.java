// Stand-in for AndEngine's PhysicsConnector: keeps a shape's centre on its body.
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.entity.shape.Shape;

public class PhysicsConnector {
	private final Shape mShape;
	private final Body mBody;

	public PhysicsConnector(final Shape pShape, final Body pBody) {
		mShape = pShape;
		mBody = pBody;
	}

	void update() {
		final Vector2 position = mBody.getPosition();
		final float ratio = PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT;
		// Only the position is copied, while AndEngine's connector also sets the shape's rotation
		// from the body by default.
		mShape.setPosition(position.x * ratio - mShape.getWidth() / 2, position.y * ratio - mShape.getHeight() / 2);
	}
}
