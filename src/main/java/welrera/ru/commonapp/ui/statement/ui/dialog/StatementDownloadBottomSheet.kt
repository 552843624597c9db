/*
 * Bottom sheet that lets the user pick a statement format and whether to include documents, then
 * hands the choice to the parent fragment. The presenter pushes the current filter through
 * showMassTransferDialog. That stores the filter and recomputes which formats and switch states
 * are allowed. A change of selected format reruns the switch check. The download button requests
 * storage permissions below Android 10, then calls the parent's DownloadListener and dismisses.
 * The binding exists only between onContentViewCreated and onDestroyView.
 */
package welrera.ru.commonapp.ui.statement.ui.dialog

import android.Manifest
import android.animation.LayoutTransition
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import com.tbruyelle.rxpermissions2.RxPermissions
import app.resources.R
import formats.StatementFormat
import app.ui.binding.StatementScrollBinding
import io.reactivex.disposables.Disposable
import app.statements.StatementFilter
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.utils.disposeIfNotDisposed

/**
 * Shown on the child fragment manager of a fragment that implements [DownloadListener]. The sheet
 * reaches it through parentFragment, so a sheet the system rebuilds still reports the choice.
 */
class StatementDownloadBottomSheet : AbsStatementConfigBottomSheet() {

    /**
     * Implemented by the parent fragment; receives the chosen format and the current switch state.
     */
    interface DownloadListener {
        fun onStatementDownloadClick(format: StatementFormat, includeDocuments: Boolean)
    }

    //region data fields

    private var statementFilter : StatementFilter = StatementFilter()
    /**
     * Kept so onDestroy can dispose a permission request that is still pending.
     */
    private var permissionSubscription: Disposable? = null

    //endregion

    //region view fields

    private var includeDocuments = false
    private var _binding: StatementScrollBinding? = null
    /**
     * Valid only between onContentViewCreated and onDestroyView; reading it outside that window
     * throws.
     */
    private val binding get() = _binding!!

    //endregion

    //region modal fragment methods

    override fun getContentLayoutId() = R.layout.bottom_sheet_statement_download

    override fun getTitleText() = getString(R.string.statement_download_title)

    override fun onContentViewCreated(contentView: View) {
        // Only the layout's statementScroll child is bound, not the whole content view.
        _binding = StatementScrollBinding.bind(contentView.findViewById(R.id.statementScroll))
        binding.actionButton.setOnClickListener(this::onDownloadClick)
        binding.statementFormat.setOnFormatSelectedListener {
            updateIncludeDocumentsSwitch()
        }
        // Pdf starts selected, before any filter has arrived from the presenter.
        binding.statementFormat.selectFormat(StatementFormat.Pdf)
        setupIncludeDocumentsListener()

        // Layout changes inside containerFrame, such as the switch hiding, animate without also
        // animating the parent views.
        binding.containerFrame.layoutTransition = LayoutTransition().apply {
            setAnimateParentHierarchy(false)
        }
    }

    private fun onDownloadClick(view: View) {
        // The cast requires the sheet to be shown from a fragment implementing DownloadListener;
        // any other parent throws ClassCastException.
        fun launch() {
            (parentFragment as DownloadListener).onStatementDownloadClick(selectedFormat, isIncludeDocumentsChecked)
            dismiss()
        }

        // Below API 29 both storage permissions are requested first, and launch runs only if all
        // are granted. From API 29 on, launch runs at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            permissionSubscription = RxPermissions(this)
                .request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .subscribe { isGranted ->
                    if (isGranted) {
                        launch()
                    } else {
                        // On denial the sheet stays open and only a toast is shown.
                        Toast.makeText(
                            context,
                            getString(R.string.permission_storage_denied),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
        } else {
            launch()
        }
    }

    private val selectedFormat
        get() = binding.statementFormat.selectedFormat

    /**
     * Documents can be included only for Pdf with exactly one bank account and no syvinor. For
     * example, two accounts hide the switch.
     */
    private fun isIncludeDocumentsAvailable() = binding.statementFormat.selectedFormat == StatementFormat.Pdf &&
            statementFilter.bankAccounts.size == 1 &&
            statementFilter.syvinor.isEmpty()

    /**
     * Reads the switch itself, so a hidden switch reports false because
     * updateIncludeDocumentsSwitch unchecks it when hiding.
     */
    private val isIncludeDocumentsChecked
        get() = binding.toggleSwitch.isChecked

    private fun updateFormatAvailability() {
        // 1C export is turned off when more than one bank account is selected; zero or one account
        // keeps it on.
        if (statementFilter.bankAccounts.size > 1) {
            binding.statementFormat.setFormatEnabled(StatementFormat.OneC, false)
        } else {
            binding.statementFormat.setFormatEnabled(StatementFormat.OneC, true)
        }
    }

    private fun setupIncludeDocumentsListener() {
        binding.toggleSwitch.setOnCheckedChangeListener(this::onIncludeDocumentsChanged)
    }

    private fun onIncludeDocumentsChanged(view: CompoundButton, checked: Boolean) {
        // The choice is remembered only while the switch is allowed. The unchecking done when
        // hiding is therefore ignored, and the user's choice returns when the switch reappears.
        if (isIncludeDocumentsAvailable()) {
            includeDocuments = checked
        }
    }

    private fun updateIncludeDocumentsSwitch() {
        if (isIncludeDocumentsAvailable()) {
            binding.toggleSwitch.show()
            binding.toggleSwitch.isEnabled = true
            // Restores the remembered choice once the switch becomes available again.
            binding.toggleSwitch.isChecked = includeDocuments
        } else {
            binding.toggleSwitch.hide()
            binding.toggleSwitch.isChecked = false
            binding.toggleSwitch.isEnabled = false
        }
    }

    //endregion

    //region mass transfer view methods

    override fun showMassTransferDialog(statementFilter: StatementFilter) {
        // Example: a filter with two bank accounts disables OneC and hides the documents switch.
        this.statementFilter = statementFilter
        updateFormatAvailability()
        updateIncludeDocumentsSwitch()
    }

    //endregion

    //region lifecycle methods

    override fun onDestroy() {
        super.onDestroy()
        // Disposing drops a pending permission result, so launch is not called after the sheet is
        // destroyed.
        permissionSubscription.disposeIfNotDisposed()
    }

    override fun onDestroyView() {
        // Cleared in onDestroyView so the sheet does not keep views that are gone while the
        // fragment itself lives on.
        _binding = null
        super.onDestroyView()
    }

    //endregion

    companion object Factory {
        fun create(targetFragmentTag: String): StatementDownloadBottomSheet {
            val bundle = Bundle().apply {
                // The tag is stored under EXT_TARGET_FRAGMENT_TAG, while the download choice
                // itself is reported through parentFragment.
                putString("EXT_TARGET_FRAGMENT_TAG", targetFragmentTag)
            }

            return StatementDownloadBottomSheet().apply {
                arguments = bundle
            }
        }
    }
}
