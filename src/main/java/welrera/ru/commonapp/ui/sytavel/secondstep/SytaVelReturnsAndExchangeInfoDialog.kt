/*
 * Shows a bottom sheet of terms links, each of which opens a PDF document through the injected
 * DocumentNavigator. The caller passes a SwitcherMode in arguments built by createArguments. The
 * dialog reads that mode when its view is created and hides the rows that do not apply to it. The
 * dependency is injected in onCreate, the view binding lives from onCreateView to onDestroyView,
 * and the sheet is forced fully expanded each time the dialog is shown.
 */
package welrera.ru.commonapp.ui.sytavel.secondstep

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding.InfoTableBinding
import paymentsapi.DocumentNavigator
import javax.inject.Inject
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.design.extensions.hide
import resources.R
import sharedresources.R as SharedR
import switcher.SwitcherMode

class SytaVelReturnsAndExchangeInfoDialog : BottomSheetDialogFragment() {

    /**
     * Set by component injection in onCreate; because it is lateinit, reading it before then
     * throws.
     */
    @Inject
    lateinit var pdfActivityProvider: DocumentNavigator

    companion object {
        private const val AGREEMENTS_DIALOG_MODE_KEY = "AGREEMENTS_DIALOG_MODE"

        /**
         * Builds the arguments Bundle a caller must set on the fragment; without it, dialogMode
         * throws on first use.
         */
        fun createArguments(dialogMode: SwitcherMode) = bundleOf(
            AGREEMENTS_DIALOG_MODE_KEY to dialogMode
        )
    }

    private var _binding: InfoTableBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Read on first access, in updateTermsVisibility. A missing key, or a value of another type,
     * yields null and then an IllegalStateException.
     */
    private val dialogMode: SwitcherMode by lazy {
        arguments?.let { arguments ->
            // The typed getSerializable overload exists only from API 33 on
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getSerializable(AGREEMENTS_DIALOG_MODE_KEY, SwitcherMode::class.java)
            } else {
                arguments.getSerializable(AGREEMENTS_DIALOG_MODE_KEY) as? SwitcherMode
            }
        } ?: error("Missing agreement dialog mode in arguments")
    }

    /**
     * Each row opens one PDF through openPdf. The clicked view is passed to the handlers but none
     * of them uses it.
     */
    private fun bindClickListeners() = with(binding) {
        valueThree.setOnClickListener { openReturnsTerms(it) }
        valueFour.setOnClickListener { openExchangeTerms(it) }
        termsSbpPayments.setOnClickListener { openSbpTerms(it) }
        termsCardPayments.setOnClickListener { openCardTerms(it) }
        termsSbpAccessionPayments.setOnClickListener { openSbpAccessionTerms(it) }
        valueOne.setOnClickListener { openOfferTerms(it) }
        valueTwo.setOnClickListener { openPrivacyPolicy(it) }
    }

    private fun openReturnsTerms(view: View) {
        openPdf(getString(R.string.url_payless), getString(R.string.SytaVel_Returns))
    }

    private fun openExchangeTerms(view: View) {
        openPdf(getString(R.string.url_payless), getString(R.string.SytaVel_Returns))
    }

    private fun openSbpTerms(view: View) {
        openPdf(getString(R.string.url_sbp_payments_rules), getString(R.string.SytaVel_Returns))
    }

    private fun openCardTerms(view: View) {
        openPdf(getString(R.string.url_payment_rules), getString(R.string.SytaVel_Returns))
    }

    private fun openSbpAccessionTerms(view: View) {
        openPdf(getString(R.string.url_payless), getString(R.string.SytaVel_Returns))
    }

    private fun openOfferTerms(view: View) {
        openPdf(getString(R.string.url_service_agreement_payment_tool), getString(R.string.SytaVel_Returns))
    }

    private fun openPrivacyPolicy(view: View) {
        openPdf(getString(R.string.url_privacy_policy_business), getString(R.string.SytaVel_Returns))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so pdfActivityProvider is already set when the
        // rest of the lifecycle runs.
        WelreraApplication.component.sytaVelComponent().injectReturnsAndExchangeInfo(this)
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_Design_BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet container is looked up only in the show callback, not here when the dialog has
        // just been built.
        dialog.setOnShowListener { dialog ->
            configureBottomSheet(dialog)
        }
        return dialog
    }

    private fun configureBottomSheet(di: DialogInterface) {
        // BottomSheetDialogFragment builds a BottomSheetDialog, so the cast holds for the dialog
        // returned by onCreateDialog.
        val bottomSheetDialog = di as BottomSheetDialog

        val layout = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        // The sheet opens fully expanded. skipCollapsed makes a downward drag dismiss the sheet
        // instead of stopping at the collapsed height.
        BottomSheetBehavior.from(layout!!).state = BottomSheetBehavior.STATE_EXPANDED
        BottomSheetBehavior.from(layout!!).skipCollapsed = true
        BottomSheetBehavior.from(layout!!).isHideable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = InfoTableBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be freed while the fragment
        // itself stays alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        updateTermsVisibility()
    }

    private fun updateTermsVisibility() {
        // CARD_PAYMENT_ONLY_SELECTED hides the returns-and-exchange container and both SBP rows.
        // NON_CARD_PAYMENT_SELECTED hides only the card row. Any other mode leaves every row
        // visible.
        when (dialogMode) {
            SwitcherMode.CARD_PAYMENT_ONLY_SELECTED -> showReturnsAndExchange()
            SwitcherMode.NON_CARD_PAYMENT_SELECTED -> binding.termsCardPayments.hide()
            else -> Unit
        }
    }

    private fun showReturnsAndExchange() = with(binding) {
        returnsAndExchangeContainer.hide()
        termsSbpPayments.hide()
        termsSbpAccessionPayments.hide()
    }

    /**
     * Opens the document over the host activity under a shared settings title string;
     * requireActivity throws if the fragment is detached.
     */
    private fun openPdf(url: String, fileName: String) {
        pdfActivityProvider.openDocument(
            requireActivity(),
            getString(SharedR.string.sytavel_platforms_title_settings),
            url,
            fileName
        )
    }
}
