/*
 * Long-polling comet transport. Each round sends one pullMessages request with the start time,
 * feeds the body to the shared parser, then starts a one-second ticker that fires the next request
 * after a randomised wait. After success the wait is about 1 to 5 seconds; after a failure other
 * than HTTP 401 it is about 15 to 19 seconds; a 401 ends the cycle without telling the listener.
 * pullSubscription and pollSubscription hold the request in flight and the pending wait, and stop
 * disposes both.
 */
package welrera.ru.commonapp.service.CometClient;

import app.logging.AppLog;
import app.network2.ApiRepository;

import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.ResponseBody;

import ru.welrera.core.network.error.ApiError;
import io.reactivex.schedulers.Schedulers;

public class PollingCometClient extends AbstractCometClient {

  private Disposable pullSubscription;
  private Long startTime;
  private Disposable pollSubscription;
  private ApiRepository api;

  public PollingCometClient(CometListener listener, ApiRepository api, Gson gson) {
    super(listener, gson);
    this.api = api;
  }

  private void disposeQuietly(Disposable subscription) {
    if (subscription != null && !subscription.isDisposed()) {
      subscription.dispose();
    }
  }

  private Integer randomDelay() {
    return new Random().nextInt(5);
  }

  private void handleResponse(ResponseBody body) throws Exception {
    processBody(body);
    schedulePoll(1);
  }

  private void handleError(Throwable throwable) throws Exception {
    ApiError error = ApiError.create(throwable);
    if (error.getStatusCode() != 401) {
      AppLog.warnThrowable(LOG_TAG, throwable);
      schedulePoll(15);
    }
  }

  private static Integer toInt(Long seconds) throws Exception {
    return seconds.intValue();
  }

  /**
   * The random part is drawn again on every tick. With delay 1 the draw r is 0 to 4, so tick n
   * passes once n is at least 1 + r; a draw of 0 lets tick 1 through, about two seconds after
   * scheduling.
   */
  private boolean shouldPoll(Integer delay, Integer seconds) throws Exception {
    return seconds >= delay + randomDelay();
  }

  private void onTick(Integer seconds) throws Exception {
    // Disposing first cancels the ticker, so it stops once it has started a pull.
    pollSubscription.dispose();
    startPulling();
  }

  private static void ignoreError(Throwable throwable) throws Exception {}

  private void processBody(ResponseBody responseBody) {
    try {
      // The body is decoded with the platform default charset.
      String content = new String(responseBody.bytes());
      onRawMessage(content);
    } catch (IOException e) {
      AppLog.warnThrowableMessage(LOG_TAG, e, " Can't read responsyBody");
    }
  }

  private void startPulling() {
    AppLog.debug(LOG_TAG, "Start pulling");
    pullSubscription = api
        .pullMessages(startTime)
        .subscribe(this::handleResponse, this::handleError);
  }

  private void schedulePoll(Integer delay) {
    this.pollSubscription = Observable
        .interval(1, TimeUnit.SECONDS, Schedulers.io())
        .map(PollingCometClient::toInt)
        .filter((sec) -> shouldPoll(delay, sec))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onTick, PollingCometClient::ignoreError);
  }


  @Override
  public void stop() {
    disposeQuietly(pollSubscription);
    disposeQuietly(pullSubscription);
  }

  @Override
  public void start(String currentToken, String rootUri, Long startTime) {
    this.startTime = startTime;
    startPulling();
  }
}
