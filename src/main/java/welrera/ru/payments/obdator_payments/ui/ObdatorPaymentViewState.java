/*
 * Records each presenter call for the obdator payment screen as a command object and then delivers
 * it to the attached RallaRexView instances. Every method here follows the same four steps. It
 * builds the command, hands it to viewCommands.beforeApply so the command's strategy files it in
 * the queue, and returns early when no view is attached. Otherwise it calls the same method on
 * each attached view and finishes with viewCommands.afterApply. Two strategies appear:
 * AddToEndSingleStrategy keeps the newest command of its kind at the end of the queue for replay,
 * while OneExecutionStateStrategy keeps a command only until one delivery. The queue inside
 * viewCommands and the views collection, both inherited from MvpViewState, are the state that the
 * methods and nested command classes share.
 */
package welrera.ru.payments.obdator_payments.ui;

import app.account.IncomeType;
import app.account.NdsSelectableItem;
import app.account.SelectableBankAccount;
import app.payment.TransactionRequest;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state for the obdator payment screen. The presenter calls this object instead of
 * the real view. Each call becomes a command, is stored according to its strategy, and is
 * forwarded to whichever views are attached at that moment. A view that attaches later gets the
 * stored commands in place of the calls it missed. Every method of RallaRexView needs a
 * matching method and command class here, or that call skips the state entirely.
 */
public class ObdatorPaymentViewState extends MvpViewState<RallaRexView> implements RallaRexView {

    /**
     * One-execution dialog request. While no view is attached it waits in the queue. Once it has
     * reached a view it is dropped, so a view attaching afterwards does not open the example
     * dialog again.
     */
    @Override
    public void showPurposeExampleDialog(String purpose) {
        // The command captures the argument at call time. A view that attaches later therefore
        // receives this purpose string, not whatever the presenter holds by then.
        ShowPurposeExampleDialogCommand command = new ShowPurposeExampleDialogCommand(purpose);
        // Filing the command before delivery is what lets a view that is not yet attached still
        // receive it. Under the one-execution strategy the command is appended to the queue, where
        // it waits.
        this.viewCommands.beforeApply(command);
        // Returning here skips afterApply. A one-execution command therefore stays queued and is
        // applied when a view attaches, and an add-to-end-single command stays queued either way.
        if (this.hasNotView()) {
            return;
        } else {
            // views holds the currently attached views, and each one gets the call in iteration
            // order. If one view throws, the views after it are not called and afterApply is not
            // reached, so the command stays in the queue.
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.showPurposeExampleDialog(purpose);
            }

            // For this one-execution command, afterApply takes it out of the queue, which is what
            // limits it to a single delivery.
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Kept for replay. A new call replaces the earlier command, so after setCreditAmount(100.0)
     * and then setCreditAmount(250.0), a newly attached view receives only 250.0.
     */
    @Override
    public void setCreditAmount(double amount) {
        ObdatorPaymentViewState.SetCreditAmountCommand command = new ObdatorPaymentViewState.SetCreditAmountCommand(amount);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.setCreditAmount(amount);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Being add-to-end-single, the scroll request stays queued after delivery. A view that
     * attaches later therefore also scrolls to the amount input during restore, until another
     * scrollToAmountInput moves the command to the queue end.
     */
    @Override
    public void scrollToAmountInput() {
        ObdatorPaymentViewState.ScrollToAmountInputCommand command = new ObdatorPaymentViewState.ScrollToAmountInputCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.scrollToAmountInput();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * One-execution. The UIN reaches the views attached now, or the first view to attach if none
     * is. After that, this state does not hand it to a recreated view; only a new setUin call
     * does.
     */
    @Override
    public void setUin(String uin) {
        ObdatorPaymentViewState.SetUinCommand command = new ObdatorPaymentViewState.SetUinCommand(uin);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.setUin(uin);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Also one-execution, and repeats are not merged. Take two calls made while no view is
     * attached: both commands queue, and the attaching view receives both purposes in call order,
     * so the second one is applied last.
     */
    @Override
    public void setPaymentPurpose(String paymentPurpose) {
        ObdatorPaymentViewState.SetPaymentPurposeCommand command = new ObdatorPaymentViewState.SetPaymentPurposeCommand(paymentPurpose);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.setPaymentPurpose(paymentPurpose);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Selecting an item is one-execution, while the item list from initNdsSelector is retained.
     * After a reattach, the view gets the list back from replay but no selection from this state.
     */
    @Override
    public void selectNds(NdsSelectableItem nds) {
        ObdatorPaymentViewState.SelectNdsCommand command = new ObdatorPaymentViewState.SelectNdsCommand(nds);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.selectNds(nds);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * A recommendation dialog requested while the view is detached waits in the queue and appears
     * once on the next attach. It is not replayed after that.
     */
    @Override
    public void showPurposeRecommendationDialog(String purpose) {
        ObdatorPaymentViewState.ShowPurposeRecommendationDialogCommand command = new ObdatorPaymentViewState.ShowPurposeRecommendationDialogCommand(purpose);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.showPurposeRecommendationDialog(purpose);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The TransactionRequest stays referenced by the queue after delivery. Only a newer
     * fillFromTransaction call replaces it, so a late view is filled from the most recent
     * transaction given.
     */
    @Override
    public void fillFromTransaction(TransactionRequest transaction) {
        ObdatorPaymentViewState.FillFromTransactionCommand command = new ObdatorPaymentViewState.FillFromTransactionCommand(transaction);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.fillFromTransaction(transaction);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Carries no data. Replay preserves only the fact that the call happened and its position
     * relative to the other retained commands.
     */
    @Override
    public void setFieldsWhileOneWindow() {
        ObdatorPaymentViewState.SetFieldsWhileOneWindowCommand command = new ObdatorPaymentViewState.SetFieldsWhileOneWindowCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.setFieldsWhileOneWindow();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The fragment instance itself travels through the queue. Until delivery it is referenced by
     * this state. After afterApply removes the one-execution command, this state no longer holds
     * it.
     */
    @Override
    public void showRefillAccountDialog(BottomSheetDialogFragment fragment) {
        ObdatorPaymentViewState.ShowRefillAccountDialogCommand command = new ObdatorPaymentViewState.ShowRefillAccountDialogCommand(fragment);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.showRefillAccountDialog(fragment);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Delivered once. If no view is attached it waits and fires on the next attach. Once delivered
     * it leaves the queue, so a later reattach does not reopen the detail.
     */
    @Override
    public void openDetailTransaction(String transactionId, String documentId) {
        ObdatorPaymentViewState.OpenDetailTransactionCommand command = new ObdatorPaymentViewState.OpenDetailTransactionCommand(transactionId, documentId);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.openDetailTransaction(transactionId, documentId);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Unlike the other dialog requests here, this one is add-to-end-single. It remains in the
     * queue after delivery and is applied again to a view that attaches later.
     */
    @Override
    public void showBlockingErrorDialog() {
        ObdatorPaymentViewState.ShowBlockingErrorDialogCommand command = new ObdatorPaymentViewState.ShowBlockingErrorDialogCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.showBlockingErrorDialog();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The flag arrives as currency and is forwarded unchanged. Only the newest value is replayed:
     * true followed by false leaves a single false command in the queue.
     */
    @Override
    public void setIncomeTypeCodeVisible(boolean currency) {
        ObdatorPaymentViewState.SetIncomeTypeCodeVisibleCommand command = new ObdatorPaymentViewState.SetIncomeTypeCodeVisibleCommand(currency);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.setIncomeTypeCodeVisible(currency);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The list reference is stored as given, with no copy made in this file. A caller that changes
     * the list after this call changes what a replaying view receives. Only the latest list is
     * kept.
     */
    @Override
    public void initNdsSelector(List<NdsSelectableItem> commissions) {
        ObdatorPaymentViewState.InitNdsSelectorCommand command = new ObdatorPaymentViewState.InitNdsSelectorCommand(commissions);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.initNdsSelector(commissions);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Retained under its own command kind, separate from setCreditAmount and setRemainingAmount. A
     * reattaching view receives the newest value of each, applied in the order of their latest
     * calls.
     */
    @Override
    public void setOwnAmount(double amount) {
        ObdatorPaymentViewState.SetOwnAmountCommand command = new ObdatorPaymentViewState.SetOwnAmountCommand(amount);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.setOwnAmount(amount);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The helper message is one-execution, although the selector list it accompanies is retained.
     * A view created after delivery gets no message from this state until the presenter sends one
     * again.
     */
    @Override
    public void setNdsHelperMessage(String message) {
        ObdatorPaymentViewState.SetNdsHelperMessageCommand command = new ObdatorPaymentViewState.SetNdsHelperMessageCommand(message);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.setNdsHelperMessage(message);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Only the last loading flag survives. setLoading(true) followed by setLoading(false) leaves
     * one false command, so a view attaching after both calls is never put into loading by replay.
     */
    @Override
    public void setLoading(boolean loading) {
        ObdatorPaymentViewState.SetLoadingCommand command = new ObdatorPaymentViewState.SetLoadingCommand(loading);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.setLoading(loading);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The visibility flag is retained, whereas the inn, kpp and name values passed through
     * onObdatorSelected are not. After a reattach the flag comes back from replay without those
     * values.
     */
    @Override
    public void setObdatorKppVisible(boolean visible) {
        ObdatorPaymentViewState.SetObdatorKppVisibleCommand command = new ObdatorPaymentViewState.SetObdatorKppVisibleCommand(visible);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.setObdatorKppVisible(visible);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The boxed Double is forwarded unchanged, so a null commission reaches the view as null. It
     * is delivered once, so of the commission calls only a retained hideCommission can reach a
     * view that attaches later.
     */
    @Override
    public void setCommission(Double commission) {
        ObdatorPaymentViewState.SetCommissionCommand command = new ObdatorPaymentViewState.SetCommissionCommand(commission);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.setCommission(commission);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * One-execution, while setIncomeTypeCodeVisible is retained. A recreated view can get the
     * visibility flag back from this state but not the IncomeType value.
     */
    @Override
    public void setIncomeTypeCode(IncomeType incomeTypeCode) {
        ObdatorPaymentViewState.SetIncomeTypeCodeCommand command = new ObdatorPaymentViewState.SetIncomeTypeCodeCommand(incomeTypeCode);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.setIncomeTypeCode(incomeTypeCode);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Delivered to the views attached now, or held for the first attach when there are none. The
     * command is removed from the queue after that single delivery.
     */
    @Override
    public void setDocNumber(String docNumber) {
        ObdatorPaymentViewState.SetDocNumberCommand command = new ObdatorPaymentViewState.SetDocNumberCommand(docNumber);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.setDocNumber(docNumber);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * name and bic are both Strings passed positionally, so callers must keep this order. A
     * swapped pair would still compile and would reach the view swapped.
     */
    @Override
    public void setObdatorBank(String name, String bic) {
        ObdatorPaymentViewState.SetObdatorBankCommand command = new ObdatorPaymentViewState.SetObdatorBankCommand(name, bic);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.setObdatorBank(name, bic);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * A separate one-execution kind from setObdatorBank. When both are queued while detached, they
     * are applied on attach in the order they were called.
     */
    @Override
    public void setObdatorBankAccountNumber(String number) {
        ObdatorPaymentViewState.SetObdatorBankAccountNumberCommand command = new ObdatorPaymentViewState.SetObdatorBankAccountNumberCommand(number);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.setObdatorBankAccountNumber(number);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Retained like scrollToAmountInput but as a different kind, so both scroll requests can sit
     * in the queue. Whichever was called last is also applied last during replay.
     */
    @Override
    public void scrollToFirstInvalidField() {
        ObdatorPaymentViewState.ScrollToFirstInvalidFieldCommand command = new ObdatorPaymentViewState.ScrollToFirstInvalidFieldCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.scrollToFirstInvalidField();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Retained, and it moves to the queue end on every call. Take setBankAccounts(A), then
     * onBankAccountSelected(x), then setBankAccounts(B). The queue ends with
     * onBankAccountSelected(x) followed by setBankAccounts(B), so replay selects x before list B
     * is set.
     */
    @Override
    public void setBankAccounts(List<SelectableBankAccount> accounts) {
        ObdatorPaymentViewState.SetBankAccountsCommand command = new ObdatorPaymentViewState.SetBankAccountsCommand(accounts);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.setBankAccounts(accounts);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * min and max are boxed, may be null, and are forwarded without checks. resetCreditLine is
     * retained as a separate kind. Calling setCreditLineFields(true, 1000.0, 5000.0) and then
     * resetCreditLine() replays the fields first and the reset second. A later setCreditLineFields
     * call moves the fields after the reset.
     */
    @Override
    public void setCreditLineFields(boolean isEnabled, Double min, Double max) {
        ObdatorPaymentViewState.SetCreditLineFieldsCommand command = new ObdatorPaymentViewState.SetCreditLineFieldsCommand(isEnabled, min, max);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.setCreditLineFields(isEnabled, min, max);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * message and isBlocked travel in one command, so replay restores them as a pair. A later call
     * with isBlocked false replaces the earlier blocked banner in the queue.
     */
    @Override
    public void setNotificationBannerPageBlocked(String message, boolean isBlocked) {
        ObdatorPaymentViewState.SetNotificationBannerPageBlockedCommand command = new ObdatorPaymentViewState.SetNotificationBannerPageBlockedCommand(message, isBlocked);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.setNotificationBannerPageBlocked(message, isBlocked);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Only the newest flag is replayed. It is queued independently of setBankAccounts, so their
     * relative order on replay follows their latest calls.
     */
    @Override
    public void setBankAccountBehavior(boolean isBehaviorEnabled) {
        ObdatorPaymentViewState.SetBankAccountBehaviorCommand command = new ObdatorPaymentViewState.SetBankAccountBehaviorCommand(isBehaviorEnabled);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.setBankAccountBehavior(isBehaviorEnabled);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The Throwable is held by the queued command until a view receives it. It waits while no view
     * is attached and is released after the single delivery.
     */
    @Override
    public void showCommissionLoadingError(Throwable e) {
        ObdatorPaymentViewState.ShowCommissionLoadingErrorCommand command = new ObdatorPaymentViewState.ShowCommissionLoadingErrorCommand(e);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.showCommissionLoadingError(e);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The loading indicator and its error are both one-execution. A view attaching after they were
     * delivered gets neither from this state.
     */
    @Override
    public void showCommissionLoading() {
        ObdatorPaymentViewState.ShowCommissionLoadingCommand command = new ObdatorPaymentViewState.ShowCommissionLoadingCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.showCommissionLoading();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Retained. setRefillOffer(false) after setRefillOffer(true) leaves only the false command for
     * views that attach later.
     */
    @Override
    public void setRefillOffer(boolean isUsingLoanRefillEnabled) {
        ObdatorPaymentViewState.SetRefillOfferCommand command = new ObdatorPaymentViewState.SetRefillOfferCommand(isUsingLoanRefillEnabled);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.setRefillOffer(isUsingLoanRefillEnabled);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * A warning with no data. If it is raised twice while detached, both commands queue, and the
     * view gets the warning twice on attach because one-execution does not merge repeats.
     */
    @Override
    public void showAccountSuspensionsWarning() {
        ObdatorPaymentViewState.ShowAccountSuspensionsWarningCommand command = new ObdatorPaymentViewState.ShowAccountSuspensionsWarningCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.showAccountSuspensionsWarning();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * A different command kind from the suspensions warning. While detached, both warnings wait in
     * the queue and are applied in call order.
     */
    @Override
    public void showCommunalPaymentWarning() {
        ObdatorPaymentViewState.ShowCommunalPaymentWarningCommand command = new ObdatorPaymentViewState.ShowCommunalPaymentWarningCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.showCommunalPaymentWarning();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Shown once. A view recreated afterwards gets no error from this state, even though the
     * selector list from initNdsSelector is replayed to it.
     */
    @Override
    public void showEmptyNdsError() {
        ObdatorPaymentViewState.ShowEmptyNdsErrorCommand command = new ObdatorPaymentViewState.ShowEmptyNdsErrorCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.showEmptyNdsError();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The email string is delivered once and then leaves the queue. Nothing here checks the
     * argument, so null is forwarded as is.
     */
    @Override
    public void setAttentionEmail(String attentionEmail) {
        ObdatorPaymentViewState.SetAttentionEmailCommand command = new ObdatorPaymentViewState.SetAttentionEmailCommand(attentionEmail);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.setAttentionEmail(attentionEmail);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * inn, kpp and name are three Strings forwarded positionally. Callers must keep this order,
     * because a swap would compile.
     */
    @Override
    public void onObdatorSelected(String inn, String kpp, String name) {
        // Obdator selection is one-execution. A view recreated after delivery does not get inn,
        // kpp and name back from this state.
        ObdatorPaymentViewState.ObdatorSelectedCommand command = new ObdatorPaymentViewState.ObdatorSelectedCommand(inn, kpp, name);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.onObdatorSelected(inn, kpp, name);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Unlike obdator selection, bank account selection is retained. The newest selected account is
     * applied again to a view that attaches later.
     */
    @Override
    public void onBankAccountSelected(SelectableBankAccount account) {
        ObdatorPaymentViewState.BankAccountSelectedCommand command = new ObdatorPaymentViewState.BankAccountSelectedCommand(account);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.onBankAccountSelected(account);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Only the latest RallaRexAction is replayed. A sequence of page states collapses to its last
     * one: pageState A followed by B leaves only B in the queue.
     */
    @Override
    public void changePageState(RallaRexAction pageState) {
        ObdatorPaymentViewState.ChangePageStateCommand command = new ObdatorPaymentViewState.ChangePageStateCommand(pageState);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.changePageState(pageState);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * One-execution, while setLoading and setProgressVisible are retained. Progress shown through
     * this call is not restored on reattach.
     */
    @Override
    public void showProgress2() {
        ObdatorPaymentViewState.ShowProgress2Command command = new ObdatorPaymentViewState.ShowProgress2Command();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.showProgress2();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The notice text waits in the queue while no view is attached. It is removed right after it
     * reaches the attached views.
     */
    @Override
    public void showNotice(String text) {
        ObdatorPaymentViewState.ShowNoticeCommand command = new ObdatorPaymentViewState.ShowNoticeCommand(text);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.showNotice(text);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Delivered once, and it does not remove other queued commands. A retained
     * showBlockingErrorDialog stays in the queue after this call.
     */
    @Override
    public void hideDialog() {
        ObdatorPaymentViewState.HideDialogCommand command = new ObdatorPaymentViewState.HideDialogCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.hideDialog();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * A later showLabel does not replace an earlier undelivered one. Both are applied, in call
     * order, on the next attach.
     */
    @Override
    public void showLabel(String label) {
        ObdatorPaymentViewState.ShowLabelCommand command = new ObdatorPaymentViewState.ShowLabelCommand(label);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.showLabel(label);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Has its own command kind, separate from setButtonEnabled. Replay restores the two flags
     * independently, each at its latest value.
     */
    @Override
    public void setSubmitEnabled(boolean isEnabled) {
        ObdatorPaymentViewState.SetSubmitEnabledCommand command = new ObdatorPaymentViewState.SetSubmitEnabledCommand(isEnabled);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.setSubmitEnabled(isEnabled);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The latest visibility flag is retained. setProgressVisible is retained as well, so the two
     * replay in the order of their latest calls.
     */
    @Override
    public void setFormVisible(boolean isVisible) {
        ObdatorPaymentViewState.SetFormVisibleCommand command = new ObdatorPaymentViewState.SetFormVisibleCommand(isVisible);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.setFormVisible(isVisible);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The name is not replayed after delivery. A view created later does not receive it from this
     * state.
     */
    @Override
    public void showObdatorName(String value) {
        ObdatorPaymentViewState.ShowObdatorNameCommand command = new ObdatorPaymentViewState.ShowObdatorNameCommand(value);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.showObdatorName(value);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * A one-execution prompt. Repeated prompts raised while no view is attached are all applied on
     * attach, oldest first.
     */
    @Override
    public void showPrompt(String value) {
        ObdatorPaymentViewState.ShowPromptCommand command = new ObdatorPaymentViewState.ShowPromptCommand(value);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.showPrompt(value);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * title and value are both Strings forwarded positionally. Callers must keep this order,
     * because a swap would compile.
     */
    @Override
    public void showInfo(String title, String value) {
        ObdatorPaymentViewState.ShowInfoCommand command = new ObdatorPaymentViewState.ShowInfoCommand(title, value);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.showInfo(title, value);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * A one-time hint, separate from setHint, which is retained together with its title and
     * visibility flag.
     */
    @Override
    public void showHint(String value) {
        ObdatorPaymentViewState.ShowHintCommand command = new ObdatorPaymentViewState.ShowHintCommand(value);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.showHint(value);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Retained, so a view attaching after this call receives the hide again during restore. Only
     * another hideCommission replaces it in the queue; setCommission is a different kind and does
     * not remove it.
     */
    @Override
    public void hideCommission() {
        ObdatorPaymentViewState.HideCommissionCommand command = new ObdatorPaymentViewState.HideCommissionCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.hideCommission();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The latest flag is kept for replay: true then false leaves only false in the queue.
     */
    @Override
    public void setButtonEnabled(boolean isEnabled) {
        ObdatorPaymentViewState.SetButtonEnabledCommand command = new ObdatorPaymentViewState.SetButtonEnabledCommand(isEnabled);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.setButtonEnabled(isEnabled);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Error messages are one-execution. They are queued while detached and shown once, in call
     * order if several pile up.
     */
    @Override
    public void showError(String message) {
        ObdatorPaymentViewState.ShowErrorCommand command = new ObdatorPaymentViewState.ShowErrorCommand(message);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.showError(message);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Title and visibility are stored together, so replay restores them as a pair. The newest pair
     * replaces older ones.
     */
    @Override
    public void setHint(String title, boolean visible) {
        ObdatorPaymentViewState.SetHintCommand command = new ObdatorPaymentViewState.SetHintCommand(title, visible);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.setHint(title, visible);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * One-execution. Search opened through this call is not reopened for a view that attaches
     * after delivery.
     */
    @Override
    public void showSearch() {
        ObdatorPaymentViewState.ShowSearchCommand command = new ObdatorPaymentViewState.ShowSearchCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.showSearch();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Retained, so a later view also receives the empty state. Calls of other kinds, showSearch
     * included, leave it in the queue.
     */
    @Override
    public void showEmpty() {
        ObdatorPaymentViewState.ShowEmptyCommand command = new ObdatorPaymentViewState.ShowEmptyCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.showEmpty();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The subtitle is delivered once and is not replayed to a view created later.
     */
    @Override
    public void showSubtitle(String subtitle) {
        ObdatorPaymentViewState.ShowSubtitleCommand command = new ObdatorPaymentViewState.ShowSubtitleCommand(subtitle);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.showSubtitle(subtitle);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Retained like showEmpty. Both can sit in the queue together and are replayed in the order of
     * their latest calls.
     */
    @Override
    public void showNoSyvinor() {
        ObdatorPaymentViewState.ShowNoSyvinorCommand command = new ObdatorPaymentViewState.ShowNoSyvinorCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.showNoSyvinor();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * title comes first, then message, both Strings. The error is delivered once and then removed
     * from the queue.
     */
    @Override
    public void showPaymentError(String title, String message) {
        ObdatorPaymentViewState.ShowPaymentErrorCommand command = new ObdatorPaymentViewState.ShowPaymentErrorCommand(title, message);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.showPaymentError(title, message);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The picker request carries the IncomeType and is delivered once. While no view is attached
     * it waits, so the picker opens on the next attach.
     */
    @Override
    public void showObdatorPicker(IncomeType incomeType) {
        ObdatorPaymentViewState.ShowObdatorPickerCommand command = new ObdatorPaymentViewState.ShowObdatorPickerCommand(incomeType);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.showObdatorPicker(incomeType);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Delivered once. If it is queued while detached, it is applied on attach after any commands
     * queued before it.
     */
    @Override
    public void hideAmountError() {
        ObdatorPaymentViewState.HideAmountErrorCommand command = new ObdatorPaymentViewState.HideAmountErrorCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.hideAmountError();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Retained and replayed with no arguments. Its replay position relative to setCreditLineFields
     * depends on which of the two was called last.
     */
    @Override
    public void resetCreditLine() {
        ObdatorPaymentViewState.ResetCreditLineCommand command = new ObdatorPaymentViewState.ResetCreditLineCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.resetCreditLine();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Only the newest remaining amount is replayed. The double is stored as given, including
     * negative values or NaN, since nothing here checks it.
     */
    @Override
    public void setRemainingAmount(double amount) {
        ObdatorPaymentViewState.SetRemainingAmountCommand command = new ObdatorPaymentViewState.SetRemainingAmountCommand(amount);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.setRemainingAmount(amount);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The latest progress visibility is retained. It is independent of setLoading and
     * showProgress2, which are separate command kinds.
     */
    @Override
    public void setProgressVisible(boolean isVisible) {
        ObdatorPaymentViewState.SetProgressVisibleCommand command = new ObdatorPaymentViewState.SetProgressVisibleCommand(isVisible);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.setProgressVisible(isVisible);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Retained, so a view attaching later receives the newest warning visibility. true followed by
     * false leaves only false.
     */
    @Override
    public void setLimitWarningVisible(boolean isVisible) {
        ObdatorPaymentViewState.SetLimitWarningVisibleCommand command = new ObdatorPaymentViewState.SetLimitWarningVisibleCommand(isVisible);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        } else {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                RallaRexView view = (RallaRexView)iterator.next();
                view.setLimitWarningVisible(isVisible);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Inner, non-static class, so each instance also keeps a reference to this view state. The
     * first super argument is the tag naming the view method; the second selects the strategy that
     * viewCommands uses in beforeApply and afterApply.
     */
    public class BankAccountSelectedCommand extends ViewCommand<RallaRexView> {
        /**
         * Public and final, so code that inspects the queue can read which account a queued
         * command carries.
         */
        public final SelectableBankAccount account;

        BankAccountSelectedCommand(SelectableBankAccount account) {
            super("onBankAccountSelected", AddToEndSingleStrategy.class);
            this.account = account;
        }

        /**
         * Replay calls apply on a view during restore. It repeats the original view call with the
         * stored argument.
         */
        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.onBankAccountSelected(this.account);
        }
    }

    /**
     * Holds the three obdator Strings until the single delivery. apply forwards them in
     * constructor order.
     */
    public class ObdatorSelectedCommand extends ViewCommand<RallaRexView> {
        public final String inn;
        public final String kpp;
        public final String name;

        ObdatorSelectedCommand(String inn, String kpp, String name) {
            super("onObdatorSelected", OneExecutionStateStrategy.class);
            this.inn = inn;
            this.kpp = kpp;
            this.name = name;
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.onObdatorSelected(this.inn, this.kpp, this.name);
        }
    }

    /**
     * A one-execution command that holds the purpose only until it has been applied once.
     */
    public class ShowPurposeExampleDialogCommand extends ViewCommand<RallaRexView> {
        public final String purpose;

        ShowPurposeExampleDialogCommand(String purpose) {
            super("showPurposeExampleDialog", OneExecutionStateStrategy.class);
            this.purpose = purpose;
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.showPurposeExampleDialog(this.purpose);
        }
    }

    /**
     * Stores a primitive double, so the amount is fixed at call time and can never be null.
     */
    public class SetCreditAmountCommand extends ViewCommand<RallaRexView> {
        public final double amount;

        SetCreditAmountCommand(double amount) {
            super("setCreditAmount", AddToEndSingleStrategy.class);
            this.amount = amount;
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.setCreditAmount(this.amount);
        }
    }

    /**
     * Has no fields. Under the add-to-end-single strategy, a newer instance replaces an older one
     * in the queue.
     */
    public class ScrollToAmountInputCommand extends ViewCommand<RallaRexView> {
        ScrollToAmountInputCommand() {
            super("scrollToAmountInput", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.scrollToAmountInput();
        }
    }

    /**
     * The uin String is kept until the single delivery and then leaves the queue with the command.
     */
    public class SetUinCommand extends ViewCommand<RallaRexView> {
        public final String uin;

        SetUinCommand(String uin) {
            super("setUin", OneExecutionStateStrategy.class);
            this.uin = uin;
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.setUin(this.uin);
        }
    }

    /**
     * One-execution, so several queued instances can coexist, each applying its own
     * paymentPurpose.
     */
    public class SetPaymentPurposeCommand extends ViewCommand<RallaRexView> {
        public final String paymentPurpose;

        SetPaymentPurposeCommand(String paymentPurpose) {
            super("setPaymentPurpose", OneExecutionStateStrategy.class);
            this.paymentPurpose = paymentPurpose;
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.setPaymentPurpose(this.paymentPurpose);
        }
    }

    /**
     * Holds the NdsSelectableItem reference it was given. apply hands the same reference to the
     * view.
     */
    public class SelectNdsCommand extends ViewCommand<RallaRexView> {
        public final NdsSelectableItem nds;

        SelectNdsCommand(NdsSelectableItem nds) {
            super("selectNds", OneExecutionStateStrategy.class);
            this.nds = nds;
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.selectNds(this.nds);
        }
    }

    /**
     * Stores the purpose for a dialog request that is applied once.
     */
    public class ShowPurposeRecommendationDialogCommand extends ViewCommand<RallaRexView> {
        public final String purpose;

        ShowPurposeRecommendationDialogCommand(String purpose) {
            super("showPurposeRecommendationDialog", OneExecutionStateStrategy.class);
            this.purpose = purpose;
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.showPurposeRecommendationDialog(this.purpose);
        }
    }

    /**
     * Retained in the queue after delivery, so it keeps the TransactionRequest reachable until a
     * newer fillFromTransaction replaces it.
     */
    public class FillFromTransactionCommand extends ViewCommand<RallaRexView> {
        public final TransactionRequest transaction;

        FillFromTransactionCommand(TransactionRequest transaction) {
            super("fillFromTransaction", AddToEndSingleStrategy.class);
            this.transaction = transaction;
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.fillFromTransaction(this.transaction);
        }
    }

    /**
     * A data-free retained command. Only its position in the queue matters on replay.
     */
    public class SetFieldsWhileOneWindowCommand extends ViewCommand<RallaRexView> {
        SetFieldsWhileOneWindowCommand() {
            super("setFieldsWhileOneWindow", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.setFieldsWhileOneWindow();
        }
    }

    /**
     * Holds a BottomSheetDialogFragment reference until its one delivery, after which afterApply
     * removes it from the queue.
     */
    public class ShowRefillAccountDialogCommand extends ViewCommand<RallaRexView> {
        public final BottomSheetDialogFragment fragment;

        ShowRefillAccountDialogCommand(BottomSheetDialogFragment fragment) {
            super("showRefillAccountDialog", OneExecutionStateStrategy.class);
            this.fragment = fragment;
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.showRefillAccountDialog(this.fragment);
        }
    }

    public class OpenDetailTransactionCommand extends ViewCommand<RallaRexView> {
        public final String documentId;
        public final String transactionId;

        /**
         * The parameters come as transactionId then documentId, matching the view method. The
         * order in which the fields are declared does not matter, because apply names each field.
         */
        OpenDetailTransactionCommand(String transactionId, String documentId) {
            super("openDetailTransaction", OneExecutionStateStrategy.class);
            this.transactionId = transactionId;
            this.documentId = documentId;
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.openDetailTransaction(this.transactionId, this.documentId);
        }
    }

    /**
     * Retained with no fields, so a view that attaches later receives the dialog call again.
     */
    public class ShowBlockingErrorDialogCommand extends ViewCommand<RallaRexView> {
        ShowBlockingErrorDialogCommand() {
            super("showBlockingErrorDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.showBlockingErrorDialog();
        }
    }

    /**
     * The flag keeps the currency name from the interface parameter and is forwarded to the view
     * unchanged.
     */
    public class SetIncomeTypeCodeVisibleCommand extends ViewCommand<RallaRexView> {
        public final boolean currency;

        SetIncomeTypeCodeVisibleCommand(boolean currency) {
            super("setIncomeTypeCodeVisible", AddToEndSingleStrategy.class);
            this.currency = currency;
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.setIncomeTypeCodeVisible(this.currency);
        }
    }

    /**
     * Stores the list reference, not a copy. On replay the view receives whatever that list
     * contains at restore time.
     */
    public class InitNdsSelectorCommand extends ViewCommand<RallaRexView> {
        public final List<NdsSelectableItem> commissions;

        InitNdsSelectorCommand(List<NdsSelectableItem> commissions) {
            super("initNdsSelector", AddToEndSingleStrategy.class);
            this.commissions = commissions;
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.initNdsSelector(this.commissions);
        }
    }

    /**
     * A primitive double fixed at call time, replaced in the queue by the next setOwnAmount.
     */
    public class SetOwnAmountCommand extends ViewCommand<RallaRexView> {
        public final double amount;

        SetOwnAmountCommand(double amount) {
            super("setOwnAmount", AddToEndSingleStrategy.class);
            this.amount = amount;
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.setOwnAmount(this.amount);
        }
    }

    /**
     * Holds the helper message until one delivery.
     */
    public class SetNdsHelperMessageCommand extends ViewCommand<RallaRexView> {
        public final String message;

        SetNdsHelperMessageCommand(String message) {
            super("setNdsHelperMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.setNdsHelperMessage(this.message);
        }
    }

    /**
     * A primitive boolean. Only the newest instance stays in the queue for replay.
     */
    public class SetLoadingCommand extends ViewCommand<RallaRexView> {
        public final boolean loading;

        SetLoadingCommand(boolean loading) {
            super("setLoading", AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.setLoading(this.loading);
        }
    }

    /**
     * Stores the visibility flag for replay; a newer call replaces it.
     */
    public class SetObdatorKppVisibleCommand extends ViewCommand<RallaRexView> {
        public final boolean visible;

        SetObdatorKppVisibleCommand(boolean visible) {
            super("setObdatorKppVisible", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.setObdatorKppVisible(this.visible);
        }
    }

    /**
     * Keeps the boxed Double, so a null passes to the view through apply unchanged.
     */
    public class SetCommissionCommand extends ViewCommand<RallaRexView> {
        public final Double commission;

        SetCommissionCommand(Double commission) {
            super("setCommission", OneExecutionStateStrategy.class);
            this.commission = commission;
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.setCommission(this.commission);
        }
    }

    /**
     * Holds the Throwable passed in, and with it whatever that object references, until the single
     * delivery removes the command.
     */
    public class ShowCommissionLoadingErrorCommand extends ViewCommand<RallaRexView> {
        public final Throwable e;

        ShowCommissionLoadingErrorCommand(Throwable e) {
            super("showCommissionLoadingError", OneExecutionStateStrategy.class);
            this.e = e;
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.showCommissionLoadingError(this.e);
        }
    }

    /**
     * Data-free and one-execution. Each queued instance produces one call.
     */
    public class ShowAccountSuspensionsWarningCommand extends ViewCommand<RallaRexView> {
        ShowAccountSuspensionsWarningCommand() {
            super("showAccountSuspensionsWarning", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.showAccountSuspensionsWarning();
        }
    }

    /**
     * Data-free and one-execution. Instances queued while detached are applied one by one on
     * attach.
     */
    public class ShowCommissionLoadingCommand extends ViewCommand<RallaRexView> {
        ShowCommissionLoadingCommand() {
            super("showCommissionLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.showCommissionLoading();
        }
    }

    /**
     * Stores the flag for replay, replaced by the next setRefillOffer.
     */
    public class SetRefillOfferCommand extends ViewCommand<RallaRexView> {
        public final boolean isUsingLoanRefillEnabled;

        SetRefillOfferCommand(boolean isUsingLoanRefillEnabled) {
            super("setRefillOffer", AddToEndSingleStrategy.class);
            this.isUsingLoanRefillEnabled = isUsingLoanRefillEnabled;
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.setRefillOffer(this.isUsingLoanRefillEnabled);
        }
    }

    /**
     * A data-free warning command that is applied once.
     */
    public class ShowCommunalPaymentWarningCommand extends ViewCommand<RallaRexView> {
        ShowCommunalPaymentWarningCommand() {
            super("showCommunalPaymentWarning", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.showCommunalPaymentWarning();
        }
    }

    /**
     * Retains the behavior flag; the newest value wins on replay.
     */
    public class SetBankAccountBehaviorCommand extends ViewCommand<RallaRexView> {
        public final boolean isBehaviorEnabled;

        SetBankAccountBehaviorCommand(boolean isBehaviorEnabled) {
            super("setBankAccountBehavior", AddToEndSingleStrategy.class);
            this.isBehaviorEnabled = isBehaviorEnabled;
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.setBankAccountBehavior(this.isBehaviorEnabled);
        }
    }

    /**
     * message and isBlocked are kept together, so apply never mixes values from different calls.
     */
    public class SetNotificationBannerPageBlockedCommand extends ViewCommand<RallaRexView> {
        public final String message;
        public final boolean isBlocked;

        SetNotificationBannerPageBlockedCommand(String message, boolean isBlocked) {
            super("setNotificationBannerPageBlocked", AddToEndSingleStrategy.class);
            this.message = message;
            this.isBlocked = isBlocked;
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.setNotificationBannerPageBlocked(this.message, this.isBlocked);
        }
    }

    /**
     * The account number String is held until a single delivery.
     */
    public class SetObdatorBankAccountNumberCommand extends ViewCommand<RallaRexView> {
        public final String number;

        SetObdatorBankAccountNumberCommand(String number) {
            super("setObdatorBankAccountNumber", OneExecutionStateStrategy.class);
            this.number = number;
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.setObdatorBankAccountNumber(this.number);
        }
    }

    public class SetObdatorBankCommand extends ViewCommand<RallaRexView> {
        public final String bic;
        public final String name;

        /**
         * The constructor takes name before bic, the same order apply uses. The order in which the
         * fields are declared has no effect.
         */
        SetObdatorBankCommand(String name, String bic) {
            super("setObdatorBank", OneExecutionStateStrategy.class);
            this.name = name;
            this.bic = bic;
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.setObdatorBank(this.name, this.bic);
        }
    }

    /**
     * Holds the document number until one view delivery.
     */
    public class SetDocNumberCommand extends ViewCommand<RallaRexView> {
        public final String docNumber;

        SetDocNumberCommand(String docNumber) {
            super("setDocNumber", OneExecutionStateStrategy.class);
            this.docNumber = docNumber;
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.setDocNumber(this.docNumber);
        }
    }

    /**
     * Stores the IncomeType reference and forwards it once.
     */
    public class SetIncomeTypeCodeCommand extends ViewCommand<RallaRexView> {
        public final IncomeType incomeTypeCode;

        SetIncomeTypeCodeCommand(IncomeType incomeTypeCode) {
            super("setIncomeTypeCode", OneExecutionStateStrategy.class);
            this.incomeTypeCode = incomeTypeCode;
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.setIncomeTypeCode(this.incomeTypeCode);
        }
    }

    /**
     * Holds the attention email until one delivery.
     */
    public class SetAttentionEmailCommand extends ViewCommand<RallaRexView> {
        public final String attentionEmail;

        SetAttentionEmailCommand(String attentionEmail) {
            super("setAttentionEmail", OneExecutionStateStrategy.class);
            this.attentionEmail = attentionEmail;
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.setAttentionEmail(this.attentionEmail);
        }
    }

    /**
     * Stores the account list reference without copying. A newer setBankAccounts replaces this
     * command in the queue.
     */
    public class SetBankAccountsCommand extends ViewCommand<RallaRexView> {
        public final List<SelectableBankAccount> accounts;

        SetBankAccountsCommand(List<SelectableBankAccount> accounts) {
            super("setBankAccounts", AddToEndSingleStrategy.class);
            this.accounts = accounts;
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.setBankAccounts(this.accounts);
        }
    }

    /**
     * Data-free and one-execution. Repeats queued while detached each produce an error call.
     */
    public class ShowEmptyNdsErrorCommand extends ViewCommand<RallaRexView> {
        ShowEmptyNdsErrorCommand() {
            super("showEmptyNdsError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.showEmptyNdsError();
        }
    }

    public class SetCreditLineFieldsCommand extends ViewCommand<RallaRexView> {
        public final Double max;
        public final Double min;
        public final boolean isEnabled;

        /**
         * isEnabled, min and max are kept together, so replay applies them as one call. The
         * reversed order in which max and min are declared does not affect apply, which names each
         * field.
         */
        SetCreditLineFieldsCommand(boolean isEnabled, Double min, Double max) {
            super("setCreditLineFields", AddToEndSingleStrategy.class);
            this.isEnabled = isEnabled;
            this.min = min;
            this.max = max;
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.setCreditLineFields(this.isEnabled, this.min, this.max);
        }
    }

    /**
     * Retained with no fields, so a view that attaches later receives this scroll during restore.
     */
    public class ScrollToFirstInvalidFieldCommand extends ViewCommand<RallaRexView> {
        ScrollToFirstInvalidFieldCommand() {
            super("scrollToFirstInvalidField", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.scrollToFirstInvalidField();
        }
    }

    /**
     * Holds the RallaRexAction reference; only the newest instance is kept for replay.
     */
    public class ChangePageStateCommand extends ViewCommand<RallaRexView> {
        public final RallaRexAction pageState;

        ChangePageStateCommand(RallaRexAction pageState) {
            super("changePageState", AddToEndSingleStrategy.class);
            this.pageState = pageState;
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.changePageState(this.pageState);
        }
    }

    /**
     * A data-free command that is removed after one delivery.
     */
    public class ShowProgress2Command extends ViewCommand<RallaRexView> {
        ShowProgress2Command() {
            super("showProgress2", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.showProgress2();
        }
    }

    /**
     * Holds the notice text until a single delivery.
     */
    public class ShowNoticeCommand extends ViewCommand<RallaRexView> {
        public final String text;

        ShowNoticeCommand(String text) {
            super("showNotice", OneExecutionStateStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.showNotice(this.text);
        }
    }

    /**
     * Data-free and one-execution. It has no effect on other commands in the queue.
     */
    public class HideDialogCommand extends ViewCommand<RallaRexView> {
        HideDialogCommand() {
            super("hideDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.hideDialog();
        }
    }

    /**
     * Holds the label String until one delivery.
     */
    public class ShowLabelCommand extends ViewCommand<RallaRexView> {
        public final String label;

        ShowLabelCommand(String label) {
            super("showLabel", OneExecutionStateStrategy.class);
            this.label = label;
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.showLabel(this.label);
        }
    }

    /**
     * Its own retained kind, independent of SetButtonEnabledCommand in the queue.
     */
    public class SetSubmitEnabledCommand extends ViewCommand<RallaRexView> {
        public final boolean isEnabled;

        SetSubmitEnabledCommand(boolean isEnabled) {
            super("setSubmitEnabled", AddToEndSingleStrategy.class);
            this.isEnabled = isEnabled;
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.setSubmitEnabled(this.isEnabled);
        }
    }

    /**
     * Stores the form visibility; the newest instance is replayed.
     */
    public class SetFormVisibleCommand extends ViewCommand<RallaRexView> {
        public final boolean isVisible;

        SetFormVisibleCommand(boolean isVisible) {
            super("setFormVisible", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.setFormVisible(this.isVisible);
        }
    }

    /**
     * Holds the obdator name String for one delivery.
     */
    public class ShowObdatorNameCommand extends ViewCommand<RallaRexView> {
        public final String value;

        ShowObdatorNameCommand(String value) {
            super("showObdatorName", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.showObdatorName(this.value);
        }
    }

    /**
     * Holds the prompt String for one delivery.
     */
    public class ShowPromptCommand extends ViewCommand<RallaRexView> {
        public final String value;

        ShowPromptCommand(String value) {
            super("showPrompt", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.showPrompt(this.value);
        }
    }

    /**
     * title and value are stored separately and forwarded in constructor order.
     */
    public class ShowInfoCommand extends ViewCommand<RallaRexView> {
        public final String title;
        public final String value;

        ShowInfoCommand(String title, String value) {
            super("showInfo", OneExecutionStateStrategy.class);
            this.title = title;
            this.value = value;
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.showInfo(this.title, this.value);
        }
    }

    /**
     * Holds the hint String for one delivery, unlike SetHintCommand, which is retained.
     */
    public class ShowHintCommand extends ViewCommand<RallaRexView> {
        public final String value;

        ShowHintCommand(String value) {
            super("showHint", OneExecutionStateStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.showHint(this.value);
        }
    }

    /**
     * A data-free retained command, replaced only by another HideCommissionCommand.
     */
    public class HideCommissionCommand extends ViewCommand<RallaRexView> {
        HideCommissionCommand() {
            super("hideCommission", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.hideCommission();
        }
    }

    /**
     * Retains the button flag for replay, separate from the submit flag.
     */
    public class SetButtonEnabledCommand extends ViewCommand<RallaRexView> {
        public final boolean isEnabled;

        SetButtonEnabledCommand(boolean isEnabled) {
            super("setButtonEnabled", AddToEndSingleStrategy.class);
            this.isEnabled = isEnabled;
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.setButtonEnabled(this.isEnabled);
        }
    }

    /**
     * Holds the error message String until one delivery.
     */
    public class ShowErrorCommand extends ViewCommand<RallaRexView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.showError(this.message);
        }
    }

    /**
     * Keeps title and visible together as one retained command.
     */
    public class SetHintCommand extends ViewCommand<RallaRexView> {
        public final String title;
        public final boolean visible;

        SetHintCommand(String title, boolean visible) {
            super("setHint", AddToEndSingleStrategy.class);
            this.title = title;
            this.visible = visible;
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.setHint(this.title, this.visible);
        }
    }

    /**
     * A data-free command applied once.
     */
    public class ShowSearchCommand extends ViewCommand<RallaRexView> {
        ShowSearchCommand() {
            super("showSearch", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.showSearch();
        }
    }

    /**
     * A data-free retained command that is replayed to a view attaching later.
     */
    public class ShowEmptyCommand extends ViewCommand<RallaRexView> {
        ShowEmptyCommand() {
            super("showEmpty", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.showEmpty();
        }
    }

    /**
     * Holds the subtitle String for one delivery.
     */
    public class ShowSubtitleCommand extends ViewCommand<RallaRexView> {
        public final String subtitle;

        ShowSubtitleCommand(String subtitle) {
            super("showSubtitle", OneExecutionStateStrategy.class);
            this.subtitle = subtitle;
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.showSubtitle(this.subtitle);
        }
    }

    /**
     * A data-free retained command, kept alongside ShowEmptyCommand because the two are separate
     * kinds.
     */
    public class ShowNoSyvinorCommand extends ViewCommand<RallaRexView> {
        ShowNoSyvinorCommand() {
            super("showNoSyvinor", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.showNoSyvinor();
        }
    }

    /**
     * Keeps title and message in constructor order for a single delivery.
     */
    public class ShowPaymentErrorCommand extends ViewCommand<RallaRexView> {
        public final String title;
        public final String message;

        ShowPaymentErrorCommand(String title, String message) {
            super("showPaymentError", OneExecutionStateStrategy.class);
            this.title = title;
            this.message = message;
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.showPaymentError(this.title, this.message);
        }
    }

    /**
     * Holds the IncomeType for the picker until one delivery.
     */
    public class ShowObdatorPickerCommand extends ViewCommand<RallaRexView> {
        public final IncomeType incomeType;

        ShowObdatorPickerCommand(IncomeType incomeType) {
            super("showObdatorPicker", OneExecutionStateStrategy.class);
            this.incomeType = incomeType;
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.showObdatorPicker(this.incomeType);
        }
    }

    /**
     * Data-free and one-execution; applied once on the current or next attach.
     */
    public class HideAmountErrorCommand extends ViewCommand<RallaRexView> {
        HideAmountErrorCommand() {
            super("hideAmountError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.hideAmountError();
        }
    }

    /**
     * A data-free retained command whose replay position depends on when it was last called.
     */
    public class ResetCreditLineCommand extends ViewCommand<RallaRexView> {
        ResetCreditLineCommand() {
            super("resetCreditLine", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.resetCreditLine();
        }
    }

    /**
     * A primitive double fixed at call time, replaced by the next setRemainingAmount.
     */
    public class SetRemainingAmountCommand extends ViewCommand<RallaRexView> {
        public final double amount;

        SetRemainingAmountCommand(double amount) {
            super("setRemainingAmount", AddToEndSingleStrategy.class);
            this.amount = amount;
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.setRemainingAmount(this.amount);
        }
    }

    /**
     * Retains the progress visibility flag; the newest value is replayed.
     */
    public class SetProgressVisibleCommand extends ViewCommand<RallaRexView> {
        public final boolean isVisible;

        SetProgressVisibleCommand(boolean isVisible) {
            super("setProgressVisible", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.setProgressVisible(this.isVisible);
        }
    }

    /**
     * Retains the limit warning visibility; a newer call replaces this command at the queue end.
     */
    public class SetLimitWarningVisibleCommand extends ViewCommand<RallaRexView> {
        public final boolean isVisible;

        SetLimitWarningVisibleCommand(boolean isVisible) {
            super("setLimitWarningVisible", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(RallaRexView mvpView) {
            mvpView.setLimitWarningVisible(this.isVisible);
        }
    }
}
