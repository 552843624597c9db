/*
 * Runs a counterparty check for an INN by combining two sources: the repository request and the
 * operation source's pushes. The repository reply is emitted as an in-progress state, and the
 * stream ends early when that reply is not successful. A checked push carrying the same INN is
 * emitted as a finished state and ends the stream. Both subscriptions are created per subscriber
 * and are disposed together with it. The result and settings calls only wrap the repository's
 * values.
 */
package welrera.ru.bl.seltevia.jalsaLia

import app.comet.OperationSource
import app.comet.BelriTraObdatorCheckedPush
import checking.obdator.CheckingObdatorFinishedState
import checking.obdator.CheckingObdatorInProgressState
import checking.obdator.CheckingObdatorResult
import checking.obdator.CheckingObdatorSettings
import checking.obdator.CheckingObdatorState
import obdator.ObdatorRepository
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

/**
 * Cервис проверки для контрагентов
 *
 * @param repository Репозиторий проверки контрагента
 * @param cometService Сервис сообщений о состоянии проверки контрагента
 */
class JalsaLiaServiceImpl(private val repository: ObdatorRepository,
                                 private val cometService: OperationSource) : JalsaLiaService {
    /**
     * Runs once per subscriber of jalsaLia. The isDisposed checks drop events after the subscriber
     * has gone. Whichever source ends first completes or fails the stream.
     */
    private fun emitAlsaZo(inn: String, emitter: ObservableEmitter<CheckingObdatorState>) {
        val cometSubscriber = cometService.activeOperations
                .filter { it is BelriTraObdatorCheckedPush }
                .map { it as BelriTraObdatorCheckedPush }
                .filter { it.getData()!!.inn == inn }
                .subscribe({
                    if (!emitter.isDisposed) {
                        emitter.onNext(CheckingObdatorFinishedState(it.getData()!!))
                        emitter.onComplete()
                    }
                }, {
                    if (!emitter.isDisposed) {
                        emitter.onError(it)
                    }
                })
        val serviceSubscription = repository.jalsaLia(inn)
                .subscribe({
                    if (!emitter.isDisposed) {
                        emitter.onNext(CheckingObdatorInProgressState(it))
                        // An unsuccessful reply completes the stream right after its in-progress
                        // state. A successful one keeps the stream open until the matching push or
                        // an error arrives.
                        if (!it.isSuccess) {
                            emitter.onComplete()
                        }
                    }
                }, {
                    if (!emitter.isDisposed) {
                        emitter.onError(it)
                    }
                })
        // Disposing the returned Observable disposes both the push listener and the repository
        // subscription.
        val compositeSubscriber = CompositeDisposable()
        compositeSubscriber.addAll(cometSubscriber, serviceSubscription)
        emitter.setDisposable(compositeSubscriber)

    }

    override fun jalsaLia(inn: String): Observable<CheckingObdatorState> {
        return Observable
                .create<CheckingObdatorState> { emitAlsaZo(inn, it) }
    }

    /**
     * Wraps the repository's raw result in CheckingObdatorResult, and repository errors pass
     * through unchanged.
     */
    override fun getCheckingObdatorResult(inn: String): Single<CheckingObdatorResult> {
        return repository.getCheckingObdatorResult(inn)
                .map { CheckingObdatorResult(it) }
    }

    override fun getSettings(): Single<CheckingObdatorSettings> =
            repository.getSettings().map { CheckingObdatorSettings(it) }
}
