/*
 * Derives PIN verification data from the operation stream: getPinInfo keeps CardResponse items,
 * casts them and emits the data of each. The first two steps take Any?-typed lambdas, so they are
 * wrapped in PredicateAdapter and FunctionAdapter, and the cast depends on the filter running
 * first.
 */
package welrera.ru.commonapp.dataModel.twoFactor

import app.comet.CardResponse
import app.comet.OperationSource
import auth2.PinInfoSource
import auth2.PinVerification
import io.reactivex.Observable

class CometSessionSource(private val cometService: OperationSource) : PinInfoSource {

    private val isCardResponse: (Any?) -> Boolean = {

        when(it){
            is CardResponse -> true
            else -> false
        }
    }

    private val asCardResponse: (Any?) -> CardResponse = {
        it as CardResponse
    }

    private val toPinVerification: (CardResponse) -> PinVerification = { it.data }

    override fun getPinInfo(): Observable<PinVerification> {
       return cometService.getActiveOperations()
            .filter(PredicateAdapter(isCardResponse))
            .map(FunctionAdapter(asCardResponse))
            .map(toPinVerification)
    }


}
