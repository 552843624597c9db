package resources;

/**
 * Resource ids by name (layout ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class ResourceLayouts {
    public static int refillActionsSheet = welrera.ru.commonapp.R.layout.refill_actions_sheet;
}
