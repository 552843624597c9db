/*
 * Dagger factory for TaskRatingInfoMapper, whose constructor takes no arguments; one shared
 * factory serves all callers, and each get returns a newly built mapper.
 */
package app.injection.chat;

import dagger.internal.Factory;

public final class ChatRepositoryFactory implements Factory<TaskRatingInfoMapper> {
  @Override
  public TaskRatingInfoMapper get() {
    return newInstance();
  }

  public static ChatRepositoryFactory getInstance() {
    return SingletonHolder.getInstance();
  }

  public static TaskRatingInfoMapper newInstance() {
    return new TaskRatingInfoMapper();
  }

  /**
   * JVM class initialisation creates INSTANCE once, on first access.
   */
  private static final class SingletonHolder {
    private static final ChatRepositoryFactory INSTANCE = new ChatRepositoryFactory();

    static ChatRepositoryFactory getInstance() {
      return SingletonHolder.INSTANCE;
    }
  }
}
