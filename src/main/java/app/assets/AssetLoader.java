/*
 * Time-zone rules for the ThreeTen backport come from a bundled app asset instead of a built-in
 * source. The asset is read through the context's AssetManager, parsed into a
 * TzdbZoneRulesProvider, and that provider is then registered globally with ZoneRulesProvider.
 */
package app.assets;

import org.threeten.bp.zone.TzdbZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesInitializer;
import org.threeten.bp.zone.ZoneRulesProvider;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads one named asset from the app package into TzdbZoneRulesProvider and passes it on to ZoneRulesProvider.registerProvider.
 */
final class AssetLoader extends ZoneRulesInitializer {

    private final Context context;
    private final String assetName;

    AssetLoader(Context context, String filename) {
        this.context = context;
        this.assetName = filename;
    }

    @Override
    protected void initializeProviders() {
        InputStream inputStream = null;
        TzdbZoneRulesProvider buffer;
        try {
            // The stream is parsed in the provider's constructor, so it is closed in the finally
            // block before the provider is registered.
            inputStream = context.getAssets().open(assetName);
            buffer = new TzdbZoneRulesProvider(inputStream);
        } catch (IOException e) {
            // A missing or unreadable asset leaves no usable zone rules, so the failure is
            // rethrown unchecked with the asset name.
            throw new IllegalStateException(assetName + " missing from assets", e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Reached only if the provider was built; on any IOException the method has already
        // thrown.
        ZoneRulesProvider.registerProvider(buffer);
    }
}
