/*
 * Returns the screen from a taken photo to live camera mode. Capture and zoom controls show again,
 * the retake, share and save buttons are hidden, and the preview is reattached to the activity's
 * surface holder and started.
 */
package com.talrivo.womanbeautifulsareesuit;

import android.view.View;

import java.io.IOException;

class RetakePreviewClickListener implements View.OnClickListener
{
    final MainActivity activity;
    
    RetakePreviewClickListener(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        this.activity.captureButton.setVisibility(View.VISIBLE);
        this.activity.zoomControls.setVisibility(View.VISIBLE);
        this.activity.retakeButton.setVisibility(View.INVISIBLE);
        this.activity.shareButton.setVisibility(View.INVISIBLE);
        this.activity.saveButton.setVisibility(View.INVISIBLE);
        // A preview still marked as running is stopped before it is reattached, and isPreviewing
        // follows each change.
        if (this.activity.isPreviewing) {
            this.activity.camera.stopPreview();
            this.activity.isPreviewing = false;
        }
        if (this.activity.camera != null) {
            try {
                this.activity.camera.setPreviewDisplay(this.activity.surfaceHolder);
                this.activity.camera.startPreview();
                this.activity.isPreviewing = true;
            }
            catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
}
