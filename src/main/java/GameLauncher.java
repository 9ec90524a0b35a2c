/*
 * Does the applet host's part (a browser plug-in or appletviewer): sizes GameApplet as a page
 * would, shows it in a window, calls init() and start(), and stop() and destroy() on closing.
 */
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class GameLauncher {

	public static void main(String[] args) {
		final GameApplet applet = new GameApplet();
		// init() reads the size, so it is set first
		applet.setSize(800, 600);
		applet.setPreferredSize(new Dimension(800, 600));

		final Frame frame = new Frame("GameApplet");
		frame.add(applet);
		frame.setResizable(false);
		frame.pack();
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				applet.stop();
				applet.destroy();
				frame.dispose();
				System.exit(0);
			}
		});

		applet.init();
		frame.setVisible(true);
		applet.start();
	}
}
