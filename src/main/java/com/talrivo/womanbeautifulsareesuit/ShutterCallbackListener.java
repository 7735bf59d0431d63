package com.talrivo.womanbeautifulsareesuit;

import android.hardware.Camera;

/**
 * A shutter callback that stores the main activity and does nothing when the camera signals the
 * shutter.
 */
class ShutterCallbackListener implements Camera.ShutterCallback
{
    final MainActivity activity;
    
    ShutterCallbackListener(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onShutter() {
    }
}
