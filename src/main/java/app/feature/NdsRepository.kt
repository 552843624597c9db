package app.feature

import app.tax.model.TaxInfo
import io.reactivex.Maybe as m_2
import io.reactivex.disposables.Disposable

interface NdsRepository {

    fun clear()

    fun fetchNds(id: String): m_2<TaxInfo>

    fun updateNds(id: String, nds: String): Disposable

    /**
     * Same as fetchNds/updateNds, but keyed by idUser as well as id.
     */
    fun fetchNdsForUser(id: String, idUser: String): m_2<TaxInfo>

    fun updateNdsForUser(id: String, idUser: String, nds: String): Disposable
}
