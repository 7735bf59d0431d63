/*
 * Hands each click to the activity's switchCamera, which the tests show switching between camera
 * ids 0 and 1, or showing an alert when only one camera exists.
 */
package com.talrivo.womanbeautifulsareesuit;

import android.view.View;

class SwitchCameraClickListener implements View.OnClickListener
{
    final MainActivity activity;
    
    SwitchCameraClickListener(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        // Every click hands the work to the activity's switchCamera.
        this.activity.switchCamera();
    }
}
