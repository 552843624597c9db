/*
 * Filters rapid repeat clicks for each view: onDebouncedClick runs only when more than the
 * interval has passed since that view's previous click. Weak keys let discarded views be released.
 */
package welrera.ru.commonapp.ui;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class DebouncedClickListener implements View.OnClickListener {
    private final long intervalMillis;
    private Map<View, Long> lastClickTimes;

    public DebouncedClickListener() {
        this(800L);
    }

    public DebouncedClickListener(long delay) {
        intervalMillis = delay;
        lastClickTimes = new WeakHashMap<>();
    }

    @Override
    public final void onClick(View v) {
        Long lastClickTime = lastClickTimes.get(v);
        long currentTime = SystemClock.uptimeMillis();
        // The time is stored even for dropped clicks, so steady tapping faster than the interval
        // keeps suppressing clicks. With 800 ms, clicks at 0, 500 and 1000 ms fire only at 0.
        lastClickTimes.put(v, currentTime);
        if (lastClickTime == null || (currentTime - lastClickTime > intervalMillis)) {
            onDebouncedClick(v);
        }
    }

    public abstract void onDebouncedClick(View v);
}
