import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Text in font slots, drawn black into M.G: single strings, and a text laid out for a window
 * and scrolled in it. The fonts are the device's own: a name with 7 is small, else medium, and
 * a trailing b is bold.
 */
public class Lib_font32 {
private static Font[] fonts;
private static int current;
private static int windowX;
private static int windowY;
private static int windowWidth;
private static int windowHeight;
private static Vector lines = new Vector();
private static Font textFont;
private static int textHeight;
private static int position;

public static void init(int n) {
fonts = new Font[n];
for (int i = 0; i < n; i++) fonts[i] = Font.getDefaultFont();
current = 0;
// The window starts as the whole buffer, so M.I must exist before init.
textwindow(0, 0, M.I.getWidth(), M.I.getHeight());
}

public static void font(int i) { current = i; }

public static void loadfont(String name) {
fonts[current] = Font.getFont(Font.FACE_PROPORTIONAL,
      name.endsWith("b") ? Font.STYLE_BOLD : Font.STYLE_PLAIN,
      (name.indexOf("_7") >= 0) ? Font.SIZE_SMALL : Font.SIZE_MEDIUM);
}

public static int textheight() { return fonts[current].getHeight(); }

public static int textwidth(String s) { return fonts[current].stringWidth(s); }

public static void drawstring(String s, int x, int y) {
draw(fonts[current], s, x, y, 0, 0, M.I.getWidth(), M.I.getHeight());
}

public static void textwindow(int x, int y, int w, int h) {
windowX = x;
windowY = y;
windowWidth = w;
windowHeight = h;
}

/**
 * Lays s out for the window's width in the current font: a CR starts a new line, and a line too
 * long breaks at its last space that fits. Sets the scroll position to p and returns the height.
 */
public static int format(String s, int p) {
textFont = fonts[current];
lines = new Vector();
int start = 0;
// The <= keeps a last, empty line after a trailing CR, and one empty line for an empty text.
while (start <= s.length()) {
   int end = s.indexOf(13, start);
   if (end < 0) end = s.length();
   String line = s.substring(start, end);
   // The trimmed width is compared, so spaces at either end never force a break.
   while (textFont.stringWidth(line.trim()) > windowWidth) {
      int cut = line.length() - 1;
      while (cut > 1 && textFont.stringWidth(line.substring(0, cut)) > windowWidth) cut--;
      int space = line.lastIndexOf(' ', cut);
      if (space > 0) cut = space;
      lines.addElement(line.substring(0, cut));
      line = line.substring(cut).trim();
   }
   lines.addElement(line);
   start = end + 1;
}
// Example: a window as wide as "aaaa bbbb" lays out "aaaa bbbb cccc\rdd" as three lines, height 3
// * h.
textHeight = lines.size() * textFont.getHeight();
// p is not clamped here; only movedown and moveup clamp it.
position = p;
return textHeight;
}

/** Draws the laid-out text inside the window from the scroll position. */
public static void drawtextwindow() {
int h = textFont.getHeight();
for (int i = position / h; i < lines.size() && i * h - position < windowHeight; i++) {
   draw(textFont, (String) lines.elementAt(i), windowX, windowY + i * h - position,
        windowX, windowY, windowWidth, windowHeight);
}
}

public static int getposition() { return position; }

public static void movedown(int d) {
// The max is taken last, so a text shorter than the window stays at 0.
position = Math.max(0, Math.min(position + d, textHeight - windowHeight));
}

public static void moveup(int d) { position = Math.max(0, position - d); }

// Draws in black inside the clip given, then gives M.G back its colour and clip.
private static void draw(Font f, String s, int x, int y, int cx, int cy, int cw, int ch) {
Graphics g = M.G;
// M.G is shared by every screen, so its colour and clip are saved here and put back below.
int colour = g.getColor();
int clipX = g.getClipX();
int clipY = g.getClipY();
int clipW = g.getClipWidth();
int clipH = g.getClipHeight();
// clipRect intersects with the clip already set, so drawing never leaves it.
g.clipRect(cx, cy, cw, ch);
g.setColor(0);
g.setFont(f);
g.drawString(s, x, y, Graphics.TOP | Graphics.LEFT);
g.setColor(colour);
g.setClip(clipX, clipY, clipW, clipH);
}
}
