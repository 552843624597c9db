/*
 * Bottom sheet that shows the sum accumulated for taxes and fees. onCreate injects the presenter
 * provider and navigation manager, and the Moxy presenter then pushes the header, amount and name
 * into showZalraTraInfo. The action button closes the sheet and navigates to the tax-fees
 * destination. The view binding exists only between onCreateView and onDestroyView.
 */
package welrera.ru.commonapp.ui.zalratra

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.TransactionAmountItemBinding
import javax.inject.Provider
import welrera.ru.commonapp.app.WelreraApplication
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import resources.R
import app.ui.sheet.BottomSheetMvpFragment

class ZalraTraFragment : BottomSheetMvpFragment(), ZalraTraMvpView {

    private var binding: TransactionAmountItemBinding? = null

    /**
     * Throws if read while binding is null, that is, before onCreateView or after onDestroyView.
     */
    private val viewBinding
        get() = binding!!

    @InjectPresenter
    lateinit var presenter: ZalraTraPresenter

    lateinit var presenterProvider: Provider<ZalraTraPresenter>

    lateinit var navigationManager: NavigationManager

    @ProvidePresenter
    fun createPresenter() = presenterProvider.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that presenterProvider is set before the presenter can be
        // requested through createPresenter.
        WelreraApplication.component.zalraTraFragmentInjector(ZalraTraPresenterFactory())
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        createDialog(savedInstanceState, 3)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TransactionAmountItemBinding.inflate(inflater, container, false)
        viewBinding.actionButton.setOnClickListener {
            // Closes the sheet first, then navigates with this fragment as the source.
            dismiss()
            navigationManager.navigate(
                NavigationCommand(NavigationHelper.sourceOf(this), R.id.tax_fees_action_destination)
            )
        }
        return viewBinding.root
    }

    override fun onDestroyView() {
        // Dropping the binding releases the destroyed views; after this, viewBinding throws, so
        // showZalraTraInfo must not run until a new view is created.
        binding = null
        super.onDestroyView()
    }

    override fun showZalraTraInfo(headerText: String, amount: String, userName: String) {
        viewBinding.subtitleText.text = headerText
        viewBinding.amountView.text = amount
        viewBinding.titleText.text = getString(R.string.tax_fees_title, userName)
    }

    companion object {

        fun newInstance(): ZalraTraFragment = ZalraTraFragment()
    }
}
