/*
 * Drops the view in from double size while it rotates 25 degrees to upright, slides 80 pixels left
 * into place and fades in.
 */
package cn.lorvaria.daydaybeatboli.dialog.util;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class SideFall extends BaseEffects {

    @Override
    protected void setupAnimation(View view) {
        // Scale, rotation and slide all finish after mDuration; only alpha runs longer, at 1.5
        // times, so with 200 the fade ends at 300.
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", 2, 1.5f, 1).setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "scaleY", 2, 1.5f, 1).setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "rotation", 25, 0).setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "translationX", 80, 0).setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "alpha", 0, 1).setDuration(mDuration * 3 / 2)
        );
    }

}
