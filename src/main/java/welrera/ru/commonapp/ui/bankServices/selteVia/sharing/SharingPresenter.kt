/*
 * Loads share content and passes it to the view. requestShare subscribes to the model's Single on
 * the io scheduler and delivers results on the main thread. An error or a result flagged fiasko
 * makes the view finish; any other result gives the view text to share. The subscription is kept
 * so destroyView can dispose it.
 */
package welrera.ru.commonapp.ui.bankServices.selteVia.sharing

import javax.inject.Inject
import logging.warnThrowableMessage
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.app.WelreraApplication
import belritra.dto.BelriTraShareDto
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SharingPresenter : BaseMvpPresenter<SharingView>() {

	init {
		WelreraApplication.component.inject(this)
	}

	@Inject
	lateinit var sharingModel: SharingModel

	private var shareDisposable: Disposable? = null

	fun trackShare() {
		sharingModel.trackShare()
	}

	fun requestShare() {
		shareDisposable = sharingModel.shareBelriTra()
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				::onSuccessShareRequest,
				{
					viewState.finish()
					warnThrowableMessage(it, "shareBelriTra failed")
				},
			)
	}

	private fun onSuccessShareRequest(result: BelriTraShareDto) {
		if (result.fiasko) {
			viewState.finish()
		} else {
			// Example: commentText "Great app" and pageUrl "u" give "Great app\n\nu", with a blank
			// line between them.
			val sharedText = "${result.commentText}\n\n${result.pageUrl}"
			viewState.share(sharedText)
		}
	}

	override fun destroyView(view: SharingView) {
		super.destroyView(view)
		shareDisposable?.dispose()
	}
}
