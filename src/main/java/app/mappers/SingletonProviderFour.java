/*
 * A dependency-free Dagger factory: a single shared factory object that hands out a new
 * ReissueCardAddressMapper on every get.
 */
package app.mappers;

import dagger.internal.Factory;

public final class SingletonProviderFour implements Factory<ReissueCardAddressMapper> {
  public static SingletonProviderFour getInstance() {
    return Holder.getInstance();
  }

  public static ReissueCardAddressMapper newInstance() {
    return new ReissueCardAddressMapper();
  }

  @Override
  public ReissueCardAddressMapper get() {
    return newInstance();
  }

  /**
   * Loaded only when getInstance first runs, so the shared instance is created lazily.
   */
  private static final class Holder {
    static SingletonProviderFour getInstance() {
      return INSTANCE;
    }

    private static final SingletonProviderFour INSTANCE = new SingletonProviderFour();
  }
}
