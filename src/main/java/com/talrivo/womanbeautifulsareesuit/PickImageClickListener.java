package com.talrivo.womanbeautifulsareesuit;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Opens the system picker for an image in external media storage and hides the camera-swap button.
 * The picker is tagged with request code 7, which comes back with the result.
 */
class PickImageClickListener implements View.OnClickListener
{
    final MainActivity activity;
    
    PickImageClickListener(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        this.activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 7);
        this.activity.swapCameraButton.setVisibility(View.INVISIBLE);
    }
}
