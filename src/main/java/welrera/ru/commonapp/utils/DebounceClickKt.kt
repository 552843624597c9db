package welrera.ru.commonapp.utils

import com.mikepenz.fastadapter.FastAdapter as b_2
import com.mikepenz.fastadapter.IAdapter as c
import com.mikepenz.fastadapter.IItem as l_2
import android.view.View

fun <Item> b_2<Item>.setDebounceClickListener(
    onDebounceClick: (View?, c<Item>, Item, Int) -> Unit
): b_2<Item> where Item : l_2<*, *> {
    // A null item throws NullPointerException here and never reaches onDebounceClick.
    return withOnClickListener(DebouncedItemClickListener { view, adapter, item, position ->
        onDebounceClick(view, adapter, item!!, position)
    })
}
