package welrera.ru.commonapp.ui.accessblocked;

import M2.a_2;

import app.chat.di.ChatBadgeService;

import app.di.factory.PermissionsSet;

import welrera.ru.commonapp.logic.AccountState;

import v2.d;

/**
 * Builds a new AccessBlockedPresenter on every get(), reading the three providers each time.
 */
public final class AccessBlockedPresenterFactory implements d<AccessBlockedPresenter> {
  private final a_2<ChatBadgeService> interactor;
  private final a_2<PermissionsSet> router;
  private final a_2<AccountState> businessLogic;

  @Override
  public AccessBlockedPresenter get() {
    return provideAccessBlockedPresenter(interactor.get(), router.get(), businessLogic.get());
  }

  public AccessBlockedPresenterFactory(a_2<ChatBadgeService> interactor,
      a_2<PermissionsSet> router,
      a_2<AccountState> businessLogic) {
    this.interactor = interactor;
    this.router = router;
    this.businessLogic = businessLogic;
  }

  public static AccessBlockedPresenterFactory create(a_2<ChatBadgeService> interactor,
      a_2<PermissionsSet> router,
      a_2<AccountState> businessLogic) {
    return new AccessBlockedPresenterFactory(interactor, router, businessLogic);
  }

  /**
   * Arguments follow the constructor order: chat badge service, permissions, account state. The
   * router provider is the one that supplies the permissions.
   */
  public static AccessBlockedPresenter provideAccessBlockedPresenter(ChatBadgeService chatBadgeService,
      PermissionsSet permissions,
      AccountState accountState) {
    return new AccessBlockedPresenter(chatBadgeService, permissions, accountState);
  }
}
