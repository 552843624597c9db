package app.priority;

import Z.e_2;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import java.util.HashMap;

/**
 * Mapping between values from {@link e_2} and integers.
 * The {@link e_2#DEFAULT default} priority has the lowest numeric value.
 */
public final class PriorityMapping {

    private static SparseArray<e_2> priorityToValue = new SparseArray<>();
    private static HashMap<e_2, Integer> valueToPriority = new HashMap<>();

    static {
        // Numbers must stay distinct. A duplicate would leave only one of its values in
        // priorityToValue.
        valueToPriority.put(e_2.DEFAULT, 0);

        valueToPriority.put(e_2.VERY_LOW, 1);

        valueToPriority.put(e_2.HIGHEST, 2);

        // The reverse map is built from the forward one, so the two cannot drift apart. HashMap
        // order is unspecified, but append falls back to put for out-of-order keys.
        for (e_2 priority : valueToPriority.keySet()) {
            priorityToValue.append(valueToPriority.get(priority), priority);
        }
    }

    public static int toValue(@NonNull e_2 priority) {
        Integer value = valueToPriority.get(priority);
        // Reached for any e_2 constant not put above.
        if (value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority" +
                    " value " + priority);
        }
        return value;
    }

    @NonNull
    public static e_2 fromValue(int value) {
        // Only 0, 1 and 2 map back. Any other value, such as 3, throws.
        e_2 priority = priorityToValue.get(value);
        if (priority == null) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return priority;
    }
}
