package com.talrivo.womanbeautifulsareesuit;

import android.view.View;

class ActivityActionClickListener implements View.OnClickListener
{
    final MainActivity activity;
    
    ActivityActionClickListener(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        // Every click hands the work to the activity's switchCamera.
        this.activity.switchCamera();
    }
}
