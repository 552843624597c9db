/*
 * Row model for BlockAdapter; each block row keeps its group's header for the click callback.
 */
package app.limits.ui

import app.tariffs.TariffBlock

sealed class BlockListItem {
    data class HeaderItem(val header: String) : BlockListItem()
    data class BlockItem(val block: TariffBlock, val header: String) : BlockListItem()
}
