/*
 * Injects two fields of a QRPayFragment: injectMembers resolves an AccountState and then a
 * CommandListener from their providers and writes them into accountContext and analyticsTracker.
 * Generated component code may also call the static setters directly. Both values are fetched at
 * injection time, so the fragment holds instances rather than providers.
 */
package app.sbp4;

import app.analytics6.CommandListener;
import welrera.ru.commonapp.logic.AccountState;
import welrera.ru.commonapp.ui.sbp.QRPayFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class QRPayFragmentMembersInjector implements MembersInjector<QRPayFragment> {
    private final Provider<AccountState> commonServiceProvider;

    private final Provider<CommandListener> sbpServiceProvider;

    public QRPayFragmentMembersInjector(Provider<AccountState> commonServiceProvider, Provider<CommandListener> sbpServiceProvider) {
        this.commonServiceProvider = commonServiceProvider;
        this.sbpServiceProvider = sbpServiceProvider;
    }

    public static MembersInjector<QRPayFragment> create(Provider<AccountState> commonServiceProvider, Provider<CommandListener> sbpServiceProvider) {
        return new QRPayFragmentMembersInjector(commonServiceProvider, sbpServiceProvider);
    }

    @Override
    public void injectMembers(QRPayFragment instance) {
        injectCommonService(instance, commonServiceProvider.get());
        injectSbpService(instance, sbpServiceProvider.get());
    }


  public static void injectCommonService(QRPayFragment instance,
      AccountState commonService) {
    // The field is in another package, so this assignment compiles only while accountContext stays
    // public.
    instance.accountContext = commonService;
  }

  public static void injectSbpService(QRPayFragment instance,
      CommandListener sbpService) {
    instance.analyticsTracker = sbpService;
  }
}
