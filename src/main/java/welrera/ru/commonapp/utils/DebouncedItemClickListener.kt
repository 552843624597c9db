/*
 * Gates a FastAdapter item click callback the same way, forwarding view, adapter, item and
 * position only when over 1000 ms have passed since the last accepted click.
 */
package welrera.ru.commonapp.utils

import android.os.SystemClock
import android.view.View
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.listeners.OnClickListener

internal class DebouncedItemClickListener<Item : IItem<*, *>>(
	private val onDebounceCLick: (View?, IAdapter<Item>, Item, Int) -> Unit
) : OnClickListener<Item> {
	
	private var lastClickTime: Long = 0
	private var debounceInterval: Int = 1000
	
	override fun onClick(v: View?, adapter: IAdapter<Item>, item: Item, position: Int): Boolean {
		// With a click accepted at 5000 ms, a click at 5800 is dropped and one at 6100 runs.
		if (SystemClock.elapsedRealtime() - lastClickTime > debounceInterval) {
			lastClickTime = SystemClock.elapsedRealtime()
			onDebounceCLick(v, adapter, item, position)
		}
		// Returns true even for dropped clicks, so the click always counts as consumed.
		return true
	}
}
