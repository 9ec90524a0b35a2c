import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.image.BufferedImage;

import org.jbox2d.collision.AABB;
import org.jbox2d.collision.CircleDef;
import org.jbox2d.collision.CircleShape;
import org.jbox2d.collision.PolygonDef;
import org.jbox2d.collision.PolygonShape;
import org.jbox2d.collision.Shape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.World;

public class GameApplet extends Applet 
implements Runnable,MouseListener,MouseMotionListener{

	private volatile Thread runThread; // Thread that runs run()
	private BufferedImage offscreen;  // Offscreen image
	private Graphics g2;              // Offscreen graphics

	private World world;              
	private Body borderBody;
	
	private Body obstacle; // Body in the middle of the rectangle	
	private Body goal;
	private Body[] rack = new Body[3];
	
	private float timeStep = 1/60f;
	private int iterations = 10;	//At high velocity increase this for realistic Physics like impulse
	/**
	 * Pixels per world unit. Example: an 800x600 applet gives scaledWidth 8.0 and scaledHeight 6.0.
	 */
	private float scalingFactor = 100;
	private float scaledWidth;
	private float scaledHeight;
	
	private	float mouseX;
	private	float mouseY;
	private	float FireX;
	private	float FireY;
	
	public boolean clicked_0 = false;
	public boolean clicked_1 = false;
	public boolean clicked_2 = false;

	public boolean collision_0 = false;
	public boolean collision_1 = false;
	public boolean collision_2 = false;
	
	private float rotation = 0.8f;
	private float rotate = 0.007f;
	
	public int score = 0;
	

	public void init(){

		// Initialize scaledWidth and scaledHeight	
		scaledWidth = getWidth() / scalingFactor;
		scaledHeight = getHeight() / scalingFactor;

		// Now we can define the simulation's static boundaries
		// The AABB bounds the entire simulation
		AABB worldAABB = new AABB();
		// The borders span 0..scaledWidth and 0..scaledHeight, so they fit inside this box only
		// while the applet is at most 1000x1000 px at scale 100.
		worldAABB.lowerBound.set(-10.0f, - 10.0f);
		worldAABB.upperBound.set(10.0f, 10.0f);

		// gravity
		Vec2 gravity = new Vec2(0, 0);

		// allow resting bodies to sleep
		boolean doSleep = true;

		// Now create the world
		world = new World(worldAABB, gravity, doSleep);
		
		BodyDef borderBodyDef = new BodyDef();
		// Edge boxes are offset by half the size from this center, so the walls lie on the applet
		// edges. Each wall is 0.1 units (10 px) thick.
		borderBodyDef.position.set(scaledWidth / 2, scaledHeight / 2);
		borderBody = world.createBody(borderBodyDef);

		PolygonDef borderShapeDef = new PolygonDef();

		// edges of the border as obstacles
		borderShapeDef.setAsBox(scaledWidth / 2, 0.05f, new Vec2(0, scaledHeight / 2), 0);
		borderBody.createShape(borderShapeDef);

		borderShapeDef.setAsBox(scaledWidth / 2, 0.05f, new Vec2(0, -scaledHeight / 2), 0);
		borderBody.createShape(borderShapeDef);

		borderShapeDef.setAsBox(0.05f, scaledHeight / 2, new Vec2(-scaledWidth / 2, 0), 0);
		borderBody.createShape(borderShapeDef);

		borderShapeDef.setAsBox(0.05f, scaledHeight / 2, new Vec2(scaledWidth / 2, 0), 0);
		borderBody.createShape(borderShapeDef);

		// Object defined to be thrown 
		BodyDef rackDef = new BodyDef();
	   
	    for (int i =0;i<rack.length;i++){
			// Example: a 700 px wide applet gives x = 2.0, 2.8 and 3.6.
			rackDef.position.set(scaledWidth/3.5f + 0.8f*i , //position x
								 scaledHeight / 2 - 0.9f);	//position y
			rackDef.linearDamping = 1.0f;
			rack[i] = world.createBody(rackDef);
			
			CircleDef circleDef = new CircleDef();
			circleDef.radius = 0.05f;
			circleDef.density  = 1.0f;			//density  
			circleDef.friction = 0.8f;			//friction
			circleDef.restitution = 0.5f;		//restitution (elasticity) 
			
			rack[i].createShape(circleDef);
			rack[i].setMassFromShapes();
			
			// start at rest
			rack[i].applyImpulse(new Vec2(0, 0), rack[i].getPosition());
		}
		
		//Goal 
		BodyDef goalDef = new BodyDef();
		// No density is set and no mass is computed, so the goal is static. It shares its center
		// with the obstacle.
		goalDef.position.set(scaledWidth / 2, scaledHeight / 2);
		goal = world.createBody(goalDef);

		CircleDef GoalcircleDef = new CircleDef();
		GoalcircleDef.radius = 0.1f;
		goal.createShape(GoalcircleDef);
		
		
		// Obstacle
		BodyDef obstacleBodyDef = new BodyDef();
		// No mass is computed, so this body is static too and only moves through setXForm in
		// update().
		obstacleBodyDef.position.set(scaledWidth / 2, scaledHeight / 2);
		obstacleBodyDef.linearDamping = 1.0f;
		obstacle = world.createBody(obstacleBodyDef);

		// Define the obstacleBody's shape. Default shape is box
		PolygonDef obstacleShapeDef = new PolygonDef();

		// Four bars around the center, tilted by +rotation or -rotation
		obstacleShapeDef.setAsBox( 0.2f,
				0.03f, 
				new Vec2(-0.3f,0.3f),
				rotation);
		obstacle.createShape(obstacleShapeDef);
		
		obstacleShapeDef.setAsBox( 0.2f,
				0.03f, 
				new Vec2(0.3f,-0.3f),
				rotation);
		obstacle.createShape(obstacleShapeDef);
		
		obstacleShapeDef.setAsBox( 0.2f,
				0.03f, 
				new Vec2(0.3f,0.3f),
				-rotation);
		obstacle.createShape(obstacleShapeDef);
		
		obstacleShapeDef.setAsBox( 0.2f,
				0.03f, 
				new Vec2(-0.3f,-0.3f),
				-rotation);
		obstacle.createShape(obstacleShapeDef);
		
		System.out.println("MazeApplet::init() called");
		
		// Offscreen buffer
		offscreen = new BufferedImage(getWidth(), getHeight(),
				BufferedImage.TYPE_INT_RGB);
		g2 = offscreen.createGraphics();

		//EVENTS
		this.addMouseListener(this);
		this.addMouseMotionListener(this);

	}

	public void start() {
		System.out.println("MazeApplet::start() called");
		runThread = new Thread(this);
		runThread.start();
	}

	public void stop() {
		System.out.println("MazeApplet:stop() called");
		runThread = null;
	}
	public void destroy() {
		System.out.println("MazeApplet::destroy() called");
	}
	
public void drawBody(Graphics g, Body b, int printOffset) {
		
		Vec2 pos = b.getPosition(); // position for drawing
		float angle = b.getAngle(); // angle for drawing
		
		Graphics2D g2d = (Graphics2D) g;

		AffineTransform at = new AffineTransform();
		// World y points up and screen y points down, so y is mirrored and the angle negated. The
		// 0.5 rounds to the nearest pixel.
		at.setToTranslation(pos.x * scalingFactor + 0.5f, (scaledHeight - pos.y) * scalingFactor
				+ 0.5f);
		at.rotate(-angle, 0, 0);
		g2d.setTransform(at);

		if (b.isStatic()) {
			g.setColor(Color.BLACK);
		} else if (b.isSleeping()) {
			g.setColor(Color.BLUE);
		} else {
			g.setColor(Color.RED);
		}

		for (Shape shape = b.getShapeList(); shape != null; shape = shape.getNext()) {
			switch (shape.getType()) {
				case CIRCLE_SHAPE: {
					CircleShape circleShape = (CircleShape) shape;
					Ellipse2D circle = new Ellipse2D.Float(-circleShape.getRadius() * scalingFactor,
							-circleShape.getRadius() * scalingFactor,
							circleShape.getRadius() * 2 * scalingFactor,
							circleShape.getRadius() * 2 * scalingFactor);
					g2d.draw(circle);
					break;
				}
				case POLYGON_SHAPE: {
					PolygonShape polyShape = (PolygonShape) shape;
					Vec2[] verts = polyShape.getVertices();
					int vertCount = polyShape.getVertexCount();
					Polygon poly = new Polygon();

					for (int i = 0; i < vertCount; i++) {
						// Vertices are local to the body, so only their y is mirrored here.
						poly.addPoint((int) (verts[i].x * scalingFactor), -(int) (verts[i].y
								* scalingFactor));
					}

					g2d.draw(poly);
					break;
				}
				default:
					break;
			}
		}

		// Reset so the text below, and anything drawn later, uses plain screen pixels.
		at.setToIdentity();
		g2d.setTransform(at);

		g.setColor(Color.WHITE);
		String s = String.format("%4.2f %4.2f %4.2f\n", pos.x, pos.y, Math
				.toDegrees(angle));
		g.drawString(s, 15, 25 + 18 * printOffset);
	}
	
	public void paint(Graphics g) {
			
		// Now we drawBody all of our bodies
		drawBody(g, obstacle , 1); // Draw obstacle
		for (int i =0;i<rack.length;i++)
				drawBody(g, rack[i], i + 2);   // Draw objects
		drawBody(g, borderBody, 5); // Draw border
		drawBody(g, goal, 6);  // Draw goal
		
		//for score
		g.setColor(Color.BLACK);
		g.drawString("Score : "+score, 15,25); 

		// Now clear the buffer image for the next drawing pass
		g2.clearRect(0, 0, getWidth(), getHeight());
		
	}
	
	public synchronized void update(){
		
		// step physics, score, check goal, then rotate obstacle
		world.step(timeStep, iterations);
		Score();
		collision();
		// Sets an absolute angle. The field also set the bar tilt in init(), so the first call
		// turns the body from 0 to 0.807 rad.
		obstacle.setXForm(obstacle.getPosition(), rotation());
	}
	
	// advance the obstacle angle (radians) by one step
	public float rotation(){
		// Grows by 0.007 rad per update. At about 25 updates a second that is about 0.175 rad/s,
		// with no wrap-around.
		rotation += rotate;
		return rotation;
	}
	
	public void run() {
		System.out.println("MazeApplet::run() called");
		// Ends only when runThread stops referring to this thread: after stop() clears it, or after
		// start() makes a new one.
		while(runThread == Thread.currentThread()) {
			repaint();
			try {
				update();
				// Each 40 ms sleep advances physics by 1/60 s, so the simulation runs at about
				// 0.42 of real time.
				Thread.sleep(40);
			} catch(InterruptedException ex) {
				ex.printStackTrace();
			}
		}
	}

	// collision with objects
	public void collision(){
				
		float diffX_0 = goal.getPosition().x - rack[0].getPosition().x;
		float diffY_0 = goal.getPosition().y - rack[0].getPosition().y;
		
		float diffX_1 = goal.getPosition().x - rack[1].getPosition().x;
		float diffY_1 = goal.getPosition().y - rack[1].getPosition().y;
		
		float diffX_2 = goal.getPosition().x - rack[2].getPosition().x;
		float diffY_2 = goal.getPosition().y - rack[2].getPosition().y;

		// 0.15 squared, where 0.15 is the goal radius 0.1 plus the body radius 0.05, so the flag
		// is set when the circles touch. Score() runs before this, so a hit is counted on the next
		// update.
		float radius_sqrd  = 0.0225f;
		
		if(((diffX_0*diffX_0) + (diffY_0*diffY_0)) <= radius_sqrd )
			collision_0 = true;
		
		if(((diffX_1*diffX_1) + (diffY_1*diffY_1)) <= radius_sqrd )
			collision_1 = true;
		
		if(((diffX_2*diffX_2) + (diffY_2*diffY_2)) <= radius_sqrd )
			collision_2 = true;
		
	}
	
	//return rack to start 
	public void Score(){
		
		//rack 0
		if (collision_0){
			score++;
			// Moves the body back to a fixed spawn point at angle 0, at rest.
			rack[0].setXForm(new Vec2(scaledWidth/3.5f + 0.0f , 
										  scaledHeight / 2 - 0.0f),0);
			rack[0].setLinearVelocity(new Vec2(0, 0));
			rack[0].setAngularVelocity(0);
			
			System.out.println("Score : "+ score);
			
			collision_0 = false;
		}
		//rack 1
		if (collision_1){
			score++;
			rack[1].setXForm(new Vec2(scaledWidth/3.5f + 0.2f , 
					  scaledHeight / 2 - 0.9f),0);
			rack[1].setLinearVelocity(new Vec2(0, 0));
			rack[1].setAngularVelocity(0);
			
			System.out.println("Score : "+ score);
			
			collision_1 = false;
		}
		//rack 2
		if (collision_2){
			score++;
			rack[2].setXForm(new Vec2(scaledWidth/3.5f + 0.4f , 
					  scaledHeight / 2 - 0.9f),0);
			rack[2].setLinearVelocity(new Vec2(0, 0));
			rack[2].setAngularVelocity(0);
			
			System.out.println("Score : "+ score);
			
			collision_2 = false;
		}
		
	}
	//events down here !!
	public void mouseClicked(MouseEvent e) {
		
	}

	public void mouseEntered(MouseEvent e) {
		
	}

	public void mouseExited(MouseEvent e) {
		
	}

	public void mousePressed(MouseEvent e) {
		// pixels into world units, with y flipped
		mouseX = e.getX() / scalingFactor;
		mouseY = scaledHeight - e.getY() / scalingFactor;
			
		//calculating if mouse is on or near to rack 
		
		float diffX_0 = mouseX - rack[0].getPosition().x;
		float diffY_0 = mouseY - rack[0].getPosition().y;
		
		float diffX_1 = mouseX - rack[1].getPosition().x;
		float diffY_1 = mouseY - rack[1].getPosition().y;
		
		float diffX_2 = mouseX - rack[2].getPosition().x;
		float diffY_2 = mouseY - rack[2].getPosition().y;
		
		// 0.0005 is about 0.022 units squared, so the press must land within about 2 px of the
		// center of the 5 px body.
		if(((diffX_0*diffX_0) + (diffY_0*diffY_0)) <= 0.0005f )
			clicked_0 = true;
		
		if(((diffX_1*diffX_1) + (diffY_1*diffY_1)) <= 0.0005f )
			clicked_1 = true;
		
		if(((diffX_2*diffX_2) + (diffY_2*diffY_2)) <= 0.0005f )
			clicked_2 = true;

	}

	public synchronized void mouseReleased(MouseEvent e) {
		
		//Firing rack if mouse pressed then released on rack
		//0
		if (clicked_0){
			// If nothing was dragged, the aim is zero. The aim is cleared after the first pressed
			// body, so any later pressed body gets zero.
			rack[0].applyImpulse(new Vec2(FireX,FireY), rack[0].getPosition());
			FireX =0;
			FireY = 0;
			clicked_0 = false;
		}
		//1
		if (clicked_1){
			rack[1].applyImpulse(new Vec2(FireX,FireY), rack[1].getPosition());
			FireX =0;
			FireY = 0;
			clicked_1 = false;
		}
		//2
		if (clicked_2){
			rack[2].applyImpulse(new Vec2(FireX,FireY), rack[2].getPosition());
			FireX =0;
			FireY = 0;
			clicked_2 = false;
		}
		
	}

	public void mouseDragged(MouseEvent e) {
		
		//only the clicked rack is aimed
		//calculating force according to distance from mouse
		boolean[] clicked = {clicked_0, clicked_1, clicked_2};
		for (int i =0;i<rack.length;i++){
			if (!clicked[i])
				continue;
			
			// Slingshot: the impulse points from the mouse back toward the body. Example: dragging
			// 100 px to the left gives FireX = +0.04. If several bodies are pressed, the last one
			// sets the aim.
			FireX = (rack[i].getPosition().x - (e.getX()/ scalingFactor))* 0.04f ;
			FireY = (rack[i].getPosition().y -(scaledHeight - e.getY() / scalingFactor))* 0.04f;
		
		}
			
		
	}

	public void mouseMoved(MouseEvent e) {
		
	}

	

}
