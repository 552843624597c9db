package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.shareSwiftAction;

import download.storage.FileStorage;
import navigation.NavigationManager;

import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.shareaction.ShareActionPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Writes straight into the view's fields with no null checks, so those fields must stay visible to
 * this package.
 */
public final class ShareSwiftActionViewInjector implements MembersInjector<ShareSwiftActionView>{

  /**
   * The provider type comes from the shareaction package, so this view is driven by
   * ShareActionPresenter.
   */
  public static void injectPresenter(ShareSwiftActionView target, Provider<ShareActionPresenter> presenterProvider){
    target.presenterProvider = presenterProvider;
  }

  public static void injectShareSource(ShareSwiftActionView target, FileStorage externalStorage){
    target.externalStorage = externalStorage;
  }

  public static void injectDependency(ShareSwiftActionView target, NavigationManager navigationManager){
    target.navigationManager = navigationManager;
  }

}
