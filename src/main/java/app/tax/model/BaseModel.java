package app.tax.model;

import okhttp3.Headers;

/**
 * Base of the server's response models. ApiRepository hands each response's headers to
 * applyHeaders once Gson has filled the body; a model whose data comes in a header (such as
 * "RequestSmsId") overrides parseHeaders to read it.
 */
public class BaseModel {

    public void applyHeaders(Headers headers) {
        if (headers != null) {
            parseHeaders(headers);
        }
    }

    /**
     * The body carries all of a plain model's data, so there is no header to read here.
     */
    public void parseHeaders(Headers headers) {
    }
}
