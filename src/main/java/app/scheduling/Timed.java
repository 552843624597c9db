package app.scheduling;

import java.util.concurrent.TimeUnit;
import io.reactivex.internal.functions.ObjectHelper;

public final class Timed<T> {

    /** The value. */
    final T value;

    /** The time interval. */
    final long time;

    /** The time unit. */
    final TimeUnit unit;

    /**
     * Constructs a Timed instance with the given value, time interval and time unit.
     *
     * @param value the value
     * @param time the time interval
     * @param unit the time unit
     */
    public Timed(T value, long time, TimeUnit unit) {
        this.value = value;
        this.time = time;
        this.unit = ObjectHelper.requireNonNull(unit, "unit is null");
    }

    /**
     * Returns the time interval of the value.
     * @return the time interval of the value
     */
    public long getTime() {
        // Raw amount in the stored unit; no conversion is done.
        return time;
    }

    /**
     * Returns the encapsulated value.
     * @return the value
     */
    public T getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Timed) {
            Timed<?> v = (Timed<?>) o;
            // Times are compared as raw numbers in their own units, so 1 SECONDS and 1000
            // MILLISECONDS are not equal. A null argument fails instanceof and gives false.
            return ObjectHelper.equals(value, v.value) && time == v.time
                    && ObjectHelper.equals(unit, v.unit);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null value contributes 0. unit.hashCode() is called directly, so unit must be non-null
        // here.
        int h = value != null ? value.hashCode() : 0;
        h = h * 31 + (int)((time >>> 31) ^ time);
        h = h * 31 + unit.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Timed[time=" + time + ", unit=" + unit + ", value=" + value + "]";
    }
}
