package commonresources;

/**
 * Resource ids by name (string ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class CommonStringIds {
    public static int document_viewer_title = welrera.ru.commonapp.R.string.document_viewer_title;
}
