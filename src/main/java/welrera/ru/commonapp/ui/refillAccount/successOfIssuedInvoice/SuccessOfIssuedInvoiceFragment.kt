/*
 * Confirmation screen shown after an invoice is issued: it reads serialized params from its
 * arguments, gives the invoice id and email to a Moxy presenter, and the presenter puts the email
 * into the title. The positive button returns to the invoice flow when that destination is
 * anywhere in the back stack; otherwise it posts a fragment result and detaches from navigation.
 * The negative button opens act creation for the same invoice id. Callers build the arguments with
 * createBundle, which stores the params under the same key the fragment reads back.
 */
package welrera.ru.commonapp.ui.refillAccount.successOfIssuedInvoice

import app.acts.view.ObdatorActData
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import welrera.ru.baseComponent.BaseFragment
import welrera.ru.commonapp.app.CommonApplication as MainApplication
import welrera.ru.commonapp.databinding.FragmentSuccessOfIssuedInvoiceBinding
import welrera.ru.commonapp.ui.createAct.CreateActFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import app.resources.ResIdsPrimary
import app.resources.ResourceIds
import resources.StringIds

class SuccessOfIssuedInvoiceFragment : BaseFragment(ResIdsPrimary.fragmentSuccessOfIssuedInvoice), SuccessOfIssuedInvoiceView {

    @InjectPresenter
    lateinit var presenter: SuccessOfIssuedInvoicePresenter

    @Inject
    lateinit var navigationManager: NavigationManager


    private val binding by viewBinding(FragmentSuccessOfIssuedInvoiceBinding::bind)

    /**
     * Resolved lazily on first access, normally from providePresenter. It is null when there are
     * no arguments, and on older API levels also when the stored value is not params. API 33 and
     * above use the typed getSerializable overload; older versions cast the untyped result.
     */
    private val args: SuccessOfIssuedInvoiceParams? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("params", SuccessOfIssuedInvoiceParams::class.java)
            } else {
                it.getSerializable("params") as? SuccessOfIssuedInvoiceParams
            }
        }
    }

    /**
     * Moxy calls this only when no presenter is retained for the screen, so the invoice id and
     * email are captured once. A null args gives a presenter with both values null.
     */
    @ProvidePresenter
    fun providePresenter(): SuccessOfIssuedInvoicePresenter =
        SuccessOfIssuedInvoicePresenter(args?.invoiceId, args?.email)

    override fun onPreCreate() {
        MainApplication.getComponent().inject(this)
    }

    /**
     * The email is the format argument of the string resource; Java string formatting renders a
     * null email as the text null.
     */
    override fun showEmail(email: String?) {
        binding.title.text = resources.getString(StringIds.invoiceSentToEmail, email)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            positiveButton.setOnClickListener {
                onBackClick()
            }
            negativeButton.setOnClickListener {
                onCreateActClick()
            }
        }
    }

    private fun onBackClick() {
        // Launched in the view lifecycle scope, so the check and navigation are cancelled together
        // with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            // Если флоу счёта есть в стеке, возвращаемся к нему, иначе закрываем экран с результатом
            val hasInvoiceFlow = NavHostFragment.findNavController(this@SuccessOfIssuedInvoiceFragment).currentBackStack.value
                .any { it.destination.id == ResourceIds.invoiceFlowDestination }
            // The check covers every back stack entry, not only the top one.
            if (hasInvoiceFlow) {
                navigateToInvoice()
            } else {
                finishWithResult()
            }
        }
    }

    private fun onCreateActClick() {
        // The act screen gets the invoice id the presenter received from params, which may be
        // null.
        val params = CreateActFragment.createArguments(ObdatorActData(presenter.getInvoiceId(), isPaymentNav = true))
        // Pops up to and including the pop-up destination, and single-top avoids stacking a second
        // act screen when one is already on top.
        val navOptions = NavOptions.Builder().setPopUpTo(ResourceIds.createActPopUpDestination, true)
            .setLaunchSingleTop(true).build()
        navigationManager.navigate(
            NavigationCommand(
                context?.let { NavigationHelper.fromContext(it) },
                ResourceIds.createActDestination,
                params,
                navOptions
            )
        )
    }

    private fun navigateToInvoice() {
        // Pops up to and including the invoice pop-up destination before the invoice screen is
        // shown, with single-top to avoid a duplicate.
        val navOptions = NavOptions.Builder().setPopUpTo(ResourceIds.invoicePopUpDestination, true)
            .setLaunchSingleTop(true).build()
        navigationManager.navigate(
            NavigationCommand(
                NavigationHelper.fromFragment(this),
                ResourceIds.invoiceDestination,
                navOptions = navOptions
            )
        )
    }

    private fun finishWithResult() {
        // The result is set before detaching, so the listener for this request key receives the
        // presenter's bundle, whose boolean flag is true.
        setFragmentResult("SUCCESS_OF_ISSUED_INVOICE_REQUEST_KEY", presenter.createResultBundle())
        detachNavigation()
    }

    private fun detachNavigation() {
        navigationManager.detach(this)
    }

    /**
     * A new params object is always written, so a null input still stores params with both fields
     * null, and args reads back non-null.
     */
    companion object Args {
        @JvmStatic
        fun createBundle(params: SuccessOfIssuedInvoiceParams?): Bundle = Bundle().apply {
            putSerializable(
                "params",
                SuccessOfIssuedInvoiceParams(
                    params?.invoiceId,
                    params?.email
                )
            )
        }
    }
}
