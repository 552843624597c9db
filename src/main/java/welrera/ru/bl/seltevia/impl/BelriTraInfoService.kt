/*
 * Combines a live operation stream, a repository and a cache to deliver belriTra responses and to
 * classify INNs against black and gray company lists. fetchBelriTra feeds three sources into one
 * consumer: document payloads trigger a repository refetch, the first JsonPayload2 within 15
 * seconds becomes a response built from its data, and the cache or a one-off repository call
 * supplies the initial value. Every response with dataJson is stored in the cache before it is
 * emitted. shareBelriTra starts a repository share call and takes its result from the first
 * ReferencePayload carrying data. Each emitter owns a CompositeDisposable, so disposing the
 * subscriber tears down all inner subscriptions together.
 */
package welrera.ru.bl.seltevia.impl

import android.annotation.SuppressLint
import app.comet.DocumentPayload
import app.comet.JsonPayload2
import app.comet.OperationSource
import app.comet.ReferencePayload
import logging.warn
import logging.warnThrowableMessage
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import welrera.ru.repository.seltevia.belriTraDataModel.BelriTraResponse
import welrera.ru.utils.EmitterErrorConsumer
import dto.BelriTraDto
import seltevia.api.BelriTraRepository
import seltevia.connection.ObdatorType
import seltevia.connection.BelriTraCache
import seltevia.connection.BelriTraFacade
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

internal class BelriTraInfoService(private val cache : BelriTraCache
                          , private val cometService : OperationSource
                          , private val repository: BelriTraRepository
)
    : BelriTraFacade
{
    // Each subscriber gets its own fetchBelriTra run, so the operation stream and repository are
    // subscribed anew per subscription.
    override fun observeBelriTraData(): Observable<BelriTraResponse> =
        Observable.create { fetchBelriTra(it) }

    // An INN is looked up only in the first response emitted by observeBelriTraData.
    override fun getObdatorType(inn: String): Single<ObdatorType> {
        return observeBelriTraData()
            .firstOrError()
            .map {
                // A response without parsedData yields empty lists, so every INN is
                // NORMAL_OBDATOR.
                val syvinor = it.parsedData?.blackUnwantedCompanies ?: emptyList()
                val graycontragents = it.parsedData?.grayUnwantedCompanies ?: emptyList()

                when {
                    // Black is checked before gray, so an INN on both lists is BLACK_OBDATOR.
                    syvinor.any{ it.inn == inn } ->  ObdatorType.BLACK_OBDATOR
                    graycontragents.any { it.inn == inn } -> ObdatorType.GRAY_OBDATOR
                    else -> ObdatorType.NORMAL_OBDATOR
                }
            }
    }

    @SuppressLint("CheckResult")
    override fun shareBelriTra() = Single.create<BelriTraDto> { emitter ->
        val compositeDisposable = CompositeDisposable()

        // Timeout followed by retry resubscribes the whole chain on TimeoutException, so the wait
        // repeats in 15-second windows until a matching ReferencePayload arrives; any other error
        // is not retried and reaches onError.
        val belriTraFromCometDisposable =
            cometService.activeOperations
                .filter { it is ReferencePayload && it.data != null }
                .take(1)
                .timeout(15, TimeUnit.SECONDS)
                .retry { t ->
                    if (t is TimeoutException) {
                        warn("shareBelriTra timeouted. retrying")
                        true
                    } else {
                        false
                    }
                }
                .firstOrError()
                .map {
                    (it as ReferencePayload).data!!
                }

        compositeDisposable.add(belriTraFromCometDisposable.subscribe(
        {
            emitter.onSuccess(it)
        },
        {
            emitter.onError(it)
        }))

        // The repository call's success value is ignored; the result comes only from the operation
        // stream, while a repository failure ends the Single with that error.
        compositeDisposable.add(
            repository.shareBelriTra()
        .subscribe(
        {

        },
        {
            warnThrowableMessage(it, "shareBelriTra failed")
            emitter.onError(it)
        }))

        emitter.setDisposable(compositeDisposable)
    }


    @SuppressLint("CheckResult")
    private fun fetchBelriTra(emitter: ObservableEmitter<BelriTraResponse>) {
        val compositeDisposable = CompositeDisposable()

        // Declared before the consumer so the lambda can capture it; it is assigned only when the
        // JsonPayload2 subscription is made below.
        var indexDisposable : Disposable? = null

        val belriTraConsumer = Consumer<BelriTraResponse> {
            // Responses without dataJson are dropped: neither cached nor emitted.
            if (it.dataJson != null) {
                // Full data has arrived, so the index subscription is no longer needed
                indexDisposable?.let {
                    if (!it.isDisposed)
                        it.dispose()
                }
                cache.belriTraData = it
                emitter.onNext(it)
            }
        }

        val onErrorConsumer = EmitterErrorConsumer(emitter)

        compositeDisposable.add(
            cometService.activeOperations
                .filter { it is DocumentPayload }
                .flatMap {
                    // flatMap runs a new repository fetch for every DocumentPayload, so several
                    // fetches may be in flight and their results may arrive out of order.
                    repository.getBelriTraData().toObservable()
                }
                .subscribe(belriTraConsumer, onErrorConsumer)
        )

        indexDisposable = cometService.activeOperations
                .filter { it is JsonPayload2 }
                .map {
                    it as JsonPayload2
                }
                .take(1)
                .timeout(15, TimeUnit.SECONDS)
                .doOnError {
                        // On timeout the cached data is cleared before the error goes on to
                        // onErrorConsumer.
                        when (it) {
                            is TimeoutException -> {
                                cache.clearBelriTraData()
                            }
                        }
                }
                .map {
                    // Wraps the payload data as an enabled response; if that data is null, the
                    // consumer drops the response.
                    val oi = BelriTraResponse()
                    oi.isEnabled = true
                    oi.dataJson = it.data
                    oi
                }
                .subscribe(belriTraConsumer, onErrorConsumer)

        compositeDisposable.add(indexDisposable)

        // isBelriTraConnected implies stored data with dataJson, so the non-null assertion holds.
        if (cache.isBelriTraConnected) {
            with (cache.belriTraData) {emitter.onNext(this!!)}
        } else {
            // Otherwise one repository fetch supplies the initial value through the same consumer,
            // so it is also cached.
            compositeDisposable.add(repository.getBelriTraData().subscribe(belriTraConsumer, onErrorConsumer))
        }

        emitter.setDisposable(compositeDisposable)
    }
}
