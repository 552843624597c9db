/*
 * Android bound service that keeps one comet transport running and republishes its events on
 * CometMessageBus. Creation injects the dependencies and builds an ordered fallback list, with
 * websocket first and polling second; binding reads the token from the intent and starts the first
 * transport. When the active transport reports an error, it is stopped and the next one in the
 * list is started, until the list runs out. Unbinding, destruction and task removal stop the
 * active transport.
 */
package welrera.ru.commonapp.service.CometClient;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

import app.logging.AppLog;
import app.network2.ApiRepository;

import bank.event.EventMessage;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import welrera.ru.commonapp.app.CommonApplication;

import ru.welrera.core.network.SslSocketFactoryCreator;

public class CometService extends Service implements CometListener {
  private static final String TAG = "CometService";
  public static final String EXTRA_TOKEN = "TOKEN";

  public CometMessageBus messageBus;
  public ApiRepository apiService;
  public SslSocketFactoryCreator networkProvider;
  public Gson gson;
  public String token;
  private String currentToken;
  private CometClient activeClient;
  private Long startTime;
  private LocalBinder binder = new LocalBinder();

  private List<CometClient> clients = new ArrayList<>();

  public static Intent createIntent(Context context, String token) {
    Intent result = new Intent(context, CometService.class);
    result.putExtra(EXTRA_TOKEN, token);
    return result;
  }

  public class LocalBinder extends Binder {

    public CometService getService() {
      return CometService.this;
    }
  }

  private void destroyClient(CometClient client) {
    if (client != null) {
      AppLog.info(TAG, "destroy client: " + client.getClass().getName());
      client.stop();
    }
  }

  /**
   * Each client receives currentToken from the bind intent, the injected token field in the
   * rootUri position, and the creation timestamp.
   */
  private CometClient initClient(CometClient client) {
    AppLog.info(TAG, "initView client: " + client.getClass().getName());
    client.start(currentToken, this.token, startTime);
    return client;
  }

  /**
   * Index 0 is used on first use; otherwise the index after activeClient is used. With two
   * clients, a first error moves from websocket to polling; a second error only logs, and the
   * stopped polling client stays as activeClient.
   */
  private void switchToNextClient() {
    if (activeClient == null) {
      activeClient = initClient(clients.get(0));
    } else {
      Integer nextId = clients.indexOf(activeClient) + 1;
      if (nextId < clients.size()) {
        activeClient = initClient(clients.get(nextId));
      } else {
        AppLog.error(TAG, "All comet clients failed");
      }
    }
  }

  @Override
  public void onMessage(EventMessage message) {
    messageBus.publish(message);
  }

  @Override
  public void onError(Throwable e) {
    AppLog.warnThrowableMessage(TAG, e, "CometClientFailed. " + (activeClient != null ? activeClient.getClass().getName() + " failed. " : ""));
    destroyClient(activeClient);
    switchToNextClient();
  }

  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    AppLog.debug(TAG, "onBind");
    currentToken = intent.getStringExtra(EXTRA_TOKEN);
    switchToNextClient();
    return binder;
  }

  @Override
  public void onCreate() {
    AppLog.info(TAG, "onCreate");
    // Injection must come first, because the client constructors below read networkProvider, gson
    // and apiService.
    CommonApplication.getComponent().inject(this);
    super.onCreate();
    // Taken once per service instance, so every client started later receives the same value.
    startTime = System.currentTimeMillis();
    clients.add(new WebSocketCometClient(this, networkProvider, gson));
    clients.add(new PollingCometClient(this, apiService, gson));
  }

  @Override
  public void onDestroy() {
    AppLog.info(TAG, "onDestroy");
    super.onDestroy();
    destroyClient(activeClient);
  }

  @Override
  public void onTaskRemoved(Intent rootIntent) {
    AppLog.debug(TAG, "onTaskRemoved");
    stopSelf();
    super.onTaskRemoved(rootIntent);
  }

  @Override
  public boolean onUnbind(Intent intent) {
    AppLog.debug(TAG, "onUnbind");
    destroyClient(activeClient);
    return super.onUnbind(intent);
  }


}
