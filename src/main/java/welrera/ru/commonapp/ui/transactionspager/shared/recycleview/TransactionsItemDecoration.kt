/*
 * Draws the shared transactions divider drawable between rows, passing both flags to
 * DividerItemDecoration as false.
 */
package welrera.ru.commonapp.ui.transactionspager.shared.recycleview

import android.content.Context
import welrera.ru.baseRecyclerView.DividerItemDecoration
import resources.Drawables

class TransactionsItemDecoration(context: Context) :
    DividerItemDecoration(context, Drawables.transactions_divider, false, false)
