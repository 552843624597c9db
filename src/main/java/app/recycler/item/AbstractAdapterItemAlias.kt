package app.recycler.item

import com.mikepenz.fastadapter.items.AbstractItem

/**
 * The list items of the app extend FastAdapter's AbstractItem under this name. AbstractAdapterItem.java
 * beside this file is a copy of that library class and is not built; the library's own class is used.
 */
typealias AbstractAdapterItem<Item, VH> = AbstractItem<Item, VH>

/**
 * The holders of these items are FastAdapter's ViewHolder under this name.
 */
typealias ItemViewHolder<Item> = com.mikepenz.fastadapter.FastAdapter.ViewHolder<Item>
