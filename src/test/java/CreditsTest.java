/*
 * After fire on the first menu item, the left soft key must show a blue screen before the MIDlet
 * ends with no further key.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class CreditsTest {

@Test
public void leftSoftKeyShowsCreditsThenEndsTheMidlet() throws Exception {
Phone.start();
Phone.press(FW.CD.getKeyCode(Canvas.FIRE));
Phone.press(Phone.SOFT_LEFT);
Phone.waitFor(() -> Phone.cornerColour() == 0x0F9BFF);
assertEquals(false, Phone.ended());
Phone.waitFor(Phone::ended);
}
}
