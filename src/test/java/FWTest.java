/*
 * Walks the main menu with the device's UP and DOWN codes, one index per press, then leaves
 * through the exit item.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class FWTest {

@Test
public void menuMovesAndExitEndsTheMidlet() throws Exception {
Phone.start();
int down = FW.CD.getKeyCode(Canvas.DOWN);
Phone.press(down);
assertEquals(1, Lib_menu32.selected());
Phone.press(FW.CD.getKeyCode(Canvas.UP));
assertEquals(0, Lib_menu32.selected());
Phone.press(down);
Phone.press(down);
// Three DOWNs from index 0 reach index 3.
Phone.press(down);
assertEquals("Выход", Lib_menu32.selecteditem());
Phone.press(FW.CD.getKeyCode(Canvas.FIRE));
Phone.waitFor(Phone::ended);
}
}
