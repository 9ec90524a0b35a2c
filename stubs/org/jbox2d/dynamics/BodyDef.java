// Stands in for JBox2D 2.0's BodyDef; World makes a dyn4j body from it.
package org.jbox2d.dynamics;

import org.jbox2d.common.Vec2;

public class BodyDef {
	public Vec2 position = new Vec2(0, 0);
	public float linearDamping;
}
