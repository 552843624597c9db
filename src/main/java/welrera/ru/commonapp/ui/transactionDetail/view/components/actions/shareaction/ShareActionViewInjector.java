package welrera.ru.commonapp.ui.transactionDetail.view.components.actions.shareaction;

import download.storage.FileStorage;
import navigation.NavigationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fields are assigned directly with no null checks, so they must stay visible to this package.
 */
public final class ShareActionViewInjector implements MembersInjector<ShareActionView>{

  public static void injectPresenter(ShareActionView target, Provider<ShareActionPresenter> presenterProvider){
    target.presenterProvider = presenterProvider;
  }

  public static void injectShareSource(ShareActionView target, FileStorage externalStorage){
    target.externalStorage = externalStorage;
  }

  public static void injectDependency(ShareActionView target, NavigationManager navigationManager){
    target.navigationManager = navigationManager;
  }

}
