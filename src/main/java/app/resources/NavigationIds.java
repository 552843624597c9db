package app.resources;

/**
 * Resource ids by name (view and destination ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class NavigationIds {
    public static int action_global_pdf = welrera.ru.commonapp.R.id.action_global_pdf;
    public static int action_tickets_fragment_to_tickets_bottom_sheet = welrera.ru.commonapp.R.id.action_tickets_fragment_to_tickets_bottom_sheet;
}
