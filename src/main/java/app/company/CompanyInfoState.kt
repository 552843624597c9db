/*
 * Lifecycle-aware company details: a Company stream, plus a synchronous read of the name, which
 * may be null.
 */
package app.company

import androidx.lifecycle.LifecycleObserver
import app.company.blocking.Company
import io.reactivex.Observable

interface CompanyInfoState : LifecycleObserver {
    fun observeCompany(): Observable<Company>

    fun getCompanyName(): String?
}
