package welrera.ru.commonapp.app;

import inject.PresenterProvider;

import app.appinfo.AppInfo;

import v2.Factory;
import v2.Preconditions;

/**
 * Binds a plain String, produced by AppModule.provideAppId from an AppInfo that is resolved on
 * each get().
 */
public final class StringFactory implements Factory<String> {
  private final AppModule component;

  private final PresenterProvider<AppInfo> appInfoProvider;

  public StringFactory(AppModule component, PresenterProvider<AppInfo> appInfoProvider) {

    this.component = component;
    this.appInfoProvider = appInfoProvider;
  }

  public static StringFactory create(AppModule component, PresenterProvider<AppInfo> appInfoProvider) {
    return new StringFactory(component, appInfoProvider);
  }

  /**
   * Usable without a factory instance when an AppInfo is already resolved.
   */
  public static String provideString(AppModule instance, AppInfo appInfo) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppId(appInfo));
  }

  @Override
  public String get() {
    return provideString(component, appInfoProvider.get());
  }
}
