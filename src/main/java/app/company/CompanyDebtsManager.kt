/*
 * Lifecycle-aware debts source: a one-shot boolean check, plus the CompanyDebtsState for detailed
 * observation.
 */
package app.company

import androidx.lifecycle.LifecycleObserver
import io.reactivex.Single

interface CompanyDebtsManager: LifecycleObserver {
    fun observeDebts(): Single<Boolean>

    fun getDebtsState(): CompanyDebtsState
}
