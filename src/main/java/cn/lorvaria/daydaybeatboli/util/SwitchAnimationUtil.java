package cn.lorvaria.daydaybeatboli.util;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class SwitchAnimationUtil {

	public enum AnimationType {
		/** Flips the view in about its vertical axis, from edge-on to flat. */
		FLIP_HORIZON
	}

	public void startAnimation(View view, AnimationType type) {
		// FLIP_HORIZON is the only type.
		ObjectAnimator.ofFloat(view, "rotationY", 90, 0).setDuration(500).start();
	}
}
