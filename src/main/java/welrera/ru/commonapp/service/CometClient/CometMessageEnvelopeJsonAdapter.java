/*
 * Hand-written Gson reader for a single comet envelope object. It walks the object's keys, fills
 * the matching envelope fields and rebuilds the Data subtree element by element instead of letting
 * Gson bind it. Gson reaches this reader through the JsonAdapter annotation on
 * CometMessageEnvelope, once for each array element that AbstractCometClient parses.
 */
package welrera.ru.commonapp.service.CometClient;

import app.logging.AppLog;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.LazilyParsedNumber;

import java.io.IOException;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

class CometMessageEnvelopeJsonAdapter extends TypeAdapter<CometMessageEnvelope> {
  protected static final String LOG_TAG = "CometService";

  @Override
  public void write(JsonWriter out, CometMessageEnvelope value) throws IOException {

  }

  @Override
  public CometMessageEnvelope read(JsonReader in) throws IOException {

    CometMessageEnvelope result = new CometMessageEnvelope();
    in.beginObject();
    while (in.hasNext()) {
      String key = in.nextName();

      // Keys are matched case-sensitively; Version is dropped quietly, and any other unknown key
      // is skipped with a warning, so one new field does not fail the whole message.
      switch (key) {
        case "Data":
          readData(result, in);
          break;
        case "NotificationName":
          readNotificationName(result, in);
          break;
        case "JustForCompanies":
          readNotifications(result, in);
          break;
        case "Version":
          in.skipValue();
          break;
        default:
          in.skipValue();
          AppLog.warn(LOG_TAG, "Can't parse field " + key);
          break;
      }
    }
    in.endObject();
    return result;
  }

  private void readNotificationName(CometMessageEnvelope result, JsonReader in) throws IOException {
    // The value must be a string or number token; a JSON null here throws, and that exception ends
    // parsing of the whole batch in parseBatch.
    result.notificationName = in.nextString();
  }

  private void readData(CometMessageEnvelope result, JsonReader in) throws IOException {
    result.data = readElement(in);
  }

  /**
   * Fields whose value is null come back from readElement as Java null; JsonObject.add stores them
   * as JsonNull.
   */
  private JsonObject readObject(JsonReader in) throws IOException {
    in.beginObject();
    JsonObject obj = new JsonObject();
    while (in.hasNext()) {
      obj.add(in.nextName(), readElement(in));
    }
    in.endObject();
    return obj;
  }

  /**
   * Appends to the envelope's pre-built list, so every element must be a string; a repeated
   * JustForCompanies key adds to the same list.
   */
  private void readNotifications(CometMessageEnvelope result, JsonReader in) throws IOException {
    in.beginArray();
    while (in.hasNext()) {
      result.justForCompanies.add(in.nextString());
    }
    in.endArray();
  }

  /**
   * Rebuilds the Data subtree by hand. Every number keeps its original text, so 10 stays 10 and
   * large longs keep their precision. A JSON null returns Java null, so a top-level null leaves
   * result.data null.
   */
  public JsonElement readElement(JsonReader in) throws IOException {
    switch (in.peek()) {
      case BEGIN_ARRAY:
        JsonArray arr = new JsonArray();
        in.beginArray();
        while (in.hasNext()) {
          arr.add(readElement(in));
        }
        in.endArray();
        return arr;
      case BEGIN_OBJECT:
        return readObject(in);
      case STRING:
        return new JsonPrimitive(in.nextString());
      case NUMBER:
        return new JsonPrimitive(new LazilyParsedNumber(in.nextString()));
      case BOOLEAN:
        return new JsonPrimitive(in.nextBoolean());
      case NULL:
        in.nextNull();
        return null;
      case NAME:
      case END_ARRAY:
      case END_OBJECT:
      case END_DOCUMENT:
      default:
        // Reached only when the reader sits on a name or a closing token, which the callers'
        // hasNext checks rule out for well-formed input.
        throw new IllegalStateException();
    }
  }
}
