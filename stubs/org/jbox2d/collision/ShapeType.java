// Stands in for JBox2D 2.0's ShapeType; the simulation behind stubs/ is dyn4j's.
package org.jbox2d.collision;

public enum ShapeType {
	CIRCLE_SHAPE, POLYGON_SHAPE
}
