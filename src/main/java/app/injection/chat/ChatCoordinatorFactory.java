/*
 * Dagger factory producing ChatMapper objects that need no dependencies; get builds a new mapper
 * on every call and never caches one.
 */
package app.injection.chat;

import dagger.internal.Factory;

public final class ChatCoordinatorFactory implements Factory<ChatMapper> {
  @Override
  public ChatMapper get() {
    return newInstance();
  }

  public static ChatCoordinatorFactory getInstance() {
    return SingletonHolder.getInstance();
  }

  public static ChatMapper newInstance() {
    return new ChatMapper();
  }

  /**
   * The JVM initialises this holder only on the first getInstance call, so the single shared
   * factory is created lazily and exactly once.
   */
  private static final class SingletonHolder {
    private static final ChatCoordinatorFactory INSTANCE = new ChatCoordinatorFactory();

    static ChatCoordinatorFactory getInstance() {
      return SingletonHolder.INSTANCE;
    }
  }
}
