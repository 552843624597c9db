/*
 * Shows the money box balance in a bottom sheet, with the screen driven by a Moxy presenter
 * through showLoading, fillInfo and hideLoading. onCreate injects through the money box
 * subcomponent before calling super.onCreate, so presenterProvider is already set when the base
 * class's onCreate runs. The view binding exists only between onCreateView and onDestroyView.
 * Tapping the footer opens a transfer from the money box account to the main account and closes
 * the sheet.
 */
package welrera.ru.commonapp.ui.moneybox

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import databinding.FragmentMoneyBoxBinding
import navigation.NavigationCommand
import navigation.NavigationHelper
import navigation.NavigationManager
import javax.inject.Inject
import app.moneybox2.MoneyBoxTransferAccounts
import welrera.ru.commonapp.app.WelreraApplication
import welrera.ru.commonapp.ui.transfer.transferActivity.view.TransferArgs
import welrera.ru.commonapp.ui.transfer.transferActivity.view.TransferHostFragment
import welrera.ru.design.extensions.hide
import welrera.ru.design.extensions.makeInvisible
import welrera.ru.design.extensions.show
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Provider
import app.resources.ResourceIds
import resources.ResourceStrings
import app.ui.sheet.BottomSheetMvpFragment

class MoneyBoxFragment :
    BottomSheetMvpFragment(),
    MoneyBoxView {
  private var binding: FragmentMoneyBoxBinding? = null
  @Inject
  lateinit var presenterProvider: Provider<MoneyBoxPresenter>

  @Inject
  lateinit var navigationManager: NavigationManager

  @InjectPresenter
  lateinit var presenter: MoneyBoxPresenter

  @ProvidePresenter
  fun providePresenter(): MoneyBoxPresenter {
    return presenterProvider.get()
  }

  /**
   * Throws a NullPointerException if called before onCreateView or after onDestroyView, because
   * binding is null then.
   */
  private fun requireBinding() = binding!!

  override fun onCreate(savedInstanceState: Bundle?) {
    WelreraApplication.appComponent()
        .plusMoneyBox(MoneyBoxModule())
        .inject(this)
    super.onCreate(savedInstanceState)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return createDialog(savedInstanceState, 3)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = FragmentMoneyBoxBinding.inflate(inflater, container, false)
    return requireBinding().root
  }

  override fun onDestroyView() {
    // Dropping the binding here stops the fragment from holding destroyed views; any later view
    // callback would fail in requireBinding.
    binding = null
    super.onDestroyView()
  }

  override fun showLoading() {
    requireBinding().loader.show()
    requireBinding().infoViewGroup.makeInvisible()
  }

  override fun hideLoading() {
    requireBinding().loader.hide()
    requireBinding().infoViewGroup.show()
  }

  override fun fillInfo(
      amount: String,
      percent: Int,
      accountSuffix: String?,
      moneyBoxTransferAccounts: MoneyBoxTransferAccounts
  ) {
    requireBinding().apply {
      // A negative percent chooses the title without a percent. The presenter sends -1 when the
      // count request fails. For example, 5 gives the percent title with the formatted "5" and the
      // suffix, while -1 gives the plain title with the suffix only.
      if (percent >= 0) {
        titleView.text = getString(
            ResourceStrings.moneyBoxTitleWithPercent,
            getString(ResourceStrings.moneyBoxPercent, percent),
            accountSuffix
        )
      } else {
        titleView.text = getString(ResourceStrings.moneyBoxTitle, accountSuffix)
      }
      amountView.text = amount

      // The click opens the transfer first and then dismisses the sheet. Each fillInfo
      // call replaces the previous listener.
      footerContainer.setOnClickListener {
        openTransfer(moneyBoxTransferAccounts)
        dismiss()
      }
    }
  }

  private fun openTransfer(moneyBoxTransferAccounts: MoneyBoxTransferAccounts) {
    // Money goes from the money box account to the main account. Both ids are null when the
    // presenter's accounts request failed.
    val args = TransferArgs(
        fromAccountId = moneyBoxTransferAccounts.moneyBoxAccountId,
        toAccountId = moneyBoxTransferAccounts.mainAccountId
    )

    // The command carries this fragment as the source, the transfer host destination and the args
    // packed by TransferHostFragment.
    navigationManager.navigate(
        NavigationCommand(
            NavigationHelper.sourceOf(this),
            ResourceIds.transferHost,
            TransferHostFragment.createArgs(args)
        )
    )
  }

  companion object {
    /**
     * Takes no arguments, because all the data comes from the presenter.
     */
    fun newInstance() = MoneyBoxFragment()
  }
}
