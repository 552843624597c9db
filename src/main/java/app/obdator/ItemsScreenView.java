/*
 * Declares the commands a Moxy presenter sends to this screen's view; Moxy's view state records
 * each call according to its strategy and replays the recorded ones to every view that attaches
 * later. Methods with no annotation of their own take the interface-level AddToEndSingleStrategy,
 * which keeps only the latest call of each method. OneExecutionStateStrategy methods are delivered
 * once and then dropped, SkipStrategy methods reach only views attached at call time, and the
 * seven tab methods share the tag "tab_selector" under ReplaceSameTagStrategy, so they replace one
 * another in the stored state.
 */
package app.obdator;

import java.util.List;

import app.notice.ButtonType;
import bank.recognition.RecognizedField;
import form.fieldoptions.FieldOption;
import welrera.ru.bl.transactions.dataModel.DraftsCounterModel;
import welrera.ru.design.views.NotificationBannerView;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface ItemsScreenView extends MvpView {

    // ===== Tab operations
    @StateStrategyType(tag = "tab_selector", value = ReplaceSameTagStrategy.class)
    void showTabSelector();
    /**
     * Because of the shared tag, calling this after showTabSelector removes the stored
     * showTabSelector, so a view that attaches later gets only selectFirstTab replayed.
     */
    @StateStrategyType(tag = "tab_selector", value = ReplaceSameTagStrategy.class)
    void selectFirstTab();
    @StateStrategyType(tag = "tab_selector", value = ReplaceSameTagStrategy.class)
    void selectSecondTab();
    @StateStrategyType(tag = "tab_selector", value = ReplaceSameTagStrategy.class)
    void selectTab();
    @StateStrategyType(tag = "tab_selector", value = ReplaceSameTagStrategy.class)
    void resetTab();
    /**
     * scrollToTop shares that tag too, so once it runs a reattached view replays the scroll
     * instead of the last tab choice.
     */
    @StateStrategyType(tag = "tab_selector", value = ReplaceSameTagStrategy.class)
    void scrollToTop();
    @StateStrategyType(tag = "tab_selector", value = ReplaceSameTagStrategy.class)
    void hideTabs();

    /**
     * Stored under its own method tag, so setFlagsPair and setEnabledFlag are kept and replayed
     * independently of each other.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void setFlagsPair(boolean enabled, boolean active);
    void setEnabledFlag(boolean enabled);
    /**
     * Delivered once, so unlike the flag setters around it, a view that attaches later never
     * receives it.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void setOptionalFlag(Boolean enabled);
    void setSecondaryFlag(boolean active);
    void setActionVisible(boolean visible);
    void setVisibleFlag(boolean enabled);
    void setDividerVisible(boolean enabled);

    /**
     * The latest list is held in the view state and handed again to each newly attached view.
     */
    void showItems(List<RecognizedField> items);
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showTitle(String value);
    void showHeader(String value);
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showDetails(String title, String description, String line1, String line2, ButtonType buttonType);
    void showContent();
    void showPair(String key, String value);
    void showAccountName(String value);
    void showDescription(String value);
    void showEmail(String value);
    void showLabel(String value);
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showHint(String value);
    void showPhone(String value);
    void showFooter(String value);
    void showCaption(String value);
    void showCode(String value);
    @StateStrategyType(AddToEndSingleStrategy.class)
    void setCheckboxState(boolean value);
    void showLoader();
    void showCardTitle(String value);
    void showCardText(String value);
    void showCardSubtitle(String value);
    void showTransaction(DraftsCounterModel transaction);
    void showRetry();
    void setButtonEnabled(boolean value);
    void showEmptyState();

    void showSubtitle(String value);
    void setSecondaryEnabled(boolean value);
    void showEmptyMessage();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showSnackbar(String message);
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showInfo(String message);
    void setBadgeVisible(boolean visible);
    /**
     * OneExecution keeps the call until a view is attached and delivers it once, so reattaching
     * never closes the screen again.
     */
    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void closeScreen();
    @StateStrategyType(OneExecutionStateStrategy.class)
    void hideKeyboard();
    void setSwitchChecked(boolean value);
    void setSwitchEnabled(boolean value);
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showToast(String message);
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showAmount(String value);
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showNotice(String value);
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showDialogTitle(String message);
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showDialogText(String message);
    /**
     * Not stored: it reaches only views attached at the moment of the call and is never replayed
     * later.
     */
    @StateStrategyType(value = SkipStrategy.class)
    void hideDialog();
    void showLoadingDialog();

    void showOptions(List<FieldOption> options);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showLink(String value);


    void showOptionalText(Boolean visible, String text);


    @StateStrategyType(OneExecutionStateStrategy.class)
    void showWarning(String link);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showMessageAlt(String value);


    void setProgressVisible(boolean visible);

    void setFieldEnabled(boolean visible);

    void setLoadingVisible(boolean visible);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showAlert(String message);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showDialogMessage(String value);
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showNote(String message);
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showSuccess();

    void setExpanded(boolean expanded);

    /**
     * Stored like the other unannotated calls, but it does not clear earlier stored commands; they
     * stay in the state and are replayed before it on reattach.
     */
    void hideAll();

    void setHighlighted(boolean value);
    void setLocked(boolean value);
    void setRefreshing(boolean value);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void clearInput();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showBanner(String message);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showWarningText(String message);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showError(String value);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showBadge(String value);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showBannerWithStyle(String message, NotificationBannerView.NotificationType type,
                             String actionText);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showStatus(String value);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showTip(String message);

    /**
     * showProgress and hideProgress are both one-shot, so neither is replayed; a view attaching
     * later gets no progress state from these two, unlike setProgressVisible, which is stored.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showProgress();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showFooterText(String message);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void hideProgress();


}
