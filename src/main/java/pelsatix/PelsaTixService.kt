package pelsatix

import banner.model.SystemFailureBannerResponse
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Сервис системных баннеров
 */
interface PelsaTixService {
    /**
     * Возвращает текущий доступный системный баннер
     */
    fun getAvailablePelsaTix(): Single<SystemFailureBannerResponse>

    /**
     * Закрыть текущий системный баннер
     */
    fun closeCurrentPelsaTix(bannerId: String): Completable
}
