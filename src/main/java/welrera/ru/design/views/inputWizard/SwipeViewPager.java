/*
 * A ViewPager that animates page changes through SlideFadePageTransformer and ignores swipe
 * gestures until setSwipeEnabled(true) is called.
 */
package welrera.ru.design.views.inputWizard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class SwipeViewPager extends ViewPager {

    /**
     * False by default, so swiping is off as soon as the view is created.
     */
    private boolean enabled = false;

    public SwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Passing true makes the pager draw its pages from last to first while this transformer is
        // active.
        setPageTransformer(true, new SlideFadePageTransformer());
    }

    public void setSwipeEnabled(boolean enable) {
        enabled = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When swiping is disabled, the && short-circuits. The superclass never sees the event and
        // false is returned, which leaves the touch for child views.
        return enabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false here without calling super means the pager consumes no drag while
        // disabled.
        return enabled && super.onTouchEvent(ev);
    }

}
