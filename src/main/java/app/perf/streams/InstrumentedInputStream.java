/*
 * Wraps a response InputStream and keeps a NetworkRequestMetric up to date as bytes are consumed.
 * Each successful read or skip adds to a running byte count, and the first one fills in a start
 * time when the metric had none. The first end-of-stream read stamps the completion time and
 * completes the metric, and close() fills in whatever is still missing and completes it. An
 * IOException from any delegated call except mark and markSupported stamps timer.c(), passes the
 * metric to NetworkMetricHelper.cancel and is rethrown. Every timestamp is a value of the shared
 * Timer's c().
 */
package app.perf.streams;

import com.google.firebase.perf.util.Timer;

import java.io.IOException;
import java.io.InputStream;

import app.totals.NetworkRequestMetric;

public final class InstrumentedInputStream extends InputStream {
    private final NetworkRequestMetric metric;
    private final InputStream inputStream;
    private final Timer timer;

    /**
     * -1 means no read or skip has returned data yet, and close() then leaves the payload size
     * unset; the first count replaces it through Math.max(bytesRead, 0), so -1 never enters a
     * total.
     */
    private long bytesRead = -1;
    /**
     * Starts as the metric's own start time; if that is -1, the first read or skip supplies it.
     */
    private long startTime;
    /**
     * Set once, by the first end-of-stream read or skip or else by close(); the -1 checks stop
     * later calls from moving it.
     */
    private long endTime = -1;

    /**
     * An {@link InputStream} that updates a network request metric while the stream is read.
     *
     * @param inputStream the wrapped input stream
     * @param metric the metric to update
     * @param timer the timer that supplies the timestamps
     */
    public InstrumentedInputStream(
            InputStream inputStream,
            NetworkRequestMetric metric,
            Timer timer) {

        this.timer = timer;
        this.inputStream = inputStream;
        this.metric = metric;
        this.startTime = this.metric.getStartTime();
    }


    @Override
    public int available() throws IOException {
        try {
            return this.inputStream.available();
        } catch (IOException exception) {
            this.metric.setTimeToResponseCompleted(this.timer.c());
            NetworkMetricHelper.cancel(this.metric);
            throw exception;
        }
    }


    @Override
    public void close() throws IOException {
        // Taken before the delegate closes, so a stream closed without reaching end of stream gets
        // its end time from the moment close began.
        long localEndTime = this.timer.c();
        if (this.endTime == -1) {
            this.endTime = localEndTime;
        }
        try {
            this.inputStream.close();
            // Only counts made by this wrapper are reported; a stream closed before any read
            // leaves the metric's payload size untouched.
            if (this.bytesRead != -1) {
                this.metric.setResponsePayloadBytes(this.bytesRead);
            }
            if (this.startTime != -1) {
                this.metric.setRequestStartTime(this.startTime);
            }
            this.metric.setTimeToResponseCompleted(this.endTime);
            this.metric.complete();
        } catch (IOException e) {
            this.metric.setTimeToResponseCompleted(this.timer.c());
            NetworkMetricHelper.cancel(this.metric);
            throw e;
        }
    }


    @Override
    public void mark(int readlimit) {
        this.inputStream.mark(readlimit);
    }


    @Override
    public boolean markSupported() {
        return this.inputStream.markSupported();
    }


    @Override
    public int read() throws IOException {
        try {
            int data = this.inputStream.read();
            long localEndTime = this.timer.c();
            if (this.startTime == -1) {
                this.startTime = localEndTime;
            }
            // A second -1 after end of stream matches neither branch, so repeated end-of-stream
            // reads neither re-stamp nor re-complete the metric.
            if (data == -1 && this.endTime == -1) {
                this.endTime = localEndTime;
                this.metric.setTimeToResponseCompleted(localEndTime);
                this.metric.complete();
            } else if (data != -1) {
                // Example: the first byte turns -1 into max(-1, 0) + 1 = 1, and the next byte
                // makes it 2.
                long bytesReadSoFar = Math.max(this.bytesRead, 0) + 1;
                this.bytesRead = bytesReadSoFar;
                this.metric.setResponsePayloadBytes(bytesReadSoFar);
            }
            return data;
        } catch (IOException e) {
            this.metric.setTimeToResponseCompleted(this.timer.c());
            NetworkMetricHelper.cancel(this.metric);
            throw e;
        }
    }


    @Override
    public void reset() throws IOException {
        try {
            this.inputStream.reset();
        } catch (IOException e) {
            this.metric.setTimeToResponseCompleted(this.timer.c());
            NetworkMetricHelper.cancel(this.metric);
            throw e;
        }
    }


    @Override
    public long skip(long bytesCount) throws IOException {
        try {
            long skipBytes = this.inputStream.skip(bytesCount);
            long localEndTime = this.timer.c();
            if (this.startTime == -1) {
                this.startTime = localEndTime;
            }
            // Unlike read, reaching -1 here stamps the completion time without calling complete(),
            // leaving that to close().
            if (skipBytes == -1 && this.endTime == -1) {
                this.endTime = localEndTime;
                this.metric.setTimeToResponseCompleted(localEndTime);
            } else {
                // Skipped bytes count toward the payload size: 10 bytes read and then a skip
                // returning 5 give 15. A skip returning 0 before any read turns the -1 marker into
                // 0, so close() reports 0 rather than nothing.
                long bytesReadSoFar = Math.max(this.bytesRead, 0) + skipBytes;
                this.bytesRead = bytesReadSoFar;
                this.metric.setResponsePayloadBytes(bytesReadSoFar);
            }
            return skipBytes;
        } catch (IOException e) {
            this.metric.setTimeToResponseCompleted(this.timer.c());
            NetworkMetricHelper.cancel(this.metric);
            throw e;
        }
    }


    @Override
    public int read(byte[] data, int offset, int length) throws IOException {
        try {
            int bytesRead = this.inputStream.read(data, offset, length);
            long localEndTime = this.timer.c();
            if (this.startTime == -1) {
                this.startTime = localEndTime;
            }
            if (bytesRead == -1 && this.endTime == -1) {
                this.endTime = localEndTime;
                this.metric.setTimeToResponseCompleted(localEndTime);
                this.metric.complete();
            } else if (bytesRead != -1) {
                // Example: reads returning 100 and then 50 bytes give totals of 100 and 150.
                long bytesReadSoFar = Math.max(this.bytesRead, 0) + bytesRead;
                this.bytesRead = bytesReadSoFar;
                this.metric.setResponsePayloadBytes(bytesReadSoFar);
            }
            return bytesRead;
        } catch (IOException e) {
            this.metric.setTimeToResponseCompleted(this.timer.c());
            NetworkMetricHelper.cancel(this.metric);
            throw e;
        }
    }


    @Override
    public int read(byte[] data) throws IOException {
        try {
            // Calls the wrapped stream's single-array read rather than this class's three-argument
            // read, so each chunk is counted once.
            int bytesRead = this.inputStream.read(data);
            long localEndTime = this.timer.c();
            if (this.startTime == -1) {
                this.startTime = localEndTime;
            }
            if (bytesRead == -1 && this.endTime == -1) {
                this.endTime = localEndTime;
                this.metric.setTimeToResponseCompleted(localEndTime);
                this.metric.complete();
            } else if (bytesRead != -1) {
                long bytesReadSoFar = Math.max(this.bytesRead, 0) + bytesRead;
                this.bytesRead = bytesReadSoFar;
                this.metric.setResponsePayloadBytes(bytesReadSoFar);
            }
            return bytesRead;
        } catch (IOException e) {
            this.metric.setTimeToResponseCompleted(this.timer.c());
            NetworkMetricHelper.cancel(this.metric);
            throw e;
        }
    }

}
