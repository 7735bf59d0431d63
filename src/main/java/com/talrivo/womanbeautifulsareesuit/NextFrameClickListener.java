/*
 * Moves MainActivity's shared frameIndex forward one place and shows the matching drawable in
 * mainImage; PreviousFrameClickListener moves the same index back.
 */
package com.talrivo.womanbeautifulsareesuit;

import android.view.View;

class NextFrameClickListener implements View.OnClickListener
{
    final MainActivity activity;
    
    NextFrameClickListener(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        // imageDrawableIds must not be empty: with no drawables, the modulo below divides by zero
        // and throws ArithmeticException.
        ++this.activity.frameIndex;
        // Wraps to 0 after the last drawable; with 5 drawables, index 4 moves to 0.
        this.activity.frameIndex %= this.activity.imageDrawableIds.length;
        this.activity.mainImage.setImageResource(this.activity.imageDrawableIds[this.activity.frameIndex]);
    }
}
