package cn.lorvaria.daydaybeatboli.util;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class ButtonClickAnimationUtil {

	/**
	 * Receives the clicked view once its press animation has ended.
	 */
	public interface ClickAnimation {
		void onClick(View v);
	}

	/**
	 * Presses the view in to nine tenths of its size and back, then hands it to the callback.
	 */
	public static void animateClickView(final View view, final ClickAnimation callback) {
		AnimatorSet press = new AnimatorSet();
		press.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1, 0.9f, 1),
				ObjectAnimator.ofFloat(view, "scaleY", 1, 0.9f, 1));
		press.setDuration(200);
		press.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationEnd(Animator animation) {
				callback.onClick(view);
			}
		});
		press.start();
	}
}
