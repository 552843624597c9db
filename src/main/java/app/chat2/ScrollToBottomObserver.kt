/*
 * Scrolls a RecyclerView after the adapter inserts or changes items. On each event it reads a
 * target from the provider. A positive value centres that position, zero scrolls to the last item,
 * and a negative value does nothing. Both scrolls are posted with a 100 ms delay.
 */
package app.chat2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Provider

class ScrollToBottomObserver(
    private val recyclerView: RecyclerView,
    private val layoutManager: LinearLayoutManager,
    private val scrollToPosition: Provider<Int>
) : RecyclerView.AdapterDataObserver() {

    private fun getItemCount(): Int = recyclerView.adapter?.itemCount ?: 0

    override fun onItemRangeInserted(position: Int, itemCount: Int) = scrollIfNeeded()

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = scrollIfNeeded()

    private fun scrollToEnd() {
        val itemCount = getItemCount()
        if (itemCount == 0) {
            return
        }
        // The item count is read again when the delayed scroll runs
        recyclerView.postDelayed({ recyclerView.smoothScrollToPosition(getItemCount() - 1) }, 100)
    }

    private fun scrollToPositionIfNeeded(position: Int) {
        val itemCount = getItemCount()
        // For example, target 12 with 10 items is skipped, while target 5 with 10 items scrolls.
        if (position >= itemCount) {
            return
        }
        // An offset of half the list height puts the item's top edge at the vertical middle. With
        // a height of 800 px, its top lands 400 px down.
        recyclerView.postDelayed({ layoutManager.scrollToPositionWithOffset(
            position,
            recyclerView.height / 2,
        ) }, 100)
    }

    private fun scrollIfNeeded() {
        val toPosition = scrollToPosition.get()
        if (toPosition > 0) {
            scrollToPositionIfNeeded(toPosition)
        } else if (toPosition == 0) {
            scrollToEnd()
        }
    }

}
