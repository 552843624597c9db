/*
 * Contract for items whose selected state callers can read and toggle.
 */
package welrera.ru.commonapp.dataModel;

public interface Selectable {
    boolean isSelected();
    void setSelected(boolean selected);
}
