package resources;

/**
 * Resource ids by name (layout ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class LayoutRes {
    public static int fragment_chooser = welrera.ru.commonapp.R.layout.fragment_chooser;
}
