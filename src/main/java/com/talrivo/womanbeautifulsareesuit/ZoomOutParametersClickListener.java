package com.talrivo.womanbeautifulsareesuit;

import android.view.View;

/**
 * Lowers the zoom by one step, stopping at 0, by updating the cached previewParameters. It then
 * applies the whole set immediately, with no smooth zoom.
 */
class ZoomOutParametersClickListener implements View.OnClickListener
{
    final MainActivity activity;
    
    ZoomOutParametersClickListener(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        if (this.activity.currentZoom > 0) {
            --this.activity.currentZoom;
            this.activity.previewParameters.setZoom(this.activity.currentZoom);
            this.activity.camera.setParameters(this.activity.previewParameters);
        }
    }
}
