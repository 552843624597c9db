package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.shareaction;

import download.storage.FileStorage;
import di.NavigationManager;

import u2.b_2;

/**
 * Fields are assigned directly with no null checks, so they must stay visible to this package.
 */
public final class ShareActionViewInjector implements b_2<ShareActionView>{

  public static void injectPresenter(ShareActionView target, M2.a_2<ShareActionPresenter> presenterProvider){
    target.presenterProvider = presenterProvider;
  }

  public static void injectShareSource(ShareActionView target, FileStorage externalStorage){
    target.externalStorage = externalStorage;
  }

  public static void injectDependency(ShareActionView target, NavigationManager navigationManager){
    target.navigationManager = navigationManager;
  }

}
