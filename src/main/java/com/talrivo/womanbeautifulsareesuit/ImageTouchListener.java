/*
 * Turns touches on an image view into drags, pinch-zooms and twist-rotations of the main
 * activity's imageMatrix. The gesture state lives in activity fields: touchMode is 0 when idle, 1
 * for a one-finger drag and 2 for a pinch. startMatrix, startPoint, startSpacing, midPoint and
 * startAngle record how the gesture began. A move that changes the matrix rebuilds it from
 * startMatrix plus the total change so far, so steps do not stack up.
 */
package com.talrivo.womanbeautifulsareesuit;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

class ImageTouchListener implements View.OnTouchListener
{
    final MainActivity activity;
    
    ImageTouchListener(final MainActivity activity) {
        this.activity = activity;
    }
    
    /**
     * Angle in degrees of the line between the first two pointers; if reading them throws,
     * startAngle is reset and 0.1 is returned.
     */
    private float angle(final MotionEvent motionEvent) {
        try {
            return (float)Math.toDegrees(Math.atan2(motionEvent.getY(0) - motionEvent.getY(1), motionEvent.getX(0) - motionEvent.getX(1)));
        }
        catch (Exception ex) {
            this.activity.startAngle = 0.0f;
            return 0.1f;
        }
    }
    
    /**
     * Stores the average of the two pointers, so (100,200) and (300,400) give (200,300). It has no
     * fallback, but it is only called after spacing has measured more than 10 px.
     */
    private void midpoint(final PointF pointF, final MotionEvent motionEvent) {
        pointF.set((motionEvent.getX(0) + motionEvent.getX(1)) / 2.0f, (motionEvent.getY(0) + motionEvent.getY(1)) / 2.0f);
    }
    
    /**
     * Returns the distance in pixels between pointers 0 and 1, so (0,0) and (30,40) give 50. If
     * reading the pointers throws, it returns 0.1, which is below the 10 px threshold its callers
     * use.
     */
    private float spacing(final MotionEvent motionEvent) {
        try {
            final float dx = motionEvent.getX(0) - motionEvent.getX(1);
            final float dy = motionEvent.getY(0) - motionEvent.getY(1);
            return (float)Math.sqrt(dx * dx + dy * dy);
        }
        catch (Exception ex) {
            return 0.1f;
        }
    }
    
    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        final ImageView imageView = (ImageView)view;
        // Masking drops the pointer index bits, so any second finger arrives as ACTION_POINTER_DOWN
        // or ACTION_POINTER_UP.
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            // On the first finger, it records the baseline for a drag and clears any two-finger
            // coordinates left from an earlier gesture.
            case MotionEvent.ACTION_DOWN: {
                this.activity.startMatrix.set(this.activity.imageMatrix);
                this.activity.startPoint.set(motionEvent.getX(), motionEvent.getY());
                this.activity.touchMode = 1;
                this.activity.pointerCoordinates = null;
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                this.activity.startSpacing = this.spacing(motionEvent);
                // A pinch starts only when the fingers are more than 10 px apart; startSpacing keeps
                // that starting spacing.
                if (this.activity.startSpacing > 10.0f) {
                    this.activity.startMatrix.set(this.activity.imageMatrix);
                    this.midpoint(this.activity.midPoint, motionEvent);
                    this.activity.touchMode = 2;
                }
                // Only the non-null check on this array is read later, and it is what enables
                // rotation during a pinch.
                this.activity.pointerCoordinates = new float[4];
                this.activity.pointerCoordinates[0] = motionEvent.getX(0);
                this.activity.pointerCoordinates[1] = motionEvent.getX(1);
                this.activity.pointerCoordinates[2] = motionEvent.getY(0);
                this.activity.pointerCoordinates[3] = motionEvent.getY(1);
                // This sets the baseline for the twist. If angle fails, the 0.1 it returns
                // replaces the zero that angle just stored.
                this.activity.startAngle = this.angle(motionEvent);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP: {
                // Lifting any finger ends the gesture, so moves change nothing until a new
                // ACTION_DOWN sets a new baseline.
                this.activity.touchMode = 0;
                this.activity.pointerCoordinates = null;
                break;
            }
            // Mode 1 goes straight to the drag below. Mode 2 with exactly two pointers scales and
            // rotates. Every other case breaks without touching the matrix.
            case MotionEvent.ACTION_MOVE: {
                if (this.activity.touchMode != 1) {
                    if (this.activity.touchMode != 2 || motionEvent.getPointerCount() != 2) {
                        break;
                    }
                    // Two-finger gesture: scale around the midpoint, then rotate
                    if (this.activity.touchMode == 2 && motionEvent.getPointerCount() == 2) {
                        final float spacing = this.spacing(motionEvent);
                        this.activity.imageMatrix.set(this.activity.startMatrix);
                        if (spacing > 10.0f) {
                            // The scale is the current spacing over the starting spacing, so
                            // fingers going from 100 px to 150 px apart give 1.5, applied about
                            // the midpoint taken at pointer-down.
                            final float scale = spacing / this.activity.startSpacing;
                            this.activity.imageMatrix.postScale(scale, scale, this.activity.midPoint.x, this.activity.midPoint.y);
                        }
                        if (this.activity.pointerCoordinates != null) {
                            this.activity.currentAngle = this.angle(motionEvent);
                            // The rotation is the angle change since pointer-down, so 30° to 75°
                            // turns by 45°, pivoting on the view's centre. The break skips the
                            // drag.
                            this.activity.imageMatrix.postRotate(this.activity.currentAngle - this.activity.startAngle, imageView.getMeasuredWidth() / 2, imageView.getMeasuredHeight() / 2);
                            break;
                        }
                    }
                }
                this.activity.imageMatrix.set(this.activity.startMatrix);
                // The offset is measured from startPoint, so a touch that went down at (50,50) and
                // is now at (80,40) moves the image 30 px right and 10 px up.
                this.activity.imageMatrix.postTranslate(motionEvent.getX() - this.activity.startPoint.x, motionEvent.getY() - this.activity.startPoint.y);
                break;
            }
        }
        // The matrix is applied after every event. Returning true consumes the touch, so the rest
        // of the gesture keeps coming here.
        imageView.setImageMatrix(this.activity.imageMatrix);
        return true;
    }
}
