/*
 * WebSocket comet transport: start builds a ws or wss address from the root URL and the start
 * time, then connects with the token sent in a cookie and in a header. Incoming text goes to the
 * shared parser. Closes with codes 1001, 1005 and 1006 lead to a randomised, delayed reconnect;
 * other non-normal codes, exhausted retries and an unusable address are reported to the listener
 * so it can fall back. A successful open resets the retry count, and stop cancels any pending
 * reconnect and closes the socket.
 */
package welrera.ru.commonapp.service.CometClient;

import app.logging.AppLog;
import app.websocket.util.WebSocketUtils;

import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.ServerHandshake;

import io.reactivex.Observable;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.enums.HandshakeState;
import org.java_websocket.exceptions.InvalidHandshakeException;

import ru.welrera.core.network.SslSocketFactoryCreator;
import io.reactivex.schedulers.Schedulers;

public class WebSocketCometClient extends AbstractCometClient {
  /**
   * Base wait before a reconnect; randomDelay adds 0 to 9 more seconds.
   */
  private static final Integer RECONNECT_THRESHOLD = 10; //seconds
  /**
   * scheduleReconnect checks attempts > this before incrementing, so up to six reconnects run
   * before the error is reported.
   */
  private static final Integer MAX_RECONNECT_ATTEMPTS = 5;

  private final SslSocketFactoryCreator network;
  private WebSocketClient socket;
  private Disposable reconnectSubscription;
  private Integer attempts = 0;
  private URI uri;
  private String token;

  public WebSocketCometClient(CometListener listener, SslSocketFactoryCreator network, Gson gson) {
    super(listener, gson);
    this.network = network;
  }

  /**
   * Handshake draft that logs a refused handshake with its status, message and body text, then
   * leaves the accept decision to Draft_6455. copyInstance returns this subclass, so copies made
   * by the library keep the logging.
   */
  private class CometDraft extends Draft_6455 {
    private String bodyText(ServerHandshake handshake) {
      return handshake.getContent() != null
          ? WebSocketUtils.fromAsciiBytes(handshake.getContent())
          : "";
    }
    /**
     * Example: 101 and 302 count as success; 401 and 500 are logged.
     */
    private boolean isSuccessStatus(short status) {
      return status >= 100 && status < 400;
    }

    @Override
    public HandshakeState acceptHandshakeAsClient(ClientHandshake request, ServerHandshake response) throws InvalidHandshakeException {
      if (isSuccessStatus(response.getHttpStatus())) {
        // success
      } else {
        String message = "Websocket Handshake refused. " +
            "Status=" + response.getHttpStatus() + " " + response.getHttpStatusMessage() + ". " +
            bodyText(response);
        AppLog.error(LOG_TAG, message);
      }
      return super.acceptHandshakeAsClient(request, response);
    }

    @Override
    public Draft copyInstance() {
      return new CometDraft();
    }
  }

  private void connect() {
    Map<String, String> headers = new HashMap<>();
    headers.put("Cookie", "X-Token=" + token);
    headers.put("X-TOKEN", token);
    headers.put("MOBILE", "2");
    headers.put("PLATFORM", "android");
    AppLog.debug(LOG_TAG, "websocket connecting. URI=" + uri.toString());

    // The last argument is the library's connect timeout of 500 milliseconds.
    socket = new WebSocketClient(uri, new CometDraft(), headers, 500) {
      @Override
      public void onOpen(ServerHandshake handshakedata) {
        // A successful open restores the full reconnect budget.
        attempts = 0;
        AppLog.info(LOG_TAG, "websocket opened " + handshakedata.getHttpStatus());
      }

      @Override
      public void onMessage(String message) {
        onRawMessage(message);
      }

      @Override
      public void onClose(int code, String reason, boolean remote) {
        AppLog.info(
          LOG_TAG,
          "websocket onClosed. Code=" + code +
            ". Reason=" + reason +
            "." + (remote ? "CLOSED_REMOTELY" : "")
        );
        // 1000 is a normal close; 1001, 1005 and 1006 are retried
        if (code != 1000) {
          switch (code) {
            case 1001:
            case 1005:
            case 1006:
              scheduleReconnect();
              break;
            default:
              reportError(new IOException("Websocket closed with code " + code + ". " + reason));
              break;
          }
        }
      }

      @Override
      public void onError(Exception ex) {
        // Only logs; recovery is driven by the close code in onClose.
        AppLog.warnThrowableMessage(LOG_TAG, ex, "websocket Error");
      }
    };

    // For wss the raw socket comes from the injected factory; any failure while creating, setting
    // or connecting it is only logged.
    if (isSecure()) {
      try {
        socket.setSocket(network.getSocketFactory2().createSocket());
        socket.connect();
      } catch (Exception e) {
        AppLog.warnThrowableMessage(LOG_TAG, e, "Failed set socket ");
      }
    } else {
      socket.connect();
    }
  }

  private Integer randomDelay() {
    return new Random().nextInt(10);
  }

  private URI buildUri(String rootUrl, long startTime) throws URISyntaxException {
    String wsUrl = rootUrl.replace("https", "wss").replace("http", "ws");
    String sep = wsUrl.charAt(wsUrl.length() - 1) == '/' ? "" : "/";

    String uri = wsUrl + sep + "api/comet/ws/" + startTime;
    return new URI(uri);
  }

  private boolean isSecure() {
    return uri.getScheme().equals("wss");
  }

  private boolean shouldReconnect(Integer seconds) throws Exception {
    // The random part is drawn again on every tick: tick n passes once n is at least 10 + r, with
    // r from 0 to 9, so a reconnect comes between about 11 and 20 seconds after scheduling.
    return seconds >= RECONNECT_THRESHOLD + randomDelay();
  }

  private void retryConnect(Integer seconds) throws Exception {
    // The ticker is stopped before connecting, so one scheduled wait yields one new socket.
    reconnectSubscription.dispose();
    connect();
  }

  private static void logError(Throwable throwable) throws Exception {
    String message = "WebSocketCometClient";
    AppLog.warnThrowable(message, throwable);
  }

  private void scheduleReconnect() {
    // With CometService as the listener, reporting stops this client and starts the next one.
    if (attempts > MAX_RECONNECT_ATTEMPTS) {
      reportError(new IOException("the maximum number (" + MAX_RECONNECT_ATTEMPTS + ") of reconnection attempts have been exhausted"));
      return;
    }

    attempts++;

    reconnectSubscription = Observable
        .interval(1, TimeUnit.SECONDS, Schedulers.io())
        .map(Long::intValue)
        .filter((sec) -> shouldReconnect(sec))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::retryConnect, WebSocketCometClient::logError);
  }

  private void configure(String currentToken, String rootUri, Long startTime) {
    try {
      this.uri= buildUri(rootUri, startTime);
      this.token = currentToken;
      connect();
    } catch (URISyntaxException e) {
      AppLog.warnThrowableMessage(LOG_TAG, e, "Failed starting websocket.");
      // Reported after start returns, so the listener can switch to the next client; stop drops it.
      reconnectSubscription = AndroidSchedulers.mainThread().scheduleDirect(
          () -> reportError(new IOException("Failed starting websocket. " + e.getMessage(), e)));
    }
  }

  @Override
  public void stop() {
    if (reconnectSubscription != null && !reconnectSubscription.isDisposed()) {
      reconnectSubscription.dispose();
      reconnectSubscription = null;
    }
    if (this.socket != null) {
      this.socket.close();
    }
  }

  @Override
  public void start(String currentToken, String rootUri, Long startTime) {
    // Resetting here gives a restarted client the full reconnect budget.
    attempts = 0;
    configure(currentToken, rootUri, startTime);
  }

  @Override
  protected boolean isEmptyMessage(String message) {
    // "[]" is an empty batch, so it is dropped before any parsing.
    return message == null || message.isEmpty() || message.equals("[]");
  }
}
