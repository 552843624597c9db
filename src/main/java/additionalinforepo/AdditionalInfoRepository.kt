package additionalinforepo

import app.info.AdditionalInfoDto
import app.transfer.AdditionalInfoService
import io.reactivex.Single
import welrera.ru.repository.layerAdditionalInfo.LayerAdditionalInformationApi

/**
 * Loads the additional information of a layer from the backend. A missing layer or transaction
 * id is sent as an empty value.
 */
class AdditionalInfoRepository(
    private val api: LayerAdditionalInformationApi
) : AdditionalInfoService {

    override fun getAdditionalInfo(layer: String?, transactionId: String?): Single<List<AdditionalInfoDto>> =
        api.getAdditionalInfo(layer.orEmpty(), transactionId.orEmpty())
}
