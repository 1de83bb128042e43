/*
 * Plays an entrance effect in which the view shrinks from double size to its normal size while it
 * fades in.
 */
package cn.lorvaria.daydaybeatboli.dialog.util;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class Fall extends BaseEffects {

    @Override
    protected void setupAnimation(View view) {
        // All three animators start together; alpha runs 1.5 times mDuration, so with 400 the fade
        // ends at 600, after scaling stops.
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", 2, 1.5f, 1).setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "scaleY", 2, 1.5f, 1).setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "alpha", 0, 1).setDuration(mDuration * 3 / 2)
        );

    }

}
