/*
 * Wraps a FastAdapter item click handler in DebouncedItemClickListener and returns the same
 * adapter for chaining; the item is asserted non-null with !! before the handler gets it.
 */
package welrera.ru.commonapp.utils

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.IItem
import android.view.View

fun <Item> FastAdapter<Item>.setDebounceClickListener(
    onDebounceClick: (View?, IAdapter<Item>, Item, Int) -> Unit
): FastAdapter<Item> where Item : IItem<*, *> {
    return withOnClickListener(DebouncedItemClickListener { view, adapter, item, position ->
        onDebounceClick(view, adapter, item!!, position)
    })
}
