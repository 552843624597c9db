/*
 * Shared receive path for comet transports. A subclass hands raw text to onRawMessage, which wraps
 * it as a JSON object, parses it into a batch of envelopes and forwards each envelope to the
 * listener as an EventMessage. Parse failures and failures while handling a single message are
 * logged, not thrown, so a transport's read loop keeps running. Subclasses supply start and stop,
 * and call reportError to tell the listener that the transport has failed.
 */
package welrera.ru.commonapp.service.CometClient;

import app.logging.AppLog;

import bank.event.EventMessage;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

import java.util.Collection;

import com.google.gson.annotations.SerializedName;

abstract class AbstractCometClient implements CometClient {

  protected static final String LOG_TAG = "CometService";
  private CometListener listener;
  private Gson gson;

  public AbstractCometClient(CometListener listener, Gson gson) {
    this.listener = listener;
    this.gson = gson;
  }

  private void dispatchAll(Collection<CometMessageEnvelope> events) {
    if (events != null) {
      for (CometMessageEnvelope event : events) {
        dispatch(event);
      }
    }
  }

  private void handleBatch(MessageBatch batch) {
    if (batch != null) dispatchAll(batch.messages);
  }

  /**
   * Each envelope is handled inside its own try, so a listener exception on one message is only
   * logged and the rest of the batch still goes out; missing data is sent as JsonNull instead of
   * null.
   */
  private void dispatch(CometMessageEnvelope envelope) {
    if (envelope != null) {
      try {
        AppLog.info(LOG_TAG, "Received: " + envelope.toString());
        if (listener != null) {
          JsonElement data = envelope.data != null ? envelope.data : JsonNull.INSTANCE;
          listener.onMessage(
              new EventMessage(
                  envelope.notificationName,
                  data,
                  envelope.justForCompanies,
                  envelope.describe(),
                  gson)
          );
        }
      } catch (Throwable e) {
        AppLog.warnThrowableMessage(LOG_TAG, e, "ICometReceiver error.");
      }
    }
  }

  protected void onRawMessage(String message) {
    if (isEmptyMessage(message)) return;
    MessageBatch batch = parseBatch(message);
    handleBatch(batch);
  }

  protected boolean isEmptyMessage(String message) {
    return message == null || message.isEmpty();
  }

  /**
   * The text is expected to be a JSON array: "[{...},{...}]" becomes {"content":[{...},{...}]},
   * which fills MessageBatch.messages. Anything Gson rejects is logged and yields null, which
   * handleBatch ignores.
   */
  protected MessageBatch parseBatch(String message) {
    try {
      return gson.fromJson("{\"content\":" + message + "}", MessageBatch.class);
    } catch (Throwable ex) {
      AppLog.warnThrowableMessage(LOG_TAG, ex, "Can't parse message " + message + ". ");
    }
    return null;
  }

  protected void reportError(Throwable error) {
    if (listener != null) listener.onError(error);
  }

  protected class MessageBatch {
    @SerializedName("content")
    Collection<CometMessageEnvelope> messages;
  }

  @Override
  abstract public void stop();

  @Override
  abstract public void start(String currentToken, String rootUri, Long startTime);
}
