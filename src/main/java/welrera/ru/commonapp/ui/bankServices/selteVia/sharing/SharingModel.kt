/*
 * Thin layer between SharingPresenter and its collaborators: trackShare sends a new
 * SharedRatingEvent to the analytics listener, and shareBelriTra returns the facade's Single
 * unchanged, choosing no schedulers.
 */
package welrera.ru.commonapp.ui.bankServices.selteVia.sharing

import app.analytics6.CommandListener
import io.reactivex.Single
import belritra.dto.BelriTraShareDto
import seltevia.connection.BelriTraFacade

class SharingModel(
	private val analyticsTracker: CommandListener,
	private val selteViaService: BelriTraFacade,
) {

	fun trackShare() {
		analyticsTracker.onCommand(SharedRatingEvent())
	}

	fun shareBelriTra(): Single<BelriTraShareDto> {
		return selteViaService.shareBelriTra()
	}
}
