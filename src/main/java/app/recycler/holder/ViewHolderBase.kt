package app.recycler.holder

import com.mikepenz.fastadapter.FastAdapter

/**
 * The holders of the app's list items are FastAdapter's ViewHolder under this name.
 */
typealias ViewHolderBase<Item> = FastAdapter.ViewHolder<Item>
