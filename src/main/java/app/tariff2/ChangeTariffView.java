/*
 * Declares the five screen callbacks for requesting and signing a cancel: progress, success with
 * an SmsRequestStatus, and failure with the error.
 */
package app.tariff2;

import welrera.ru.commonapp.dataModel.tariffs.SmsRequestStatus;

import moxy.MvpView;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * Each call is run once and not replayed when a view reattaches.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface ChangeTariffView extends MvpView {
    void showRequestCancelProgress();

    void showSignCancelFailed(Throwable error);

    void showSignCancelSuccess(SmsRequestStatus tariff);

    void showRequestCancelFailed(Throwable error);

    void showRequestCancelSuccess(SmsRequestStatus tariff);
}
