package app.sbp4;

import app.analytics6.CommandListener;
import welrera.ru.commonapp.logic.AccountState;
import welrera.ru.commonapp.ui.sbp.QRPayFragment;

import u2.b_2;

/**
 * Both methods write fragment fields directly from another package, so accountContext and
 * analyticsTracker must stay public.
 */
public final class QRPayFragmentMembersInjector implements b_2<QRPayFragment> {

  public static void injectCommonService(QRPayFragment instance,
      AccountState commonService) {
    instance.accountContext = commonService;
  }

  public static void injectSbpService(QRPayFragment instance,
      CommandListener sbpService) {
    instance.analyticsTracker = sbpService;
  }
}
