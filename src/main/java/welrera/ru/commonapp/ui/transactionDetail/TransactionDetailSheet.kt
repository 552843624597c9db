/*
 * Shows transaction details in a bottom sheet that hosts DetailTransactionFragment as a child.
 * create stores the id and URI in the fragment arguments, and showIn displays the sheet.
 * onCreateView inflates a container sized close to the full screen height, and onViewCreated adds
 * the child fragment on first creation only. The child asks for dismissal through the
 * FragmentCloser close callback.
 */
package welrera.ru.commonapp.ui.transactionDetail

import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import banking.Bank
import app.ui.sheet.BottomSheetMvpFragment
import logging.warnThrowableMessage
import app.payment.TransactionsListItemDto
import app.resources.DimenRes2
import app.resources.ResIdsPrimary
import app.resources.ResourceIds

class TransactionDetailSheet: BottomSheetMvpFragment(), DetailTransactionFragment.FragmentCloser{

    /**
     * The value is read lazily from the arguments, so it must not be accessed before create has
     * set them. A missing bundle or key yields an empty string rather than null.
     */
    private val uri by lazy { arguments?.getString("ARG_URI", "") ?: "" }

    private val transactionId by lazy { arguments?.getString("ARG_ID", "") ?: "" }

    /**
     * The hosted DetailTransactionFragment calls this through FragmentCloser to dismiss the whole
     * sheet.
     */
    override fun close() {
        dismiss()
    }

    /**
     * show throws IllegalStateException when it is called in a state the fragment manager refuses.
     * Catching it logs a warning instead of crashing, and nothing is shown in that case.
     */
    fun showIn(fragmentManager: FragmentManager) = try {
        show(fragmentManager, "DetailTransactionBottomSheetContainer")
    } catch (e: IllegalStateException) {
        warnThrowableMessage(e, "Проблема с отображением деталей транзакции")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        createDialog(savedInstanceState, 3)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(ResIdsPrimary.bottom_sheet_detail_transaction, container, false)

        // The minimum height is the screen height minus the top offset. For example, a 2000 px
        // screen with a 120 px offset gives 1880 px.
        view.minimumHeight = resources.displayMetrics.heightPixels - resources.getDimensionPixelSize(DimenRes2.bottom_sheet_top_offset)

        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
            // This converts 20 dp to pixels for the top margin. At a density of 2.0 that is 40 px,
            // and toInt truncates any fraction.
            setMargins(0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, resources.displayMetrics).toInt(), 0, 0)
        }

        view.layoutParams = params
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // After a restore the fragment manager brings the child back by itself, so replacing it
        // again would discard the restored instance.
        if (savedInstanceState == null) {
            val detailTransactionFragment = DetailTransactionFragment.newInstance(
                    transactionId = transactionId,
                    transactionUri = uri)

            // commit is asynchronous, so the child fragment is not attached yet when onViewCreated
            // returns.
            childFragmentManager.beginTransaction()
                    .replace(ResourceIds.detail_transaction_container, detailTransactionFragment)
                    .commit()
        }
    }

    companion object {
        /**
         * With no URI given, the URI is built from the id and the WelreRa bank code, so ARG_URI
         * is never null.
         */
        fun create(transactionId: String, transactionUri: String? = null) = TransactionDetailSheet().apply {
            arguments = Bundle().apply {
                putString("ARG_ID", transactionId)
                putString("ARG_URI", transactionUri
                        ?: TransactionsListItemDto.mobileTransactionUrl(transactionId, Bank.WelreRa.bankCode))
            }
        }
    }
}
