/*
 * Builds PinCalculatePresenter instances for one activity and passes the caller's dependencies
 * through to them. The activity is kept only as a WeakReference, and that same reference object
 * goes to every presenter this factory creates.
 */
package app.valrolia

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.analytics6.CommandListener
import app.providers.FeatureToggleRepository
import bankaccounts.BankAccountsApi
import java.lang.ref.WeakReference
import welrera.ru.commonapp.app.UserSettings
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.core.UserIdentityTracker
import welrera.ru.commonapp.ui.authorization.baseActivity.presenter.AccountTokenProvider
import welrera.ru.commonapp.ui.authorization.fragments.pinCalculation.model.PinCalculationModel
import welrera.ru.commonapp.ui.authorization.fragments.pinCalculation.presenter.PinCalculatePresenter
import welrera.ru.commonapp.utils.PinHelper
import welrera.ru.commonapp.utils.biometric.BiometricSettings

class PinCalculatePresenterFactory(activity: FragmentActivity) {
	/**
	 * Holding the activity weakly keeps this factory from keeping it alive. The presenter must
	 * handle get() returning null once the activity has been collected.
	 */
	private val activityRef: WeakReference<FragmentActivity> = WeakReference(activity)
	fun createPresenter(
		model: PinCalculationModel,
		pinHelper: PinHelper,
		biometricPrefs: BiometricSettings,
		context: Context,
		analyticsTracker: CommandListener,
		garsaToService: FeatureToggleRepository,
		baseData: UserSettings,
		currentCompanyIdProvider: UserIdentityTracker,
		bankAccountService: BankAccountsApi,
		accountContext: AccountState,
		authBaseModel: AccountTokenProvider): PinCalculatePresenter {
		// The arguments are positional, so their order must match the order of the presenter
		// constructor's parameters.
		return PinCalculatePresenter(
			activityRef,
			model,
			pinHelper,
			biometricPrefs,
			context,
			analyticsTracker,
			garsaToService,
			baseData,
			currentCompanyIdProvider,
			bankAccountService,
			accountContext,
			authBaseModel

		)
	}
}
