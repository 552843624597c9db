/*
 * Supplies AboutAppViewModel instances to Dagger: create() always hands back one shared factory,
 * and each get() builds a fresh view model through the static method.
 */
package welrera.ru.commonapp.ui.aboutApp;

import dagger.internal.Factory;

public final class AboutAppProvider implements Factory<AboutAppViewModel> {
  @Override
  public AboutAppViewModel get() {
    return newAboutAppPresenter();
  }

  public static AboutAppProvider create() {
    return SingletonHolder.INSTANCE;
  }

  public static AboutAppViewModel newAboutAppPresenter() {
    return new AboutAppViewModel();
  }

  private static final class SingletonHolder {
    private static final AboutAppProvider INSTANCE = new AboutAppProvider();
  }
}
