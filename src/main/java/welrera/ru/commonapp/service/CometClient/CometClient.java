/*
 * Contract for a comet transport that the service can start and stop.
 */
package welrera.ru.commonapp.service.CometClient;

public interface CometClient {

  void stop();

  void start(String currentToken, String rootUri, Long startTime);
}
