package app.data

import app.tax.model.TaxInfo
import io.reactivex.Maybe
import io.reactivex.disposables.Disposable

/**
 * The VAT (NDS) last used for a payment, kept on the device: per id, and per id and user. A write
 * runs at once and hands back its subscription; a read is empty when nothing was stored.
 */
interface NdsRepository {

    fun updateNds(id: String, nds: String): Disposable

    fun getPaymentInfo(id: String): Maybe<TaxInfo>

    fun createPayment(id: String, idUser: String, nds: String): Disposable

    fun getPaymentStatus(id: String, idUser: String): Maybe<TaxInfo>

    /** Forgets every stored value. */
    fun clear()
}
