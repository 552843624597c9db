package res;

/**
 * Resource ids by name (layout ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class LayoutResources {
    public static int carouselScreen = welrera.ru.commonapp.R.layout.carousel_screen;
    public static int fragmentRequisites = welrera.ru.commonapp.R.layout.fragment_requisites;
    public static int fragmentRegistrationTspB2b = welrera.ru.commonapp.R.layout.fragment_registration_tsp_b2b;
}
