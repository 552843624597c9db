package app.assets;

import Mh.c;
import Mh.g_2;
import Mh.h_2;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads one named asset from the app package into c and passes it on to h_2.f.
 */
final class AssetLoader extends g_2 {

    private final Context context;
    private final String assetName;

    AssetLoader(Context context, String filename) {
        this.context = context;
        this.assetName = filename;
    }

    @Override
    protected void b() {
        InputStream inputStream = null;
        c buffer;
        try {
            inputStream = context.getAssets().open(assetName);
            buffer = new c(inputStream);
        } catch (IOException e) {
            // A missing or unreadable asset fails as IllegalStateException carrying the asset
            // name, not as a checked IOException.
            throw new IllegalStateException(assetName + " missing from assets", e);
        } finally {
            // The stream is closed on every path; an error while closing is ignored.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        h_2.f(buffer);
    }
}
