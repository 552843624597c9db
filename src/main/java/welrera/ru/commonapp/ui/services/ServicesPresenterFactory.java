package welrera.ru.commonapp.ui.services;

import M2.a_2;

import app.analytics6.CommandListener;

/**
 * Builds ServicesPresenter from a single CommandListener source.
 */
public final class ServicesPresenterFactory implements v2.d<ServicesPresenter> {
  private final a_2<CommandListener> dependencyProvider;

  public ServicesPresenterFactory(a_2<CommandListener> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public ServicesPresenter get() {
    return newInstance(dependencyProvider.get());
  }

  public static ServicesPresenterFactory create(
      a_2<CommandListener> dependencyProvider) {
    return new ServicesPresenterFactory(dependencyProvider);
  }

  public static ServicesPresenter newInstance(CommandListener dependency) {
    return new ServicesPresenter(dependency);
  }
}
