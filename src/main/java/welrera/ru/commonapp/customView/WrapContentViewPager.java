/*
 * A ViewPager that sizes its height to the page on screen. Each page change requests a new layout,
 * and measuring then takes that page's own height instead of the height the parent offers.
 */
package welrera.ru.commonapp.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class WrapContentViewPager extends ViewPager {
    public WrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupPageChangeListener();
    }

    private void setupPageChangeListener() {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            public void onPageSelected(int position) {
                // Forcing a layout makes onMeasure run again, so the height is recomputed for the
                // newly selected page.
                requestLayout();
            }
        });
    }

    // The pager takes the height of the current page, measured without a height limit.
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = getChildAt(getCurrentItem());
        if (child != null) {
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // The page's natural height becomes an exact spec for super.onMeasure. When no child
            // exists yet, the incoming spec is passed on unchanged.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
