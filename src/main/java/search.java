/*
 * Runs a full-screen code-entry loop where the user builds a code of the letter E plus up to four
 * digits, which is drawn centred from a sprite sheet. A data resource named after the code is
 * opened and shown when the user confirms. codesearch polls keys and edits the shared static code.
 * After each edit, cls3 repaints the background and showcode redraws the glyphs. showcode leaves
 * the code's right edge in xx and a saved strip in m, which the loop then uses to blink a cursor.
 * presearch switches the bottom icon depending on whether that data resource exists. The static
 * initializer loads every image before any of this runs.
 */
import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class search
{

    /**
     * Screen width and height, read once from M.I in the static initializer; every layout position
     * is computed from them.
     */
    public static int wi = 0;
    public static int hi = 0;
    public static int key = 0;
    public static int j = 0;
    public static int i = 0;
    public static int joy = 0;
    /**
     * Counts loop passes between cursor blink toggles.
     */
    public static int timer = 0;
    /**
     * Last value returned by Lib_font32.format, added to xx1 to place the next credit block.
     */
    public static int ww = 0;
    public static int xx1 = 0;
    /**
     * Running x position while glyphs are drawn; after showcode it holds the right edge of the
     * code, where the cursor goes.
     */
    public static int xx = 0;
    /**
     * Entered code; codesearch and search reset it to "E", and the loop keeps at least that first
     * character.
     */
    public static String code = new String();
    public static Image digi = Image.createImage(1, 1);
    public static Image fon = Image.createImage(1, 1);
    public static Image m1 = Image.createImage(1, 1);
    public static Image m2 = Image.createImage(1, 1);
    public static Image m3 = Image.createImage(1, 1);
    /**
     * Holds what S.ii returned for the cursor column; the loop draws it back during the blink-off
     * phase.
     */
    public static Image m = Image.createImage(1, 1);
    public static Image m4 = Image.createImage(1, 1);
    public static Image m0 = Image.createImage(1, 1);
    /**
     * Blink phase, toggled between 0 and -1; -1 means the blue cursor line is drawn.
     */
    public static int cursor = 0;

    // Pixel width of the entered code: the 'E' glyph (28) plus each digit glyph
    public static int codelen() throws Exception
    {
        int i = 0;
        int j = 0;
        int k = 0;
        int l = 0;
        // The bound is inclusive, so the loop also reads index code.length(); that extra read
        // matches no digit and adds nothing. Example: "E12" gives 28 + 15 + 26 = 69.
        for (i = 0; code.length() >= i; i++)
        {
            if (S.gc(code, i) == '0')
            {
                l += 27;
            }
            if (S.gc(code, i) == '1')
            {
                l += 15;
            }
            if (S.gc(code, i) == '2')
            {
                l += 26;
            }
            if (S.gc(code, i) == '3')
            {
                l += 25;
            }
            if (S.gc(code, i) == '4')
            {
                l += 26;
            }
            if (S.gc(code, i) == '5')
            {
                l += 26;
            }
            if (S.gc(code, i) == '6')
            {
                l += 26;
            }
            if (S.gc(code, i) == '7')
            {
                l += 26;
            }
            if (S.gc(code, i) == '8')
            {
                l += 26;
            }
            if (S.gc(code, i) == '9')
            {
                l += 25;
            }
        }
        return 28 + l;
    }

    /**
     * Draws a label in font 0 and then its value in font 1. xx1 advances by each block's formatted
     * size and is passed back to textwindow, so successive calls stack their blocks; xx1 is never
     * reset in this class.
     */
    public static void helper(String s, String s2) throws Exception
    {
        Lib_font32.font(0);
        ww = Lib_font32.format(s, 0);
        Lib_font32.drawtextwindow();
        xx1 += ww;
        Lib_font32.font(1);
        ww = Lib_font32.format(s2, 0);
        Lib_font32.textwindow(2, xx1, wi - 4, hi - 2);
        Lib_font32.drawtextwindow();
        xx1 += ww;
        Lib_font32.textwindow(2, xx1, wi - 4, hi - 2);
    }

    public static void cls3() throws Exception
    {
        // The offsets centre a 240x320 background and a 160x80 highlight box; this covers the
        // previous glyphs and cursor before showcode redraws them.
        M.G.drawImage(fon, (wi / 2) - 120, (hi / 2) - 160, Graphics.TOP | Graphics.LEFT);
        M.G.drawImage(m1, (wi / 2) - 80, (hi / 2) - 40, Graphics.TOP | Graphics.LEFT);
        M.G.drawImage(m3, 1, hi - 20, Graphics.TOP | Graphics.LEFT);
        M.G.drawImage(m0, wi - 56, hi - 20, Graphics.TOP | Graphics.LEFT);
        Lib_font32.font(0);
        // The prompt is centred horizontally and placed so its bottom sits 25 px above the screen
        // centre.
        Lib_font32.drawstring("Введите код добавки:", (wi - Lib_font32.textwidth("Введите код добавки:")) / 2, ((hi / 2) - 25) - Lib_font32.textheight());
    }

    public static void search() throws Exception
    {
        // The code itself is the resource name under /data/; a null stream means there is no
        // entry, and nothing happens.
        InputStream inputstream = S.r("/data/" + code);
        if (inputstream != null)
        {
            S.r(inputstream);
            menu.showinfo(menu.loadtext("data/" + code));
            // After the info is shown, the code is reset to just "E" for the next entry.
            code = "E";
        }
    }

    public static void presearch() throws Exception
    {
        InputStream inputstream = S.r("/data/" + code);
        if (inputstream != null)
        {
            S.r(inputstream);
            // m2 is shown when a data entry exists for the current code, otherwise m4, so the user
            // sees whether confirming will find anything.
            M.G.drawImage(m2, (wi / 2) - 28, hi - 20, Graphics.TOP | Graphics.LEFT);
        } else
        {
            M.G.drawImage(m4, (wi / 2) - 28, hi - 20, Graphics.TOP | Graphics.LEFT);
        }
    }

    // Draws each character by clipping its glyph out of the digits sprite sheet
    public static void showcode() throws Exception
    {
        int i = 0;
        int j = 0;
        presearch();
        // Centres the code by its total glyph width. Example: width 240, code "E5": codelen is 28
        // + 26 = 54, so xx = 93.
        xx = (wi - codelen()) / 2;
        for (i = 0; code.length() >= i; i++)
        {
            j = S.gc(code, i);
            if (j == 'E')
            {
                // Each branch clips to one glyph cell 37 px high and shifts the sheet left by that
                // glyph's offset (E 0, 0 at 28, 1 at 59, up to 9 at 272). Only that glyph shows
                // through the clip. In the example, '5' is drawn at 121 - 164 = -43, so sheet
                // columns 164 to 189 land on screen at 121 to 146.
                M.G.setClip(xx, (hi / 2) - 18, 28, 37);
                M.G.drawImage(digi, xx, (hi / 2) - 18, Graphics.TOP | Graphics.LEFT);
                xx += 28;
            }
            if (j == '0')
            {
                M.G.setClip(xx, (hi / 2) - 18, 27, 37);
                M.G.drawImage(digi, xx - 28, (hi / 2) - 18, Graphics.TOP | Graphics.LEFT);
                xx += 27;
            }
            if (j == '1')
            {
                M.G.setClip(xx, (hi / 2) - 18, 15, 37);
                M.G.drawImage(digi, xx - 59, (hi / 2) - 18, Graphics.TOP | Graphics.LEFT);
                xx += 15;
            }
            if (j == '2')
            {
                M.G.setClip(xx, (hi / 2) - 18, 26, 37);
                M.G.drawImage(digi, xx - 82, (hi / 2) - 18, Graphics.TOP | Graphics.LEFT);
                xx += 26;
            }
            if (j == '3')
            {
                M.G.setClip(xx, (hi / 2) - 18, 25, 37);
                M.G.drawImage(digi, xx - 110, (hi / 2) - 18, Graphics.TOP | Graphics.LEFT);
                xx += 25;
            }
            if (j == '4')
            {
                M.G.setClip(xx, (hi / 2) - 18, 26, 37);
                M.G.drawImage(digi, xx - 136, (hi / 2) - 18, Graphics.TOP | Graphics.LEFT);
                xx += 26;
            }
            if (j == '5')
            {
                M.G.setClip(xx, (hi / 2) - 18, 26, 37);
                M.G.drawImage(digi, xx - 164, (hi / 2) - 18, Graphics.TOP | Graphics.LEFT);
                xx += 26;
            }
            if (j == '6')
            {
                M.G.setClip(xx, (hi / 2) - 18, 26, 37);
                M.G.drawImage(digi, xx - 190, (hi / 2) - 18, Graphics.TOP | Graphics.LEFT);
                xx += 26;
            }
            if (j == '7')
            {
                M.G.setClip(xx, (hi / 2) - 18, 26, 37);
                M.G.drawImage(digi, xx - 218, (hi / 2) - 18, Graphics.TOP | Graphics.LEFT);
                xx += 26;
            }
            if (j == '8')
            {
                M.G.setClip(xx, (hi / 2) - 18, 26, 37);
                M.G.drawImage(digi, xx - 244, (hi / 2) - 18, Graphics.TOP | Graphics.LEFT);
                xx += 26;
            }
            if (j == '9')
            {
                M.G.setClip(xx, (hi / 2) - 18, 25, 37);
                M.G.drawImage(digi, xx - 272, (hi / 2) - 18, Graphics.TOP | Graphics.LEFT);
                xx += 25;
            }
        }

        // The clip must be restored before anything else is drawn, or later drawing would stay
        // inside the last glyph cell.
        M.G.setClip(0, 0, wi, hi);
        // The 1x44 column 2 px right of the code is captured here, after drawing, so it matches
        // what the loop paints over the cursor line.
        m = S.ii(xx + 2, (hi / 2) - 22, 1, 44);
        M.T.repaint();
        M.T.serviceRepaints();
    }

    public static void codesearch() throws Exception
    {
        // Starts each session with an empty code and the cursor phase reset, then draws the screen
        // once before polling.
        code = "E";
        timer = 0;
        cursor = 0;
        M.G.drawImage(fon, (wi / 2) - 120, (hi / 2) - 160, Graphics.TOP | Graphics.LEFT);
        M.G.drawImage(m2, (wi / 2) - 28, hi - 20, Graphics.TOP | Graphics.LEFT);
        cls3();
        showcode();
        while (true)
        {
            // Reading M.KC and zeroing it makes each key press act once; the 50 ms sleep sets the
            // polling rate.
            key = M.KC;
            M.KC = 0;
            Thread.sleep(50);
            // Digits are accepted only while the code is shorter than 5 characters, so at most
            // four digits follow the E.
            if (code.length() < 5)
            {
                if (key == Canvas.KEY_NUM0)
                {
                    cls3();
                    String s2 = code;
                    // Characters 48 to 57 are '0' to '9', so each branch appends the digit
                    // matching its key.
                    String s3 = s2 + (char)48;
                    code = new String(s3);
                    showcode();
                }
                if (key == Canvas.KEY_NUM1)
                {
                    cls3();
                    String s4 = code;
                    String s5 = s4 + (char)49;
                    code = new String(s5);
                    showcode();
                }
                if (key == Canvas.KEY_NUM2)
                {
                    cls3();
                    String s6 = code;
                    String s7 = s6 + (char)50;
                    code = new String(s7);
                    showcode();
                }
                if (key == Canvas.KEY_NUM3)
                {
                    cls3();
                    String s8 = code;
                    String s9 = s8 + (char)51;
                    code = new String(s9);
                    showcode();
                }
                if (key == Canvas.KEY_NUM4)
                {
                    cls3();
                    String s10 = code;
                    String s11 = s10 + (char)52;
                    code = new String(s11);
                    showcode();
                }
                if (key == Canvas.KEY_NUM5)
                {
                    cls3();
                    String s12 = code;
                    String s13 = s12 + (char)53;
                    code = new String(s13);
                    showcode();
                }
                if (key == Canvas.KEY_NUM6)
                {
                    cls3();
                    String s14 = code;
                    String s15 = s14 + (char)54;
                    code = new String(s15);
                    showcode();
                }
                if (key == Canvas.KEY_NUM7)
                {
                    cls3();
                    String s16 = code;
                    String s17 = s16 + (char)55;
                    code = new String(s17);
                    showcode();
                }
                if (key == Canvas.KEY_NUM8)
                {
                    cls3();
                    String s18 = code;
                    String s19 = s18 + (char)56;
                    code = new String(s19);
                    showcode();
                }
                if (key == Canvas.KEY_NUM9)
                {
                    cls3();
                    String s20 = code;
                    String s21 = s20 + (char)57;
                    code = new String(s21);
                    showcode();
                }
            }
            if (key == -6)
            {
                // quit is the only exit from this endless loop.
                quit();
            }
            // After search the screen is rebuilt, because showinfo drew over it; the one-second
            // pause follows the redraw.
            if (key == -5 || key == Canvas.KEY_STAR)
            {
                search();
                cls3();
                showcode();
                Thread.sleep(1000);
            }
            // The length > 1 check stops deletion from removing the leading E.
            if ((key == -7 || key == Canvas.KEY_POUND) && code.length() > 1)
            {
                cls3();
                String s22 = code.substring(0, code.length() - 1);
                code = new String(s22);
                showcode();
            }
            // Runs after key handling on every pass, so the cursor follows the xx that showcode
            // just updated.
            if (cursor == -1)
            {
                M.G.setColor(49, 105, 182);
                M.G.drawLine(xx + 2, (hi / 2) - 22, xx + 2, (hi / 2) + 21);
                M.T.repaint();
                M.T.serviceRepaints();
            } else
            {
                M.G.drawImage(m, xx + 2, (hi / 2) - 22, Graphics.TOP | Graphics.LEFT);
                M.T.repaint();
                M.T.serviceRepaints();
            }
            timer++;
            if (timer == 5)
            {
                // XOR with -1 switches cursor between 0 and -1 every 5 passes, roughly every 250
                // ms plus drawing time.
                cursor ^= -1;
                timer = 0;
            }
        }
    }

    public static void quit() throws Exception
    {
        // Credits are shown only on screens wider than 128 px; narrower screens quit at once.
        if (wi > 128)
        {
            M.G.setColor(15, 155, 255);
            M.G.fillRect(0, 0, wi, hi);
            helper("Автор сценария ", "Dev_Alpha");
            helper("Кодировщики", "Dev_Alpha & Dev_Beta");
            helper("Благодарности", "Dev_Beta");
            helper("Жалобы, вопросы, предложения - Принимаются...", "ICQ - 123456789");
            Lib_font32.font(1);
            Lib_font32.drawstring("Dev_Alpha", (wi / 2) - (Lib_font32.textwidth("Dev_Alpha") / 2), hi - 35);
            // Character 174 is the registered sign, placed just past the right end of the centred
            // name and raised 5 px.
            Lib_font32.drawstring("" + (char)174, ((wi / 2) + (Lib_font32.textwidth("Dev_Alpha" + (char)174) / 2)) - 3, hi - 40);
            Lib_font32.drawstring("Март.2009", ((wi / 2) - (Lib_font32.textwidth("Март.2009") / 2)) + 5, hi - 20);
            M.T.repaint();
            M.T.serviceRepaints();
            // The credits stay on screen for five seconds before the application is destroyed.
            Thread.sleep(5000);
            FW.fw.destroyApp(true);
            // join on the current thread waits for itself, so this thread blocks here after
            // destroyApp.
            Thread.currentThread().join();
            Thread.sleep(1000);
        } else
        {
            FW.fw.destroyApp(true);
            Thread.currentThread().join();
            Thread.sleep(1000);
        }
    }

    static 
    {
        // Field initializers run before this block, so every image field briefly holds a 1x1
        // placeholder before being replaced here.
        wi = M.I.getWidth();
        hi = M.I.getHeight();
        try
        {
            digi = Image.createImage("/digits.png");
            m2 = Image.createImage("/info.png");
            m3 = Image.createImage("/quit.png");
            m4 = Image.createImage("/info2.png");
            fon = Image.createImage("/fon.jpg");
            // Builds the 160x80 highlight box with colour 0x99ffffff, which is white with partial
            // alpha.
            m1 = Lib_menu32.createcursor(160, 80, 0x99ffffff);
            m0 = Image.createImage("/del.png");
        }
        catch (Exception e)
        {
            // Any load failure is rethrown unchecked; in a static initializer that makes the first
            // use of the class fail.
            throw new RuntimeException(e.toString());
        }
    }
}
