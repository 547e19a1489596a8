/*
 * Runs the start menu and the help and about screens on the shared M graphics. The static block
 * loads the background, builds a translucent panel and picks a small or large font pair by screen
 * width. mainmenu polls keys, moves the Lib_menu32 cursor and returns when the first item is
 * chosen. The second and third items show a text file through showinfo, which lays it out with
 * Lib_font32 and scrolls it with Lib_vscroll until FIRE.
 */
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class menu {
public static int wi = 0;
public static int hi = 0;
public static int key = 0;
public static Image fon;
public static Image m1;
public static int key2 = 0;
public static int i = 0;


static {
fon = Image.createImage(1,1);
m1 = Image.createImage(1,1);
wi = M.I.getWidth();
hi = M.I.getHeight();
/* Загрузка фонового изображения */
try {
fon = Image.createImage("/fon.jpg");
} catch (IOException e) {
// A missing background resource stops class loading, with the IOException's message carried in a
// RuntimeException.
throw new RuntimeException(e.getMessage());
}
/* Полупрозрачная подложка меню */
m1 = Lib_menu32.createcursor(160,142,0x4B0FFFFF);
/* Шрифты */
  Lib_font32.init(2);
  // Screens narrower than 133 pixels get the _7 fonts, others the _10 ones; slot 0 holds the
  // normal font and slot 1 the bold one.
  if (wi<133) {
  Lib_font32.font(0); Lib_font32.loadfont("Verdana_7"); /* Обычный шрифт */
  Lib_font32.font(1); Lib_font32.loadfont("Verdana_7b"); /* Выделеный шрифт */
  } else {
  Lib_font32.font(0); Lib_font32.loadfont("Verdana_10"); /* Обычный шрифт */
  Lib_font32.font(1); Lib_font32.loadfont("Verdana_10b"); /* Выделеный шрифт */
  }
}

public static String win2utf(String s) throws Exception {
int i,j,k;
String ss = new String("");
String z;

int c = s.length()-1;

for (i=0; c >= i; i++) {
    k = S.gc(s,i);  
    // Codes above 122 are raised by 1104, so 200 becomes char 1304; all others are kept as they
    // are.
    if (k>122) j = k+1104; else j = k;
    if (k>122) {
       z = ss+(char)j;
       ss = new String(z);
       } else {
       z = ss+(char)k;
       ss = new String(z);
       }
}
    return new String(ss);
}

public static void cls() throws Exception {
// The offsets center a 240 by 320 background and the 160 by 142 panel m1 on the screen.
M.G.drawImage(fon, wi/2-120, hi/2-160, Graphics.TOP | Graphics.LEFT);
M.G.drawImage(m1, wi/2-80, hi/2-71, Graphics.TOP | Graphics.LEFT);
}

public static void cls2() throws Exception {
// Clears the whole screen to one color, then pauses 200 ms.
M.G.setColor(0x0F9BFF);
M.G.fillRect(0,0,wi,hi);
Thread.sleep(200);
}


public static String loadtext(String fn) throws Exception {
String s = new String("");
InputStream is = null;
String a = new String("");
String Suffix = new String("");
String b = String.valueOf('/');
is = S.r(b+fn);
a = new String("");
while (true) {
   a = S.nl(is);
   Suffix = new String(a);
   // A line "###" ends the text, and a line "#" adds only a break. Every other line is converted
   // by win2utf after a space and carriage return, so the result also starts with " \r".
   if (Suffix.compareTo("###")==0) break;
   if (Suffix.compareTo(String.valueOf('#'))!=0) {
      a = s+(char)32;
      a = a+(char)13;
      s = new String(a);
      a = s+win2utf(Suffix);
      s = new String(a);
      } else {
      a = s+(char)32;
      a = a+(char)13;
      s = new String(a);
      }
}
// Hands the stream back to S.r once the text is read.
S.r(is);
return new String(s);
}


public static void mainmenu() throws Exception {
Lib_menu32.init();
// The background must be drawn before setmenuwindow, which copies it as the area hidemenu
// restores.
cls();
Lib_menu32.additem(Image.createImage("/run.png"), "Старт!");
Lib_menu32.additem(Image.createImage("/help.png"), "Помощь");
Lib_menu32.additem(Image.createImage("/about.png"), "О программе");
Lib_menu32.additem(Image.createImage("/exit.png"), "Выход");
// A 150 by 132 window centered on the screen, inside the 160 by 142 panel.
Lib_menu32.setmenuwindow((wi/2)-75, (hi/2)-66, 150, 132);
Lib_menu32.loadcursor(Lib_menu32.createcursor(150,33,0xFF3169B6));
Lib_menu32.menufonts(0,1);
Lib_menu32.drawmenu();
M.T.repaint();
M.T.serviceRepaints();

while (true) {
int KP = M.KP;
key = 0;
// M.KP is read every 30 ms and turned into a game action; after each move a 100 ms pause limits
// the repeat rate.
if (KP!=0) key = M.T.getGameAction(KP);
Thread.sleep(30);
if (key==Canvas.UP) {
   Lib_menu32.cursorup();
   Lib_menu32.drawmenu();
   M.T.repaint();
   M.T.serviceRepaints();
   Thread.sleep(100);
   }
if (key==Canvas.DOWN) {
   Lib_menu32.cursordown();
   Lib_menu32.drawmenu();
   M.T.repaint();
   M.T.serviceRepaints();
   Thread.sleep(100);
   }
if (key==Canvas.FIRE) {
   // Choosing the first item leaves the loop and returns to the caller.
   if (Lib_menu32.selected()==0) break; /* Старт */
   if (Lib_menu32.selected()==1) { /* Помощь */
       showinfo(loadtext("help.txt"));
       // cls repaints the background and panel over the text screen before the menu items are
       // drawn again.
       cls();
       Lib_menu32.drawmenu();
       M.T.repaint();
       M.T.serviceRepaints();
       Thread.sleep(200);
       }
   if (Lib_menu32.selected()==2) { /* О программе */
       showinfo(loadtext("about.txt"));
       cls();
       Lib_menu32.drawmenu();
       M.T.repaint();
       M.T.serviceRepaints();
       Thread.sleep(200);
       }
   if (Lib_menu32.selected()==3) { /* Закрыть приложение */
      // After destroyApp the thread joins itself, which does not return unless the thread is
      // interrupted, so the loop does not go on.
      FW.fw.destroyApp(true);
      Thread.currentThread().join();
      Thread.sleep(1000);
      }
   }
}
}



public static void showinfo(String s) throws Exception {
int k;
k = 0;
int p;
p = 1;
Image arr;
arr = Image.createImage(1,1);
arr = Image.createImage("/beck.png");
Lib_menu32.menufonts(0,1);
Lib_vscroll.loadvscroll(Image.createImage("/vscroll.png"));
// The scrollbar sits at the right edge over all but the bottom 22 pixels, and the text window
// fills the space to its left.
Lib_vscroll.setvscroll(wi-Lib_vscroll.vscrollwidth() , 0, hi-22);
Lib_vscroll.setoffset(16);
Lib_font32.textwindow(2, 2, wi-Lib_vscroll.vscrollwidth()-2, hi-22);
// The value format returns is used as the scrollbar range and compared with the window height.
k = Lib_font32.format(s,0);  
cls2();
Lib_font32.drawtextwindow();
// p is 0 when the text is at least as tall as the window, which turns scrolling on; otherwise only
// the track shows, since a zero thumb length gives empty clips.
p = (k<(hi-22)) ? -1 : 0;
if (p==0) {
   Lib_vscroll.drawvscroll(0, k, Lib_font32.getposition(), hi-20);
   } else {
   Lib_vscroll.drawvscroll(0, k, 0, 0);
   }
M.G.fillRect( 0, hi-22, wi, 22 );
M.G.drawImage(arr, wi/2-28, hi-20, Graphics.TOP | Graphics.LEFT);
M.T.repaint();
M.T.serviceRepaints();
Thread.sleep(200);

  while (true) {
  menu.key2 = M.KP;
  key = 0;
  if (menu.key2!=0) key = M.T.getGameAction(menu.key2);
  Thread.sleep(5);
  if (p==0) {
     if (key==Canvas.DOWN) {
       // Each press scrolls by the screen height less 40 pixels and redraws the text and
       // scrollbar.
       Lib_font32.movedown(hi-40);
       cls2();
       Lib_font32.drawtextwindow();
       Lib_vscroll.drawvscroll(0, k, Lib_font32.getposition(), hi-20);
        }
    if (key==Canvas.UP) {
        Lib_font32.moveup(hi-40);
        cls2();
        Lib_font32.drawtextwindow();
        Lib_vscroll.drawvscroll(0, k, Lib_font32.getposition(), hi-20);
    }
        // While scrolling is on, the bottom strip and arrow are redrawn and the screen repainted
        // on every 5 ms pass, with or without a key.
        M.G.fillRect( 0, hi-20, wi, 20 );
        M.G.drawImage(arr,wi/2-28, hi-20, Graphics.TOP | Graphics.LEFT);
        M.T.repaint();
        M.T.serviceRepaints();
   }
    // FIRE leaves the screen whether or not the text scrolls.
    if (key==Canvas.FIRE) break;
}
}
}
