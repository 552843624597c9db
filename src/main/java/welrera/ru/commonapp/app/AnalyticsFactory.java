/*
 * Supplies Dagger with a FirebaseAnalytics taken from AppModule.getFirebaseAnalytics. The static
 * provideAnalytics does the module call and the null check, and get() runs it against the stored
 * module.
 */
package welrera.ru.commonapp.app;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final AppModule component;

  public AnalyticsFactory(AppModule component) {

    this.component = component;
  }

  public static AnalyticsFactory create(AppModule component) {
    return new AnalyticsFactory(component);
  }

  /**
   * Dagger's checkNotNullFromProvides throws NullPointerException if the module returns null, so a
   * null binding fails at the point of injection.
   */
  public static FirebaseAnalytics provideAnalytics(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getFirebaseAnalytics());
  }

  @Override
  public FirebaseAnalytics get() {
    return provideAnalytics(component);
  }
}
