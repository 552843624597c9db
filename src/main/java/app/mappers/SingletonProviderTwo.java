/*
 * A Dagger factory with no inputs: one shared factory instance, and a fresh WrapperDtoMapper built
 * on every get.
 */
package app.mappers;

import dagger.internal.Factory;

public final class SingletonProviderTwo implements Factory<WrapperDtoMapper> {
  public static SingletonProviderTwo getInstance() {
    return Holder.getInstance();
  }

  public static WrapperDtoMapper newInstance() {
    return new WrapperDtoMapper();
  }

  @Override
  public WrapperDtoMapper get() {
    return newInstance();
  }

  /**
   * The holder initialises INSTANCE on the first getInstance call, lazily.
   */
  private static final class Holder {
    static SingletonProviderTwo getInstance() {
      return INSTANCE;
    }

    private static final SingletonProviderTwo INSTANCE = new SingletonProviderTwo();
  }
}
