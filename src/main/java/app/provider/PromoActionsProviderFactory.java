/*
 * Dagger factory that builds a new PromoActionsProvider on each get(). It wraps the
 * PromoActionsStore provider in DoubleCheck.lazy, so each instance resolves the store at most once
 * and only on first use.
 */
package app.provider;

import javax.inject.Provider;

import welrera.ru.commonapp.logic.PromoActionsStore;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import dagger.Lazy;

public final class PromoActionsProviderFactory implements Factory<PromoActionsProvider> {
  private final Provider<PromoActionsStore> provider;

  public PromoActionsProviderFactory(Provider<PromoActionsStore> provider) {
    this.provider = provider;
  }

  public static PromoActionsProviderFactory create(Provider<PromoActionsStore> provider) {
    return new PromoActionsProviderFactory(provider);
  }

  /**
   * Accepts a Lazy directly, so a caller can supply its own deferred store without going through
   * get().
   */
  public static PromoActionsProvider newInstance(Lazy<PromoActionsStore> provider) {
    return new PromoActionsProvider(provider);
  }

  @Override
  public PromoActionsProvider get() {
    // The Provider is passed through DoubleCheck.lazy rather than resolved here.
    return newInstance(DoubleCheck.lazy(provider));
  }
}
