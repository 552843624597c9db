package seltevia.connection

import io.reactivex.Observable
import io.reactivex.Single
import welrera.ru.repository.seltevia.belriTraDataModel.BelriTraResponse
import belritra.dto.BelriTraShareDto

/**
 * Интерфейс для работы со статусом "Белого бизнеса"
 */
interface BelriTraFacade {

    /**
     * Выдаёт данные о "Белом бизнесе"
     */
    fun observeBelriTraData(): Observable<BelriTraResponse>

    /**
     * Возвращает тип контрагента
     */
    fun getObdatorType(inn: String): Single<ObdatorType>

    /**
     * This returns the share data as a BelriTraShareDto, while the repository's shareBelriTra is
     * only a Completable.
     */
    fun shareBelriTra(): Single<BelriTraShareDto>

}
