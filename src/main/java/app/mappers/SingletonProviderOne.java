/*
 * A Dagger factory with no inputs: one shared factory instance, and a fresh AccountInfoMapper
 * built on every get.
 */
package app.mappers;

import dagger.internal.Factory;

public final class SingletonProviderOne implements Factory<AccountInfoMapper> {
  public static SingletonProviderOne getInstance() {
    return Holder.getInstance();
  }

  public static AccountInfoMapper newInstance() {
    return new AccountInfoMapper();
  }

  @Override
  public AccountInfoMapper get() {
    return newInstance();
  }

  /**
   * The holder initialises INSTANCE on the first getInstance call, lazily.
   */
  private static final class Holder {
    static SingletonProviderOne getInstance() {
      return INSTANCE;
    }

    private static final SingletonProviderOne INSTANCE = new SingletonProviderOne();
  }
}
