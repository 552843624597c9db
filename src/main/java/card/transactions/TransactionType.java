/*
 * Transaction kinds with fixed keys that differ from ordinals: REFUND is ordinal 3 but key 32.
 */
package card.transactions;

public enum TransactionType implements Keyed {
    PURCHASE(0),
    CASH_ADVANCE(1),
    CASHBACK(9),
    REFUND(32);

    private final int value;

    private TransactionType(int i) {
        this.value = i;
    }

    @Override
    public int getKey() {
        return this.value;
    }
}
