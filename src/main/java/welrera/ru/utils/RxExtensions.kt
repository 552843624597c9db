package welrera.ru.utils

import io.reactivex.disposables.Disposable as c
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Public counterparts of the private companion extensions, routed through compose so the scheduler
 * choice stays in RxSchedulers.
 */
fun Completable.applyCompletableSchedulers(): Completable =
    compose(RxSchedulers.completableTransformer())

fun <T> Single<T>.applySingleSchedulers(): Single<T> =
    compose(RxSchedulers.singleTransformer())

fun <T> Observable<T>.applyObservableSchedulers(): Observable<T> =
    compose(RxSchedulers.observableTransformer())



/**
 * Does nothing for a null receiver or one already disposed.
 */
fun c?.disposeIfNotDisposed() {
    if (this != null && this.isDisposed == false) {
        dispose()
    }
}

@JvmName("disposeIfNotDisposedOf") fun disposeIfNotDisposed(disposable: c?) = disposable.disposeIfNotDisposed()
