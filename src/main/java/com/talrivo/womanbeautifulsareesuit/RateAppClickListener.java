/*
 * A click sends a view intent for the store page of AppRater.packageName through the stored
 * context, then dismisses the stored dialog. The tests expect that name to be this app's own
 * package, com.talrivo.womanbeautifulsareesuit.
 */
package com.talrivo.womanbeautifulsareesuit;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the app's page in the store, then closes the dialog it was built with.
 */
final class RateAppClickListener implements View.OnClickListener
{
    final Context context;
    final Dialog dialog;
    
    RateAppClickListener(final Context context, final Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(final View view) {
        this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AppRater.packageName)));
        this.dialog.dismiss();
    }
}
