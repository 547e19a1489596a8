import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class CreditsTest {

@Test
public void leftSoftKeyShowsCreditsThenEndsTheMidlet() throws Exception {
Phone.start();
Phone.press(FW.CD.getKeyCode(Canvas.FIRE));
Phone.press(Phone.SOFT_LEFT);
assertEquals(false, Phone.ended());
assertEquals(0x0F9BFF, SearchTest.viewerPixel());
Phone.waitFor(Phone::ended);
}
}
