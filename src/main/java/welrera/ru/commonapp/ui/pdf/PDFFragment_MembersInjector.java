package welrera.ru.commonapp.ui.pdf;

import navigation.NavigationManager;

import u2.b_2;

public final class PDFFragment_MembersInjector implements b_2<PDFFragment> {
  /**
   * This is the only field set here, and it is assigned after construction.
   */
  public static void injectNavigationManager(PDFFragment instance, NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
