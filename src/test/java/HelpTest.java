/*
 * Opens menu index 1, where one DOWN must scroll the text by the screen height less 40 and UP
 * bring it back to 0.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class HelpTest {

@Test
public void helpScrollsByAPageAndReturnsToTheMenu() throws Exception {
Phone.start();
int down = FW.CD.getKeyCode(Canvas.DOWN);
int fire = FW.CD.getKeyCode(Canvas.FIRE);
Phone.press(down);
Phone.press(fire);
Phone.press(down);
assertEquals(M.I.getHeight() - 40, Lib_font32.getposition());
Phone.press(FW.CD.getKeyCode(Canvas.UP));
assertEquals(0, Lib_font32.getposition());
// Fire must return to the menu still on index 1.
Phone.press(fire);
Phone.press(down);
assertEquals(2, Lib_menu32.selected());
}
}
