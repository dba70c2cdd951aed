/*
 * Box2D contact callbacks. When a contact begins or ends between a body whose user data is a Ninja
 * and one whose user data is a PandaLauncher, the ninja's in-reach flag is set to true or false.
 * Every other pair is ignored, and preSolve and postSolve do nothing.
 */
package com.zalrevex.PandasBattleBaseball.andengine;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.zalrevex.PandasBattleBaseball.Enemies.Ninja;
import com.zalrevex.PandasBattleBaseball.Launchers.PandaLauncher;

/**
 * A ninja touching the reach of the panda's bat can be hit until the contact ends.
 */
public class CustomContactListener implements ContactListener {

	@Override
	public void beginContact(final Contact pContact) {
		setNinjaInReach(pContact, true);
	}

	@Override
	public void endContact(final Contact pContact) {
		setNinjaInReach(pContact, false);
	}

	@Override
	public void preSolve(final Contact pContact, final Manifold pOldManifold) {
	}

	@Override
	public void postSolve(final Contact pContact, final ContactImpulse pImpulse) {
	}

	/**
	 * The fixture order in a contact is not fixed, so both A-B and B-A are checked. Null or other
	 * user data fails instanceof and changes nothing.
	 */
	private static void setNinjaInReach(final Contact pContact, final boolean pInReach) {
		final Object a = pContact.getFixtureA().getBody().getUserData();
		final Object b = pContact.getFixtureB().getBody().getUserData();
		if (a instanceof Ninja && b instanceof PandaLauncher) {
			((Ninja) a).setInReach(pInReach);
		} else if (b instanceof Ninja && a instanceof PandaLauncher) {
			((Ninja) b).setInReach(pInReach);
		}
	}
}
