/*
 * Dagger factory for SearchQueryStream, which needs no dependencies; the shared factory comes from
 * getInstance, and each get constructs a separate stream object.
 */
package app.injection.support;

import dagger.internal.Factory;

public final class SupportRepositoryFactory implements Factory<SearchQueryStream> {
  @Override
  public SearchQueryStream get() {
    return newInstance();
  }

  public static SupportRepositoryFactory getInstance() {
    return SingletonHolder.getInstance();
  }

  public static SearchQueryStream newInstance() {
    return new SearchQueryStream();
  }

  /**
   * Lazy holder: INSTANCE is created when this class first loads, which happens on the first
   * getInstance call.
   */
  private static final class SingletonHolder {
    private static final SupportRepositoryFactory INSTANCE = new SupportRepositoryFactory();

    static SupportRepositoryFactory getInstance() {
      return SingletonHolder.INSTANCE;
    }
  }
}
