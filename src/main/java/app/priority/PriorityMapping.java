/*
 * Converts datatransport Priority constants to small integers and back, using two static tables
 * filled once when the class loads.
 */
package app.priority;


import android.util.SparseArray;

import androidx.annotation.NonNull;

import java.util.HashMap;

/**
 * Mapping between values from {@link com.google.android.datatransport.Priority} and integers.
 * The {@link com.google.android.datatransport.Priority#DEFAULT default} priority has the lowest numeric value.
 */
public final class PriorityMapping {

    /**
     * Keyed by the integer value, despite the name; it is built from valueToPriority, so both
     * tables hold the same three pairs.
     */
    private static SparseArray<com.google.android.datatransport.Priority> priorityToValue = new SparseArray<>();
    private static HashMap<com.google.android.datatransport.Priority, Integer> valueToPriority = new HashMap<>();

    static {
        valueToPriority.put(com.google.android.datatransport.Priority.DEFAULT, 0);

        valueToPriority.put(com.google.android.datatransport.Priority.VERY_LOW, 1);

        valueToPriority.put(com.google.android.datatransport.Priority.HIGHEST, 2);

        // Inverts the map; HashMap key order is unspecified, but SparseArray.append still places
        // each key correctly when keys arrive out of order.
        for (com.google.android.datatransport.Priority priority : valueToPriority.keySet()) {
            priorityToValue.append(valueToPriority.get(priority), priority);
        }
    }

    /**
     * Returns 0 for DEFAULT, 1 for VERY_LOW and 2 for HIGHEST.
     */
    public static int toValue(@NonNull com.google.android.datatransport.Priority priority) {
        Integer value = valueToPriority.get(priority);
        // Reached for any com.google.android.datatransport.Priority constant not put above.
        if (value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority" +
                    " value " + priority);
        }
        return value;
    }

    @NonNull
    public static com.google.android.datatransport.Priority fromValue(int value) {
        com.google.android.datatransport.Priority priority = priorityToValue.get(value);
        if (priority == null) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return priority;
    }
}
