// Stands in for JBox2D 2.0's World and hands the simulation to a dyn4j World.
package org.jbox2d.dynamics;

import org.dyn4j.collision.AxisAlignedBounds;
import org.jbox2d.collision.AABB;
import org.jbox2d.common.Vec2;

/**
 * The AABB becomes dyn4j bounds centred between its corners, and one iteration count sets both
 * velocity and position solver passes.
 */
public class World extends org.dyn4j.world.World<Body> {

	public World(AABB worldAABB, Vec2 gravity, boolean doSleep) {
		Vec2 lower = worldAABB.lowerBound, upper = worldAABB.upperBound;
		AxisAlignedBounds bounds = new AxisAlignedBounds(upper.x - lower.x, upper.y - lower.y);
		bounds.translate((lower.x + upper.x) / 2, (lower.y + upper.y) / 2);
		setBounds(bounds);
		setGravity(gravity.x, gravity.y);
		getSettings().setAtRestDetectionEnabled(doSleep);
	}

	public Body createBody(BodyDef def) {
		Body body = new Body(def, this);
		addBody(body);
		return body;
	}

	public void step(float timeStep, int iterations) {
		getSettings().setVelocityConstraintSolverIterations(iterations);
		getSettings().setPositionConstraintSolverIterations(iterations);
		step(1, timeStep);
	}
}
