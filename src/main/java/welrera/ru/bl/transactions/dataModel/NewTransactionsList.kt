/*
 * Represents one page of transactions plus the id of the following page, with value equality over
 * both.
 */
package welrera.ru.bl.transactions.dataModel

class NewTransactionsList(
    val nextPageId: String?,
    val elements: List<NewTransactionUiModel>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewTransactionsList) return false

        if (nextPageId != other.nextPageId) return false
        // List equality is positional, so the same transactions in another order make two pages
        // unequal and hash differently.
        if (elements != other.elements) return false

        return true
    }

    override fun hashCode(): Int {
        var result = nextPageId?.hashCode() ?: 0
        result = 31 * result + elements.hashCode()
        return result
    }

    override fun toString(): String {
        return "NewTransactionsListUiModel(nextPageId=$nextPageId, elements=$elements)"
    }
}
