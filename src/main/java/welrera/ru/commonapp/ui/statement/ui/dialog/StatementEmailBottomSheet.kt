package welrera.ru.commonapp.ui.statement.ui.dialog

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import app.ui.binding.FormScrollBinding
import formats.StatementFormat
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.utils.EmailValidator2
import app.resources.ResIdsPrimary
import app.resources.ResourceIds
import app.resources.ResourceIds2
import app.statements.StatementFilter

/**
 * Bottom sheet that collects an email address, an optional message, a statement format and the
 * include-documents choice. The result reaches the parent fragment, which implements
 * [SendEmailListener], only when the email passes validation; reached through parentFragment, it
 * still gets the result from a sheet the system rebuilds.
 */
class StatementEmailBottomSheet : AbsStatementConfigBottomSheet() {

    interface SendEmailListener {
        fun onStatementSendEmailClick(parameters: StatementEmailParameters)
    }

    private var binding: FormScrollBinding? = null

    private var includeDocuments: Boolean = false
    private var statementFilter = StatementFilter()

    override fun getContentLayoutId() = ResIdsPrimary.bottom_sheet_statement_email

    override fun getTitleText(): CharSequence {
        return getString(ResourceIds2.statement_email_title)
    }

    override fun onContentViewCreated(contentView: View) {
        binding = FormScrollBinding.bind(contentView.findViewById(
                ResourceIds.statement_email_form))

        getBinding().submitButton.setOnClickListener { onSendClick(view = it) }

        // The listener is attached before Pdf is selected as the default format. If selection
        // notifies listeners, the switch then matches the initial format.
        getBinding().formatView.setOnFormatSelectedListener { updateIncludeDocumentsSwitch() }
        getBinding().formatView.selectFormat(StatementFormat.Pdf)

        bindCheckedListener()
        getBinding().contentLayout.layoutTransition = LayoutTransition().apply {
            setAnimateParentHierarchy(false)
        }
    }

    private fun bindCheckedListener() {
        getBinding().toggleSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onDocumentsCheckedChanged(buttonView, isChecked)
        }
    }

    private fun updateIncludeDocumentsSwitch() {
        if (canIncludeDocuments()) {
            getBinding().toggleSwitch.show()
            getBinding().toggleSwitch.isEnabled = true
            // When documents become allowed again, the switch restores the user's last remembered
            // choice.
            getBinding().toggleSwitch.isChecked = includeDocuments
        } else {
            getBinding().toggleSwitch.hide()
            // Forcing the switch off here does not overwrite includeDocuments. The checked
            // listener ignores changes while canIncludeDocuments() is false.
            getBinding().toggleSwitch.isChecked = false
            getBinding().toggleSwitch.isEnabled = false
        }
    }

    // The user's choice is remembered only while documents can be included
    private fun onDocumentsCheckedChanged(view: CompoundButton, isChecked: Boolean) {
        if (canIncludeDocuments()) {
            includeDocuments = isChecked
        }
    }

    /**
     * Documents are offered only for Pdf, exactly one bank account and no syvinor. For
     * example, two accounts, or one account with any obdator, gives false.
     */
    private fun canIncludeDocuments() = getBinding().formatView.selectedFormat == StatementFormat.Pdf &&
            statementFilter.bankAccounts.size == 1 &&
            statementFilter.syvinor.isEmpty()

    /**
     * Reads the binding, so this must be called between onContentViewCreated and onDestroyView, or
     * getBinding() throws.
     */
    override fun showMassTransferDialog(statementFilter: StatementFilter) {
        this.statementFilter = statementFilter
        updateOneCFormatOption()
        updateIncludeDocumentsSwitch()
    }

    private fun updateOneCFormatOption() {
        // With zero or one account OneC stays enabled. It is disabled only for two or more
        // accounts.
        if (statementFilter.bankAccounts.size > 1) {
            getBinding().formatView.setFormatEnabled(StatementFormat.OneC, false)
        } else {
            getBinding().formatView.setFormatEnabled(StatementFormat.OneC, true)
        }
    }

    /**
     * Throws NullPointerException before the content view is bound or after onDestroyView clears
     * it.
     */
    private fun getBinding() = binding!!

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun getEmail(): String = getBinding().firstEditText.text.toString()

    private fun getMessage(): String = getBinding().secondEditText.text.toString()

    private fun getSelectedFormat(): StatementFormat =
            getBinding().formatView.selectedFormat

    private fun getIsIncludeDocumentsChecked(): Boolean = getBinding().toggleSwitch.isChecked

    private fun onSendClick(view: View) {
        if (validateEmail(getEmail())) {
            (parentFragment as SendEmailListener).onStatementSendEmailClick(
                    StatementEmailParameters(getSelectedFormat(), getEmail(), getMessage(), getIsIncludeDocumentsChecked())
            )
            // Dismissed only after the parent has received the parameters. An invalid or empty
            // email keeps the sheet open.
            dismiss()
        }
    }

    private fun validateEmail(email: String): Boolean {
        var isValid = false
        // An empty field gets the same invalid-email error and does not reach EmailValidator2.
        if (email.isEmpty()) {
            setEmailError(false)
        } else {
            isValid = EmailValidator2.isValidEmail(email)
            setEmailError(isValid)
        }

        return isValid
    }

    private fun setEmailError(isValid: Boolean) {
        with(getBinding()) {
            if (!isValid) {
                firstInputLayout.isErrorEnabled = true
                firstInputLayout.error = getString(ResourceIds2.invalid_email_error)
            } else {
                firstInputLayout.isErrorEnabled = false
                firstInputLayout.error = ""
            }
        }
    }

    companion object Factory {
        fun newInstance(
                targetFragmentTag: String
        ) = StatementEmailBottomSheet().apply {
            arguments = Bundle().apply {
                // The target fragment tag travels in arguments.
                putString("EXT_TARGET_FRAGMENT_TAG", targetFragmentTag)
            }
        }
    }
}
