/*
 * Opens the landing page of the bank service matching a product category for the selected account.
 * It loads the company categories for that account, moves to the main thread, picks the first
 * entry whose event name equals the category's string form, builds web view arguments from it and
 * navigates by deep link. With no match, it delegates to the fallback action instead.
 */
package welrera.ru.commonapp.utils.payload.action

import android.annotation.SuppressLint
import android.content.Context
import androidx.navigation.NavController
import logging.errorThrowableMessage
import bank.service.ProductCategory
import bankservices.factory.CompanyRepository
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.ui.bankServices.common.webview.BankServicesWebViewFragment
import welrera.ru.commonapp.utils.payload.action.common.PayloadAction
import navigation.NavigationManager
import io.reactivex.android.schedulers.AndroidSchedulers

class OpenBankServiceAction(
	private val accountContext: AccountState,
	private val bankServices: CompanyRepository,
	private val serviceName: ProductCategory,
	private val serviceNotFoundAction: PayloadAction,
	private val navigationManager: NavigationManager,
) : PayloadAction {
	@SuppressLint("CheckResult")
	override fun execute(text: String, context: Context, controller: NavController?) {
		// With no selected account, nothing happens: no load, no fallback and no log.
		accountContext.selectedAccountInfo?.let {
			bankServices.loadCompanyCategories(it).observeOn(AndroidSchedulers.mainThread())
				.subscribe(
					{ services ->
						val service =
							services.firstOrNull { service -> service.eventName == serviceName.toString() }
						if (service != null) {
							val bankServiceWebFragmentArgs = BankServicesWebViewFragment.buildArgs(
								landingUrl = service.serviceUrlLanding,
								title = service.name,
								group = service.productSystem,
								category = service.productGroup
							)

							// The scheme becomes "welrera" after lowercase(): welrera://bankservicesweb?args.
							navigationManager.navigateToUri(
								controller = controller,
								scheme = "Welrera".lowercase(),
								authority = "bankservicesweb",
								params = bankServiceWebFragmentArgs
							)
						} else {
							// The fallback action receives an empty text, not the caller's text.
							serviceNotFoundAction.execute("", context, controller)
						}
					},
					{ err ->
						errorThrowableMessage(this, err, "Failed to open landing page")
					})
		}
	}
}
