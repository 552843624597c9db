package app.di.factory;

import app.company.CompanyManager;

import app.event.SettingsState;

import android.content.Context;

import M2.a_2;

import v2.d;
import v2.h_2;

/**
 * Nothing is cached here. Each get() resolves settings, context and network in that order, then
 * calls providePermissions again.
 */
public final class ServiceFactory implements d<PermissionsSet> {
  private final PermissionsModule module;

  private final a_2<SettingsState> settings;

  private final a_2<Context> appContext;

  private final a_2<CompanyManager> network;

  public ServiceFactory(PermissionsModule module, a_2<SettingsState> settings, a_2<Context> appContext, a_2<CompanyManager> network) {
    this.module = module;
    this.settings = settings;
    this.appContext = appContext;
    this.network = network;
  }

  public static ServiceFactory create(PermissionsModule module, a_2<SettingsState> settings, a_2<Context> appContext, a_2<CompanyManager> network) {
    return new ServiceFactory(module, settings, appContext, network);
  }

  /**
   * Static entry point that takes already-resolved values. get() uses it after pulling each one
   * from its provider.
   */
  public static PermissionsSet provide(PermissionsModule instance, SettingsState settings, Context appContext, CompanyManager network) {
    return h_2.e(instance.providePermissions(settings, appContext, network));
  }

  @Override
  public PermissionsSet get() {
    return provide(module, settings.get(), appContext.get(), network.get());
  }
}
