/*
 * Builds the TwoFactorDependencies object for dependency injection from eight inputs: shared
 * preferences, a Retrofit service factory, a text provider, an auth availability object, auth type
 * and PIN info sources, and two navigation objects. Each input comes from its own Provider held in
 * a field. get() reads all eight and hands them, with the module, to provideAppConfig, which calls
 * the module's provideLoginInteractor. A null result from the module throws NullPointerException
 * through Dagger's null check.
 */
package welrera.ru.commonapp.app;

import javax.inject.Provider;

import auth2.AuthAvailability;
import auth2.AuthTypeInfoSource;
import auth2.PinInfoSource;
import auth2.TextProvider;

import android.content.SharedPreferences;

import app.twofactor.di.TwoFactorDependencies;
import app.network.RetrofitServiceFactory;

import navigation.NavigationHolder;
import navigation.NavigationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppConfigFactory implements Factory<TwoFactorDependencies> {
  private final AppModule component;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RetrofitServiceFactory> authProvider;

  private final Provider<TextProvider> gatewayProvider;

  private final Provider<AuthAvailability> dispatcherProvider;

  private final Provider<AuthTypeInfoSource> connectionProvider;

  private final Provider<PinInfoSource> sessionProvider;

  private final Provider<NavigationManager> clientProvider;

  private final Provider<NavigationHolder> configProvider;

  /**
   * The constructor, create, provideAppConfig and get all list the eight inputs in the same order,
   * so adding or removing an input means changing all four together.
   */
  public AppConfigFactory(AppModule component,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RetrofitServiceFactory> authProvider,
      Provider<TextProvider> gatewayProvider,
      Provider<AuthAvailability> dispatcherProvider,
      Provider<AuthTypeInfoSource> connectionProvider,
      Provider<PinInfoSource> sessionProvider,
      Provider<NavigationManager> clientProvider,
      Provider<NavigationHolder> configProvider) {
    this.component = component;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.authProvider = authProvider;
    this.gatewayProvider = gatewayProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.connectionProvider = connectionProvider;
    this.sessionProvider = sessionProvider;
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
  }

  public static AppConfigFactory create(AppModule component,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RetrofitServiceFactory> authProvider,
      Provider<TextProvider> gatewayProvider,
      Provider<AuthAvailability> dispatcherProvider,
      Provider<AuthTypeInfoSource> connectionProvider,
      Provider<PinInfoSource> sessionProvider,
      Provider<NavigationManager> clientProvider,
      Provider<NavigationHolder> configProvider) {
    return new AppConfigFactory(component, sharedPreferencesProvider, authProvider, gatewayProvider, dispatcherProvider, connectionProvider, sessionProvider, clientProvider, configProvider);
  }

  /**
   * Static entry point that needs no factory instance. It passes its eight arguments unchanged,
   * and in the same order, to the module method.
   */
  public static TwoFactorDependencies provideAppConfig(AppModule instance,
      SharedPreferences shredPreferences, RetrofitServiceFactory authApi, TextProvider gateway,
      AuthAvailability httpDispatcher, AuthTypeInfoSource connection, PinInfoSource session,
      NavigationManager navService, NavigationHolder table) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginInteractor(shredPreferences, authApi, gateway, httpDispatcher, connection, session, navService, table));
  }

  /**
   * Calls get() on all eight providers from left to right before the module method runs, so a
   * provider that throws stops construction before the module is reached.
   */
  @Override
  public TwoFactorDependencies get() {
    return provideAppConfig(component, sharedPreferencesProvider.get(), authProvider.get(), gatewayProvider.get(), dispatcherProvider.get(), connectionProvider.get(), sessionProvider.get(), clientProvider.get(), configProvider.get());
  }
}
