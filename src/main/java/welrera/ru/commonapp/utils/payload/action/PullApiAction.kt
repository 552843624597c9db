/*
 * Calls a backend method at the given URL through the chat interactor and ignores its result.
 * Failures are logged together with the URL, on the main thread.
 */
package welrera.ru.commonapp.utils.payload.action

import android.annotation.SuppressLint
import android.content.Context
import androidx.navigation.NavController
import logging.error
import logging.errorThrowableMessage
import app.chat.di.ChatInteractor
import welrera.ru.commonapp.utils.payload.action.common.PayloadAction
import kotlin.text.isNotBlank
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 *  Подтягивает данные с бэка. Используется для вызова апи. Очень простой класс, скорее функция.
 */
class PullApiAction(
	private val apiUrl: String,
	private val chatInteractor: ChatInteractor
) : PayloadAction {

	@SuppressLint("CheckResult")
	override fun execute(text: String, context: Context, controller: NavController?) {
		if (apiUrl.isNotBlank()) {
			chatInteractor.pullApiMethod(apiUrl)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({}, onError)
		} else {
			error(
				this,
				"Cannot execute the action: the API url is empty"
			)
		}
	}

	/**
	 * This is declared after execute but assigned at construction, so it is ready before any call.
	 */
	private val onError: (Throwable) -> Unit = { error ->
		errorThrowableMessage(
			this,
			error,
			"Failed to pull API: $apiUrl"
		)
	}
}
