// Stands in for JBox2D 2.0's Vec2; the simulation behind stubs/ is dyn4j's.
package org.jbox2d.common;

public class Vec2 {
	public float x, y;

	public Vec2(float x, float y) {
		set(x, y);
	}

	public void set(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
