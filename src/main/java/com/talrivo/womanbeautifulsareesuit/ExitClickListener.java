package com.talrivo.womanbeautifulsareesuit;

import android.view.View;

/**
 * A click listener that ends the whole process at once, with status 0.
 */
final class ExitClickListener implements View.OnClickListener
{
    @Override
    public void onClick(final View view) {
        System.exit(0);
    }
}
