package welrera.ru.commonapp.core

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.a_2
import io.reactivex.r_2

class UserIdentityTracker(
    private val crashlytics: a_2,
    private val firebaseAnalytics: FirebaseAnalytics,
    companyId: String?,
    crmId: String?
) {

    private val companyIdSubject = io.reactivex.subjects.a_2.e<String>()
    private val crmIdSubject = io.reactivex.subjects.a_2.e<String>()

    val companyId: String?
        get() = companyIdSubject.g()

    init {
        // A null or empty company ID leaves both streams without an initial value.
        if ((companyId ?: "").isNotEmpty()) {
            setIds(companyId, crmId)
        }
    }

    fun companyIdStream(): r_2<String> {
        return companyIdSubject
    }

    fun crmIdStream(): r_2<String> {
        return crmIdSubject
    }

    fun setIds(companyId: String?, crmId: String?) {
        // Both streams always receive a value, with null mapped to an empty string.
        companyIdSubject.onNext(companyId ?: "")
        crmIdSubject.onNext(crmId ?: "")
        // Only a non-empty company ID is passed on to crashlytics and analytics.
        if (companyId?.isNotEmpty() == true) {
            crashlytics.g(companyId)
            firebaseAnalytics.b(companyId)
        }
    }

}
