// Stands in for JBox2D 2.0's Body and hands the work to a dyn4j Body.
package org.jbox2d.dynamics;

import org.dyn4j.geometry.Geometry;
import org.dyn4j.geometry.MassType;
import org.dyn4j.geometry.Vector2;
import org.jbox2d.collision.CircleDef;
import org.jbox2d.collision.CircleShape;
import org.jbox2d.collision.PolygonDef;
import org.jbox2d.collision.PolygonShape;
import org.jbox2d.collision.Shape;
import org.jbox2d.common.Vec2;

// A new dyn4j body has infinite mass, so it stays static until setMassFromShapes().
public class Body extends org.dyn4j.dynamics.Body {
	private World world;
	private Shape shapeList;

	Body(BodyDef def, World world) {
		this.world = world;
		getTransform().setTranslation(def.position.x, def.position.y);
		setLinearDamping(def.linearDamping);
	}

	public Shape createShape(CircleDef def) {
		addFixture(Geometry.createCircle(def.radius), def.density, def.friction, def.restitution);
		return shapeList = new CircleShape(def.radius, shapeList);
	}

	// a PolygonDef keeps JBox2D's defaults: density 0, friction 0.2, restitution 0
	public Shape createShape(PolygonDef def) {
		addFixture(def.box, 0, 0.2, 0);
		return shapeList = new PolygonShape(def.box, shapeList);
	}

	// shapes of density 0 give no mass, and the body stays static
	public void setMassFromShapes() {
		setMass(MassType.NORMAL);
	}

	public void applyImpulse(Vec2 impulse, Vec2 point) {
		applyImpulse(new Vector2(impulse.x, impulse.y), new Vector2(point.x, point.y));
	}

	public void setLinearVelocity(Vec2 v) {
		setLinearVelocity(v.x, v.y);
	}

	public Vec2 getPosition() {
		return new Vec2((float) getTransform().getTranslationX(), (float) getTransform().getTranslationY());
	}

	public float getAngle() {
		return (float) getTransform().getRotationAngle();
	}

	public boolean isSleeping() {
		return isAtRest();
	}

	public Shape getShapeList() {
		return shapeList;
	}

	// moves the body and keeps its velocity; the bodies that it touches wake, so that a moved
	// static body pushes them
	public void setXForm(Vec2 position, float angle) {
		getTransform().setTranslation(position.x, position.y);
		getTransform().setRotation(angle);
		for (Body body : world.getInContactBodies(this, false))
			body.setAtRest(false);
	}
}
