/*
 * Dialog that shows a detailed commission text as its title and a general commission text beneath
 * it. newInstance puts both strings in the arguments Bundle, onCreateView copies them into fields,
 * and onViewCreated writes them into the bound views after running the optional view-created
 * callback. The view-created and dismiss callbacks run only when set.
 */
package commission.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.resources.DrawableRes
import app.ui.binding.TitledTextsBinding

/**
 * Диалог для отображения информации о комиссии
 */
class CommissionInfoDialog : DialogFragment() {

    private var binding: TitledTextsBinding? = null
    private val binded get() = binding!!
    /**
     * Empty until onCreateView reads the argument; a missing key leaves it empty.
     */
    private var detailCommission = ""
    private var generalCommissionText = ""

    private var onViewCreatedCallback: (() -> Unit)? = null
    private var onDismissCallback: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TitledTextsBinding.inflate(inflater, container, false)
        // Arguments are read here rather than in onCreate, so they are read again each time the
        // view is recreated.
        arguments?.getString(KeysBundle.DETAIL_COMMISSION)?.also {
            detailCommission = it
        }

        arguments?.getString(KeysBundle.GENERAL_COMMISSION_TEXT)?.also {
            generalCommissionText = it
        }

        return binded.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the texts are filled, so the callback sees the views without them.
        onViewCreatedCallback?.invoke()
        binded.titleText.setText(detailCommission)
        binded.subtitleText.setText(generalCommissionText)

        // With no dialog or no window, the background is left unchanged.
        dialog?.window?.setBackgroundDrawableResource(DrawableRes.dialogBackground)
    }

    companion object {
        fun newInstance(
            detailCommissionText: String,
            generalCommissionText: String
        ): CommissionInfoDialog {
            val dialog = CommissionInfoDialog()
            dialog.arguments = Bundle().apply {
                putString(KeysBundle.DETAIL_COMMISSION, detailCommissionText)
                putString(KeysBundle.GENERAL_COMMISSION_TEXT, generalCommissionText)
            }

            return dialog
        }
    }

    object KeysBundle {
        const val DETAIL_COMMISSION = "detailCommission"
        const val GENERAL_COMMISSION_TEXT = "generalCommissionText"
    }
}
