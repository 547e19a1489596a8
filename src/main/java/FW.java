import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet that the phone starts: it makes the canvas and the screen buffer, then runs the
 * main menu and the code search on a thread of its own.
 */
public class FW extends MIDlet implements Runnable {
public static FW fw;
public static M CD;
public Display display;

public void startApp() {
// The phone calls startApp again after a pause; the program is already running then.
if (fw == this) return;
// startApp runs again after a pause, so everything below must happen only once per MIDlet.
fw = this;
display = Display.getDisplay(this);
CD = new M();
CD.setFullScreenMode(true);
M.T = CD;
// The buffer is sized after full screen mode is set, so it covers the whole screen.
M.I = Image.createImage(CD.getWidth(), CD.getHeight());
M.G = M.I.getGraphics();
display.setCurrent(CD);
// The menu and search run on their own thread so startApp returns and key events keep arriving.
new Thread(this).start();
}

public void pauseApp() {}

public void destroyApp(boolean unconditional) { notifyDestroyed(); }

public void run() {
try {
menu.mainmenu();
// The search starts only once mainmenu has returned.
search.codesearch();
} catch (InterruptedException e) {
// The phone interrupts this thread when it ends the MIDlet.
} catch (Exception e) {
e.printStackTrace();
}
}
}
