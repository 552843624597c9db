// Stand-in for the bank's backend, which can't be had: the error a request ends in. It is answered
// in the envelope ru.welrera.core.network.error.ApiError reads, {"error": {"exceptionType",
// "message", "defaultText", "details"}}, with the HTTP status given here.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class BackendError extends RuntimeException {

    final int status;
    final String exceptionType;
    final String text;

    BackendError(int status, String exceptionType, String text) {
        super(exceptionType + ": " + text);
        this.status = status;
        this.exceptionType = exceptionType;
        this.text = text;
    }

    /** A request the backend can't act on as sent (HTTP 400). */
    static BackendError badRequest(String exceptionType, String text) {
        return new BackendError(400, exceptionType, text);
    }

    /** No session, or one the backend no longer knows (HTTP 401; AuthInterceptor reacts to it). */
    static BackendError unauthorized(String text) {
        return new BackendError(401, "Unauthorized", text);
    }

    /** The session is known but may not do this (HTTP 403). */
    static BackendError forbidden(String exceptionType, String text) {
        return new BackendError(403, exceptionType, text);
    }

    static BackendError notFound(String text) {
        return new BackendError(404, "NotFound", text);
    }

    JsonObject toJson() {
        JsonObject error = new JsonObject();
        error.addProperty("exceptionType", exceptionType);
        error.addProperty("message", text);
        error.addProperty("defaultText", text);
        error.add("details", new JsonArray());
        JsonObject body = new JsonObject();
        body.add("error", error);
        return body;
    }
}
