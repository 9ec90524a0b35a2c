/*
 * Each test builds a fresh 800x600 GameApplet and calls init(), then drives it through three
 * channels: mouse events dispatched straight to the component, frames advanced by calling update()
 * by hand, and results read back by painting into an off-screen image or reading the public fields
 * clicked_0 to clicked_2 and score. All helpers work on the one applet field that setUp replaces
 * before every test. Only the first test calls start() and stop(). The others step frames in the
 * test thread, so their outcome does not depend on timing.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

// Runs GameApplet as GameLauncher joins it: 800x600, init(), mouse events, update() for frames.
public class GameAppletTest {

	private GameApplet applet;

	@Before
	public void setUp() {
		applet = new GameApplet();
		// The size is set before init(), in the same order GameLauncher uses.
		applet.setSize(800, 600);
		applet.init();
	}

	private void mouse(int id, int x, int y) {
		// dispatchEvent delivers the event in the calling thread, so its effect can be asserted on
		// the very next line.
		applet.dispatchEvent(new MouseEvent(applet, id, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
	}

	private void fire(int x, int y, int toX, int toY) {
		// A press on a body, a drag to the aim point and a release there form one shot.
		mouse(MouseEvent.MOUSE_PRESSED, x, y);
		mouse(MouseEvent.MOUSE_DRAGGED, toX, toY);
		mouse(MouseEvent.MOUSE_RELEASED, toX, toY);
	}

	private void updates(int n) {
		for (int i = 0; i < n; i++)
			applet.update();
	}

	private BufferedImage paint() {
		BufferedImage image = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		// A white background means any black, red or blue pixel found later was drawn by the
		// applet.
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, 800, 600);
		applet.paint(g);
		return image;
	}

	// the pixels around the goal, where the obstacle turns
	private int[] aroundGoal() {
		// This is the 140x140 square from (330, 230) to (469, 369), centred on (400, 300),
		// returned row by row in a new array.
		return paint().getRGB(330, 230, 140, 140, null, 0, 140);
	}

	// true when a pixel of that color lies within 2 px of x, y
	private boolean drawn(BufferedImage image, Color color, int x, int y) {
		// The 5x5 window reads pixels up to 2 px beyond x and y, so callers keep the point at
		// least 2 px inside the image.
		for (int i = x - 2; i <= x + 2; i++)
			for (int j = y - 2; j <= y + 2; j++)
				if (image.getRGB(i, j) == color.getRGB())
					return true;
		return false;
	}

	@Test
	public void startRunsTheLoopAndStopEndsIt() throws InterruptedException {
		int[] before = aroundGoal();
		applet.start();
		// The loop polls for up to 5 seconds, every 50 ms, until a frame run by the started loop
		// changes the pixels.
		long end = System.currentTimeMillis() + 5000;
		while (Arrays.equals(before, aroundGoal()) && System.currentTimeMillis() < end)
			Thread.sleep(50);
		assertFalse(Arrays.equals(before, aroundGoal()));

		applet.stop();
		// The 200 ms pause lets a frame already under way finish before the 400 ms stillness
		// check.
		Thread.sleep(200);
		before = aroundGoal();
		Thread.sleep(400);
		assertTrue(Arrays.equals(before, aroundGoal()));
	}

	@Test
	public void paintDrawsWallsGoalAndBodies() {
		BufferedImage image = paint();
		assertTrue(drawn(image, Color.BLACK, 400, 5));   // top wall
		assertTrue(drawn(image, Color.BLACK, 5, 300));   // left wall
		assertTrue(drawn(image, Color.BLACK, 410, 300)); // goal
		for (int x : new int[] {229, 309, 389})
			assertTrue(drawn(image, Color.RED, x + 5, 390));
		// at rest, the bodies sleep
		updates(60);
		assertTrue(drawn(paint(), Color.BLUE, 229 + 5, 390));
	}

	@Test
	public void firedBodyLeavesItsPlaceAndStaysInsideTheWalls() {
		// Body 0 is dragged 100 px to the left.
		fire(229, 390, 129, 390);
		updates(200);
		mouse(MouseEvent.MOUSE_PRESSED, 229, 390);
		// A press on its spawn point no longer selects it, so it has moved away.
		assertFalse(applet.clicked_0);

		BufferedImage image = paint();
		int bodyPixels = 0;
		for (int x = 0; x < 800; x++)
			for (int y = 0; y < 600; y++) {
				int rgb = image.getRGB(x, y);
				if (rgb == Color.RED.getRGB() || rgb == Color.BLUE.getRGB()) {
					assertTrue(x >= 5 && x <= 795 && y >= 5 && y <= 595);
					bodyPixels++;
				}
			}
		// At least one body pixel must still be drawn.
		assertTrue(bodyPixels > 0);
	}

	@Test
	public void pressAwayOrReleaseWithoutDragFiresNothing() {
		// 6 px above body 0, just off its rim
		fire(229, 384, 129, 384);
		assertFalse(applet.clicked_0 || applet.clicked_1 || applet.clicked_2);
		mouse(MouseEvent.MOUSE_PRESSED, 229, 390);
		// A press and release at the same point, with no drag, must not launch body 0.
		mouse(MouseEvent.MOUSE_RELEASED, 229, 390);
		updates(100);
		mouse(MouseEvent.MOUSE_PRESSED, 229, 390);
		mouse(MouseEvent.MOUSE_PRESSED, 309, 390);
		mouse(MouseEvent.MOUSE_PRESSED, 389, 390);
		assertTrue(applet.clicked_0 && applet.clicked_1 && applet.clicked_2);
	}

	@Test
	public void obstacleTurnsEachUpdate() {
		applet.update();
		int[] before = aroundGoal();
		applet.update();
		assertFalse(Arrays.equals(before, aroundGoal()));
	}

	@Test
	public void bodyInTheGoalScoresAndGoesBackToItsSpawnPoint() {
		// Body 1 is dragged 91 px left and 90 px down; the loop stops at the first scoring frame
		// or after 200 frames.
		fire(309, 390, 218, 480);
		for (int i = 0; i < 200 && applet.score == 0; i++)
			applet.update();
		assertEquals(1, applet.score);
		// body 1 is back at (W/3.5 + 0.2, H/2 - 0.9), 249 px, 390 px, at rest
		updates(100);
		assertTrue(drawn(paint(), Color.BLUE, 249 + 5, 390));
		mouse(MouseEvent.MOUSE_PRESSED, 249, 390);
		assertTrue(applet.clicked_1);
	}
}
