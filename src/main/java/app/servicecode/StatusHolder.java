/*
 * Mutable holder for an enabled flag and limit, total and current counts. Each setter stores its
 * value as given, with no range check and no link enforced between the counts.
 */
package app.servicecode;

public class StatusHolder {
    private boolean enabled;
    private int limit;
    private int total;
    private int current;

    public int getCurrent() {
        return current;
    }

    public int getLimit() {
        return limit;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
