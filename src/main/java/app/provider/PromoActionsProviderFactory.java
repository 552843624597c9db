package app.provider;

import inject.PresenterProvider;

import welrera.ru.commonapp.logic.PromoActionsStore;

import injection.Providers;
import injection.Factory;

import lazy.LazyProvider;

/**
 * Each get() builds a new PromoActionsProvider, so instances never share a promo cache.
 */
public final class PromoActionsProviderFactory implements Factory<PromoActionsProvider> {
  private final PresenterProvider<PromoActionsStore> provider;

  public PromoActionsProviderFactory(PresenterProvider<PromoActionsStore> provider) {
    this.provider = provider;
  }

  public static PromoActionsProviderFactory create(PresenterProvider<PromoActionsStore> provider) {
    return new PromoActionsProviderFactory(provider);
  }

  public static PromoActionsProvider newInstance(LazyProvider<PromoActionsStore> provider) {
    return new PromoActionsProvider(provider);
  }

  @Override
  public PromoActionsProvider get() {
    // The PresenterProvider is passed through Providers.a rather than resolved here.
    return newInstance(Providers.a(provider));
  }
}
