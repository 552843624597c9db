/*
 * Wraps a horizontal RecyclerView of SelectableItem cards under an optional title that comes from
 * the title XML attribute. setItems must run first, because it installs a fresh ItemAdapter whose
 * selection callback forwards to the caller and then scrolls to the chosen item. selectItem
 * selects in code and uses the suppressScroll flag to tell that callback whether to scroll. The
 * flag is needed because the adapter calls the callback synchronously inside its own selectItem.
 */
package welrera.ru.commonapp.customView.horizontalSelectorView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.swipe.HorizontalSelectorBinding
import resources.R

class HorizontalSelectorView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding =
        HorizontalSelectorBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * True only while selectItem runs with scroll = false; the finally block resets it so that
     * later taps scroll again.
     */
    private var suppressScroll = false

    init {

        val attributes
                = context.obtainStyledAttributes(attrs, R.styleable.HorizontalSelectorView, 0, 0)

        val title = attributes.getString(R.styleable.HorizontalSelectorView_title)

        attributes.recycle()

        // A missing attribute gives null, and a null title leaves the title view with its layout
        // visibility.
        setTitle(title)

        binding.horizontalRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    private fun scrollToItem(items: List<SelectableItem>, item: SelectableItem) {
        // Looks the item up by equals, so the list given to setItems must hold this item or an
        // equal one.
        val itemPosition = items.indexOf(item)
        binding.horizontalRecyclerView.scrollToPosition(itemPosition)
    }

    private fun setTitle(title: String?) {
        title?.let {
            with(binding.topTitleTextView) {
                visibility = View.VISIBLE
                text = title
            }
        }
    }

    fun show() {
        with(binding.horizontalRecyclerView) {
            visibility = View.VISIBLE
        }

        with(binding.topTitleTextView) {
            visibility = View.VISIBLE
        }
    }

    fun selectItem(item: SelectableItem, scroll: Boolean) {
        // The adapter is null before setItems has run, and then nothing is selected.
        val adapter = binding.horizontalRecyclerView.adapter as? ItemAdapter
        suppressScroll = !scroll
        try {
            // The adapter returns the index even when the item was already selected, but only a
            // real change fires the callback.
            adapter?.selectItem(item)?.let { position ->
                if (scroll) {
                    binding.horizontalRecyclerView.scrollToPosition(position)
                }
            }
        } finally {
            suppressScroll = false
        }
    }

    @Suppress("LongMethod")
    fun setItems(
        items: List<SelectableItem>,
        onItemSelected: (SelectableItem) -> Unit,
    ) {

        // Each call replaces any previous adapter, and this lambda captures this call's items list
        // for scrolling.
        val adapter = ItemAdapter { item ->
            onItemSelected(item)
            if (!suppressScroll) {
                scrollToItem(items, item)
            }
        }

        binding.horizontalRecyclerView.adapter = adapter

        adapter.setItems(items)
    }
}
