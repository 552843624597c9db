package support;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import welrera.ru.commonapp.app.CommonApplication;

/**
 * Whether the signed-in app's feature list has landed: until then each feature reads as off, so a screen opened at once
 * on a slow machine lacks what a user, a few seconds later, sees. Written in Java: AppComponent is internal to the app's
 * Kotlin module.
 */
public final class Features {

    private Features() {
    }

    public static boolean loaded() throws ReflectiveOperationException {
        Object toggles = CommonApplication.getComponent().getFeatureToggleRepository();
        java.lang.reflect.Field subject = toggles.getClass().getDeclaredField("availableFeaturesSubject");
        subject.setAccessible(true);
        // Sign-in reloads the list (the one from before it may stay till then): no load may still be running.
        java.lang.reflect.Field load = toggles.getClass().getDeclaredField("subscription");
        load.setAccessible(true);
        Disposable running = (Disposable) load.get(toggles);
        return ((BehaviorSubject<?>) subject.get(toggles)).hasValue() && (running == null || running.isDisposed());
    }
}
