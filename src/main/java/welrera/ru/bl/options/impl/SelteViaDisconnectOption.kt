/*
 * Runs disconnection of this option through its own repository rather than the base class's
 * defaults, then waits for the server to confirm the result. disconnectOption and confirmSms each
 * wrap a repository call that completes in a fixed successful OptionAction. fetchCheckDisconnect
 * answers locally without a request. observeEvents watches the shared cometService operation
 * stream until a DISCONNECTED status arrives, then turns it into a deleted event on the emitter.
 */
package welrera.ru.bl.options.impl

import android.content.res.Resources
import app.comet.DocumentPayload
import app.comet.OperationSource
import app.enums.ConfirmationStatus
import app.enums.TariffErrorCode
import app.event.SettingsState
import app.event.StringIds
import app.options.flow.ConfirmState
import app.options.flow.OptionEvent
import io.reactivex.SingleEmitter
import io.reactivex.Single
import io.reactivex.subjects.Subject
import app.option.model.CheckDisconnect
import model.CheckDisconnectData
import app.option.model.OptionAction
import welrera.ru.repository.seltevia.belriTraDataModel.BelriTraConnectionStatus
import repository.OptionsRepository
import seltevia.api.BelriTraRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * The base class gets an empty string as its last argument, and every other dependency except the
 * BelriTra repository is passed straight through.
 */
class SelteViaDisconnectOption(statusChangeEventSubject: Subject<OptionEvent>,
                                    resources: Resources,
                                    cometService: OperationSource,
                                    repository: OptionsRepository,
                                    optionActionCheckStatusMapper: OptionActionCheckStatusMapper,
                                    session: SettingsState,
                                    private val selteViaRepository: BelriTraRepository,
                                    optionCode: String
) :
        OptionActionImpl(
                statusChangeEventSubject,
                resources,
                cometService,
                optionActionCheckStatusMapper,
                repository,
                session,
                optionCode,
                ""
        ){

    /**
     * Success is reported only after autodisconnection completes, and a repository error becomes
     * the Single's error. The first element of the pair is always empty.
     */
    override fun disconnectOption(): Single<Pair<String, OptionAction>> {
        return selteViaRepository
                .autodisconnection()
                .toSingle {
                    Pair("", OptionAction(true, null, "", TariffErrorCode.None, "", false))
                }
    }

    /**
     * Only the SMS code reaches the repository, and requestSmsId is not passed on.
     */
    override fun confirmSms(requestSmsId: String, smsCode: String): Single<OptionAction> {
        return selteViaRepository.confirmConnectSms(smsCode)
                .toSingle {
                    OptionAction(true, null, "", TariffErrorCode.None, "", false)
                }
    }

    override fun observeEvents(emitter: SingleEmitter<ConfirmState>): Disposable {
        val finishedStatusList = listOf(
                BelriTraConnectionStatus.DISCONNECTED
        )
        // Payloads that are not DocumentPayload are skipped. A missing data or status becomes an
        // empty string before mapping, and any status outside the list is ignored, so the
        // subscription waits for the first DISCONNECTED. If the stream ends first, firstOrError
        // fails and emitError runs.
        return cometService.activeOperations
                .filter { it is DocumentPayload }
                .map { it as DocumentPayload }
                .map { response ->
                    val status = response.data?.status ?: ""
                    BelriTraConnectionStatus.fromStatusString(status)
                }
                .filter { finishedStatusList.contains(it) }
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // observeOn moves this callback to the main thread, so the resource strings
                    // are read and emitted there.
                    if (it == BelriTraConnectionStatus.DISCONNECTED){
                        emitDeleted(emitter, resources.getString(StringIds.optionDisconnectedTitle), resources.getString(StringIds.optionDisconnectedMessage))
                    } else {
                        emitSuccess(emitter, "")
                    }
                }, { emitError(emitter, it) })
    }

    override fun fetchCheckDisconnect(): Single<CheckDisconnect> {
        // No server check is made: the result is always Success with an empty confirm token.
        return Single.just(
                CheckDisconnect(ConfirmationStatus.Success,
                CheckDisconnectData(confirmToken = "")
                )
        )
    }
}
