/*
 * Starts each of seven dialog entrance effects on a fresh view and checks that its animator set is
 * running at once. The test then lets the main looper run for a second and checks that the set has
 * stopped. Finally it compares the view's end state with an untouched view: alpha and scales 1,
 * and no rotation or translation.
 */
package cn.lorvaria.daydaybeatboli.dialog.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EffectsTest {

    @Test
    public void eachEffectRunsToItsEndState() {
        BaseEffects[] effects = { new Fall(), new NewsPaper(), new RotateBottom(), new RotateLeft(), new Shake(),
                new SideFall(), new Slit() };
        for (BaseEffects effect : effects) {
            // A new view for each effect keeps one effect's end state from carrying into the next.
            View view = new View(RuntimeEnvironment.getApplication());
            effect.start(view);
            assertTrue(effect.getAnimatorSet().isRunning());
            // One second must cover each effect's main animations, at mDuration 300 ms, and any
            // longer fade.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertFalse(effect.getAnimatorSet().isRunning());
            float[] state = { view.getAlpha(), view.getScaleX(), view.getScaleY(), view.getRotation(),
                    view.getRotationX(), view.getRotationY(), view.getTranslationX(), view.getTranslationY() };
            // The class name is the failure message, so a mismatch names the effect. Comparing
            // Arrays.toString output checks all eight properties in one assertion.
            assertEquals(effect.getClass().getSimpleName(), "[1.0, 1.0, 1.0, 0.0, 0.0, 0.0, 0.0, 0.0]",
                    java.util.Arrays.toString(state));
        }
    }
}
