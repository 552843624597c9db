/*
 * Adds a click listener that ignores clicks arriving within throttleVal milliseconds of the last
 * accepted one.
 */
package app.injection.support

import android.view.View

// Last click time in nanoseconds, shared by all throttled views.
private var lastClick: Long = 0

fun View.setThrottledClickListener(throttleVal: Long, clickListener: (View) -> Unit) {
    setOnClickListener {
        val currentTimeMillis = System.nanoTime()

        val distBtwLastClick = currentTimeMillis - lastClick

        // throttleVal is scaled from milliseconds to nanoseconds. Because lastClick is shared,
        // with 500 a tap on any throttled view 300 ms after an accepted click is dropped.
        if (distBtwLastClick in 0..(throttleVal * 1000000)) {
            return@setOnClickListener
        }
        lastClick = currentTimeMillis

        clickListener(this)
    }
}
