/*
 * Swings the view up from edge-on about its horizontal axis while it rises 300 pixels into place
 * and fades in.
 */
package cn.lorvaria.daydaybeatboli.dialog.util;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class RotateBottom extends BaseEffects {

    @Override
    protected void setupAnimation(View view) {
        // rotationX and translationY share mDuration, so tilt and rise finish together; the fade
        // runs 1.5 times longer.
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(view, "rotationX", 90, 0).setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "translationY", 300, 0).setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "alpha", 0, 1).setDuration(mDuration * 3 / 2)
        );
    }
}
