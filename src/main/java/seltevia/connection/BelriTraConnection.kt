package seltevia.connection

import io.reactivex.Observable
import io.reactivex.Single
import welrera.ru.repository.seltevia.belriTraDataModel.ConnectBelriTraTerms

/**
 * Approval returns an Observable, so it may emit several connection results rather than one.
 */
interface BelriTraConnection {

    /**
     * Запрос на подключение к "Белому бизнесу"
     */
    fun requestConnectToSelteVia(): Single<ConnectBelriTraTerms>

    /**
     * Подтверждение подключения к "Белому бизнесу"
     */
    fun approveConnectSelteVia(): Observable<SelteViaConnectionResult>

}
