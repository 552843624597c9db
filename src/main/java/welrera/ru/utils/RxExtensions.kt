package welrera.ru.utils

import io.reactivex.disposables.Disposable
import io.reactivex.Completable
import io.reactivex.Maybe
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
 * One name for every stream type: subscribed on io, delivered on the main thread.
 */
fun Completable.applySchedulers(): Completable = applyCompletableSchedulers()

fun <T> Single<T>.applySchedulers(): Single<T> = applySingleSchedulers()

fun <T> Observable<T>.applySchedulers(): Observable<T> = applyObservableSchedulers()

/** The Single form under the name some callers use for every stream type. */
fun <T> Single<T>.applyObservableSchedulers(): Single<T> = applySingleSchedulers()

fun <T> Maybe<T>.applySchedulers(): Maybe<T> = compose(RxSchedulers.maybeTransformer())



/**
 * Does nothing for a null receiver or one already disposed.
 */
fun Disposable?.disposeIfNotDisposed() {
    if (this != null && this.isDisposed == false) {
        dispose()
    }
}

@JvmName("disposeIfNotDisposedOf") fun disposeIfNotDisposed(disposable: Disposable?) = disposable.disposeIfNotDisposed()
