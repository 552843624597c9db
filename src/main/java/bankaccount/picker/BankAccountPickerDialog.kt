/*
 * Bottom sheet that lists bank accounts and reports the one tapped. newInstance stores the
 * accounts in the argument Bundle, onCreate reads them back into bankAccounts, and onCreateView
 * builds the list from them, so the list must be read before the view is created. A tap first goes
 * to the outer listener and then closes the sheet.
 */
package bankaccount.picker

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources.ResIdsTextual
import app.ui.binding.BankAccountPickerBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BankAccountPickerDialog : BottomSheetDialogFragment() {
    /**
     * Filled in onCreate from the arguments; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bankAccounts: List<BankAccountViewModel>
    /**
     * Held only as a field, not in the arguments Bundle, so a fragment recreated by the system has
     * it null and a tap then only dismisses the sheet.
     */
    var listener: BankAccountClickListener? = null

    private var binding: BankAccountPickerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; used elsewhere it throws
     * NullPointerException.
     */
    private val binded get() = binding!!

    companion object {
        fun newInstance(accounts: List<BankAccountViewModel>, listener: BankAccountClickListener): BankAccountPickerDialog {
            val args = Bundle()
            args.apply {
                putSerializable("bankAccounts", ArrayList(accounts))
            }
            val f = BankAccountPickerDialog()
            f.listener = listener
            f.arguments = args
            return f
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bankAccounts = arguments?.getSerializable("bankAccounts") as ArrayList<BankAccountViewModel>
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setStyle(ResIdsTextual.bottomSheetStyle, ResIdsTextual.bottomSheetStyle)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BankAccountPickerBinding.inflate(inflater, container, false)
        binded.recyclerView.layoutManager = LinearLayoutManager(context)
        binded.recyclerView.adapter = BankAccountsAdapter(bankAccounts, object : BankAccountClickListener {
            override fun onBankAccountClicked(bankAccount: BankAccountViewModel) {
                listener?.onBankAccountClicked(bankAccount)
                dismiss()
            }
        })

        return binded.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
