// Stands in for JBox2D 2.0's AABB; World hands it to dyn4j as the world bounds.
package org.jbox2d.collision;

import org.jbox2d.common.Vec2;

public class AABB {
	public Vec2 lowerBound = new Vec2(0, 0);
	public Vec2 upperBound = new Vec2(0, 0);
}
