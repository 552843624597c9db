package host;

import android.animation.ValueAnimator;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowValueAnimator;
import org.robolectric.util.ReflectionHelpers;

/**
 * An endless animation (repeat count INFINITE) made while frames come at the display's pace (the choreographer paused)
 * repeats without end, as on a phone; Robolectric's own shadow plays it twice, which is kept while frames come at once.
 */
@Implements(ValueAnimator.class)
public class ShadowEndlessAnimator extends ShadowValueAnimator {

    @RealObject
    private ValueAnimator realObject;

    @Resetter
    public static void reset() {
        ShadowValueAnimator.reset();
    }

    @Implementation
    @Override
    protected void setRepeatCount(int count) {
        super.setRepeatCount(count);
        if (count == ValueAnimator.INFINITE && ShadowChoreographer.isPaused()) ReflectionHelpers.setField(realObject, "mRepeatCount", count);
    }
}
