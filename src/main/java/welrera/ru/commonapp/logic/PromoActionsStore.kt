/*
 * Reads and writes promo action records through the database's action DAO, reached through one
 * lazily built Single subscribed on the IO scheduler. Loading maps each stored entity to its key,
 * while cleanup and insertAction fire and forget with empty error handlers.
 */
package welrera.ru.commonapp.logic

import android.annotation.SuppressLint
import io.reactivex.Single
import welrera.ru.commonapp.dataModel.tariffs.ReadPromoActions
import welrera.ru.repository.bd.LocalDatabase
import welrera.ru.repository.bd.entity.ActionEntity
import io.reactivex.schedulers.Schedulers

class PromoActionsStore(private val databaseManager: LocalDatabase) {

    // Shared source of the actions DAO, created on first use
    private val actionsLazy = lazy {
        // The Single is built once, but each subscription re-runs the map on an IO thread.
        Single.just(databaseManager)
                .subscribeOn(Schedulers.io())
                .map {
                    it.actionDao
                }
    }

    private fun getActionsSingle() = actionsLazy.value

    fun loadPromoActions(): Single<ReadPromoActions> {
        return getActionsSingle()
                .flatMap { it.getAllActions() }
                .map { ReadPromoActions(it.map { actionEntity -> actionEntity.key }) }
    }

    @SuppressLint("CheckResult")
    fun cleanup() {
        getActionsSingle().subscribe({
            it.cleanup()
        }, {

        })
    }

    @SuppressLint("CheckResult")
    fun insertAction(key: String) {
        getActionsSingle().subscribe({
            it.insert(ActionEntity(key))
        }, {

        })
    }
}
