/*
 * A view click listener that dismisses the dialog given to its constructor whenever the view it is
 * attached to is tapped.
 */
package com.talrivo.womanbeautifulsareesuit;

import android.app.Dialog;
import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener
{
    final Dialog dialog;
    
    DismissDialogClickListener(final Dialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(final View view) {
        this.dialog.dismiss();
    }
}
