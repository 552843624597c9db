/*
 * Wraps a response that holds an "Enabled" flag and the raw JSON "Data" element, and parses Data
 * into BelriTraData only when it is first asked for, caching the result. getParsedData and
 * setDataJson share one lock, so replacing the JSON clears the cache and the next read parses the
 * new data. getOverallIndex and isActive read the parsed data, and getDataJson gives the raw JSON
 * back as text.
 */
package welrera.ru.repository.seltevia.belriTraDataModel;

import android.util.Pair;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BelriTraResponse {
    @SerializedName("Enabled")
    Boolean enabled;
    @SerializedName("Data")
    JsonElement data;

    private final Object lock = new Object();

    /**
     * Cache for getParsedData; it stays null while data is absent, so in that case each call
     * parses again.
     */
    private BelriTraData parsedData = null;

    public Boolean isEnabled() {
        // A missing "Enabled" key counts as enabled.
        return enabled == null ? true : enabled;
    }

    public Pair<String, Double> getOverallIndex() {
        BelriTraData data = getParsedData();
        if (data == null || data.getInCheck() || data.getFiasko()) return null;

        List<BusinessIndex> indexes = data.getIndexes();
        if (indexes == null) return null;

        if (indexes.size() > 0) {
            BusinessIndex index = indexes.get(0);
            // The last index named "Overall" wins; if there is none, the first index is used.
            for (BusinessIndex item : indexes) {
                if (item.getRateName().equals("Overall")) index = item;
            }

            // The value is parsed only when the type is "Percent", otherwise it is 0. Example: an
            // "Overall" index with value "72.5", type "Percent" and level "High" gives ("High",
            // 72.5).
            Double overallRating = index.getValue() != null && index.getType().equals("Percent")
                    ? Double.parseDouble(index.getValue())
                    : 0;

            return new Pair<>(index.getLevel(), overallRating);
        }

        return null;
    }

    @Nullable
    public BelriTraData getParsedData() {
        synchronized (lock) {
            if (parsedData == null) {
                Gson gson = new Gson();
                // Gson returns null for a null element or for JSON null, which leaves the cache
                // empty.
                parsedData = gson.fromJson(data, BelriTraData.class);
            }

            return parsedData;
        }
    }

    public String getDataJson() {
        // Returns null both when the key was missing and when it held JSON null.
        return data != null && !(data instanceof JsonNull) ? data.toString() : null;
    }

    public boolean isActive() {
        // The null check on data comes first, so no parse is attempted when there is no data.
        return data != null && getParsedData().isConnected();
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setDataJson(String dataJson) {
        synchronized (lock) {
            // The cache is cleared under the same lock before the data is swapped, so a concurrent
            // getParsedData cannot keep a result built from the old JSON. Because of the cast,
            // dataJson must hold a JSON object; passing null clears the data.
            parsedData = null;
            data = dataJson != null ? (JsonObject) new JsonParser().parse(dataJson) : null;
        }
    }
}
