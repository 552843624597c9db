/*
 * Builds RxJava 2 transformers that put upstream subscription on the io scheduler and downstream
 * delivery on the Android main thread. They cover Completable, Maybe, Single, Observable and,
 * through IoToMainTransformer, Flowable. The typed factories and IoToMainTransformer both route
 * through the private extensions in this object, so either path gives the same threading. The
 * object holds no state, and every factory call returns a new transformer with no state of its
 * own.
 */
package welrera.ru.utils

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.MaybeSource
import io.reactivex.ObservableSource
import io.reactivex.Scheduler
import io.reactivex.SingleSource
import org.reactivestreams.Publisher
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
object RxSchedulers {

        /**
         * Each of these four factories wraps the matching private extension below in a lambda
         * transformer, ready to pass to compose.
         */
        fun completableTransformer(): CompletableTransformer = CompletableTransformer { it.applyCompletableSchedulers() }
        fun <T> maybeTransformer(): MaybeTransformer<T, T> = MaybeTransformer<T, T> { it.applyMaybeSchedulers() }
        fun <T> singleTransformer(): SingleTransformer<T, T> = SingleTransformer<T, T> { it.applySingleSchedulers() }
        fun <T> observableTransformer(): ObservableTransformer<T, T> = ObservableTransformer {it.applyObservableSchedulers()}

        /**
         * observeOn comes first in the chain, but subscribeOn still governs subscription of the
         * whole upstream. Work therefore starts on io, while results reach downstream on the main
         * thread.
         */
        private fun Completable.applyCompletableSchedulers(): Completable = observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        private fun <T> Maybe<T>.applyMaybeSchedulers(): Maybe<T> = observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        private fun <T> Single<T>.applySingleSchedulers(): Single<T> = observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

        private fun <T> Observable<T>.applyObservableSchedulers(): Observable<T> = observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()

    fun io(): Scheduler = Schedulers.io()

    /**
     * One transformer for every stream type: work is subscribed on io and delivered on the main
     * thread, as the typed transformers above do.
     */
    fun <T> applySchedulers(): IoToMainTransformer<T> = IoToMainTransformer()

    fun <T> ioToMain(): IoToMainTransformer<T> = IoToMainTransformer()

    fun <T> schedulersTransformer(): IoToMainTransformer<T> = IoToMainTransformer()

    /**
     * It implements all five transformer interfaces, so one instance can be handed to compose on
     * any stream type, and each compose call uses its own interface's apply.
     */
    class IoToMainTransformer<T> : ObservableTransformer<T, T>, SingleTransformer<T, T>,
        MaybeTransformer<T, T>, FlowableTransformer<T, T>, CompletableTransformer {

        override fun apply(upstream: Observable<T>): ObservableSource<T> = upstream.applyObservableSchedulers()

        override fun apply(upstream: Single<T>): SingleSource<T> = upstream.applySingleSchedulers()

        override fun apply(upstream: Maybe<T>): MaybeSource<T> = upstream.applyMaybeSchedulers()

        // Flowable has no private extension here, so the same observeOn/subscribeOn pair is
        // written inline.
        override fun apply(upstream: Flowable<T>): Publisher<T> =
            upstream.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())

        override fun apply(upstream: Completable): CompletableSource = upstream.applyCompletableSchedulers()
    }
}
