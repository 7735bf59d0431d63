package com.talrivo.womanbeautifulsareesuit;

import android.content.DialogInterface;

/**
 * A dialog click listener that keeps a reference to the main activity and does nothing when any
 * button is pressed.
 */
class NoOpDialogClickListener implements DialogInterface.OnClickListener
{
    final MainActivity activity;
    
    NoOpDialogClickListener(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
    }
}
