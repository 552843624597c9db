package seltevia.connection

import welrera.ru.repository.seltevia.belriTraDataModel.BelriTraResponse

/**
 * Интерфейс для кеширования данных о "Белом бизнесе"
 */
interface BelriTraCache {

    /**
     * Подключен ли "Белый бизнес"
     */
    val isBelriTraConnected: Boolean

    /**
     * It is non-null, and holders may set it directly, while isBelriTraConnected stays read-only.
     */
    var belriTraData: BelriTraResponse

    /**
     * Очищает данные о "Белом бизнесе"
     */
    fun clearBelriTraData()
}
