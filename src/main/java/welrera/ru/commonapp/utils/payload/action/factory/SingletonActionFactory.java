/*
 * A dependency-free Dagger factory for CreateVisaPremiumActionFactory. create always returns one
 * shared factory held in a nested class, while get still builds a new product on each call.
 */
package welrera.ru.commonapp.utils.payload.action.factory;

import dagger.internal.Factory;

public final class SingletonActionFactory implements Factory<CreateVisaPremiumActionFactory> {
  @Override
  public CreateVisaPremiumActionFactory get() {
    // Only the factory is shared. The returned CreateVisaPremiumActionFactory is new every time.
    return newInstance();
  }

  public static SingletonActionFactory create() {
    return InstanceHolder.getInstance();
  }

  public static CreateVisaPremiumActionFactory newInstance() {
    return new CreateVisaPremiumActionFactory();
  }

  /**
   * The JVM initializes this nested class only on the first getInstance call, so INSTANCE is
   * created lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final SingletonActionFactory INSTANCE = new SingletonActionFactory();

    static SingletonActionFactory getInstance() {
      return INSTANCE;
    }
  }
}
