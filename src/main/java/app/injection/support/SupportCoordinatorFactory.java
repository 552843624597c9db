/*
 * Dagger factory for DateLabelFormatter, which needs no dependencies; one lazily created shared
 * factory serves all callers, and each get builds a new formatter.
 */
package app.injection.support;

import dagger.internal.Factory;

public final class SupportCoordinatorFactory implements Factory<DateLabelFormatter> {
  @Override
  public DateLabelFormatter get() {
    return newInstance();
  }

  public static SupportCoordinatorFactory getInstance() {
    return SingletonHolder.getInstance();
  }

  public static DateLabelFormatter newInstance() {
    return new DateLabelFormatter();
  }

  /**
   * Initialised by the JVM on first getInstance, so INSTANCE exists once and only when asked for.
   */
  private static final class SingletonHolder {
    private static final SupportCoordinatorFactory INSTANCE = new SupportCoordinatorFactory();

    static SupportCoordinatorFactory getInstance() {
      return SingletonHolder.INSTANCE;
    }
  }
}
