package welrera.ru.commonapp.dataModel;

/**
 * Adds only a Key string; every rate field is inherited from ExchangeRateData.
 */
public class ExchangeRateItem extends ExchangeRateData {

    @F1.a_2
    @F1.c("Key")
    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
