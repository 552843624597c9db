package app.sbp4;

import app.analytics6.CommandListener;
import welrera.ru.commonapp.logic.AccountState;
import welrera.ru.commonapp.ui.sbp.QRPayFragment;

import dagger.MembersInjector;

/**
 * Both methods write fragment fields directly from another package, so accountContext and
 * analyticsTracker must stay public.
 */
public final class QRPayFragmentMembersInjector implements MembersInjector<QRPayFragment> {

  public static void injectCommonService(QRPayFragment instance,
      AccountState commonService) {
    instance.accountContext = commonService;
  }

  public static void injectSbpService(QRPayFragment instance,
      CommandListener sbpService) {
    instance.analyticsTracker = sbpService;
  }
}
