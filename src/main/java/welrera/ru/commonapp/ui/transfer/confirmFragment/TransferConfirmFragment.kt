/*
 * Shows the transfer confirmation screen with the amounts, rate, direction and a countdown that
 * TransferConfirmPresenter pushes to it. Confirm, reject, toolbar back and system back are all
 * forwarded to the presenter. Moxy obtains the presenter through createPresenter, which first
 * injects this fragment's dependencies from a subcomponent built from the params stored in
 * arguments. The view binding exists only between onCreateView and onDestroyView, so view updates
 * use safe calls on it. showExchangeDetails moves on to the success screen, and errors go through
 * a resolver chain that ends in a message banner.
 */
package welrera.ru.commonapp.ui.transfer.confirmFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import welrera.ru.commonapp.ui.transfer.confirmFragment.TransferConfirmBinding
import navigation.NavigationCommand
import navigation.NavigationManager
import navigation.from
import messaging.ChainFactory as UiExceptionResolverFactory
import javax.inject.Inject
import welrera.ru.baseComponent.BackPressHandler
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.app.CommonApplication
import welrera.ru.commonapp.ui.transfer.successFragment.TransferSuccessFragment
import welrera.ru.commonapp.ui.transfer.successFragment.TransferSuccessFragmentParams as TransferSuccessParams
import welrera.ru.commonapp.ui.transfer.confirmFragment.TransferConfirmParams as TransferConfirmFragmentParams
import welrera.ru.commonapp.ui.uiResolvers.impl.MessageBannerErrorResolver
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import resources.Ids
import resources.Strings
import javax.inject.Provider

class TransferConfirmFragment : BaseFragment(), TransferConfirmView, BackPressHandler {

    /**
     * The three injected fields are filled only inside createPresenter, so they cannot be used
     * before Moxy has asked for the presenter.
     */
    @Inject
    lateinit var transferPresenterProvider: Provider<TransferConfirmPresenter>

    @Inject
    lateinit var uiExceptionResolverBuilderFactory: UiExceptionResolverFactory

    @Inject
    lateinit var navigationManager: NavigationManager

    private var binding: TransferConfirmBinding? = null

    /**
     * Read from arguments on every access under the key that createArguments writes; the non-null
     * cast throws if that argument was never set.
     */
    private val params: TransferConfirmFragmentParams
        get() = arguments?.getSerializable("ARG_PARAM") as TransferConfirmFragmentParams

    @InjectPresenter
    lateinit var presenter: TransferConfirmPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TransferConfirmBinding.inflate(inflater)
        // This cannot be null because it was assigned on the line above.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.tcReject?.setOnClickListener(::onRejectClicked)
        binding?.tcConfirm?.setOnClickListener(::onConfirmClicked)
        setupToolbar()
    }

    fun setupToolbar() {
        binding?.toolbar?.title = getString(Strings.transfer_header_approvement)
        binding?.toolbar?.setNavigationOnClickListener(::onToolbarBack)
    }

    private fun onConfirmClicked(view: View) {
        presenter.commitTransfer()
    }

    private fun onRejectClicked(view: View) {
        presenter.cancelTransfer()
    }

    private fun onToolbarBack(view: View) {
        requireActivity().onBackPressed()
    }

    /**
     * Packs the card and sum details into success-screen arguments and navigates through the
     * transfer_to_success action from this fragment.
     */
    override fun showExchangeDetails(
        sumString: String,
        fromCardName: String,
        fromCardNumberEnding: String,
        toCardName: String,
        toCardNumberEnding: String
    ) {
        val args = TransferSuccessFragment.createArguments(
            TransferSuccessParams(
                sumString,
                fromCardName,
                fromCardNumberEnding,
                toCardName,
                toCardNumberEnding
            )
        )
        navigationManager.navigate(
            NavigationCommand(
                from(this),
                Ids.transfer_to_success,
                args
            )
        )
    }

    override fun showDirection(direction: String) {
        // Only the exact string "Ask" selects the to-rub text; any other value, including a
        // different case, selects the from-rub text.
        val strId = if (direction == "Ask") {
            Strings.transfer_text_exchange_category_to_rub
        } else {
            Strings.transfer_text_exchange_category_from_rub
        }
        binding?.direction?.text = getString(strId)
    }

    /**
     * Both this method and showTimeout do nothing except attach this fragment to the navigation
     * manager.
     */
    override fun hideProgress() {
        navigationManager.attach(this)
    }

    override fun showRateInfo(currency: String, rubSum: String) {
        binding?.rate?.text = getString(Strings.transfer_confirm_action_rate, currency, rubSum)
    }

    /**
     * This method and showSuccess are mirror images: here the spinner is hidden and both buttons
     * are shown, while showSuccess shows the spinner and hides the buttons.
     */
    override fun hideLoading() {
        binding?.run {
            transferLoading.hide()
            tcReject.show()
            tcConfirm.show()
        }
    }

    override fun showSuccess() {
        binding?.run {
            transferLoading.show()
            tcReject.hide()
            tcConfirm.hide()
        }
    }

    /**
     * A new resolver chain is built on each call, bound to the current activity and view, and
     * requireView throws if the view has already been destroyed.
     */
    override fun showError(throwable: Throwable) {
        val builder = uiExceptionResolverBuilderFactory.build(
            requireActivity(),
            requireView()
        )
        builder
            .add(
                MessageBannerErrorResolver(requireActivity())
            )
            .build()
            .resolve(throwable)
    }

    override fun showTimeout() {
        navigationManager.attach(this)
    }

    override fun showForeignSum(amount: String) {
        binding?.foreignSum?.text = amount
    }

    override fun setProgress(progress: Float) {
        binding?.progressBar?.setProgress(progress)
    }

    override fun showSecondsLeft(secondsLeft: Int) {
        // For example, 125 seconds becomes 2 minutes and 5 seconds in the formatted string.
        val minutes = secondsLeft / 60
        val seconds = secondsLeft % 60
        binding?.secondsLeft?.text = getString(Strings.exchange_requisites_seconds_left, minutes, seconds)
    }

    /**
     * Back is always consumed by returning true; the presenter cancels the transfer rather than
     * letting the system pop the screen.
     */
    override fun onBackPressed(): Boolean {
        presenter.cancelTransfer()
        return true
    }

    override fun showTotal(amount: String) {
        binding?.total?.text = amount
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The subcomponent is built from params and injects this fragment first, so the provider is
     * ready when the presenter is taken from it.
     */
    @ProvidePresenter
    fun createPresenter(): TransferConfirmPresenter {
        CommonApplication.component.plus(
            TransferConfirmPresenterFactory(
                params
            )
        ).inject(this)
        return transferPresenterProvider.get()
    }

    companion object {
        /**
         * Stores params under the same "ARG_PARAM" key that the params getter reads.
         */
        fun createArguments(params: TransferConfirmFragmentParams): Bundle {
            return Bundle().apply {
                putSerializable("ARG_PARAM", params)
            }
        }
    }
}
