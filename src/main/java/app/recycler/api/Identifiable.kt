package app.recycler.api

import com.mikepenz.fastadapter.IItem

/**
 * Lists of mixed items hold them as FastAdapter's IItem under this name.
 */
typealias Identifiable<Item, VH> = IItem<Item, VH>
