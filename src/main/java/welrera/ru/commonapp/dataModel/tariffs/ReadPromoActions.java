/*
 * Holds the keys of read promo actions. @Keep guards the class from code shrinking, and the empty
 * constructor allows reflective creation.
 */
package welrera.ru.commonapp.dataModel.tariffs;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ReadPromoActions {

    private List<String> readKeys;

    public ReadPromoActions() {
    }

    public List<String> getReadKeys() {
        return readKeys;
    }

    public ReadPromoActions(List<String> readKeys) {
        this.readKeys = readKeys;
    }
}
