/*
 * Reads and writes a tax rate by id, either for a whole record or for one user. Fetches return a
 * Maybe, so they can complete without any TaxInfo.
 */
package app.feature

import app.tax.model.TaxInfo
import io.reactivex.Maybe
import io.reactivex.disposables.Disposable

interface NdsRepository {

    fun clear()

    fun fetchNds(id: String): Maybe<TaxInfo>

    fun updateNds(id: String, nds: String): Disposable

    fun fetchNdsForUser(id: String, idUser: String): Maybe<TaxInfo>

    fun updateNdsForUser(id: String, idUser: String, nds: String): Disposable
}
