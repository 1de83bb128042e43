package cn.lorvaria.daydaybeatboli.dialog.util;

import android.view.View;

import com.nineoldandroids.animation.AnimatorSet;

/**
 * An entrance effect for a dialog's view: each subclass fills the animator set in setupAnimation.
 */
public abstract class BaseEffects {

    /** Milliseconds that an effect's main animations last; its fade may last longer. */
    protected long mDuration = 300;

    private final AnimatorSet mAnimatorSet = new AnimatorSet();

    protected abstract void setupAnimation(View view);

    public void start(View view) {
        setupAnimation(view);
        mAnimatorSet.start();
    }

    public AnimatorSet getAnimatorSet() {
        return mAnimatorSet;
    }
}
