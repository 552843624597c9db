/*
 * One comet notification as read by its JSON adapter; the name and the company list start out
 * non-null, and data stays null when it is absent.
 */
package welrera.ru.commonapp.service.CometClient;

import com.google.gson.annotations.JsonAdapter;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

@JsonAdapter(CometMessageEnvelopeJsonAdapter.class)
public class CometMessageEnvelope {
  public String notificationName = "";
  public List<String> justForCompanies = new ArrayList<>();
  public JsonElement data;

  /**
   * Example: name "X" with data {"a":1} gives "{ NotificationName=X, Data={"a":1}}"; when there is
   * no data, the Data part is left out.
   */
  public String describe() {
    StringBuilder sb = new StringBuilder();
    sb.append("{ NotificationName=").append(notificationName);
    if (data != null)
      sb.append(", Data=").append(data.toString());
    return sb.append("}").toString();
  }

  @Override
  public String toString() {
    return describe();
  }
}
