/*
 * Runs the C2G charge search screen: the user enters a UIN, the view model searches and sends back
 * states and one-off events, and this fragment renders them or opens the payment screen for a
 * chosen charge. onState maps each VellaVexState to one render method. Most render methods switch
 * the same views (progress, waiting view, result list, the two next-step buttons), so each state
 * leaves one consistent layout. onEvent handles single actions such as opening a charge, flagging
 * an invalid UIN or showing dialogs. The dialog and finalStageView fields hold the current overlay
 * so later renders and navigation can hide it first.
 */
package welrera.ru.payments.c2g_payments.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.vellavex.VellaVexFeature
import app.c2g.C2gChargeInfo
import app.messagedialog.MessageDialogView
import app.messagedialog.SbpPaymentFinalStageView
import welrera.ru.baseComponent.mvvm.MvvmFragment
import welrera.ru.commonapp.utils.setDebouncedClickListener
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.setOnTextChangedListener
import welrera.ru.design.extensions.show
import welrera.ru.payments.c2g_payments.R
import welrera.ru.payments.c2g_payments.databinding.FragmentVellaVexBinding
import app.payments.c2g.C2gFeatureComponent
import welrera.ru.payments.c2g_payments.ui.charges.ChargeC2gFragment
import welrera.ru.payments.c2g_payments.ui.charges.ChargeParams
import welrera.ru.utils.hideKeyboard
import navigation.NavigationCommand
import navigation.NavigationHelper
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import com.mikepenz.fastadapter.commons.utils.FastAdapterDiffUtil

/** Экран платежей C2G. */
class VellaVexFragment : MvvmFragment<PaymentsAction, VellaVexState, VellaVexViewModel>(
    R.layout.fragment_c2g_payments
) {
    /**
     * Bound to the fragment's view through the delegate, so it is usable only while the view
     * exists.
     */
    private val binding by viewBinding(FragmentVellaVexBinding::bind)

    /**
     * Diff callback given to FastAdapterDiffUtil.set so the list update is computed against the
     * adapter's current items.
     */
    private val selectionTracker = ChargeViewHolder.ChargeDiffCallback()
    /**
     * One adapter reused across renders; every render method that leaves the result state clears
     * it.
     */
    private val chargesAdapter = FastItemAdapter<ChargeItem>()

    /**
     * Last dialog built by showFinalDialog, kept so openChargeScreen can dismiss it before
     * navigating; a new dialog overwrites the reference.
     */
    private var dialog: MessageDialogView? = null
    /**
     * Waiting overlay from showFinalStage, hidden before a dialog, a results render or navigation.
     */
    private var finalStageView: SbpPaymentFinalStageView? = null

    override fun getViewModelClass(): Class<VellaVexViewModel> = VellaVexViewModel::class.java

    /**
     * ErrorState passes exit = true, so closing its dialog leaves the screen, unlike the not-found
     * dialogs.
     */
    override fun onState(state: VellaVexState) {
        when (state) {
            is VellaVexState.WaitingState -> showSearchLoaded(state)
            is VellaVexState.ShowChargesState -> showSearchResults(state.charges)
            is VellaVexState.ShowEmptyListState -> showRetryState(state.uinAfterError)
            is VellaVexState.DefaultState -> showErrorState(state.uinAfterError)
            is VellaVexState.ErrorState -> showFinalDialog(
                title = null,
                description = if (state.isFeatureDisabled) {
                    // A disabled feature shows its fixed text instead of the server message; a
                    // null message falls back to the generic error text in showFinalDialog.
                    getString(R.string.payments_c2g_disabled)
                } else {
                    state.message
                },
                exit = true
            )

            // Loading only shows the progress overlay and leaves the other views as they were.
            VellaVexState.LoadingState -> showBlockingProgress()
        }
    }

    override fun onEvent(event: PaymentsAction) {
        when (event) {
            is PaymentsAction.OpenCharge -> openChargeScreen(ChargeItem(event.charge), resetToRoot = true)
            // The inline error stays until the next text change, which clears it in
            // setupSearchField.
            PaymentsAction.InvalidUin -> {
                setWaitingMessage()
            }

            // The not-found dialog keeps the user on this screen so the UIN can be corrected.
            PaymentsAction.ChargeNotFound -> showFinalDialog(
                getString(R.string.payments_c2g_title_success),
                getString(R.string.payments_c2g_payment_result_not_valid_uid)
            )

            // Shows the waiting overlay over the current layout.
            PaymentsAction.SearchCharges -> showFinalStage()
        }
    }

    override fun onPrepare() {
        // Finds the C2G component factory by class name and injects this fragment; a missing
        // factory throws IllegalStateException before the view model is used.
        val store = VellaVexFeature.component
        val factory = store.factories[C2gFeatureComponent::class.java.name]
            ?: throw IllegalStateException("Factory for " + C2gFeatureComponent::class.java.name + " not registered")
        (store.getComponent(factory) as C2gFeatureComponent).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The search starts only on first creation, so restoring saved state does not repeat it.
        if (savedInstanceState == null) {
            viewModel.start(
                arguments?.getString(UIN_KEY),
                arguments?.getString(UIN_AFTER_ERROR),
            )
        }

        setupToolbar()
        setupButtons()
        setupSearchField()
        // Arguments are cleared after reading, so a later view recreation with no saved state
        // calls start with null UINs instead of replaying the incoming ones.
        arguments?.clear()
    }

    /** Открывает экран оплаты для выбранного начисления. */
    private fun openChargeScreen(charge: ChargeItem, chargesCount: Int = 1, resetToRoot: Boolean = false) {
        // Pops back to and including this screen; used only when resetToRoot is true, as for the
        // OpenCharge event.
        val options = NavOptions.Builder()
            .setPopUpTo(navigationDestinations.vellaVex(), true)
            .build()
        // Overlays are closed first so neither stays open after leaving the screen.
        finalStageView?.hide()
        dialog?.dismiss()
        // The return screen is chosen from chargesCount, which defaults to 1, so a single charge
        // returns by the search type.
        navigationManager.navigate(
            NavigationCommand(
                NavigationHelper.controllerOf(this@VellaVexFragment),
                navigationDestinations.chargeC2g(),
                ChargeC2gFragment.createArgs(
                    ChargeParams(
                        null,
                        charge.charge,
                        resolveEntryPoint(chargesCount),
                    )
                ),
                if (resetToRoot) options else null
            )
        )
    }

    /** Отображает список начислений(ответ на поиск начислений по УИНу). */
    private fun showSearchResults(charges: List<C2gChargeInfo>) {
        finalStageView?.hide()
        // The click listener captures this count, so picking any charge from a 3-item list passes
        // 3 and later returns to the list.
        setupResultList(charges.size)
        // Because the adapter is emptied first, the diff runs against an empty list and every item
        // is inserted.
        chargesAdapter.clear()
        val items = charges.map { ChargeItem(it) }
        FastAdapterDiffUtil.set(chargesAdapter, items, selectionTracker)

        // In the results layout the toolbar button replaces the bottom button.
        with(binding) {
            searchResult.show()
            blockingProgress.hide()
            nextStepButton.hide()
            nextStepButtonInToolbar.show()
            waitingView.hide()
            paymentInput.setSearchCompleted(true)
        }
    }

    /** Отображает ошибочное состояние. */
    private fun showErrorState(uinAfterError: String?) {
        chargesAdapter.clear()
        with(binding) {
            // A null UIN shows the notification banner; a non-null UIN is put back into the field
            // and no banner is shown.
            when (uinAfterError) {
                null -> showNotificationBanner(this)
                else -> binding.paymentInput.editText.setText(uinAfterError)
            }
            nextStepButtonInToolbar.hide()
            blockingProgress.hide()
        }
    }

    /** Показывает экран для повторной попытки. */
    private fun showRetryState(uinAfterError: String?) {
        // Only a non-null UIN overwrites what the user typed.
        if (uinAfterError != null) {
            binding.paymentInput.editText.setText(uinAfterError)
        }
        chargesAdapter.clear()
        with(binding) {
            chargeRecyclerView.hide()
            blockingProgress.hide()
            nextStepButton.show()
            nextStepButton.isEnabled = true
            nextStepButtonInToolbar.hide()
            waitingView.hide()
            paymentInput.setSearchCompleted(true)
            // The retry layout also opens the not-found dialog, which does not exit the screen.
            showFinalDialog(getString(R.string.payments_c2g_title_success), getString(R.string.payments_c2g_payment_result_not_valid_uid), false)
        }
    }

    /**
     * Null title or description fall back to the generic error strings; exit decides whether
     * closing the dialog leaves the screen through ExitOnDismiss.
     */
    private fun showFinalDialog(
        title: String? = null,
        description: String? = null,
        exit: Boolean = false
    ) {
        finalStageView?.hide()
        // The previous dialog reference is replaced without being dismissed here.
        dialog = MessageDialogView(requireActivity())
            .Builder(
                imageResId = R.drawable.ic_c2g_error,
                title = MessageDialogView.Title(title ?: getString(R.string.payments_c2g_title_error)),
                description = description ?: getString(R.string.payments_c2g_error),
                mainActionText = getString(R.string.payment_dialog_finish),
                mainActionClickListener = FinalStageDismisser,
                onDismissListener = ExitOnDismiss(exit, this)
            )
            .buildAndShow()
    }

    private fun setWaitingMessage() {
        binding.paymentInput.error(getString(R.string.payments_c2g_sbp_invalid_uin))
    }

    /** Показывает баннер уведомления. */
    private fun showNotificationBanner(binding: FragmentVellaVexBinding) {
        // The banner hides itself from its close button; nothing else in this fragment hides it.
        binding.notificationBanner.apply {
            show(true)
            showCloseButton()
            setOnCloseClickListener { binding.notificationBanner.hide() }
        }
    }

    /** Показывает экран ожидания результата. */
    private fun showFinalStage() {
        // The overlay's main button only hides it through FinalStageHider; the screen stays open.
        finalStageView = SbpPaymentFinalStageView(requireContext())
            .Builder(
                0,
                title = getString(R.string.payments_c2g_waiting_title),
                description = getString(R.string.payments_c2g_payment_wait_result),
                mainActionText = getString(R.string.payment_dialog_finish),
                mainActionClickListener = FinalStageHider
            )
            .buildAndShow()
    }

    /** Отображает состояние ожидания ввода УИН. */
    private fun showSearchLoaded(state: VellaVexState.WaitingState) {
        // A null UIN keeps the current field text.
        state.uin?.let {
            binding.paymentInput.editText.setText(it)
        }
        chargesAdapter.clear()
        with(binding) {
            searchResult.hide()
            waitingView.show()
            nextStepButtonInToolbar.hide()
            nextStepButton.show()
            // The button is enabled in the waiting state so the entered UIN can be submitted.
            nextStepButton.isEnabled = true
            chargeRecyclerView.hide()
            blockingProgress.hide()
            // Undoes setSearchCompleted(true) set by the results and retry layouts.
            paymentInput.resetSearchState()
        }
    }

    private fun showBlockingProgress() {
        binding.blockingProgress.show()
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            title = getString(R.string.payments_c2g_toolbar_title)
            setNavigationOnClickListener {
                // Back from the toolbar pops the navigation stack without telling the view model.
                findNavController().popBackStack()
            }
        }
    }

    private fun setupResultList(chargesCount: Int) {
        with(binding) {
            setupList()
            // Called on each results render, so the listener is replaced with the new count;
            // returning true marks the click as handled.
            chargesAdapter.withOnClickListener { _, _, charge, _ ->
                openChargeScreen(charge, chargesCount)
                true
            }
        }
    }

    private fun setupSearchField() {
        // Any edit clears the inline invalid-UIN error.
        binding.paymentInput.editText.setOnTextChangedListener {
            binding.paymentInput.error(null)
        }
    }

    private fun setupButtons() {
        with(binding) {
            // Both buttons send the same raw field text and hide the keyboard; the debounce limits
            // repeated submissions from fast taps.
            nextStepButton.setDebouncedClickListener {
                viewModel.onUinEntered(getEnteredUin())
                it.hideKeyboard()
            }
            nextStepButtonInToolbar.setDebouncedClickListener {
                viewModel.onUinEntered(getEnteredUin())
                it.hideKeyboard()
            }
        }
    }

    private fun FragmentVellaVexBinding.setupList() {
        searchResult.show()
        chargeRecyclerView.apply {
            show()
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = chargesAdapter
            // A fresh view pool is set on each results render, so no recycled views are shared
            // with earlier setups.
            setRecycledViewPool(RecyclerView.RecycledViewPool())
        }
    }

    /** Получить введённый УИН из текстового поля. */
    private fun getEnteredUin(): String {
        // Returns the text as typed, with no trimming, possibly empty; the view model decides
        // validity.
        return binding.paymentInput.editText.text.toString()
    }

    /**
     * Определяет экран для возврата:
     * - если начислений больше одного, список начислений;
     * - если поиск был по УИН, вкладку финансов;
     * - в остальных случаях точку входа.
     */
    private fun resolveEntryPoint(chargesCount: Int): PaymentsScreen {
        // With 3 charges the list screen is returned to whatever the search type; with 1 charge
        // found by UIN the finance tab is returned to, otherwise the entry point.
        return when {
            chargesCount > 1 -> PaymentsScreen.C2G_PAYMENT_FRAGMENT
            viewModel.isSearchedByUin() -> PaymentsScreen.FINANCE_TAB
            else -> PaymentsScreen.ENTRY_POINT
        }
    }

    /**
     * Stateless listener object that closes the dialog it is called with.
     */
    object FinalStageDismisser : Function1<MessageDialogView, Unit> {
        override fun invoke(dialog: MessageDialogView) {
            dialog.dismiss()
        }
    }

    /**
     * Stateless listener object that hides the waiting overlay passed to it.
     */
    object FinalStageHider : Function1<SbpPaymentFinalStageView, Unit> {
        override fun invoke(dialog: SbpPaymentFinalStageView) {
            dialog.hide(false)
        }
    }

    /**
     * Dismiss callback that leaves the screen through the navigation manager only when isNeedExit
     * is true; otherwise dismissing does nothing.
     */
    class ExitOnDismiss(
        private val isNeedExit: Boolean,
        private val fragment: VellaVexFragment
    ): Function0<Unit> {
        override fun invoke() {
            if (isNeedExit) {
                fragment.navigationManager.exit(fragment)
            }
        }
    }

    /** Фабрика для получения экземпляра фрагмента. */
    companion object Factory {
        /** Ключ аргумента с входящим УИН. */
        private const val UIN_KEY = "UIN"

        /**
         * Argument key read in onViewCreated and passed to start as the second value; create does
         * not set it.
         */
        private const val UIN_AFTER_ERROR = "uinAfterError"

        /**
         * The UIN key is always stored, even as null, so onViewCreated reads null when no UIN is
         * given.
         */
        fun create(uin: String? = null): VellaVexFragment {
            return VellaVexFragment().apply {
                arguments = bundleOf(UIN_KEY to uin)
            }
        }
    }
}
