/*
 * Raises the zoom by one step, up to maxZoom, by writing it into the cached previewParameters and
 * applying them at once. For example, level 3 of 10 becomes 4.
 */
package com.talrivo.womanbeautifulsareesuit;

import android.view.View;

class ZoomInParametersClickListener implements View.OnClickListener
{
    final MainActivity activity;
    
    ZoomInParametersClickListener(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        if (this.activity.currentZoom < this.activity.maxZoom) {
            ++this.activity.currentZoom;
            this.activity.previewParameters.setZoom(this.activity.currentZoom);
            // setParameters sends the whole cached set, so every other value held there is applied
            // again too.
            this.activity.camera.setParameters(this.activity.previewParameters);
        }
    }
}
