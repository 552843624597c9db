package welrera.ru.utils

import io.reactivex.Completable
import io.reactivex.CompletableTransformer
import io.reactivex.Maybe
import io.reactivex.MaybeTransformer
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Each transformer puts subscription on Schedulers.io() and delivery to downstream on AndroidSchedulers.mainThread().
 */
class RxSchedulers {

    companion object {
        fun completableTransformer(): CompletableTransformer = CompletableTransformer { it.applyCompletableSchedulers() }
        fun <T> maybeTransformer(): MaybeTransformer<T, T> = MaybeTransformer<T, T> { it.applyMaybeSchedulers() }
        fun <T> singleTransformer(): SingleTransformer<T, T> = SingleTransformer<T, T> { it.applySingleSchedulers() }
        fun <T> observableTransformer(): ObservableTransformer<T, T> = ObservableTransformer {it.applyObservableSchedulers()}

        /**
         * subscribeOn applies to the upstream subscription wherever it sits in the chain, so
         * swapping these two calls changes nothing; observeOn affects only later operators.
         */
        private fun Completable.applyCompletableSchedulers(): Completable = observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        private fun <T> Maybe<T>.applyMaybeSchedulers(): Maybe<T> = observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        private fun <T> Single<T>.applySingleSchedulers(): Single<T> = observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        private fun <T> Observable<T>.applyObservableSchedulers(): Observable<T> = observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

}
