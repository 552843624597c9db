package app.transfer

import app.info.AdditionalInfoDto
import io.reactivex.Single as A_2

interface AdditionalInfoService {
    /**
     * transactionId defaults to null, so callers that filter only by layer can omit it.
     */
    fun getAdditionalInfo(layer: String?, transactionId: String? = null): A_2<List<AdditionalInfoDto>>
}
