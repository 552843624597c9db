/*
 * A Dagger factory with no inputs: one shared factory instance, and a fresh ResponseMapper built
 * on every get.
 */
package app.mappers;

import dagger.internal.Factory;

public final class SingletonProviderSix implements Factory<ResponseMapper> {
  public static SingletonProviderSix getInstance() {
    return Holder.getInstance();
  }

  public static ResponseMapper newInstance() {
    return new ResponseMapper();
  }

  @Override
  public ResponseMapper get() {
    return newInstance();
  }

  /**
   * The holder initialises INSTANCE on the first getInstance call, lazily.
   */
  private static final class Holder {
    static SingletonProviderSix getInstance() {
      return INSTANCE;
    }

    private static final SingletonProviderSix INSTANCE = new SingletonProviderSix();
  }
}
