/*
 * Stores the bytes of a taken picture in SharedState.pictureData and starts a BitmapLoadTask. The
 * task gets an empty argument array, so the bytes are not passed in its arguments.
 */
package com.talrivo.womanbeautifulsareesuit;

import android.hardware.Camera;

class TakenPictureCallback implements Camera.PictureCallback
{
    final MainActivity activity;
    
    TakenPictureCallback(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onPictureTaken(final byte[] pictureData, final Camera camera) {
        SharedState.pictureData = pictureData;
        new BitmapLoadTask(this.activity).execute(new Byte[0]);
    }
}
