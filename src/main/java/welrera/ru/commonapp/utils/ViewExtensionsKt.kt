/*
 * Replaces the view's click listener with a DebouncedClickListener, so clicks within one second of
 * an accepted one are ignored.
 */
package welrera.ru.commonapp.utils

import android.view.View

fun View.setDebouncedClickListener(onDebounceClick: (View) -> Unit) {
	val debouncedListener = DebouncedClickListener {
		onDebounceClick(it)
	}
	setOnClickListener(debouncedListener)
}
