/*
 * Wraps Retrofit's RxJava2 call adapters so that each Completable, Single, Maybe or Observable an
 * API method returns runs on the IO scheduler, is retried once on a retryable API error, and then
 * reports its final error. Retrofit calls get on the factory, which asks the inner
 * RxJava2CallAdapterFactory for an adapter and wraps it. On each call, adapt decorates the stream
 * the inner adapter built. After the retry, a failure first goes to the shared RxErrorHandler
 * together with the request, then reaches the subscriber, with HTTP errors turned into ApiError.
 */
package ru.welrera.core.network

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiPredicate
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Type
import logging.warnThrowableMessage
import okhttp3.Request
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import ru.welrera.core.network.error.ApiError

class ErrorHandlingCallAdapterFactory : CallAdapter.Factory {

    companion object {

        /**
         * Does nothing, so create() without arguments just relies on the subscriber seeing the
         * mapped error.
         */
        private val DEFAULT_ERROR_HANDLER: RxErrorHandler = object : RxErrorHandler {
            override fun handle(throwable: Throwable, request: Request) {}
        }

        fun create(): CallAdapter.Factory = ErrorHandlingCallAdapterFactory(DEFAULT_ERROR_HANDLER)

        fun create(rxOnErrorHandler: RxErrorHandler): CallAdapter.Factory {
            return ErrorHandlingCallAdapterFactory(rxOnErrorHandler)
        }
    }

    /**
     * Sees every error that is left after the retry, before it is mapped. It is given the OkHttp
     * request so it can tell which call failed.
     */
    interface RxErrorHandler {

        fun handle(throwable: Throwable, request: Request)

    }

    /**
     * Private, so instances come only from the create functions in the companion.
     */
    private constructor(errorHandler: RxErrorHandler) {
        this.errorHandler = errorHandler
    }

    private val rxAdapterFactory = RxJava2CallAdapterFactory.create()
    private val errorHandler: RxErrorHandler

    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // A null result means the RxJava2 factory does not handle this return type, and Retrofit
        // then moves on to its next factory.
        val adapter = rxAdapterFactory.get(returnType, annotations, retrofit) ?: return null
        return ErrorHandlingCallAdapter(adapter!! as CallAdapter<Any, Any>, errorHandler)
    }

    private class ErrorHandlingCallAdapter<R>(
        private val delegate: CallAdapter<R, Any>,
        private val errorHandler: RxErrorHandler
    ) :
        CallAdapter<R, Any> {

        @Suppress("IMPLICIT_CAST_TO_ANY")
        override fun adapt(call: retrofit2.Call<R>): Any {
            // The inner adapter builds the reactive type. The branches are checked in order, and
            // any other type it yields, such as Flowable, is returned without changes.
            val o = delegate.adapt(call)
            val request = call.request()
            return when (o) {
                is Completable -> applyToCompletable(o, request)
                is Single<*> -> applyToSingle(o, request)
                is Maybe<*> -> applyToMaybe(o, request)
                is Observable<*> -> applyToObservable(o, request)
                else -> o
            }
        }

        override fun responseType(): Type {
            return delegate.responseType()
        }

        /**
         * retry comes before onErrorResumeNext, so the handler and the mapping see only the error
         * from the last attempt. Each resubscription runs the call again on Schedulers.io().
         */
        private fun applyToCompletable(completable: Completable, request: Request): Completable {
            return completable
                .subscribeOn(Schedulers.io())
                .retry(retryPredicate)
                .onErrorResumeNext { throwable: Throwable ->
                    errorHandler.handle(throwable, request)
                    Completable.error(mapError(throwable))
                }
        }

        private fun <T> applyToSingle(single: Single<T>, request: Request): Single<T> {
            return single
                .subscribeOn(Schedulers.io())
                .retry(retryPredicate)
                .onErrorResumeNext { throwable: Throwable ->
                    errorHandler.handle(throwable, request)
                    Single.error(mapError(throwable))
                }
        }

        private fun <T> applyToMaybe(maybe: Maybe<T>, request: Request): Maybe<T> {
            return maybe
                .subscribeOn(Schedulers.io())
                .retry(retryPredicate)
                .onErrorResumeNext { throwable: Throwable ->
                    errorHandler.handle(throwable, request)
                    Maybe.error(mapError(throwable))
                }
        }

        private fun <T> applyToObservable(observable: Observable<T>, request: Request): Observable<T> {
            return observable
                .subscribeOn(Schedulers.io())
                .retry(retryPredicate)
                .onErrorResumeNext { throwable: Throwable ->
                    errorHandler.handle(throwable, request)
                    Observable.error(mapError(throwable))
                }
        }

        /**
         * Only HttpException is converted, through ApiError.create. Network and other errors pass
         * through unchanged.
         */
        private fun mapError(throwable: Throwable): Throwable {
            return when (throwable) {
                is HttpException -> {
                    ApiError.create(throwable)!!
                }
                else -> {
                    throwable
                }
            }
        }

        // Retries a request once after a retryable API error
        class RetryPredicate : BiPredicate<Int, Throwable> {
            /**
             * RxJava passes the retry attempt number, starting at 1. On a first retryable failure,
             * t is 1 and the call is repeated. If the repeat also fails, t is 2, a warning is
             * logged and the error propagates. Errors that are not retryable are never retried.
             */
            override fun test(t: Int, throwable: Throwable): Boolean {
                if (ApiError.isRetryableHttpError(throwable)) {
                    if (t == 1) {
                        warnThrowableMessage("API_RETRY", throwable, "Retry request after error")
                        return true
                    } else {
                        warnThrowableMessage("API_RETRY", throwable, "After the error the request replay failed")
                        return false
                    }
                }
                return false
            }

        }

        /**
         * One predicate instance serves every stream this adapter builds, since it keeps no state.
         */
        private val retryPredicate: BiPredicate<Int, Throwable> = RetryPredicate()

    }

}
