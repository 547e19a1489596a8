import java.util.function.BooleanSupplier;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts FW in MicroEmulator's headless host in this JVM, and presses keys as the phone does. */
class Phone {
static final int SOFT_LEFT = -6;
static final int SOFT_RIGHT = -7;

/** Starts the MIDlet once in this JVM. */
static void start() throws Exception {
// Tests share the one MIDlet, so each starts where the previous left the screens.
if (FW.fw != null) return;
Headless.main(new String[] {"--usesystemclassloader", "--resizableDevice", "240", "320", "FW"});
waitFor(() -> {
   // selecteditem throws until the menu is built; that counts as not ready.
   try { return Lib_menu32.selecteditem() != null; } catch (RuntimeException e) { return false; }
});
}

/** Holds the key down for 80 ms, less than the menu takes to act on a key, then gives the program time to act on it. */
static void press(int key) throws InterruptedException {
DisplayAccess display = MIDletBridge.getMIDletAccess(FW.fw).getDisplayAccess();
display.keyPressed(key);
Thread.sleep(80);
display.keyReleased(key);
// Key handling runs on the MIDlet's own thread, so it needs time before the next press or
// assertion.
Thread.sleep(500);
}

/** The colour near the bottom right corner of the screen: blue in the text viewer and the credits. */
static int cornerColour() {
int[] pixel = new int[1];
M.I.getRGB(pixel, 0, 1, M.I.getWidth() - 2, M.I.getHeight() - 2, 1, 1);
// Alpha is masked off so colours compare as plain RGB.
return pixel[0] & 0xFFFFFF;
}

static boolean ended() { return MIDletBridge.getCurrentMIDlet() != FW.fw; }

static void waitFor(BooleanSupplier condition) throws InterruptedException {
// Waits up to about ten seconds; the check after the loop still passes a condition met at the
// deadline.
for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) Thread.sleep(100);
if (!condition.getAsBoolean()) throw new AssertionError("timed out");
}
}
