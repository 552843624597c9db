/*
 * The base presenter for choosers. It keeps the shown items list, the Bundle key names and a
 * default no-result Bundle. loadItems, buildResult and search throw RuntimeException unless a
 * subclass overrides them.
 */
package welrera.ru.commonapp.ui.newPayment.chooser

import android.os.Bundle
import logging.warnThrowable
import welrera.ru.baseComponent.BaseMvpPresenter

open class ChooserPresenter : BaseMvpPresenter<ChooserView>() {
    companion object {
        const val noResultData = "noresult"
        const val selectedData = "result"
        const val presenterType = "type"
    }

    var type: String? = null

    /**
     * This is the single backing list; loadedItems, currentItems and updateItems all read or
     * replace it.
     */
    protected var items: List<ChooserItem> = arrayListOf()

    /** Subclasses name the shown list as loadedItems, currentItems() and updateItems(); all are items. */
    protected var loadedItems: List<ChooserItem>
        get() = items
        set(value) { items = value }

    protected fun currentItems(): List<ChooserItem> = items

    protected fun updateItems(newItems: List<ChooserItem>) {
        items = newItems
    }

    // Subclasses must override this
    open fun loadItems() {
        throw RuntimeException()
    }

    open fun buildResult(selectedItem: ChooserItem) : Bundle {
        throw RuntimeException()
    }

    /**
     * Puts the typed text under "noresult". type stays null unless a subclass sets it.
     */
    open fun buildNoResultBundle(s: String) : Bundle {
        var bundle = Bundle()

        bundle.putString(noResultData, s)
        bundle.putString(presenterType, type)

        return bundle
    }

    /**
     * Errors are only logged as warnings; the view is not told.
     */
    protected open fun handleError(throwable: Throwable) {
        warnThrowable(this, throwable)
    }

    open fun search(s: String) {
        throw RuntimeException()
    }
}
