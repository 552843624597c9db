/*
 * Base for feature entry points that build a Fragment for a given payment category and report
 * whether the feature is available. Subclasses supply the availability interactor, the route and
 * the fragment builder, and they implement onShow and onHide from Lifecycle2.
 */
package app.feature.base

import androidx.fragment.app.Fragment
import app.account.PaymentCategory
import app.account.PaymentScreenMode
import app.evmeren.PointOwnerType
import io.reactivex.Single
import welrera.ru.bl.transactions.dataModel.NewTransactionUiModel
import participants.navigation.AvailabilityProvider

abstract class BaseFeatureFragment : Lifecycle2 {

	protected abstract val interactor: AvailabilityProvider

	/**
	 * Default lambda does nothing and returns Unit; subclasses override it to supply their own
	 * object.
	 */
	open var factory: () -> Any = {}

	abstract val featureRoute: PaymentCategory

	/**
	 * Only paymentAction is required. transaction, bankAccountId and obdatorId default to null,
	 * and openedFrom defaults to Unknown.
	 */
	abstract fun createFragment(
		transaction: NewTransactionUiModel? = null,
		bankAccountId: String? = null,
		obdatorId: String? = null,
		paymentAction: PaymentScreenMode,
		openedFrom: PointOwnerType = PointOwnerType.Unknown
	): Fragment

	/**
	 * Queries the interactor afresh on each call, so the subclass's interactor must already be
	 * initialized when this is subscribed.
	 */
	fun observeEnabled(): Single<Boolean> = interactor.observeAvailability()
}
