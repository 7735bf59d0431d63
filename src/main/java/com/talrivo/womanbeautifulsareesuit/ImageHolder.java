package com.talrivo.womanbeautifulsareesuit;

import android.graphics.Bitmap;

/**
 * Being static, the bitmap lives as long as the process and is shared by every class that reads
 * it.
 */
public class ImageHolder {
	/*
	 * Used to hold a Bitmap and provide
	 * global accessibility to it
	 */
	public static Bitmap sharedBitmap = null;
	
	
	
}
