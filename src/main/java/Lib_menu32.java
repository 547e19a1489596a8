/*
 * Keeps one menu in static fields: item images and strings in two vectors at matching indices, the
 * window rectangle, a saved copy of the background under it, the cursor image, and the scroll
 * state topLine (first item shown) and cursorLine (cursor row on the page). init must run first,
 * since it creates the vectors. setmenuwindow should follow once the background is in M.I, because
 * it copies that area at the time of the call. The cursor and tap methods change only the state,
 * so drawmenu must run again to show a move, and selected turns the state into an item index.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Lib_menu32 {
private static int menuX;
private static int menuY;
private static int menuWidth;
private static int menuHeight;
private static int limit2;
private static Vector vr;
private static Vector im;
private static int font1;
private static int font2;
private static int itemHeight;
private static Image spacer;
private static int topLine;
private static int cursorLine;
private static Image cursor;
private static Image bkg;
private static int offset;
private static int visibleLines;
private static int sensorRow;
/**
 * Row of the previous tap, kept so sensorstate can tell when two taps in a row hit the same row;
 * -1 means none.
 */
private static int sensorWaiting;
private static int align;
private static int maxImageWidth;
private static int maxImageHeight;
private static int limit1;
private static Image lf;
private static Image rt;

public static void init() {
vr = new Vector();
im = new Vector();
align = 0;
sensorRow = -1;
font2 = 0;
font1 = 0;
maxImageHeight = 0;
maxImageWidth = 0;
topLine = 0;
cursorLine = 0;
offset = 3;
sensorWaiting = -1;
setmenuwindow(0,0,FW.CD.getWidth(),FW.CD.getHeight());
limit1 = 3000;
limit2 = 50;
itemHeight = Lib_font32.textheight();
int[] rgbData = new int[1];
rgbData[0] = 0x00000000;
spacer = Image.createRGBImage(rgbData, 1, 1, true);
cursor = spacer;
// This replaces the background saved by the setmenuwindow call above, so hidemenu draws only the 1
// by 1 transparent spacer until setmenuwindow is called again.
bkg = spacer;
}

public static void setmenuwindow(int x, int y, int w, int h) {
menuX = x;
menuY = y;
menuHeight = h;
menuWidth = w;
// Drawing M.I shifted by (-menuX, -menuY) puts its pixel at (menuX, menuY) at the corner of bkg,
// so bkg holds exactly the area hidemenu paints back.
bkg = Image.createImage(menuWidth, menuHeight);
bkg.getGraphics().drawImage(M.I, - menuX,  - menuY, Graphics.TOP | Graphics.LEFT);
}

public static void additem(Image I, String S) {
im.addElement(I); 
if (maxImageWidth<I.getWidth()) maxImageWidth = I.getWidth();
// Row height grows to the tallest image and never shrinks here.
if (I.getHeight() > itemHeight) itemHeight = I.getHeight();
if (I.getHeight() > maxImageHeight) maxImageHeight = I.getHeight();
vr.addElement(S);
}

public static Image none() {
return spacer;
}

public static void loadcursor(Image I) { 
cursor = I; 
}

public static void setoffset(int o) { 
offset = o;  
}

public static void menufonts(int a, int b) { 
font1 = a;  
font2 = b; 
}

public static void drawmenu() {
int sub;
int i;
int imgoffset;
int strxx;
int str_size;
 
sub = offset;
strxx = 0;

// Text starts after the image column: with offset 3 and a widest image of 24, sub is 30.
if (maxImageWidth != 0) sub = offset+maxImageWidth+offset;
visibleLines = menuHeight / itemHeight;

// visibleLines is capped by the item count; the loop reads items topLine to
// topLine+visibleLines-1, so topLine must leave that many items after it.
if (vr.size()<visibleLines) visibleLines = vr.size();  
hidemenu();
drim(cursor, menuX, menuY + (cursorLine*itemHeight));
// Centers images in their row: itemHeight 33 and image height 24 give 4 by integer division.
imgoffset = (itemHeight-maxImageHeight)/2;

for (i = 0; i < visibleLines; i++) {
      if (i == cursorLine) Lib_font32.font(font2); else Lib_font32.font(font1);
      // With align set, the image, gap and trimmed text are centered together in the window, and
      // strxx is clamped to 0 when they are wider.
      if (align!=0) {
      str_size = Lib_font32.textwidth(((String) vr.elementAt(i+topLine)).trim())+((Image) im.elementAt(i+topLine)).getWidth()+offset;
      strxx = (menuWidth-str_size)/2;    
      if (strxx<0) strxx = 0;
      }
      drim((Image) im.elementAt(i+topLine), menuX+strxx+offset, menuY+i*itemHeight+imgoffset);
      str_size = Lib_font32.textheight();
      str_size = (itemHeight-str_size)/2;  
      Lib_font32.drawstring(((String) vr.elementAt(i+topLine)), menuX+strxx+sub, menuY+i*itemHeight+str_size);
      } 
}

/**
 * Any exception from drawImage, such as one for a null image, is dropped and nothing is drawn.
 */
private static void drim( Image I, int x, int y) {
try {
M.G.drawImage(I, x, y, Graphics.TOP | Graphics.LEFT); 
} catch (Exception e) {}
}

public static void hidemenu() { drim(bkg,menuX, menuY); }

public static void cursorup() {
// Drops a double tap that sensorclick recorded but sensorstate has not yet read.
sensorWaiting = -1;
if (cursorLine>0) cursorLine--; else if (topLine>0) topLine--;
}

public static void cursordown() {
sensorWaiting = -1;
// Moves only while an item follows the selected one; the cursor walks down to the last visible
// row, then the page scrolls.
if ((topLine+cursorLine)<(vr.size()-1)) {
   if (cursorLine < (visibleLines-1)) cursorLine++; else topLine++;
   }
}

public static int selected() { return (cursorLine + topLine); }

public static String selecteditem() { return ((String)vr.elementAt(cursorLine+topLine)); }

public static void changestring(String S, int j) { vr.setElementAt(S, j); }

public static void changeimage(Image I, int j) {
if (maxImageWidth<I.getWidth()) maxImageWidth = I.getWidth();
if (I.getHeight() > itemHeight) itemHeight = I.getHeight();
if (I.getHeight() > maxImageHeight) maxImageHeight = I.getHeight();
im.setElementAt(I, j); 
}

/**
 * topLine and cursorLine are left as they are, so removing items near the end can leave them past
 * the list.
 */
public static void removeitem(int j) { vr.removeElementAt(j); im.removeElementAt(j); }

public static int getcursor() { return cursorLine; }

public static void setcursor(int j) {
int sh;
   // Near targets go back to the first page; far targets scroll so the page ends on the last item:
   // with 10 items, 4 rows and j = 8, topLine is 6 and cursorLine 2.
   if (j<(menuHeight/itemHeight)) { cursorLine = j; topLine = 0; } else {
      // A j at or beyond the item count leaves the cursor unchanged.
      if (j<vr.size()) {
      topLine = j;
      sh = menuHeight/itemHeight;
      if ((topLine+sh)>(vr.size()-1)) topLine = vr.size()-(menuHeight/itemHeight);
      cursorLine = j-topLine;
      }
   } 
}

public static Image createcursor(int w, int h, int C) {
int[] rgbData;
int i;
rgbData = new int[w*h];
for (i = 0; i < rgbData.length; i++) rgbData[i] = C;
return Image.createRGBImage(rgbData, w, h, true);
}

/**
 * A j of 0 throws ArithmeticException from the division.
 */
public static void itemheight(int j) { itemHeight = j; visibleLines = menuHeight / itemHeight; }

public static void setalign(int a) { align = a; }

public static void sensorclick(int x, int y) {
// The left and top edges are inside the window, the right and bottom ones outside; a tap below the
// drawn rows, on the strip left under the last row or under the last item, is not taken.
boolean s = x>=menuX & x<(menuX+menuWidth) & y>=menuY & y<(menuY+menuHeight);
// The row is a position on the page, not an item index; selected adds topLine to it.
if (s & (y - menuY)/itemHeight < visibleLines) {
   // The previous row moves to sensorWaiting, so after two taps on the same row sensorstate finds
   // the two fields equal.
   sensorWaiting = sensorRow;
   sensorRow = (y - menuY)/itemHeight;
   cursorLine = sensorRow;
   };
}
 
/**
 * Returns 1 when the last two taps hit the same row, then clears sensorWaiting so that pair is
 * reported once.
 */
public static int sensorstate() {
int a = 0;
if (sensorWaiting == sensorRow) a = 1;
if (a == 1) sensorWaiting = -1;
return a; 
}


}
