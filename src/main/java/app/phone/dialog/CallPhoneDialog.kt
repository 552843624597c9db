/*
 * Shows a bottom sheet with a title, a message and a phone button. Tapping the button hands the
 * phone string to the intent helper's link opener and then dismisses the sheet. Callers build the
 * dialog through newInstance, which stores the three strings in the fragment arguments under fixed
 * keys, and onContentViewCreated reads them back by the same keys. The intent helper comes from
 * the application component in onCreate, so onCreate must run before the content view is set up.
 */
package app.phone.dialog

import android.os.Bundle
import android.view.View
import app.dispatch.IntentHelper
import app.resources.ResIdsPrimary
import app.ui.binding.ButtonTextBinding
import bottomsheet.BaseBottomSheetFragment
import welrera.ru.commonapp.app.CommonApplication

class CallPhoneDialog : BaseBottomSheetFragment() {
    /**
     * Assigned in onCreate; because it is lateinit, any read before that throws.
     */
    private lateinit var intentStarter: IntentHelper

    override fun getContentLayoutId(): Int = ResIdsPrimary.layout.call_phone_bottom_sheet


    override fun getTitleText(): CharSequence {
        return super.getTitleText()
    }

    override fun onContentViewCreated(contentView: View) {
        super.onContentViewCreated(contentView)
        val binding: ButtonTextBinding = ButtonTextBinding.bind(contentView)
        // A missing argument, or one that is not a String, becomes an empty string rather than
        // failing.
        val title: String = arguments?.get("title") as? String ?: ""
        val message: String = arguments?.get("message") as? String ?: ""
        val targetPhone: String = arguments?.get("target_phone") as? String ?: ""

        binding.titleCell.text = title
        binding.messageCell.text = message
        binding.buttonCell.text = targetPhone

        // The listener captures the phone string read above, so the button always opens the number
        // shown on it.
        binding.buttonCell.setOnClickListener {
            intentStarter.openLink(requireContext(), targetPhone)
            this.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.intentStarter = CommonApplication.getComponent().getIntentHelper()
    }

    companion object {
        /**
         * These keys must match the ones read in onContentViewCreated; a mismatch leaves the sheet
         * showing empty text.
         */
        fun newInstance(title: String, message: String, targetPhone: String): CallPhoneDialog {
            val callPhoneDialog = CallPhoneDialog()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("message", message)
            bundle.putString("target_phone", targetPhone)
            callPhoneDialog.setArguments(bundle)
            return callPhoneDialog
        }
    }
}
