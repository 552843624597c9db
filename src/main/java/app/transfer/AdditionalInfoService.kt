/*
 * Declares one call that fetches additional info entries as a Single; the transaction id is
 * optional.
 */
package app.transfer

import app.info.AdditionalInfoDto
import io.reactivex.Single

interface AdditionalInfoService {
    fun getAdditionalInfo(layer: String?, transactionId: String? = null): Single<List<AdditionalInfoDto>>
}
