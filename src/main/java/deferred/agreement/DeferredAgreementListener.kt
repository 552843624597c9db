/*
 * Callback through which an IMSIDeferredAgreementFragment is handed to the implementer.
 */
package deferred.agreement

import welrera.ru.commonapp.ui.imsideferredagreement.IMSIDeferredAgreementFragment

interface DeferredAgreementListener {
    fun onAgreementFragment(fragment: IMSIDeferredAgreementFragment)
}
