import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class SearchTest {

static int viewerPixel() {
int[] pixel = new int[1];
M.I.getRGB(pixel, 0, 1, M.I.getWidth() - 2, M.I.getHeight() - 2, 1, 1);
return pixel[0] & 0xFFFFFF;
}

@Test
public void codesAreTypedDeletedAndLookedUp() throws Exception {
Phone.start();
int fire = FW.CD.getKeyCode(Canvas.FIRE);
Phone.press(fire);
for (char key : "10012".toCharArray()) Phone.press(key);
assertEquals("E1001", search.code);
Phone.press('#');
assertEquals("E100", search.code);

Phone.press('*');
Phone.waitFor(() -> viewerPixel() == 0x0F9BFF);
Phone.press(fire);
Phone.waitFor(() -> viewerPixel() != 0x0F9BFF);
assertEquals("E", search.code);

Phone.press(Phone.SOFT_RIGHT);
assertEquals("E", search.code);
Phone.press('9');
Phone.press('*');
Phone.press('*');
assertEquals("E9", search.code);
assertEquals(false, viewerPixel() == 0x0F9BFF);
}
}
