/*
 * Dagger factory that builds an AccessBlockedPresenter straight from its constructor. get()
 * resolves the chat badge service, permissions and account state providers on each call and passes
 * them, in that order, to the static method. The static method can also be called directly with
 * ready instances, bypassing the providers.
 */
package welrera.ru.commonapp.ui.accessblocked;

import javax.inject.Provider;

import app.chat.di.ChatBadgeService;

import app.di.factory.PermissionsSet;

import welrera.ru.commonapp.logic.AccountState;

import dagger.internal.Factory;

public final class AccessBlockedPresenterFactory implements Factory<AccessBlockedPresenter> {
  private final Provider<ChatBadgeService> interactor;
  private final Provider<PermissionsSet> router;
  private final Provider<AccountState> businessLogic;

  @Override
  public AccessBlockedPresenter get() {
    return provideAccessBlockedPresenter(interactor.get(), router.get(), businessLogic.get());
  }

  public AccessBlockedPresenterFactory(Provider<ChatBadgeService> interactor,
      Provider<PermissionsSet> router,
      Provider<AccountState> businessLogic) {
    this.interactor = interactor;
    this.router = router;
    this.businessLogic = businessLogic;
  }

  public static AccessBlockedPresenterFactory create(Provider<ChatBadgeService> interactor,
      Provider<PermissionsSet> router,
      Provider<AccountState> businessLogic) {
    return new AccessBlockedPresenterFactory(interactor, router, businessLogic);
  }

  public static AccessBlockedPresenter provideAccessBlockedPresenter(ChatBadgeService chatBadgeService,
      PermissionsSet permissions,
      AccountState accountState) {
    // No module or null check is involved; a constructor call cannot yield null.
    return new AccessBlockedPresenter(chatBadgeService, permissions, accountState);
  }
}
