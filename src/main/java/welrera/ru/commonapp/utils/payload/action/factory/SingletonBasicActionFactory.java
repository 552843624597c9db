/*
 * A dependency-free Dagger factory for TextFormatActionFactory. create hands out one shared
 * factory from a nested holder, and get constructs a fresh TextFormatActionFactory on every call.
 */
package welrera.ru.commonapp.utils.payload.action.factory;

import dagger.internal.Factory;

public final class SingletonBasicActionFactory implements Factory<TextFormatActionFactory> {
  @Override
  public TextFormatActionFactory get() {
    // A new product is built on each call, even though the factory itself is shared.
    return newInstance();
  }

  public static SingletonBasicActionFactory create() {
    return InstanceHolder.getInstance();
  }

  public static TextFormatActionFactory newInstance() {
    return new TextFormatActionFactory();
  }

  /**
   * The holder class is initialized by the JVM on first access, which creates INSTANCE once and
   * lazily.
   */
  private static final class InstanceHolder {
    private static final SingletonBasicActionFactory INSTANCE = new SingletonBasicActionFactory();

    static SingletonBasicActionFactory getInstance() {
      return INSTANCE;
    }
  }
}
