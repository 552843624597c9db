/*
 * Turns a flat list of transaction DTOs into a list of payment documents in which children follow
 * their parent. buildTree splits the items into roots and children and wraps each root with
 * buildNode. collectChildren attaches the children whose parentId equals that root's id. Nesting
 * is one level deep, because children are built with an empty child list.
 */
package app.transfer.paymenttype

import app.comet.OperationSource
import app.payment.TransactionsListItemDto
import app.sytalio.PaymentDocument
import app.payments2.TransferKind
import app.transactions.TransactionStream
import welrera.ru.bl.transactions.list.impl.TransactionListItem

class TransactionListBuilder(
    private val paymentTypeMapper: PaymentTypeMapper,
    private val cometService: OperationSource,
    private val transactionActionsNotifier: TransactionStream
) {

    /**
     * A linear scan for each parent, so building every root costs roots times children
     * comparisons.
     */
    private fun collectChildren(childs: Collection<TransactionsListItemDto>, parentId: String): Collection<TransactionListItem> {
        return childs
            .filter { it.parentId == parentId }
            .map { buildNode(it, emptyList()) }
    }

    private fun findParent(item: TransactionsListItemDto, items: List<TransactionsListItemDto>): TransactionsListItemDto? {
        return items.find { it.id == item.parentId }
    }

    private fun buildNode(item: TransactionsListItemDto, childs: Collection<TransactionsListItemDto>): TransactionListItem {
        return TransactionListItem(item, collectChildren(childs, item.id), cometService, transactionActionsNotifier, paymentTypeMapper)
    }

    /**
     * Метод формирует дерево данных.
     * */
    fun buildTree(items: List<TransactionsListItemDto>): List<PaymentDocument> {
        val childs = mutableListOf<TransactionsListItemDto>()
        val roots = mutableListOf<TransactionsListItemDto>()
        items.forEach {
            // An item flagged hasParent whose parent is not in items stays a root; for example,
            // parentId 7 with no item of id 7 becomes a top-level entry.
            if (it.hasParent && findParent(it, items) != null) {
                childs.add(it)
            } else {
                roots.add(it)
            }
        }
        val tree = roots.map { buildNode(it, childs) }
        return mutableListOf<PaymentDocument>().apply {
            tree.forEach {
                add(it)
                // A node's children are added right after it unless its attachments equals
                // TransferKind.Payroll; then they are reachable only inside the node.
                if (it.attachments != TransferKind.Payroll) {
                    addAll(it.children)
                }
            }
        }
    }
}
