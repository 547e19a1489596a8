import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** Small helpers for strings, resources and the screen buffer. */
public class S {

/** The char code at i, 0 past the end. */
public static int gc(String s, int i) { return (i < s.length()) ? s.charAt(i) : 0; }

/** Opens a resource of the app, null where there is none. */
public static InputStream r(String name) { return S.class.getResourceAsStream(name); }

/**
 * Closes is; a null stream throws NullPointerException.
 */
public static void r(InputStream is) throws IOException { is.close(); }

/** Reads one line without its CR and LF; each byte becomes the char of its signed value. */
public static String nl(InputStream is) throws IOException {
StringBuffer b = new StringBuffer();
// A byte above 127 goes through its negative value, so 0xC0 becomes char 0xFFC0.
int c;
while ((c = is.read()) != -1 && c != 10) if (c != 13) b.append((char) (byte) c);
// At end of stream this returns an empty string, the same as for an empty line.
return b.toString();
}

/** A new image copied from the part of M.I at x, y, w wide and h high. */
public static Image ii(int x, int y, int w, int h) {
Image i = Image.createImage(w, h);
// Drawing at -x, -y puts point x, y at the new image's corner; the rest is clipped.
i.getGraphics().drawImage(M.I, -x, -y, Graphics.TOP | Graphics.LEFT);
return i;
}
}
