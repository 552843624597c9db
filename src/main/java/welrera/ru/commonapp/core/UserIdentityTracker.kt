/*
 * Keeps company and CRM ids in two BehaviorSubjects and reports a non-empty company id as the user
 * id to Crashlytics and Firebase Analytics. The constructor seeds them only for a non-empty
 * company id; otherwise the streams stay empty until setIds is called.
 */
package welrera.ru.commonapp.core

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class UserIdentityTracker(
    private val crashlytics: FirebaseCrashlytics,
    private val firebaseAnalytics: FirebaseAnalytics,
    companyId: String?,
    crmId: String?
) {

    private val companyIdSubject = BehaviorSubject.create<String>()
    private val crmIdSubject = BehaviorSubject.create<String>()

    val companyId: String?
        get() = companyIdSubject.value

    init {
        if ((companyId ?: "").isNotEmpty()) {
            setIds(companyId, crmId)
        }
    }

    fun companyIdStream(): Observable<String> {
        return companyIdSubject
    }

    fun crmIdStream(): Observable<String> {
        return crmIdSubject
    }

    fun setIds(companyId: String?, crmId: String?) {
        // Null becomes an empty string, so it is still emitted and replaces the prior value.
        companyIdSubject.onNext(companyId ?: "")
        crmIdSubject.onNext(crmId ?: "")
        if (companyId?.isNotEmpty() == true) {
            crashlytics.setUserId(companyId)
            firebaseAnalytics.setUserId(companyId)
        }
    }

}
