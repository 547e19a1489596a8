import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TextRulesTest {

@Test
public void textsAreDecodedLaidOutAndScrolled() throws Exception {
Phone.start();
// windows-1251 "Ая E1", a blank line, "юЯ", the end mark, and a line after it.
assertEquals(" \rАя E1 \r \rюЯ", menu.loadtext("cp1251.txt"));

Lib_font32.font(0);
int h = Lib_font32.textheight();
// The window fits "aaaa bbbb" exactly and is two lines high.
Lib_font32.textwindow(0, 0, Lib_font32.textwidth("aaaa bbbb"), 2 * h);
// Lines are "aaaa bbbb", "cccc" and "dd".
assertEquals(3 * h, Lib_font32.format("aaaa bbbb cccc\rdd", 0));
Lib_font32.movedown(10 * h);
// movedown clamps to 3h - 2h = h.
assertEquals(h, Lib_font32.getposition());
}
}
