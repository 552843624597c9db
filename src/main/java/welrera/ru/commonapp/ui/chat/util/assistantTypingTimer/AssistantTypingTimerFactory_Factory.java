/*
 * Supplies AssistantTypingTimerFactory objects: create() always returns the one shared provider,
 * and each get() on it builds a fresh AssistantTypingTimerFactory through the no-argument
 * newInstance, with nothing cached between calls.
 */
package welrera.ru.commonapp.ui.chat.util.assistantTypingTimer;

import dagger.internal.Factory;

public final class AssistantTypingTimerFactory_Factory implements Factory<AssistantTypingTimerFactory> {
  @Override
  public AssistantTypingTimerFactory get() {
    return newInstance();
  }

  public static AssistantTypingTimerFactory_Factory create() {
    return InstanceHolder.instance();
  }

  public static AssistantTypingTimerFactory newInstance() {
    return new AssistantTypingTimerFactory();
  }

  // Lazily holds the single shared factory instance
  private static final class InstanceHolder {
    /**
     * Created when the JVM first initializes InstanceHolder, on the first instance() call; class
     * initialization runs only once, so concurrent first callers all receive this same object.
     */
    private static final AssistantTypingTimerFactory_Factory INSTANCE = new AssistantTypingTimerFactory_Factory();

    static AssistantTypingTimerFactory_Factory instance() {
      return INSTANCE;
    }
  }
}
