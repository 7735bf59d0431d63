/*
 * Switches the screen to camera mode. The camera surface, capture button, zoom controls and
 * camera-swap button become visible, while the gallery image and the save and share buttons are
 * hidden. INVISIBLE keeps their layout space.
 */
package com.talrivo.womanbeautifulsareesuit;

import android.view.View;

class ShowMainControlsClickListener implements View.OnClickListener
{
    final MainActivity activity;
    
    ShowMainControlsClickListener(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        this.activity.cameraSurfaceView.setVisibility(View.VISIBLE);
        this.activity.captureButton.setVisibility(View.VISIBLE);
        this.activity.zoomControls.setVisibility(View.VISIBLE);
        this.activity.swapCameraButton.setVisibility(View.VISIBLE);
        this.activity.galleryImage.setVisibility(View.INVISIBLE);
        this.activity.saveButton.setVisibility(View.INVISIBLE);
        this.activity.shareButton.setVisibility(View.INVISIBLE);
    }
}
