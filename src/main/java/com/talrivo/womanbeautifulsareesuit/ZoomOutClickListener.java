package com.talrivo.womanbeautifulsareesuit;

import android.view.View;

/**
 * Lowers the zoom by one step and asks the camera to zoom smoothly there. Level 1 goes to 0, and
 * at 0 clicks do nothing.
 */
class ZoomOutClickListener implements View.OnClickListener
{
    final MainActivity activity;
    
    ZoomOutClickListener(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        if (this.activity.currentZoom > 0) {
            --this.activity.currentZoom;
            this.activity.camera.startSmoothZoom(this.activity.currentZoom);
        }
    }
}
