// Stands in for JBox2D 2.0's CircleDef; Body hands it to dyn4j as a circle fixture.
package org.jbox2d.collision;

public class CircleDef {
	public float radius;
	public float density;
	public float friction = 0.2f;
	public float restitution;
}
