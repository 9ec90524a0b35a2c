// Stands in for JBox2D 2.0's CircleShape: what drawBody reads of a dyn4j circle fixture.
package org.jbox2d.collision;

public class CircleShape extends Shape {
	private float radius;

	public CircleShape(float radius, Shape next) {
		super(next);
		this.radius = radius;
	}

	public ShapeType getType() {
		return ShapeType.CIRCLE_SHAPE;
	}

	public float getRadius() {
		return radius;
	}
}
