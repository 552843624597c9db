/*
 * Binds a plain String, computed by AppModule.provideAppId from an AppInfo. get() resolves the
 * AppInfo on every call and passes it to the static provideString, which rejects a null result.
 */
package welrera.ru.commonapp.app;

import javax.inject.Provider;

import app.appinfo.AppInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringFactory implements Factory<String> {
  private final AppModule component;

  private final Provider<AppInfo> appInfoProvider;

  public StringFactory(AppModule component, Provider<AppInfo> appInfoProvider) {

    this.component = component;
    this.appInfoProvider = appInfoProvider;
  }

  public static StringFactory create(AppModule component, Provider<AppInfo> appInfoProvider) {
    return new StringFactory(component, appInfoProvider);
  }

  /**
   * A null String from the module throws NullPointerException here, so an injected value is never
   * null.
   */
  public static String provideString(AppModule instance, AppInfo appInfo) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppId(appInfo));
  }

  @Override
  public String get() {
    return provideString(component, appInfoProvider.get());
  }
}
