/*
 * Keeps tax info for payments in the local database through its LastPaymentInfoDao, which is
 * reached by a shared observable that emits the DAO on the io scheduler. Writes subscribe at once,
 * ignore errors and return their Disposable. Reads return a Maybe that the caller subscribes to.
 * createPayment and getPaymentStatus use the per-user key, while updateNds and getPaymentInfo use
 * the id as given.
 */
package welrera.ru.repository.paymentNds.impl

import android.annotation.SuppressLint

import app.data.dao.LastPaymentInfoDao
import app.data.NdsRepository
import app.tax.model.TaxInfo

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import welrera.ru.repository.bd.LocalDatabase
import welrera.ru.repository.bd.entity.LastPaymentInfoEntity

class PaymentNdsRepositoryImpl(private val localDatabase: LocalDatabase) : NdsRepository {

    /**
     * lazy builds the observable only once, but each subscription re-emits localDatabase and maps
     * it to the DAO on an io thread, so inserts run off the calling thread.
     */
    private val databaseLazy = lazy {
        Observable.just(localDatabase)
            .subscribeOn(Schedulers.io())
            .map { it.lastPaymentInfoDao }
    }

    private val databaseObservable: Observable<LastPaymentInfoDao>
        get() = databaseLazy.value

    override fun createPayment(id: String, idUser: String, nds: String): Disposable {
        // Per-user entries are stored under the key "<id>_$<idUser>"
        return databaseObservable
            .subscribe({
                it.insert(LastPaymentInfoEntity(id + "_$" + idUser, nds))
            }, {})
    }

    override fun getPaymentStatus(id: String, idUser: String): Maybe<TaxInfo> {
        // firstElement turns the observable into a Maybe of the DAO, and flatMap hands off to the
        // DAO's own Maybe lookup.
        return databaseObservable.firstElement().flatMap {
            it.findById(id + "_$" + idUser)
        }
    }

    override fun updateNds(id: String, nds: String): Disposable {
        return databaseObservable
            .subscribe({
                it.insert(LastPaymentInfoEntity(id, nds))
            }, {})
    }

    @SuppressLint("CheckResult")
    override fun clear() {
        databaseObservable
            .map { it.cleanup() }
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { })
    }

    override fun getPaymentInfo(id: String): Maybe<TaxInfo> {
        return databaseObservable.firstElement().flatMap { taxInfoDao ->
            taxInfoDao.findById(id)
        }
    }
}
