/*
 * Dagger factory that builds a PermissionsSet by calling providePermissions on its
 * PermissionsModule with a SettingsState, the Android Context and a CompanyManager. Unlike
 * ApiServiceFactory, which passes on its Provider, get() resolves all three providers on each
 * call, so every dependency exists before providePermissions runs.
 */
package app.di.factory;

import app.company.CompanyManager;

import app.event.SettingsState;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceFactory implements Factory<PermissionsSet> {
  private final PermissionsModule module;

  private final Provider<SettingsState> settings;

  private final Provider<Context> appContext;

  private final Provider<CompanyManager> network;

  public ServiceFactory(PermissionsModule module, Provider<SettingsState> settings, Provider<Context> appContext, Provider<CompanyManager> network) {
    this.module = module;
    this.settings = settings;
    this.appContext = appContext;
    this.network = network;
  }

  public static ServiceFactory create(PermissionsModule module, Provider<SettingsState> settings, Provider<Context> appContext, Provider<CompanyManager> network) {
    return new ServiceFactory(module, settings, appContext, network);
  }

  public static PermissionsSet provide(PermissionsModule instance, SettingsState settings, Context appContext, CompanyManager network) {
    // checkNotNullFromProvides throws NullPointerException when providePermissions returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePermissions(settings, appContext, network));
  }

  @Override
  public PermissionsSet get() {
    // Providers are resolved in parameter order: settings, context, company manager.
    return provide(module, settings.get(), appContext.get(), network.get());
  }
}
