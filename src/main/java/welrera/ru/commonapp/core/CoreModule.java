/*
 * Builds core app services from Firebase Crashlytics, Firebase Analytics and a single-value token
 * source, all passed in at construction; the factory classes in this package call its
 * package-private methods. createCompanyIdentifiers seeds a UserIdentityTracker from two encrypted
 * preference values and subscribes to its streams so later changes are written back under the same
 * keys. The other methods wrap the stored token source, create an empty TextHolder, or return an
 * AppLifecycleHandler as the Tracker. Each call makes a new object, because the module itself
 * caches nothing.
 */
package welrera.ru.commonapp.core;

import app.formatting.PreferencesStorage;
import app.lifecycle2.AppLifecycleHandler;
import app.logging.AppLog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import io.reactivex.Single;
import welrera.ru.commonapp.app.ProcessManager.ProcessManagerFacade;
import welrera.ru.commonapp.app.UserSettings;
import app.tracking.Tracker;

public class CoreModule {
    private final FirebaseCrashlytics crashlytics;
    private final FirebaseAnalytics analytics;
    private final Single<String> tokenSubject;

    public CoreModule(FirebaseCrashlytics crashlytics,
                      FirebaseAnalytics analytics,
                      Single<String> tokenSubject) {

        this.crashlytics = crashlytics;
        this.analytics = analytics;
        this.tokenSubject = tokenSubject;
    }

    UserIdentityTracker createCompanyIdentifiers(PreferencesStorage appSession) {
        // The stored ids are read first, so the tracker starts from the values that an earlier run
        // of the write-back subscriptions below persisted.
        String companyId = appSession.getEncryptedString("company_id");
        String crmId = appSession.getEncryptedString("crm_id");
        UserIdentityTracker tracker = new UserIdentityTracker(
                crashlytics,
                analytics,
                companyId,
                crmId
        );

        // Each id the tracker emits is saved under the key it was read from, so the next call
        // starts from it; a stream error is only logged as a warning and ends that write-back.
        tracker.companyIdStream().subscribe(
                id -> appSession.putEncryptedString("company_id", id),
                e -> AppLog.warnThrowable("CoreModule", e)
        );

        tracker.crmIdStream().subscribe(
                id -> appSession.putEncryptedString("crm_id", id),
                e -> AppLog.warnThrowable("CoreModule", e)
        );

        return tracker;
    }

    DeviceTokenStore provideTokenStore() {
        // Every store built here wraps the same Single that was passed to the module, so all of
        // them share one token source.
        return new DeviceTokenStore(tokenSubject);
    }

    TextHolder provideEmptyStore() {
        return new TextHolder();
    }

    Tracker createTracker(UserSettings appSession,
                          ProcessManagerFacade processManagerFacade) {
        return new AppLifecycleHandler(appSession, processManagerFacade);
    }

}
