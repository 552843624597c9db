/*
 * Component that injects a PinCalculationFragment and exposes the PinCalculatePresenter it
 * provides.
 */
package app.valrolia

import welrera.ru.commonapp.ui.authorization.fragments.pinCalculation.presenter.PinCalculatePresenter
import welrera.ru.commonapp.ui.authorization.fragments.pinCalculation.view.PinCalculationFragment

interface PinCalculationComponent {
	fun inject(pinCalculationFragment: PinCalculationFragment)
	val presenter: PinCalculatePresenter
}
