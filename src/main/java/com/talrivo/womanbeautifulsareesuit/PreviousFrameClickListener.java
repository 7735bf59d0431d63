/*
 * Moves MainActivity's shared frameIndex back one place, wrapping from the first drawable to the
 * last, and shows that drawable in mainImage.
 */
package com.talrivo.womanbeautifulsareesuit;

import android.view.View;

class PreviousFrameClickListener implements View.OnClickListener
{
    final MainActivity activity;
    
    PreviousFrameClickListener(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        // This relies on the index already lying in 0 to length-1; only then does adding the
        // length once bring it back into range.
        --this.activity.frameIndex;
        // Adding the length before the modulo keeps the index non-negative: with 5 drawables, 0
        // goes to -1, then to 4.
        this.activity.frameIndex += this.activity.imageDrawableIds.length;
        this.activity.frameIndex %= this.activity.imageDrawableIds.length;
        this.activity.mainImage.setImageResource(this.activity.imageDrawableIds[this.activity.frameIndex]);
    }
}
