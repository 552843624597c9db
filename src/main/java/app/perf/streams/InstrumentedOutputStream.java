/*
 * Wraps a request OutputStream and records in a NetworkRequestMetric how many bytes were handed to
 * it, updating the running total after every successful write. close() reports the total and
 * stamps the request-completed time from timer.c() before closing the delegate. Any IOException
 * from flush, write or close stamps the response-completed time, passes the metric to
 * NetworkMetricHelper.cancel and is rethrown; complete() is not called in this class.
 */
package app.perf.streams;

import com.google.firebase.perf.util.Timer;

import java.io.IOException;
import java.io.OutputStream;

import app.totals.NetworkRequestMetric;

public final class InstrumentedOutputStream extends OutputStream {
    private final OutputStream outputStream;
    /**
     * Package-private and non-final, so other classes in app.perf.streams can read or replace it.
     */
    NetworkRequestMetric metric;
    private final Timer timer;

    /**
     * -1 until the first successful write; close() sets the request payload size only once this
     * has moved off -1.
     */
    long bytesWritten = -1;

    /**
     * An {@link OutputStream} that updates a network request metric while the stream is written.
     *
     * @param outputStream the wrapped output stream
     * @param metric the metric to update
     * @param timer the timer that supplies the timestamps
     */
    public InstrumentedOutputStream(
            OutputStream outputStream,
            NetworkRequestMetric metric,
            Timer timer) {
        this.outputStream = outputStream;
        this.metric = metric;
        this.timer = timer;
    }


    @Override
    public void close() throws IOException {
        // Recorded before the delegate closes, so these values stand even when closing fails and
        // the metric is cancelled.
        if (this.bytesWritten != -1) {
            this.metric.setRequestPayloadBytes(this.bytesWritten);
        }
        this.metric.setTimeToRequestCompleted(this.timer.c());
        try {
            this.outputStream.close();
        } catch (IOException e) {
            this.metric.setTimeToResponseCompleted(this.timer.c());
            NetworkMetricHelper.cancel(this.metric);
            throw e;
        }
    }


    @Override
    public void flush() throws IOException {
        try {
            this.outputStream.flush();
        } catch (IOException e) {
            this.metric.setTimeToResponseCompleted(this.timer.c());
            NetworkMetricHelper.cancel(this.metric);
            throw e;
        }
    }


    @Override
    public void write(int value) throws IOException {
        try {
            this.outputStream.write(value);
            // The count moves only after the delegate write returns, so a write that throws adds
            // nothing; the first single-byte write makes it max(-1, 0) + 1 = 1.
            long bytesSoFar = Math.max(this.bytesWritten, 0) + 1;
            this.bytesWritten = bytesSoFar;
            this.metric.setRequestPayloadBytes(bytesSoFar);
        } catch (IOException e) {
            this.metric.setTimeToResponseCompleted(this.timer.c());
            NetworkMetricHelper.cancel(this.metric);
            throw e;
        }
    }


    @Override
    public void write(byte[] bytes) throws IOException {
        try {
            // Delegates straight to the wrapped stream's array write and counts bytes.length here,
            // so the three-argument override is not involved.
            this.outputStream.write(bytes);
            long totalBytesWritten = Math.max(this.bytesWritten, 0) + bytes.length;
            this.bytesWritten = totalBytesWritten;
            this.metric.setRequestPayloadBytes(totalBytesWritten);
        } catch (IOException e) {
            this.metric.setTimeToResponseCompleted(this.timer.c());
            NetworkMetricHelper.cancel(this.metric);
            throw e;
        }
    }


    @Override
    public void write(byte[] bytes, int offset, int length) throws IOException {
        try {
            this.outputStream.write(bytes, offset, length);
            // Adds the requested length, not the array size: three single-byte writes and then
            // write(arr, 0, 10) give 13.
            long totalBytesWritten = Math.max(this.bytesWritten, 0) + length;
            this.bytesWritten = totalBytesWritten;
            this.metric.setRequestPayloadBytes(totalBytesWritten);
        } catch (IOException e) {
            this.metric.setTimeToResponseCompleted(this.timer.c());
            NetworkMetricHelper.cancel(this.metric);
            throw e;
        }
    }

}
