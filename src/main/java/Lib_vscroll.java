/*
 * Draws a vertical scrollbar from one image whose left half is the track and right half the thumb.
 * Each piece is drawn in two clipped halves, the top aligned to its start and the bottom to its
 * end, so the image gives both end caps.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class Lib_vscroll {
private static Image scrollImage;
public static int x = 0, y = 0, h = 0, of = 0;

public static void loadvscroll(Image I) { scrollImage = I; }

public static void setvscroll(int x2, int y2, int h2) { x = x2; y = y2; h = h2; } 

public static void setoffset(int e) { of = e; }

public static void drawvscroll(int Min, int Max, int value, int navsize) {
int w,h3,h4,i,ti,ti2;
h4 = h - 2*of;
w = scrollImage.getWidth()/2;
h3 = scrollImage.getHeight();
i = Max-Min;
// Thumb position and half-length scale into the track length h - 2*of: h 300, of 16, Max 1000,
// value 250 and navsize 280 give ti 67 and ti2 37; Max equal to Min divides by zero.
ti = value*h4/i;
ti2 = (navsize*h4/i)/2;

M.G.setClip(x, y , w , h/2);
M.G.drawImage(scrollImage,x,y,Graphics.TOP|Graphics.LEFT);

M.G.setClip(x, y+h/2 , w , h/2);
M.G.drawImage(scrollImage,x,y+h-h3,Graphics.TOP|Graphics.LEFT);

M.G.setClip(x, y+of+ti , w , ti2);
// Drawing at x - w puts the right half of the image inside the clip.
M.G.drawImage(scrollImage,x-w,y+of+ti,Graphics.TOP|Graphics.LEFT);

M.G.setClip(x, y+of+ti+ti2 , w , ti2);
M.G.drawImage(scrollImage,x-w,y+of+ti+ti2*2-h3,Graphics.TOP|Graphics.LEFT);

// Resets the clip to the whole canvas for later drawing.
M.G.setClip(0,0,FW.CD.getWidth() ,FW.CD.getHeight() );
}
public static int vscrollwidth() {return scrollImage.getWidth()/2;} 
}
