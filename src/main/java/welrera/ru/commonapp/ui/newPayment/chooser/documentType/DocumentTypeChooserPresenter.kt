/*
 * Builds the document type list from a payment reason catalog when the catalog has entries, and
 * from the DocumentType constants otherwise. The list is narrowed by a case-insensitive substring
 * search. The chosen item is packed into a result Bundle with its code and a flag marking it as a
 * document type result.
 */
package welrera.ru.commonapp.ui.newPayment.chooser.documentType

import android.os.Bundle
import model.DictionaryItem
import welrera.ru.commonapp.ui.newPayment.chooser.ChooserItem
import welrera.ru.commonapp.ui.newPayment.chooser.ChooserPresenter
import payment.reason.PaymentReasonCatalog
import java.util.Locale

class DocumentTypeChooserPresenter(typesOfPaymentsHolder: PaymentReasonCatalog) : ChooserPresenter() {
    private var stringResolver:((Int) -> String)? = null
    /**
     * Lazy, so titles are formatted on the first read of allItems, after the fragment has set the
     * string resolver.
     */
    private val documentTypeItems = lazy {
        DocumentType.values().map{
            ChooserItem(
                formatTitle(it),
                dataObject = DictionaryItem(it.code, formatTitle(it))
            )
        }
    }

    private fun formatTitle(documentType: DocumentType):String {
        return "${documentType.code} - ${stringResolver?.invoke(documentType.descriptionResource)}"
    }

    private val allItems by documentTypeItems

    private fun filterItems(search: String?): List<ChooserItem> {
        // Catalog reasons take precedence over the enum whenever the catalog returned at least one
        // reason.
        var listToLookup = if (reasonItems.isEmpty()) allItems else reasonItems
        // Queries shorter than two characters return the whole list unfiltered. For example, "Na"
        // is lowercased to "na" and keeps every title that contains "na" in any case.
        if (search.isNullOrEmpty() || search.length < 2) {
            return listToLookup
        }

        val searchTrimmed = search.lowercase(Locale.ROOT)
        val filteredItems: MutableList<ChooserItem> = ArrayList()

        listToLookup = listToLookup.filter {
            val fixedTitle = it.title.lowercase(Locale.ROOT)
            fixedTitle.contains(
                searchTrimmed
            )
        }
        filteredItems.addAll(listToLookup)

        return filteredItems
    }

    override fun loadItems() {
        val items = if (reasonItems.isEmpty()) allItems else reasonItems

        viewState.displayItems(items)
        updateItems(items)
    }

    /**
     * Evaluated once at construction, so the catalog is read a single time per presenter.
     */
    private val reasonItems = typesOfPaymentsHolder.getReasons().map{
        ChooserItem(
            it.title,
            dataObject = it
        )
    }

    fun setStringResolver(resolver:((Int) -> String)){
        stringResolver = resolver
    }

    override fun buildResult(selectedItem: ChooserItem): Bundle {
        val result = Bundle()
        // Reason items whose data object is not a DictionaryItem give null for both "result" and
        // "type".
        val item = selectedItem.dataObject as? DictionaryItem
        result.putString("result", item?.code)
        result.putSerializable("type", item)
        result.putBoolean("IS_DOCUMENT_TYPE_CHOOSER_SPECIAL_RESULT", true)

        return result
    }

    override fun search(search: String) {
        updateItems(filterItems(search))
        viewState.showChooserItems(currentItems())
    }
}
