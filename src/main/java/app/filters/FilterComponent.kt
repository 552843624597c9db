/*
 * Links the filter fragments to the screen that hosts them. A fragment is handed to one of the
 * show methods for display, and the presenter for each filter is fetched from the host through the
 * matching getter.
 */
package app.filters

import welrera.ru.commonapp.ui.filters.fragment.BankAccountFilterFragment
import welrera.ru.commonapp.ui.filters.fragment.ObdatorFilterFragment
import welrera.ru.commonapp.ui.filters.fragment.RepeatTypeFilterFragment
import welrera.ru.commonapp.ui.filters.fragment.StatementPeriodFilterFragment
import welrera.ru.commonapp.ui.filters.presentation.presenter.AbsBankAccountFilterPresenter
import welrera.ru.commonapp.ui.filters.presentation.presenter.AbsObdatorFilterPresenter
import welrera.ru.commonapp.ui.filters.presentation.presenter.AbsPeriodFilterPresenter
import welrera.ru.commonapp.ui.filters.presentation.presenter.AbsRepeatTypeFilterPresenter
import welrera.ru.commonapp.ui.filters.presentation.presenter.AbsStatusFilterPresenter

/**
 * The host of the filter screens implements this. It shows each filter fragment and exposes the
 * presenters for bank account, obdator, period, repeat type and status.
 */
interface FilterComponent {
	/**
	 * There are four show methods but five presenter getters: the status filter has a getter and
	 * no show method.
	 */
	fun showBankAccountFilter(
		fragment: BankAccountFilterFragment
	)

	fun showObdatorFilter(
		fragment: ObdatorFilterFragment
	)

	fun showRepeatTypeFilter(
		fragment: RepeatTypeFilterFragment
	)

	fun showStatementPeriodFilter(
		fragment: StatementPeriodFilterFragment
	)

	/**
	 * The return types are the abstract presenters that FilterPresenterProvider builds, so a host
	 * can pass that provider's results straight through.
	 */
	fun getBankAccountPresenter(): AbsBankAccountFilterPresenter
	fun getObdatorPresenter(): AbsObdatorFilterPresenter
	fun getPeriodPresenter(): AbsPeriodFilterPresenter
	fun getRepeatTypePresenter(): AbsRepeatTypeFilterPresenter
	fun getStatusPresenter(): AbsStatusFilterPresenter
}
