/*
 * Holds one string fixed at construction, with a getter and no setter.
 */
package welrera.ru.commonapp.dataModel;

public class ValueWrapper {
    private String value;

    public ValueWrapper(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
