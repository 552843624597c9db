/*
 * Always builds the in-memory CreditLineApi implementation around the given repository.
 */
package creditline

import app.di.creditline.CreditLineRepository
import creditline.impl.CreditLineInMemoryApi

class CreditLineFactory {
    fun create(iCreditLineRepository: CreditLineRepository): CreditLineApi {
        return CreditLineInMemoryApi(iCreditLineRepository)
    }
}
