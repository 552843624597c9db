/*
 * Single entry point that owns one CometServiceBinder and one CompanyChangeProcess and builds the
 * AuthorisedProcess around them. It then delegates login, company change, account restore, logout
 * and reset to the two processes. The active flag is set by activate, which also resets the
 * authorised process, and cleared by authorise.
 */
package welrera.ru.commonapp.app.ProcessManager;

import android.app.Application;

import comet.connection.CometServiceBinder;

import io.reactivex.Completable;
import io.reactivex.Observable;

import welrera.ru.commonapp.app.AppComponent;
import welrera.ru.commonapp.dataModel.SessionInfo;

import welrera.ru.repository.account.AccountInfo;

public class ProcessManagerFacade {

    private final AuthorisedProcess authProcess;
    private final CometServiceBinder tokenStore;
    private Boolean active = false;
    private final CompanyChangeProcess companyProcess;
    private final AppComponent appRouter;

    public ProcessManagerFacade(Application app, AppComponent router) {
        appRouter = router;
        // The binder and the company process are shared: AuthorisedProcess receives the same
        // instances, so its company switches and socket calls act on what this facade holds.
        tokenStore = new CometServiceBinder(app);
        companyProcess = new CompanyChangeProcess();
        // companyProcess is injected before AuthorisedProcess is built around it, and authProcess
        // is injected right after; the methods of both need those injected fields.
        router.injectProcessManagerActivity(companyProcess);
        authProcess = new AuthorisedProcess(app, companyProcess, tokenStore);
        router.injectProcessManagerN(authProcess);
    }

    public void sendPushToken(String pushToken) {
        authProcess.sendPushToken(pushToken);
    }

    public void activate() {
        active = true;
        // activate marks the facade active and runs the same reset as stopProcesses.
        stopProcesses();
    }

    public Boolean isActive() {
        return active;
    }

    public Observable<AccountInfo> getAuthorisedAccounts() {
        return authProcess.getAccounts();
    }

    public Observable<AccountInfo> authorise(SessionInfo authData) {
        // Clears the flag before the login chain starts, even though the returned Observable has
        // not been subscribed yet.
        active = false;
        return authProcess.authorise(authData);
    }

    public Completable changeCompany(String id) {
        return companyProcess.changeCompanyById(id);
    }

    public void logout() {
        authProcess.logout();
    }

    public void stopProcesses() {
        authProcess.reset();
    }

    public Observable<AccountInfo> restoreAccount() {
        return authProcess.restoreAccount();
    }
}
