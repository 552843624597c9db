/*
 * Dagger factory for DeepLinkRelay, which needs no dependencies, exposed through a single shared
 * factory instance.
 */
package welrera.ru.commonapp.ui.main;

import dagger.internal.Factory;

public final class DeepLinkRelayFactory implements Factory<DeepLinkRelay> {
  @Override
  public DeepLinkRelay get() {
    // Each get() builds a new relay. Nothing is cached here, so a single shared relay would have
    // to come from scoping elsewhere.
    return newInstance();
  }

  public static DeepLinkRelayFactory getInstance() {
      return SingletonHolder.getInstance();
  }

  // Lazily holds the single factory instance
  private static final class SingletonHolder {
        static DeepLinkRelayFactory getInstance() {
            return INSTANCE;
        }

        private static final DeepLinkRelayFactory INSTANCE = new DeepLinkRelayFactory();
    }

  public static DeepLinkRelay newInstance() {
    return new DeepLinkRelay();
  }
}
