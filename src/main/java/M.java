import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The canvas on screen and the program's shared state: every screen draws into I through G,
 * and painting the canvas shows I.
 */
public class M extends Canvas {
public static Image I;
public static Graphics G;
public static M T;
/** The key held down now, 0 when none. */
public static volatile int KP = 0;
/** The last key pressed; its reader clears it. */
public static volatile int KC = 0;

/**
 * Only copies the buffer: what shows is whatever was last drawn into I.
 */
protected void paint(Graphics g) { g.drawImage(I, 0, 0, Graphics.TOP | Graphics.LEFT); }

/**
 * KC keeps a press after the key is let go, so a short tap is not lost to a reader that only polls
 * KP.
 */
protected void keyPressed(int k) { KP = k; KC = k; }

protected void keyReleased(int k) { KP = 0; }
}
