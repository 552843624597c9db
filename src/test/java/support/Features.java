package support;

import app.providers.FeatureToggle;
import app.providers.FeatureToggleRepository;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import java.util.Collection;
import java.util.List;
import welrera.ru.commonapp.app.CommonApplication;

/**
 * Whether the signed-in app's feature list has landed: until then each feature reads as off, so a screen opened at once
 * on a slow machine lacks what a user, a few seconds later, sees. Written in Java: AppComponent is internal to the app's
 * Kotlin module.
 */
public final class Features {

    private Features() {
    }

    /**
     * Sign-in reloads the list (clearCache, at times twice at once), and a list without the client's own features (one
     * loaded before sign-in, or one that ended in an error) may stand or land last: the harness then reloads it as
     * sign-in does.
     */
    public static boolean loaded(Collection<String> clientFeatures) throws ReflectiveOperationException {
        FeatureToggleRepository toggles = CommonApplication.getComponent().getFeatureToggleRepository();
        java.lang.reflect.Field subject = toggles.getClass().getDeclaredField("availableFeaturesSubject");
        subject.setAccessible(true);
        java.lang.reflect.Field load = toggles.getClass().getDeclaredField("subscription");
        load.setAccessible(true);
        Disposable running = (Disposable) load.get(toggles);
        BehaviorSubject<?> list = (BehaviorSubject<?>) subject.get(toggles);
        if (!list.hasValue() || running != null && !running.isDisposed()) return false;
        for (String code : clientFeatures) {
            if (!((List<?>) list.getValue()).contains(FeatureToggle.Companion.fromValue(code))) {
                toggles.clearCache();
                return false;
            }
        }
        return true;
    }
}
