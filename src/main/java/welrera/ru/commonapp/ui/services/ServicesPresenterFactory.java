/*
 * Dagger factory that creates a new ServicesPresenter on every get(). It reads the CommandListener
 * provider each time and passes the value to newInstance, which callers can also use directly with
 * a listener they already hold.
 */
package welrera.ru.commonapp.ui.services;

import javax.inject.Provider;

import app.analytics6.CommandListener;
import dagger.internal.Factory;

public final class ServicesPresenterFactory implements Factory<ServicesPresenter> {
  private final Provider<CommandListener> dependencyProvider;

  public ServicesPresenterFactory(Provider<CommandListener> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public ServicesPresenter get() {
    return newInstance(dependencyProvider.get());
  }

  public static ServicesPresenterFactory create(
      Provider<CommandListener> dependencyProvider) {
    return new ServicesPresenterFactory(dependencyProvider);
  }

  public static ServicesPresenter newInstance(CommandListener dependency) {
    return new ServicesPresenter(dependency);
  }
}
