/*
 * Static fields that all classes read and write: the last picture bytes, the filter names, the
 * filter index and bitmap, the capturing flag, effectMode and shotCount.
 */
package com.talrivo.womanbeautifulsareesuit;

import android.graphics.Bitmap;

public class SharedState
{
    /**
     * Set by TakenPictureCallback to the delivered bytes; null until the first picture arrives.
     */
    public static byte[] pictureData;
    public static String[] filterNames;
    public static int filterIndex;
    public static Bitmap filterBitmap;
    public static boolean capturing;
    public static int effectMode;
    public static int shotCount;
    
    static {
        // Fifteen names; filterIndex starts at 0, the position of "None".
        SharedState.filterNames = new String[] { "None", "Light Colors", "HDR", "CoolColorEffects", "Black&White", "Ghost", "ColorPaint", "ColorFul", "Sepia", "Pencilsketch", "OldPhoto", "MagicColor", "Default", "Creative", "ColorPencil" };
        SharedState.filterIndex = 0;
        SharedState.filterBitmap = null;
        SharedState.capturing = false;
        SharedState.effectMode = 0;
        SharedState.shotCount = 0;
    }
}
