/*
 * Starts a capture with the activity's shutter, raw and JPEG callbacks, setting the shared
 * capturing flag first. With no camera open, it shows the activity's camera error instead.
 */
package com.talrivo.womanbeautifulsareesuit;

import android.view.View;

class TakePictureClickListener implements View.OnClickListener
{
    final MainActivity activity;
    
    TakePictureClickListener(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        if (this.activity.camera != null) {
            SharedState.capturing = true;
            this.activity.camera.takePicture(this.activity.shutterCallback, this.activity.rawPictureCallback, this.activity.jpegPictureCallback);
        }
        else {
            this.activity.showCameraError();
        }
    }
}
