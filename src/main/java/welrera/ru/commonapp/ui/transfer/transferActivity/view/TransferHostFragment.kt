/*
 * Starts a transfer flow: it reads TransferArgs from its arguments, uses them to seed a dependency
 * scope, shows a loader, and then hands over to either the transfer screen or the
 * transfer-impossible screen. createPresenter reads the Provider that onPreCreate injects, so
 * injection has to happen before Moxy asks for the presenter. The presenter drives this fragment
 * only through the TransferHostView methods. Both navigation paths pop the host's own entry, so
 * the host is replaced rather than kept under the next screen.
 */
package welrera.ru.commonapp.ui.transfer.transferActivity.view

import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import by.kirich1409.viewbindingdelegate.viewBinding
import app.transfer.factory.TransferActivityFactory
import javax.inject.Inject
import javax.inject.Provider
import messaging.ChainFactory
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.R
import welrera.ru.commonapp.app.CommonApplication as AppInjector
import welrera.ru.commonapp.dataModel.Transfer
import welrera.ru.commonapp.databinding.FragmentTransferHostBinding
import welrera.ru.commonapp.ui.transfer.impossibleFragment.TransferImpossibleFragment
import welrera.ru.commonapp.ui.transfer.impossibleFragment.TransferImpossibleFragmentParams
import welrera.ru.commonapp.ui.transfer.transferActivity.presenter.TransferActivityPresenter
import welrera.ru.commonapp.ui.transfer.transferFragment.TransferFragment
import welrera.ru.commonapp.ui.transfer.transferFragment.TransferFragmentViewParams
import welrera.ru.commonapp.ui.uiResolvers.impl.MessageBannerErrorResolver
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.show
import welrera.ru.repository.bankaccounts.datamodel.BankAccount
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.AnimationType
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager

/**
 * Key shared by createArgs, which writes TransferArgs, and argsLazy, which reads it back.
 */
private const val ARG_PARAM = "ARG_PARAM"

class TransferHostFragment :
    BaseFragment(R.layout.fragment_transfer_host),
    TransferHostView {

    companion object {

        /**
         * Callers build the fragment's arguments here; the TransferArgs object is stored whole as
         * a Serializable.
         */
        fun createArgs(params: TransferArgs): Bundle {
            return bundleOf(
                ARG_PARAM to params
            )
        }
    }

    @Inject
    lateinit var transferActivityPresenterProvider: Provider<TransferActivityPresenter>
    @Inject
    lateinit var uiExceptionResolverBuilderFactory: ChainFactory
    @Inject
    lateinit var navigationManager: NavigationManager

    @InjectPresenter
    lateinit var presenter: TransferActivityPresenter

    val binding by viewBinding(FragmentTransferHostBinding::bind)

    // Falls back to default arguments when none were passed
    private val argsLazy = lazy {
        // API 33 and later use the typed overload; older versions use a safe cast, so a value of
        // the wrong type becomes null and then falls back to defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(ARG_PARAM, TransferArgs::class.java)
        } else {
            arguments?.getSerializable(ARG_PARAM) as? TransferArgs
        } ?: TransferArgs()
    }

    /**
     * Resolved on first access and cached, so changes to arguments made after that are not seen.
     */
    private val args by argsLazy

    /**
     * Moxy calls this to obtain the presenter; the lateinit provider throws if onPreCreate has not
     * injected it yet.
     */
    @ProvidePresenter
    fun createPresenter(): TransferActivityPresenter {
        return transferActivityPresenterProvider.get()
    }

    override fun showToast(@StringRes messageId: Int) {
        Toast.makeText(requireContext(), messageId, Toast.LENGTH_SHORT).show()
    }

    override fun onPreCreate() {
        AppInjector.appComponent()
            .plus(TransferActivityFactory(args, requireContext()))
            .inject(this)
    }

    override fun hideLoading() {
        binding.transferLoading.hide()
    }

    override fun showLoading() {
        binding.transferLoading.show()
    }

    override fun navigateToTransfer(
        transferModel: Transfer,
        bankAccounts: List<BankAccount>,
        isCurrencyExchange: Boolean,
        isSellCurrency: Boolean,
        openedFrom: TransferOpenedFrom
    ) {
        // Bundles the presenter's results for the transfer screen, which receives them through
        // TransferFragment.createArgs.
        val params = TransferFragmentViewParams(
            bankAccounts = bankAccounts,
            transferModel = transferModel,
            isCurrencyExchange = isCurrencyExchange,
            isSellCurrency = isSellCurrency,
            openedFrom = openedFrom
        )
        // Inclusive pop of the host's own entry (its destination is the current one), so Back does
        // not lead to the empty host again.
        val options = NavOptions
            .Builder()
            .setPopUpTo(
                NavigationHelper.navHost(this@TransferHostFragment)?.currentDestination?.id ?: 0,
                true
            ).build()

        // If no nav host is found, the controller passed here is null and the popUpTo id above
        // falls back to 0.
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.navHost(this@TransferHostFragment),
                destinationId = R.id.transferFragment,
                args = TransferFragment.createArgs(params),
                navOptions = options,
                animationType = AnimationType.FADE
            )
        )
    }

    /**
     * Opens the screen explaining why a transfer cannot be made, replacing the host just as
     * navigateToTransfer does.
     */
    override fun navigateToImpossible(params: TransferImpossibleFragmentParams) {
        // Same pop rule as the transfer screen.
        val options = NavOptions
            .Builder()
            .setPopUpTo(
                NavigationHelper.navHost(this@TransferHostFragment)?.currentDestination?.id ?: 0,
                true
            ).build()
        navigationManager.navigate(
            NavigationCommand(
                navController = NavigationHelper.navHost(this@TransferHostFragment),
                destinationId = R.id.transferImpossibleFragment,
                args = TransferImpossibleFragment.createArguments(params),
                navOptions = options,
                animationType = AnimationType.FADE
            )
        )
    }

    /**
     * Builds a resolver chain bound to the activity and the root view, appends the banner
     * resolver, and passes the throwable through the finished chain.
     */
    override fun showError(throwable: Throwable) {
        uiExceptionResolverBuilderFactory
            .build(
                requireActivity(),
                binding.transferRoot
            )
            .add(MessageBannerErrorResolver(requireActivity()))
            .build()
            .resolve(throwable)
    }
}
