/*
 * Raises the zoom by one step, up to maxZoom, and asks the camera to zoom smoothly there. At
 * maxZoom a click does nothing.
 */
package com.talrivo.womanbeautifulsareesuit;

import android.view.View;

class ZoomInClickListener implements View.OnClickListener
{
    final MainActivity activity;
    
    ZoomInClickListener(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        if (this.activity.currentZoom < this.activity.maxZoom) {
            ++this.activity.currentZoom;
            this.activity.camera.startSmoothZoom(this.activity.currentZoom);
        }
    }
}
