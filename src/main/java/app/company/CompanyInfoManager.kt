/*
 * Lifecycle-aware source that hands out the CompanyInfoState for company details.
 */
package app.company

import androidx.lifecycle.LifecycleObserver

interface CompanyInfoManager : LifecycleObserver {
    fun getInfoState(): CompanyInfoState
}
