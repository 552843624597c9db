/*
 * Loads the form link for a transaction. It listens on the operation source for the response push
 * that belongs to the transaction, then asks the file repository to send that transaction. For
 * SWIFT the push must be a ConversionResponse matched by item id; otherwise it must be a
 * CurrencyResponse matched by bank id. The first match becomes a DalnoMexInfo whose URL is built
 * from baseUrl. Both subscriptions live inside Single.create and are disposed together when the
 * caller disposes.
 */
package welrera.ru.bl.transactions.dalnoMex.impl

import app.comet.ConversionResponse
import app.comet.CurrencyResponse
import app.comet.OperationSource
import app.di.files.FileRepository
import app.dalnomex.DalnoMexLoader
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable

class DalnoMexServiceImpl(
        private val baseUrl: String,
        private val filesRepository: FileRepository,
        private val cometService: OperationSource
) : DalnoMexLoader {

    /**
     * Each subscription to the returned Single starts its own listen and send, and nothing is
     * cached between calls.
     */
    override fun load(transactionId: String, isSwift: Boolean) = Single
            .create<DalnoMexInfo> { emitDalnoMex(isSwift, transactionId, it) }

    private fun emitDalnoMex(isSwift: Boolean,
                                transactionId: String,
                                emitter: SingleEmitter<DalnoMexInfo>) {
        // firstOrError fails the Single with NoSuchElementException if the push stream completes
        // before a matching push arrives. Errors from the stream are forwarded too.
        val formSubscription = if (isSwift) {
            cometService.activeOperations
                    .filter { it is ConversionResponse && it.data.getItemId() == transactionId }
                    .firstOrError()
                    .subscribe({
                        if (emitter.isDisposed.not()) {
                            if (it is ConversionResponse) {
                                // firstOrError takes only the first push of the filtered type whose
                                // id equals transactionId.
                                if(it.data.getItemId() == transactionId) {
                                    // baseUrl is joined with no separator, so it needs a trailing
                                    // '/'; id 42 gives baseUrl +
                                    // api/transactions/42/dalnomex/swift.
                                    emitter.onSuccess(
                                            DalnoMexInfo(
                                                    it.data.getItemId()!!,
                                                    it.data.getItemName().orEmpty(),
                                                    baseUrl + "api/transactions/${it.data.getItemId()}/dalnomex/swift"
                                            )
                                    )
                                }
                            }
                        }
                    }, { emitter.onError(it) })
        } else {
            // In the non-SWIFT path, id 42 gives baseUrl +
            // api/obbeno/Welrera/transactions/42/dalnomex, which again needs a trailing '/' on
            // baseUrl. The name falls back to empty when the bank name is null.
            cometService.activeOperations
                    .filter { it is CurrencyResponse && it.data.getBankId() == transactionId }
                    .firstOrError()
                    .subscribe({
                        if (emitter.isDisposed.not()) {
                            if (it is CurrencyResponse) {
                                if(it.data.getBankId() == transactionId) {
                                    emitter.onSuccess(
                                            DalnoMexInfo(
                                                    it.data.getBankId()!!,
                                                    it.data.getBankName().orEmpty(),
                                                    baseUrl + "api/obbeno/Welrera/transactions/${it.data.getBankId()}/dalnomex"
                                            )
                                    )
                                }
                            }
                        }
                    }, { emitter.onError(it) })
        }
        // The listener is already subscribed when the send starts. A successful send emits
        // nothing, so the Single succeeds only from the push, while a failed send fails it.
        val sendSubscription = filesRepository.sendTransaction(transactionId, isSwift)
                .subscribe({}, { emitter.onError(it) }
                )
        // Disposing the Single stops both waiting for the push and the send.
        val compositeDisposable = CompositeDisposable()
        compositeDisposable.add(formSubscription)
        compositeDisposable.add(sendSubscription)
        emitter.setDisposable(compositeDisposable)

    }

}
