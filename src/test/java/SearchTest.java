/*
 * Checks code entry on the screen that fire on the first menu item opens.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class SearchTest {

@Test
public void codesAreTypedDeletedAndLookedUp() throws Exception {
Phone.start();
int fire = FW.CD.getKeyCode(Canvas.FIRE);
Phone.press(fire);
// Digit chars equal their MIDP key codes; only four digits are expected to follow E.
for (char key : "10012".toCharArray()) Phone.press(key);
assertEquals("E1001", search.code);
Phone.press('#');
assertEquals("E100", search.code);

Phone.press('*');
Phone.waitFor(() -> Phone.cornerColour() == 0x0F9BFF);
Phone.press(fire);
Phone.waitFor(() -> Phone.cornerColour() != 0x0F9BFF);
assertEquals("E", search.code);

// Neither the right soft key nor star on E9 should change the code.
Phone.press(Phone.SOFT_RIGHT);
assertEquals("E", search.code);
Phone.press('9');
Phone.press('*');
Phone.press('*');
assertEquals("E9", search.code);
assertEquals(false, Phone.cornerColour() == 0x0F9BFF);
}
}
