/*
 * Dagger factory that builds a MainActivityPresenter from four providers. get() resolves all four
 * and passes them to newInstance, which calls the presenter's constructor. Every get() call
 * constructs a new presenter, and any sharing depends on the scoping of the component that uses
 * this factory.
 */
package welrera.ru.commonapp.ui.main;

import welrera.ru.commonapp.app.UserSettings;
import welrera.ru.businesslogic.transactions.badge.impl.TotalOnPayBadgeSource;
import app.chat.di.ChatBadgeService;
import app.analytics6.CommandListener;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MainActivityPresenterFactory implements Factory<MainActivityPresenter> {

  private final Provider<UserSettings> appProvider;

  private final Provider<ChatBadgeService> userProvider;

  private final Provider<TotalOnPayBadgeSource> badgeProvider;

  private final Provider<CommandListener> settingsProvider;


  public MainActivityPresenterFactory (Provider<UserSettings> appProvider,
                          Provider<ChatBadgeService> userProvider,
                          Provider<TotalOnPayBadgeSource> badgeProvider,
                          Provider<CommandListener> settingsProvider) {
    this.appProvider = appProvider;
    this.userProvider = userProvider;
    this.badgeProvider = badgeProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Static factory with the same effect as the constructor. It only stores the providers and
   * resolves nothing.
   */
  public static MainActivityPresenterFactory create(
      Provider<UserSettings> appProvider,
      Provider<ChatBadgeService> userProvider,
      Provider<TotalOnPayBadgeSource> badgeProvider,
      Provider<CommandListener> settingsProvider) {
    return new MainActivityPresenterFactory(appProvider, userProvider, badgeProvider, settingsProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build a presenter without going through
   * providers. The argument order must match the presenter's constructor.
   */
  public static MainActivityPresenter newInstance(UserSettings app, ChatBadgeService user,
                                                    TotalOnPayBadgeSource badge, CommandListener settings) {
    return new MainActivityPresenter(app, user, badge, settings);
  }

  @Override
  public MainActivityPresenter get() {
    // Calls the providers in declaration order, one get() each per presenter. If one of them
    // throws, no presenter is created.
    return newInstance(appProvider.get(), userProvider.get(), badgeProvider.get(), settingsProvider.get());
  }

}
