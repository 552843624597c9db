package app.perf.streams;

import com.google.firebase.perf.util.Timer;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

import app.totals.NetworkRequestMetric;

/**
 * Wraps a ResponseHandler and fills the metric from the response before delegating.
 */
public class InstrumentedResponseHandler<T> implements ResponseHandler<T> {

    private final ResponseHandler<? extends T> handler;
    private final Timer timer;
    private final NetworkRequestMetric metric;


    /**
     * A {@link ResponseHandler} that records network request metrics before delegating.
     *
     * @param handler the wrapped response handler
     * @param timer the timer that supplies the timestamps
     * @param metric the metric to update
     */
    public InstrumentedResponseHandler(
            ResponseHandler<? extends T> handler,
            Timer timer,
            NetworkRequestMetric metric) {
        this.handler = handler;
        this.timer = timer;
        this.metric = metric;
    }


    @Override
    public T handleResponse(HttpResponse response) throws IOException {
        // Mark the time when the response has been received
        this.metric.setTimeToResponseCompleted(this.timer.c());
        // Status, length and content type are recorded, and the metric completed, before the
        // wrapped handler runs. Time spent in that handler, and any exception it throws, are not
        // part of the metric.
        this.metric.setHttpResponseCode(response.getStatusLine().getStatusCode());
        // Length and content type are set only when the helper returns non-null; otherwise the
        // metric's field is left as it was.
        Long responseLength = NetworkMetricHelper.getResponseContentLength(response);
        if (responseLength != null) {
            this.metric.setResponsePayloadBytes(responseLength);
        }
        String responseContentType = NetworkMetricHelper.getResponseContentType(response);
        if (responseContentType != null) {
            this.metric.setResponseContentType(responseContentType);
        }
        this.metric.complete();
        return this.handler.handleResponse(response);
    }

}
