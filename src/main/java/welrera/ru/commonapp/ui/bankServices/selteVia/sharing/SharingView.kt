/*
 * Callbacks from SharingPresenter: share receives ready text, and finish closes the screen.
 */
package welrera.ru.commonapp.ui.bankServices.selteVia.sharing

import moxy.MvpView

interface SharingView : MvpView {
	fun share(sharedText: String)
	fun finish()
}
