package app.dalnomex

import io.reactivex.Single
import welrera.ru.bl.transactions.dalnoMex.impl.DalnoMexInfo

/**
 * Loader for a transaction's printed form; the factory supplies DalnoMexServiceImpl as the
 * implementation.
 */
interface DalnoMexLoader {

    fun load(transactionId: String, isSwift: Boolean): Single<DalnoMexInfo>
}
