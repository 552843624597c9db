/*
 * Wraps a click callback so it runs only when more than 1000 ms of elapsedRealtime have passed
 * since the last accepted click.
 */
package welrera.ru.commonapp.utils

import android.os.SystemClock
import android.view.View

class DebouncedClickListener(private val onDebounceCLick: (View) -> Unit) : View.OnClickListener {
	private var lastClickTime: Long = 0
	private var debounceInterval: Int = 1000

	override fun onClick(v: View) {
		// The first click passes because lastClickTime starts at 0.
		if (SystemClock.elapsedRealtime() - lastClickTime > debounceInterval) {
			lastClickTime = SystemClock.elapsedRealtime()
			onDebounceCLick(v)
		}
	}
}
