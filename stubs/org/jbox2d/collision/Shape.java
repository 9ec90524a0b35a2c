// Stands in for JBox2D 2.0's Shape: what drawBody reads of a body's dyn4j fixture.
package org.jbox2d.collision;

public abstract class Shape {
	private Shape next;

	protected Shape(Shape next) {
		this.next = next;
	}

	public abstract ShapeType getType();

	public Shape getNext() {
		return next;
	}
}
