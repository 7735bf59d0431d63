package com.talrivo.womanbeautifulsareesuit;

import android.hardware.Camera;

/**
 * A camera picture callback that stores the main activity but ignores both the picture bytes and
 * the camera.
 */
class EmptyPictureCallback implements Camera.PictureCallback
{
    final MainActivity activity;
    
    EmptyPictureCallback(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onPictureTaken(final byte[] data, final Camera camera) {
    }
}
