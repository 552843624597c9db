/*
 * Shows a searchable list of SBP member banks for one payment, with the presenter driving the
 * screen through the SbpBanksView callbacks. SbpPaymentInfoParams comes in through the arguments
 * and is passed, together with the tapped bank, to requestQrCode. The presenter then tells the
 * view to open the bank link, share it, show a waiting-timer dialog and update its title, or show
 * a success, timeout or error dialog. Closing any of those dialogs runs submitResult, which
 * notifies the presenter, posts an empty result under REQUEST_SBP_PAYMENT_INFO and navigates back.
 * Dependencies are injected in onPreCreate, and the same component is released in onPreDestroy.
 */
package welrera.ru.refill_by_sbp_c2b.sbpBank.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import approval.ApprovalStatus
import app.sbp.model.SbpMember
import by.kirich1409.viewbindingdelegate.viewBinding
import app.dialogs.MessageDialog
import javax.inject.Inject
import javax.inject.Provider
import logging.errorThrowable
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import app.quavaria.RefillBySbpInjector
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationManager
import sbp.model.SbpPaymentInfoParams
import app.di2.ComponentRegistry
import ru.welrera.core.network.error.ApiError
import ru.welrera.refill_by_sbp_c2b.R
import ru.welrera.refill_by_sbp_c2b.databinding.FragmentSbpBanksBinding
import app.messagedialog.MessageDialogView

class SbpBanksFragment : BaseFragment(R.layout.fragment_sbp_banks), SbpBanksView {

    companion object {

        private const val PARAM_SBP_PAYMENT_INFO = "PARAM_SBP_PAYMENT_INFO"
        /**
         * Public so that the screen that opened this one can listen for the result under this key.
         */
        const val REQUEST_SBP_PAYMENT_INFO = "REQUEST_SBP_PAYMENT_INFO"

        /**
         * readPaymentInfoParams reads this entry back with getSerializable, so the params have to
         * come back out of the bundle as a Serializable.
         */
        fun createArguments(params: SbpPaymentInfoParams) = bundleOf(
            PARAM_SBP_PAYMENT_INFO to params
        )
    }

    // Injects dependencies through the registered feature component
    override fun onPreCreate() {
        // The factory is looked up by the fully qualified name of RefillBySbpInjector. A missing
        // registration throws here instead of leaving the injected lateinit fields unset until
        // their first use.
        val componentManager = ComponentRegistry.componentManager()
        val factory = componentManager.factories[RefillBySbpInjector::class.java.name]
            ?: throw IllegalStateException("Factory for ${RefillBySbpInjector::class.java.name} not registered")
        (componentManager.getOrCreate(factory) as RefillBySbpInjector).injectSbpBanksFragment(this)
    }

    /**
     * Looks up the factory under the same name as onPreCreate and releases its component; it
     * throws in the same way if that factory is not registered.
     */
    override fun onPreDestroy() {
        val componentManager = ComponentRegistry.componentManager()
        val name = RefillBySbpInjector::class.java.name
        val factory = componentManager.factories[name]
            ?: throw IllegalStateException("Factory for ${RefillBySbpInjector::class.java.name} not registered")
        componentManager.release(factory)
    }

    /**
     * The binding is usable only while the fragment has a view, so every binding access here has
     * to happen between onViewCreated and the view's destruction.
     */
    private val binding by viewBinding(FragmentSbpBanksBinding::bind)

    /**
     * Stays null until setupAdapter runs, and submitList is skipped while it is null.
     */
    private var adapter: SbpBanksAdapter? = null
    /**
     * Null when the arguments are missing or hold a value of another type; even then it is passed
     * unchanged to requestQrCode.
     */
    private var paymentInfoParams: SbpPaymentInfoParams? = null
    private var messageDialog: MessageDialog? = null
    /**
     * Set only by showSbpPaymentWaitingTimer. The other dialogs are not stored, so
     * updateTimerState and the dismiss handlers act on the waiting dialog alone.
     */
    private var messageDialogView: MessageDialogView? = null

    @Inject
    lateinit var navigationManager: NavigationManager

    @Inject
    lateinit var presenterProvider: Provider<SbpBanksPresenter>

    @InjectPresenter
    lateinit var presenter: SbpBanksPresenter

    /**
     * Moxy calls this through the binder, so presenterProvider has to be injected before Moxy
     * creates the presenter, or the lateinit read throws.
     */
    @ProvidePresenter
    fun providePresenter(): SbpBanksPresenter = presenterProvider.get()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        messageDialog = MessageDialog(requireContext())
        // Read once per view creation; the adapter's click lambda reads the field at tap time, not
        // when the lambda is built.
        paymentInfoParams = readPaymentInfoParams()

        setupToolbar()
        setupAdapter()
        setupSearch()
    }

    /**
     * Both progress bars are hidden and the list is shown in every case. The empty-state view is
     * recomputed only on success, but the list is submitted even when isError is true.
     */
    override fun setSbpBanksList(banks: List<SbpMember>, isError: Boolean) {
        with(binding) {
            contentProgressBar.hide()
            blockingProgressBar.hide()
            sbpBanksRecyclerView.show()
            if (!isError) {
                updateEmptyState(banks)
            }
        }
        adapter?.submitList(banks)
    }

    override fun setEmptyVisible(isEmptyVisible: Boolean) {
        binding.contentProgressBar.apply {
            if (isEmptyVisible) {
                show()
            } else {
                hide()
            }
        }
    }

    override fun setRequestSendingState(isButtonEnabled: Boolean) {
        binding.blockingProgressBar.apply {
            if (isButtonEnabled) {
                show()
            } else {
                hide()
            }
        }
    }

    /**
     * The generic description is used when errorDetails is null or its user-friendly message is
     * null. The only button dismisses the dialog and leaves the screen.
     */
    override fun showRequestError(errorDetails: ApiError?) {
        messageDialog?.showWithIcon(
            titleText = getString(R.string.dialog_error_title),
            descriptionText = errorDetails?.getUserFriendlyMessage() ?: getString(R.string.dialog_error_description),
            textButton = getString(R.string.dialog_error_btn),
            buttonAction = { dialog ->
                dialog.dismiss()
                navigationManager.back(this)
            },
        )
    }

    override fun clearViewStateCommandQueue() {

    }

    /**
     * The main action and any other dismissal both reach onDismissListener. That listener also
     * closes a waiting-timer dialog if one is open and then submits the result.
     */
    override fun showSbpPaymentTimeOutScreen() {
        MessageDialogView(requireContext())
            .Builder(
                imageResId = R.drawable.ic_dialog_attention,
                title = MessageDialogView.Title(
                    text = getString(R.string.dialog_sbp_payment_started_title)
                ),
                description = getString(R.string.dialog_sbp_payment_started_description),
                mainActionText = getString(R.string.common_ok),
                mainActionClickListener = { it.dismiss() },
                onDismissListener = {
                    messageDialogView?.dismiss()
                    submitResult()
                },
            )
            .show(true)
    }

    override fun showSbpPaymentSuccessScreen() {
        MessageDialogView(requireContext())
            .Builder(
                imageResId = R.drawable.ic_dialog_success,
                title = MessageDialogView.Title(
                    text = getString(R.string.dialog_sbp_payment_success_title)
                ),
                mainActionText = getString(R.string.common_ready),
                mainActionClickListener = { it.dismiss() },
                onDismissListener = {
                    messageDialogView?.dismiss()
                    submitResult()
                },
            )
            .show(true)
    }

    /**
     * Any failure to start the activity, for example when no app handles the link, is logged and
     * swallowed, so the screen stays as it is.
     */
    override fun openBankApp(paymentLink: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(paymentLink))
                .apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            startActivity(intent)
        } catch (e: Exception) {
            errorThrowable(e)
        }
    }

    override fun shareLinkInOtherApp(paymentLink: String) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, paymentLink)
            type = "text/plain"
        }
        // A null chooser title is allowed. Unlike openBankApp, nothing catches a failed start here.
        startActivity(Intent.createChooser(sendIntent, null))
    }

    override fun updateTimerState(timeout: Int) {
        // Timeout is split into minutes and seconds, so 125 gives 2 and 5. This does nothing
        // unless showSbpPaymentWaitingTimer has set messageDialogView.
        val title = getString(R.string.dialog_sbp_confirm_payment, timeout / 60, timeout % 60)
        messageDialogView?.updateTitle(title)
    }

    /**
     * Only REJECTED gets the rejected-authorisation text; every other status, null included, gets
     * the payment-info-sent text.
     */
    override fun showSbpPaymentErrorScreen(status: ApprovalStatus?) {
        val description =
            if (status == ApprovalStatus.REJECTED) getString(R.string.dialog_sbp_auth_rejected)
            else getString(R.string.dialog_sbp_payment_info_sent)
        MessageDialogView(requireContext())
            .Builder(
                imageResId = R.drawable.ic_dialog_attention,
                title = MessageDialogView.Title(
                    text = getString(R.string.dialog_error_title),
                ),
                description = description,
                mainActionText = getString(R.string.common_ok),
                mainActionClickListener = { it.dismiss() },
                onDismissListener = {
                    messageDialogView?.dismiss()
                    submitResult()
                },
            )
            .show(true)
    }

    /**
     * The presenter is told first, then an empty bundle is posted, so the listener learns only
     * that the flow closed, and then the fragment navigates back.
     */
    private fun submitResult() {
        presenter.onPaymentDialogClosed()
        setFragmentResult(REQUEST_SBP_PAYMENT_INFO, bundleOf())
        navigationManager.back(this)
    }

    override fun showSbpPaymentWaitingTimer(messageRes: Int) {
        // The value is treated as seconds, as in updateTimerState. The stored dialog is the one that
        // updateTimerState retitles and that other dialogs' back handlers dismiss. Back here submits
        // without dismissing it.
        messageDialogView = MessageDialogView(requireContext())
            .Builder(
                imageResId = R.drawable.ic_dialog_confirm,
                title = MessageDialogView.Title(
                    text = getString(R.string.dialog_sbp_confirm_payment_title)
                ),
                description = getString(R.string.dialog_sbp_confirm_payment, messageRes / 60, messageRes % 60),
                mainActionText = getString(R.string.common_ok),
                mainActionClickListener = { it.dismiss() },
                onDismissListener = {
                    submitResult()
                },
            )
            .buildAndShow(true)
    }

    /**
     * A list whose single item is the share-link entry counts as no banks found; an empty list or
     * any longer list hides the view.
     */
    private fun updateEmptyState(list: List<SbpMember>) {
        with(binding) {
            if (list.size == 1 && list[0].isShareLinkItem) {
                nothingIsFoundView.show()
            } else {
                nothingIsFoundView.hide()
            }
        }
    }

    private fun setupAdapter() {
        // Every tapped item triggers both calls, first the QR request with the current params and
        // then saving the bank as a favourite.
        adapter =  SbpBanksAdapter { bank ->
            presenter.requestQrCode(paymentInfoParams, bank)
            presenter.rememberFavouriteBank(bank)
        }
        binding.sbpBanksRecyclerView.adapter = adapter
        // This tells the RecyclerView that its own size does not change with the adapter's
        // content.
        binding.sbpBanksRecyclerView.setHasFixedSize(true)
    }

    private fun setupSearch() {
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Each edit sends the full current text. A null editable becomes the text "null"
                // through Kotlin's nullable toString.
                presenter.searchBanks(editable.toString())
            }
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
        })
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            navigationManager.back(this)
        }
    }

    private fun readPaymentInfoParams(): SbpPaymentInfoParams? {
        val bundle = arguments ?: return null
        // API 33 and above uses the typed getSerializable, and older versions use the deprecated
        // untyped one. In both cases the safe cast turns a value of the wrong type into null.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(PARAM_SBP_PAYMENT_INFO, SbpPaymentInfoParams::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable(PARAM_SBP_PAYMENT_INFO)
        } as? SbpPaymentInfoParams
    }
}
