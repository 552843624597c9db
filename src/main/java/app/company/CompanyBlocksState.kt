/*
 * Lifecycle-aware stream of the company's blocking info, whose emissions are typed as nullable
 * BlockingInfo.
 */
package app.company

import androidx.lifecycle.LifecycleObserver
import app.company.blocking.BlockingInfo
import io.reactivex.Observable

interface CompanyBlocksState : LifecycleObserver {
    fun observeBlocks(): Observable<BlockingInfo?>
}
