/*
 * Bridges RxJava Observables to LiveData by wrapping each item, or the terminating error, in a
 * DataResult. It also unwraps results for observers into separate data and error callbacks. Errors
 * are logged as warnings before they are turned into a result.
 */
package welrera.ru.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.Observer
import app.logging.warnThrowableMessage
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable

private val defaultErrorHandler = { t: Throwable ->
    warnThrowableMessage("LiveDataError", t, "Ошибка в LiveData")
}

fun <T> toObserver(onNext: (T) -> Unit,
                   onError: (Throwable) -> Unit): Observer<DataResult<T>> {

    return Observer { result -> dispatchResult(onNext, onError, result) }
}

private fun <T> dispatchResult(onNext: (T) -> Unit,
                               onError: (Throwable) -> Unit,
                               result: DataResult<T>?) {
    result?.apply {
        when {
            // When hasData is true, onNext runs and the error branch is not checked. A null
            // result, or one with neither data nor an error, is ignored.
            hasData() -> onNext(data!!)
            hasError() -> onError(error!!)
        }
    }
}

private fun <T> toResultStream(source: Observable<T>): Observable<DataResult<T>> {

    return source
            .map { data -> DataResult<T>(data, null) }
            .onErrorReturn { error ->
                defaultErrorHandler(error)
                // The source has already failed, so this error result is the last value emitted
                // before completion.
                DataResult(null, error)
            }
}

fun <T> LiveData<DataResult<T>>.observeResult(onNext: (T) -> Unit,
                                              onError: (Throwable) -> Unit,
                                              lifecycleOwner: LifecycleOwner) {

    observe(lifecycleOwner, toObserver(onNext, onError))
}

/**
 * The MISSING strategy neither buffers nor drops items. The resulting LiveData subscribes to the
 * stream while it has active observers.
 */
fun <T> Observable<T>.toLiveData(): LiveData<DataResult<T>> =
        toResultStream(this)
                .toFlowable(BackpressureStrategy.MISSING).toLiveData()
