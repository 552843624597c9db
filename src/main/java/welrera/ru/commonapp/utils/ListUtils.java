/*
 * Generic list helpers driven by small single-method callbacks. They cover filtering into a new
 * list, finding the first match, locating the index of that match, and mapping each element
 * through a converter.
 */
package welrera.ru.commonapp.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ListUtils {
    public interface Predicate<T> {
        boolean test(T t);
    }

    public interface Mapper<Tin, Tout> {
        Tout apply(Tin t);
    }

    public static <T> List<T> filter(List<T> data, Predicate<T> predicate) {
        List<T> result = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            T t = data.get(i);
            if (predicate.test(t)) {
                result.add(t);
            }
        }
        return result;
    }

    /**
     * Returns the first element that passes the test, in the collection's iteration order, or null
     * when none does.
     */
    public static <T> T find(Collection<T> data, Predicate<T> predicate) {
        for (T t : data) {
            if (predicate.test(t)) {
                return t;
            }
        }
        return null;
    }

    public static <T> int indexOfFirstMatch(List<T> data, Predicate<T> predicate) {
        T item = find(data, predicate);
        // indexOf compares with equals, so a match that is itself null yields -1; for [a, b, b]
        // with a test matching b, the result is 1.
        return item != null ? data.indexOf(item) : -1;
    }

    public static <Tin, Tout> List<Tout> map(List<Tin> data, Mapper<Tin, Tout> mapper) {
        List<Tout> result = new ArrayList<>(data.size());
        for (Tin t : data) {
            Tout tout = mapper.apply(t);
            result.add(tout);
        }
        return result;
    }
}
