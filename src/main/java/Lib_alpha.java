/*
 * Static helpers copy an image's pixels into a packed 0xAARRGGBB array with getRGB, change them,
 * and build a new alpha-enabled image with createRGBImage, leaving the source image as it was;
 * single pixels and colors use the same layout.
 */
import javax.microedition.lcdui.Image;

class Lib_alpha {

public static int getalphalevels() { 
// Number of alpha levels the display reports; 2 means only fully opaque or fully transparent
// pixels.
return FW.fw.display.numAlphaLevels(); 
}

/**
 * Only pixels equal to Cold in all 32 bits, alpha included, are replaced, so 0x80FF0000 does not
 * match 0xFFFF0000.
 */
public static Image replacecolor(Image I, int Cold, int Cnew) {
int[] rgbData = new int[I.getWidth() * I.getHeight()]; 
I.getRGB(rgbData, 0, I.getWidth(), 0, 0, I.getWidth(), I.getHeight());
for (int c = 0; c < rgbData.length; c++) {
    if (rgbData[c] == Cold) rgbData[c] = Cnew;
}    
return Image.createRGBImage(rgbData, I.getWidth(), I.getHeight(), true);
}

public static int getcolor(Image I, int x, int y) {
// A point outside the image returns 0.
if ((x >= 0) & (y >= 0) & (x < I.getWidth()) & (y < I.getHeight())) { 
    int[] rgbData = new int[I.getWidth() * I.getHeight()]; 
    I.getRGB(rgbData, 0, I.getWidth(), 0, 0, I.getWidth(), I.getHeight());
    // Rows are width pixels long, so (3,2) in a 10-wide image is index 23.
    int color = rgbData[(y * I.getWidth() + x)];
    return color;
} else {
    return 0;
}
}

/**
 * Each part is masked to 8 bits, so (255,16,32,48) gives 0xFF102030 and 256 wraps to 0.
 */
public static int translatecolor(int a, int r, int g, int b) {
return ((a& 0xFF)<<24 | (r& 0xFF)<<16 | (g& 0xFF)<<8 | (b& 0xFF)); 
}

public static Image setopaque(Image I, int a) {
// Only the low 8 bits of a reach bits 24 to 31; the loop then replaces every pixel's alpha and
// keeps its RGB.
a = a<<24;
int[] rgbData = new int[I.getWidth() * I.getHeight()]; 
I.getRGB(rgbData, 0, I.getWidth(), 0, 0, I.getWidth(), I.getHeight());
for (int c = 0; c < rgbData.length; c++) {
rgbData[c] = rgbData[c] & 0x00FFFFFF | a;
}
return Image.createRGBImage(rgbData, I.getWidth(), I.getHeight(), true);
}

/**
 * Clamps i + c to 0..255: 200 + 100 gives 255, and 30 - 50 gives 0.
 */
private static int Change(int i, int c) {
int res = i + c;
if (res < 0) res = 0;
if (res > 255) res = 255;
return res;
}

public static Image coloradjust(Image I, int R, int G, int B) {
int[] rgbData = new int[I.getWidth() * I.getHeight()]; 
int C;
I.getRGB(rgbData, 0, I.getWidth(), 0, 0, I.getWidth(), I.getHeight());
for (int c = 0; c < rgbData.length; c++) {
C = rgbData[c];
// Each pixel keeps its own alpha.
rgbData[c] = translatecolor(C>>>24, Change((C & 0xFF0000)>>16,R), Change((C & 0xFF00)>>8,G), Change((C & 0xFF),B));
}
return Image.createRGBImage(rgbData, I.getWidth(), I.getHeight(), true);
}

}
