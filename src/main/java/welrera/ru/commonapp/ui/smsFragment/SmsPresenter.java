/*
 * Drives the resend countdown for the SMS screen and, when a phone number is set, sends codes from
 * the injected TransactionResultSource to the view. startTimer starts a one-second interval that
 * ends when timerSubject emits. Each tick turns elapsed seconds into a countdown label, and at
 * zero the timer stops and the view switches to time-is-up controls. stopTimer and startTimer
 * share timerSubject, which is non-null only while a countdown runs.
 */
package welrera.ru.commonapp.ui.smsFragment;

import app.timer.view.TimerView;
import app.transaction2.TransactionResultSource;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import welrera.ru.baseComponent.BaseMvpPresenter;
import welrera.ru.commonapp.app.CommonApplication;
import welrera.ru.utils.StringUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class SmsPresenter extends BaseMvpPresenter<TimerView> {

    private String phoneNumber;

    public SmsPresenter() {
        CommonApplication.getComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // The phone number must be set before the first view attaches; otherwise no code
        // subscription is made.
        if (StringUtils.isNotEmpty(phoneNumber))
            addToPersistent(smsUseCase.observeResult(phoneNumber)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(getViewState()::setCode, SmsPresenter::onLoadError));
    }

    TransactionResultSource smsUseCase;
    private PublishSubject<Long> timerSubject;


    public void stopTimer() {
        if (timerSubject != null) {
            // Any emitted value ends the interval through takeUntil; clearing the field lets the
            // next startTimer begin a fresh countdown from 300.
            timerSubject.onNext(300L);
            timerSubject = null;
        }
    }

    public void startTimer() {
        if (timerSubject == null) {
            timerSubject = PublishSubject.create();
            addToPersistent(Observable.interval(1, TimeUnit.SECONDS, Schedulers.io()).takeUntil(timerSubject)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onTimerTick, SmsPresenter::onTimerError));
        }
    }

    private static void onLoadError(Throwable throwable) throws Exception {

    }

    private void onTimerTick(Long timer) throws Exception {
        // The interval counts 0, 1, 2 from the first second. Timer 0 gives 300, timer 241 gives
        // 59, and timer 300 gives 0, which ends the countdown.
        int seconds = 300 - timer.intValue();
        if (seconds > 0) showResendTimer(seconds);
        else {
            stopTimer();
            getViewState().showTimeIsUpControls();
        }
    }

    private static void onTimerError(Throwable throwable) throws Exception {

    }

    private void showResendTimer(int seconds) {
        // 300 seconds gives 5 minutes 0 seconds in the minutes form; 59 gives 0 minutes and uses
        // the seconds-only form.
        int minutes = seconds / 60;
        seconds = seconds % 60;
        String message;
        if (minutes > 0) {
            message = "Отправить повторно через ".concat(String.valueOf(minutes))
                    .concat(" мин ")
                    .concat(String.valueOf(seconds))
                    .concat(" сек");
        } else {
            message = "Отправить повторно через ".concat(String.valueOf(seconds))
                    .concat(" с");
        }
        getViewState().updateTimerLabel(message);
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
