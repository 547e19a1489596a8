/*
 * Checks the alpha helpers' pixel rules and the menu's cursor, paging and touch rules on small
 * fixed inputs.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class LibraryRulesTest {

static int[] pixels(Image I) {
int[] rgb = new int[I.getWidth() * I.getHeight()];
I.getRGB(rgb, 0, I.getWidth(), 0, 0, I.getWidth(), I.getHeight());
return rgb;
}

@Test
public void alphaColourRules() throws Exception {
Phone.start();
int[] rgb = {0xFF112233, 0x80112233, 0xFF0000FF, 0, 0, 0, 0, 0, 0};
Image I = Image.createRGBImage(rgb, 3, 3, true);

int[] replaced = pixels(Lib_alpha.replacecolor(I, 0xFF112233, 0xFF445566));
assertEquals(0xFF445566, replaced[0]);
assertEquals(0x80112233, replaced[1]);

assertEquals(0x80112233, pixels(Lib_alpha.setopaque(I, 128))[0]);

// The expected values match clamped channel sums with alpha kept: 0x11+250 gives FF, 0x22-0x40
// gives 00, 0x33+1 gives 34.
int[] adjusted = pixels(Lib_alpha.coloradjust(I, 250, -0x40, 1));
assertEquals(0xFFFF0034, adjusted[0]);
assertEquals(0x80FF0034, adjusted[1]);

assertEquals(0xFF0000FF, Lib_alpha.getcolor(I, 2, 0));
// In a flat 3-wide array (-1,1) would be index 2, the blue pixel, so 0 here shows x is bounded on
// its own.
assertEquals(0, Lib_alpha.getcolor(I, -1, 1));
assertEquals(0, Lib_alpha.getcolor(I, -1, 0));
assertEquals(0, Lib_alpha.getcolor(I, 0, 3));

// 256 ends as 00 and 0x1FF as FF, so each argument keeps its low byte rather than a clamped value.
assertEquals(0x000102FF, Lib_alpha.translatecolor(256, 1, 2, 0x1FF));
}

@Test
public void menuCursorRules() throws Exception {
Phone.start();
Lib_menu32.init();
for (int i = 0; i < 10; i++) Lib_menu32.additem(Lib_menu32.none(), "item " + i);
// 132/33 gives four visible rows, so ten items page with a top of at most 6.
Lib_menu32.setmenuwindow(0, 0, 150, 132);
Lib_menu32.itemheight(33);

Lib_menu32.setcursor(3);
assertEquals(3, Lib_menu32.getcursor());
Lib_menu32.setcursor(4);
assertEquals(0, Lib_menu32.getcursor());
assertEquals(4, Lib_menu32.selected());
Lib_menu32.setcursor(8);
assertEquals(2, Lib_menu32.getcursor());
assertEquals(8, Lib_menu32.selected());
Lib_menu32.cursordown();
Lib_menu32.cursordown();
assertEquals(9, Lib_menu32.selected());

// Rows 5/33=0, 40/33=1 and 65/33=1: only the repeated tap on row 1 should report 1, and reading
// clears it.
Lib_menu32.sensorclick(10, 5);
assertEquals(0, Lib_menu32.sensorstate());
Lib_menu32.sensorclick(10, 40);
assertEquals(0, Lib_menu32.sensorstate());
Lib_menu32.sensorclick(10, 65);
assertEquals(1, Lib_menu32.getcursor());
assertEquals(1, Lib_menu32.sensorstate());
assertEquals(0, Lib_menu32.sensorstate());
// y=132, x=150 and, at height 32, y=130 all fall outside the window's full rows and width, so the
// cursor stays at 1.
Lib_menu32.sensorclick(10, 132);
Lib_menu32.sensorclick(150, 10);
assertEquals(1, Lib_menu32.getcursor());
Lib_menu32.itemheight(32);
Lib_menu32.sensorclick(10, 130);
assertEquals(1, Lib_menu32.getcursor());

Lib_menu32.setcursor(2);
assertEquals(2, Lib_menu32.selected());
Lib_menu32.setcursor(7);
Lib_menu32.changestring("new", 7);
assertEquals("new", Lib_menu32.selecteditem());
Lib_menu32.removeitem(7);
assertEquals("item 8", Lib_menu32.selecteditem());
}
}
