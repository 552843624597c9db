package welrera.ru.commonapp.ui.pdf;

import navigation.NavigationManager;

import dagger.MembersInjector;

public final class PDFFragment_MembersInjector implements MembersInjector<PDFFragment> {
  /**
   * This is the only field set here, and it is assigned after construction.
   */
  public static void injectNavigationManager(PDFFragment instance, NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
