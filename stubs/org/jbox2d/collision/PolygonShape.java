// Stands in for JBox2D 2.0's PolygonShape: what drawBody reads of a dyn4j polygon fixture.
package org.jbox2d.collision;

import org.dyn4j.geometry.Polygon;
import org.dyn4j.geometry.Vector2;
import org.jbox2d.common.Vec2;

public class PolygonShape extends Shape {
	private Vec2[] vertices;

	// the vertices in body coordinates
	public PolygonShape(Polygon polygon, Shape next) {
		super(next);
		Vector2[] v = polygon.getVertices();
		vertices = new Vec2[v.length];
		for (int i = 0; i < v.length; i++)
			vertices[i] = new Vec2((float) v[i].x, (float) v[i].y);
	}

	public ShapeType getType() {
		return ShapeType.POLYGON_SHAPE;
	}

	public Vec2[] getVertices() {
		return vertices;
	}

	public int getVertexCount() {
		return vertices.length;
	}
}
