/*
 * A click builds a plain-text send intent with the app name as subject and a web store link as
 * body, offers it through the stored context, then dismisses the stored dialog.
 */
package com.talrivo.womanbeautifulsareesuit;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Offers the app's name and store link as text through a chooser, then closes the dialog it was
 * built with.
 */
final class ShareAppClickListener implements View.OnClickListener
{
    final Context context;
    final Dialog dialog;
    
    ShareAppClickListener(final Context context, final Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(final View view) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, AppRater.appName);
        // With app name N, the text is N, then a space, then the store URL ending in the package
        // name.
        intent.putExtra(Intent.EXTRA_TEXT, AppRater.appName + " https://play.google.com/store/apps/details?id=" + AppRater.packageName);
        // createChooser shows the target list every time, even when the user has a default app for
        // text sends.
        this.context.startActivity(Intent.createChooser(intent, "Share " + AppRater.appName));
        this.dialog.dismiss();
    }
}
