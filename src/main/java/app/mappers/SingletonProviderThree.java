/*
 * A dependency-free Dagger factory: a single shared factory object that hands out a new
 * ReissueCardAddressDtoMapper on every get.
 */
package app.mappers;

import dagger.internal.Factory;

public final class SingletonProviderThree implements Factory<ReissueCardAddressDtoMapper> {
  public static SingletonProviderThree getInstance() {
    return Holder.getInstance();
  }

  public static ReissueCardAddressDtoMapper newInstance() {
    return new ReissueCardAddressDtoMapper();
  }

  @Override
  public ReissueCardAddressDtoMapper get() {
    return newInstance();
  }

  /**
   * Loaded only when getInstance first runs, so the shared instance is created lazily.
   */
  private static final class Holder {
    static SingletonProviderThree getInstance() {
      return INSTANCE;
    }

    private static final SingletonProviderThree INSTANCE = new SingletonProviderThree();
  }
}
