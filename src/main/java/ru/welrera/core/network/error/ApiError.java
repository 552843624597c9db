/*
 * Turns failures from network calls into one exception that carries a parsed error body (type,
 * message, default text, details), an HTTP status and a message for the user. create picks the
 * path by the kind of throwable: an HTTP exception has its error body read and parsed from JSON, a
 * network failure is labelled with the ConnectException class name, and anything else keeps its
 * own class name. The text getters pass the stored strings through parseDbErrorMessage, and
 * getErrorData parses the message field once and caches the result.
 */
package ru.welrera.core.network.error;

import android.accounts.NetworkErrorException;
import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;

import ru.welrera.core.network.RemoteResponse;

import app.logging.AppLog;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The constructor is private, so instances come only from the static factories here or from Gson
 * through ApiErrorInstanceCreator.
 */
@SuppressLint({"NonSerializableField"})
public class ApiError extends Exception {

    // Used when the error body has no content type or its content type names no charset.
    private static Charset defaultCharset = StandardCharsets.UTF_8;
    // HTTP 502 and 503 are the retryable codes, read by isRetryStatusCode and so by
    // isNetworkError.
    private static final List<Integer> retryStatusCodes = Arrays.asList(502, 503);
    // Matched exactly against the throwable's message; a match makes isNetworkError return false.
    private static final List<String> ignoredMessages = Arrays.asList("Canceled", "Socket closed");
    private ErrorData errorData;

    // Set only for the BlockOperationsByPassportExpired type when the body has an info object with
    // a taskId.
    @Nullable
    private ErrorInfo info;

    // Starts as an empty body with "" strings and no details, so errors built without JSON still
    // answer the getters; Gson parsing replaces it with the server's "error" object.
    @Expose
    @SerializedName("error")
    private ErrorBody error = new ErrorBody();
    // Stays 0 for errors that did not come from an HTTP response.
    private int mStatusCode;
    private String mUserFriendlyMessage;

    // For an IllegalStateException("boom") the type becomes "java.lang.IllegalStateException" and
    // both texts "boom". The user message is looked up only after the body is filled, because the
    // lookup is given this error.
    private static ApiError fromThrowable(Throwable th) {
        ApiError apiError = new ApiError(th);
        ErrorBody.setMessage(apiError.error, th.getMessage());
        ErrorBody.setExceptionType(apiError.error, th.getClass().getName());
        ErrorBody.setDefaultText(apiError.error, th.getMessage());
        apiError.mUserFriendlyMessage = ErrorMessages.getErrorMessage(apiError);
        apiError.mStatusCode = 0;
        return apiError;
    }

    // Empty text gives a bare error; a JSON object with "error" is mapped onto this class by Gson;
    // a flat object is read by ErrorText/ErrorType or else defaultText/exceptionType. Any
    // exception, such as non-JSON text or a missing key, falls back to a bare error wrapping the
    // HTTP exception.
    private static ApiError fromHttpException(HttpException httpException) {
        ApiError apiError;
        try {
            ResponseBody errorBody = httpException.response().errorBody();
            if (errorBody != null) {
                Charset charset = defaultCharset;
                MediaType contentType = errorBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(defaultCharset);
                }
                // Reads a clone of the source's buffer so the body's own buffered bytes are not
                // consumed.
                String errorText = errorBody.source().buffer().clone().readString(charset == null ? defaultCharset : charset);
                if (errorText.isEmpty()) {
                    apiError = new ApiError(httpException);
                } else {
                    JSONObject jsonObject = new JSONObject(errorText);
                    if (jsonObject.has("error")) {
                        apiError = createGson(httpException).fromJson(errorText, ApiError.class);
                        JSONObject errorsResponse = jsonObject.getJSONObject("error");
                        // A missing or non-string taskId leaves info null instead of failing the
                        // whole parse.
                        if (errorsResponse.has("info") && ErrorBody.getExceptionType(apiError.error).equals("BlockOperationsByPassportExpired")) {
                            try {
                                ErrorInfo errorInfo = new ErrorInfo();
                                errorInfo.setTaskId(errorsResponse.getJSONObject("info").getString("taskId"));
                                apiError.info = errorInfo;
                            } catch (Exception ignored) {
                                apiError.info = null;
                            }
                        }
                    } else {
                        // Body without an "error" object: flat ErrorText/ErrorType fields
                        apiError = new ApiError(new Exception());
                        // optString returns the null fallback when the key is absent, which moves
                        // on to the second key; getString throws if that key is absent too,
                        // sending control to the outer catch.
                        String defaultText = jsonObject.optString("ErrorText", null);
                        if (defaultText == null) {
                            defaultText = jsonObject.getString("defaultText");
                        }
                        ErrorBody.setDefaultText(apiError.error, defaultText);
                        String errorClass = jsonObject.optString("ErrorType", null);
                        if (errorClass == null) {
                            errorClass = jsonObject.getString("exceptionType");
                        }
                        ErrorBody.setExceptionType(apiError.error, errorClass);
                    }
                }
            } else {
                apiError = new ApiError(httpException);
            }
        } catch (Exception e) {
            apiError = new ApiError(httpException);
        }
        // For example, a 503 with an empty body ends with status 503, empty default text and a
        // message from ErrorMessages.
        apiError.mUserFriendlyMessage = apiError.getDefaultText().isEmpty() ? ErrorMessages.getErrorMessage(apiError) : apiError.getDefaultText();
        apiError.mStatusCode = httpException.code();
        return apiError;
    }

    private static Gson createGson(Throwable th) {
        return new GsonBuilder().registerTypeAdapter(ApiError.class, new ApiErrorInstanceCreator(th)).create();
    }

    // Every network failure gets the ConnectException class name as its type, whatever its real
    // class.
    private static ApiError fromConnectException(Throwable th) {
        ApiError apiError = fromThrowable(th);
        ErrorBody.setExceptionType(apiError.error, ConnectException.class.getName());
        return apiError;
    }

    /** The same as create; Kotlin callers name it from. */
    public static ApiError from(Throwable th) { return create(th); }

    // HttpException is checked before isNetworkError, so a 502 or 503 still has its body parsed.
    // If building fails, both throwables are logged and the result describes the creation failure,
    // not the original.
    public static ApiError create(Throwable th) {
        try {
            if (th instanceof ApiError) {
                return (ApiError) th;
            }
            if (th instanceof HttpException) {
                return fromHttpException((HttpException) th);
            }
            if (isNetworkError(th)) {
                return fromConnectException(th);
            }
            return fromThrowable(th);
        } catch (Throwable creationError) {
            AppLog.warnThrowableMessage("ApiError", creationError, "ApiError creation failed");
            AppLog.errorThrowableMessage("ApiError", th, "ApiError creation failed");
            return fromThrowable(creationError);
        }
    }

    public static ApiError fromResponse(RemoteResponse response, Gson gson) throws IOException {
        ApiError apiError = gson.fromJson(response.getBodyText(), ApiError.class);
        apiError.mStatusCode = response.getResponse().code();
        return apiError;
    }

    public static boolean isRetryableHttpError(Throwable th) {
        return (th instanceof HttpException) && isRetryStatusCode(((HttpException) th).code());
    }

    // SocketTimeoutException is named on its own because it is an InterruptedIOException, which
    // the IOException clause excludes; SSLException is excluded there too. A null message matches
    // no ignored entry.
    public static boolean isNetworkError(Throwable th) {
        if (ignoredMessages.contains(th.getMessage())) {
            return false;
        }
        return (th instanceof SocketTimeoutException) || (th instanceof NetworkErrorException) || ((th instanceof SocketException) && !"java.io.IOException: fcntl failed: EBADF (Bad file descriptor)".equals(th.getMessage())) || ((th instanceof IOException) && !(th instanceof InterruptedIOException) && !(th instanceof SSLException)) || isRetryableHttpError(th);
    }

    public static boolean isRetryStatusCode(int statusCode) {
        return retryStatusCodes.contains(statusCode);
    }

    // True only for an SSLHandshakeException caused by a CertificateException whose own cause is a
    // CertPathValidatorException.
    public static boolean isCertPathError(Throwable th) {
        if (th instanceof SSLHandshakeException) {
            if (th.getCause() instanceof CertificateException) {
                return th.getCause().getCause() instanceof CertPathValidatorException;
            }
            return false;
        }
        return false;
    }

    // Null or empty text gives "". Text that parses yields the parsed text field, a null result
    // gives "", and text that fails to parse is returned unchanged after a warning, so plain
    // messages still reach callers.
    private String parseDbErrorMessage(String source) {
        Gson gson = new Gson();
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        try {
            DboErrorMessage errorsDto = gson.fromJson(source, DboErrorMessage.class);
            return errorsDto == null ? "" : errorsDto.getText();
        } catch (RuntimeException e) {
            AppLog.warn("API", getExceptionType() + ". parseDBOErrorMessage failed for '" + source + "'");
            return source;
        }
    }

    public String getExceptionType() {
        ErrorBody errorBody = this.error;
        // The null check covers an error field set to null by JSON parsing.
        return errorBody != null ? ErrorBody.getExceptionType(errorBody) : "";
    }

    public String getDefaultText() {
        ErrorBody errorBody = this.error;
        return errorBody != null ? parseDbErrorMessage(ErrorBody.getDefaultText(errorBody)) : "";
    }

    // Returns the body's message field, parsed like the default text, not the wrapped cause's
    // message.
    @Override
    public String getMessage() {
        ErrorBody errorBody = this.error;
        return errorBody != null ? parseDbErrorMessage(ErrorBody.getMessage(errorBody)) : "";
    }

    public String getDetailMessage() {
        ErrorBody errorBody = this.error;
        return (errorBody == null || ErrorBody.getDetails(errorBody).isEmpty()) ? "" : ((ErrorBody.ErrorDetail) ErrorBody.getDetails(this.error).get(0)).messageText;
    }

    // The message field itself holds JSON here; a parse failure or null result is replaced by an
    // empty ErrorData, so callers never get null.
    public ErrorData getErrorData() {
        Gson gson = new Gson();
        if (this.errorData == null) {
            ErrorData errorData;
            try {
                String exceptionType = getExceptionType();
                // "PermissionsError" payloads are parsed into their own type
                int typeIndex = -1;
                // The hash check is a pre-check and equals decides; only the exact type
                // "PermissionsError" selects PermissionErrorData.
                if (exceptionType.hashCode() == 959144964 && exceptionType.equals("PermissionsError")) {
                    typeIndex = 0;
                }
                if (typeIndex != 0) {
                    errorData = gson.fromJson(ErrorBody.getMessage(this.error), ErrorData.class);
                } else {
                    errorData = gson.fromJson(ErrorBody.getMessage(this.error), PermissionErrorData.class);
                }
            } catch (RuntimeException e) {
                AppLog.warnThrowableMessage("API", e, "parse errorData failed.");
                errorData = new ErrorData();
            }
            this.errorData = errorData != null ? errorData : new ErrorData();
        }
        return this.errorData;
    }

    @Nullable
    public ErrorInfo getInfo() {
        return this.info;
    }

    public String getErrorDataText() {
        return getErrorData().getText();
    }

    public int getStatusCode() {
        return this.mStatusCode;
    }

    public String getUserFriendlyMessage() {
        return this.mUserFriendlyMessage;
    }

    public boolean hasExceptionType(String str) {
        ErrorBody errorBody = this.error;
        return errorBody != null && ErrorBody.getExceptionType(errorBody).equals(str);
    }

    public boolean matchesExceptionType(String str) {
        return hasExceptionType(str);
    }

    private ApiError(Throwable th) {
        super(th);
    }

    // Fields keep their "" and empty-list defaults until JSON sets them.
    public class ErrorBody {
        @Expose
        @SerializedName("exceptionType")
        private String exceptionType = "";
        @Expose
        @SerializedName("message")
        private String message = "";
        @Expose
        @SerializedName("details")
        private List<ErrorDetail> details = Collections.emptyList();
        @Expose
        @SerializedName("defaultText")
        private String defaultText = "";

        static String getDefaultText(ErrorBody errorBody) {
            return errorBody.defaultText;
        }

        static List getDetails(ErrorBody errorBody) {
            return errorBody.details;
        }

        static String getExceptionType(ErrorBody errorBody) {
            return errorBody.exceptionType;
        }

        static String getMessage(ErrorBody errorBody) {
            return errorBody.message;
        }

        static void setDefaultText(ErrorBody errorBody, String str) {
            errorBody.defaultText = str;
        }

        static void setExceptionType(ErrorBody errorBody, String str) {
            errorBody.exceptionType = str;
        }

        static void setMessage(ErrorBody errorBody, String str) {
            errorBody.message = str;
        }

        /**
         * Only the first entry's message is read, by getDetailMessage.
         */
        public class ErrorDetail {
            @Expose
            @SerializedName("message")
            String messageText;
        }
    }

    // Gives Gson a way to build ApiError, which has no no-argument constructor, with a chosen
    // cause.
    private static class ApiErrorInstanceCreator implements InstanceCreator<ApiError> {
        private Throwable cause;

        @Override
        public ApiError createInstance(Type type) {
            return new ApiError(this.cause);
        }

        ApiErrorInstanceCreator(Throwable th) {
            this.cause = th;
        }
    }
}
