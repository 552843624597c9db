package welrera.ru.commonapp.dataModel;

/**
 * Holds only the value passed to the constructor. There is no getter or setter, so it cannot
 * change afterwards.
 */
public class OgrnHolder {
    @F1.c("Ogrn")
    String ogrn;

    public OgrnHolder(String ogrn) {
        this.ogrn = ogrn;
    }
}
