// Stands in for JBox2D 2.0's PolygonDef; the box is a dyn4j polygon that Body adds as a fixture.
package org.jbox2d.collision;

import org.dyn4j.geometry.Geometry;
import org.dyn4j.geometry.Polygon;
import org.jbox2d.common.Vec2;

public class PolygonDef {
	public Polygon box;

	// a new polygon each time, so the shapes made from earlier boxes keep theirs
	public void setAsBox(float hx, float hy, Vec2 center, float angle) {
		box = Geometry.createRectangle(2 * hx, 2 * hy);
		box.rotate(angle);
		box.translate(center.x, center.y);
	}
}
