/*
 * Lifecycle-aware source that hands out the CompanyBlocksState used to watch company blocking.
 */
package app.company

import androidx.lifecycle.LifecycleObserver

interface CompanyBlocksManager : LifecycleObserver {
    fun getBlocksState(): CompanyBlocksState
}
