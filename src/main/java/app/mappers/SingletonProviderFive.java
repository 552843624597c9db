/*
 * A Dagger factory with no dependencies: one shared factory instance, and a new
 * ReissueCardRequestDataMapper from every get.
 */
package app.mappers;

import dagger.internal.Factory;

public final class SingletonProviderFive implements Factory<ReissueCardRequestDataMapper> {
  public static SingletonProviderFive getInstance() {
    return Holder.getInstance();
  }

  public static ReissueCardRequestDataMapper newInstance() {
    return new ReissueCardRequestDataMapper();
  }

  @Override
  public ReissueCardRequestDataMapper get() {
    return newInstance();
  }

  /**
   * The holder class is initialised on the first getInstance call, which creates the single
   * instance lazily.
   */
  private static final class Holder {
    static SingletonProviderFive getInstance() {
      return INSTANCE;
    }

    private static final SingletonProviderFive INSTANCE = new SingletonProviderFive();
  }
}
