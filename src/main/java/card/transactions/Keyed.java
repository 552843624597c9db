/*
 * Lets a type expose an integer key through getKey().
 */
package card.transactions;

public interface Keyed {
    int getKey();
}
