/*
 * A click sends a view intent for the store's publisher search through the stored context, then
 * dismisses the stored dialog. startActivity runs first, so if nothing handles the market scheme,
 * its ActivityNotFoundException is thrown before the dialog closes.
 */
package com.talrivo.womanbeautifulsareesuit;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the store's list of the publisher's apps, then closes the dialog it was built with.
 */
final class MoreAppsClickListener implements View.OnClickListener
{
    final Context context;
    final Dialog dialog;
    
    MoreAppsClickListener(final Context context, final Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(final View view) {
        this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:talrivo")));
        this.dialog.dismiss();
    }
}
