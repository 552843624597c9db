/*
 * Moxy view contract for the contact card screen, implemented by CardContactViewState and by the
 * attached views. The StateStrategyType on each method decides what the view state keeps for
 * replay when a view reattaches. AddToEndSingle keeps only the latest call of that method,
 * OneExecution keeps a call until a view has received it, and Skip keeps nothing.
 */
package welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.cardContact.view;

import company.ObdatorDetails;

import welrera.ru.design.views.NotificationBannerView;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface CardContactView extends MvpView {
    @StateStrategyType(AddToEndSingleStrategy.class)
    void showWarning(String text);
    @StateStrategyType(SkipStrategy.class)
    void setupMenu(Boolean canShowMenu);
    /**
     * Unannotated, like initTransactions and both fillAdditional methods; CardContactViewState
     * records these with AddToEndStrategy, so every call is kept and replayed in order.
     */
    void fillLayout(double allAmountDouble, String moneyString, double allCountDouble, String title, String visibleId, Boolean hasOrders);
    @StateStrategyType(AddToEndSingleStrategy.class)
    void showLoading(Boolean canShow);
    @StateStrategyType(OneExecutionStateStrategy.class)
    void goToInvoiceActivity(ObdatorDetails contact);
    void initTransactions(String accountId, String title);
    void fillAdditionalSentLayout(String title, double sentAmountDouble, int sentCount);
    @StateStrategyType(SkipStrategy.class)
    void disableMenu();
    void fillAdditionalGetLayout(String title, double getAmountDouble, int getCount);
    @StateStrategyType(AddToEndSingleStrategy.class)
    void hideWarning();
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showCheckResult(String result, NotificationBannerView.NotificationType type, String details);
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showJalsaLiaButton();
}
