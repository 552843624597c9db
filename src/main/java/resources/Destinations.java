package resources;

/**
 * Navigation destination ids by name. Each field holds the id of the R entry of the same name; fields are static but
 * not final, like the other holders. defaultDestination is the one a NavigateAction goes to when it names none.
 */
public final class Destinations {
    public static int defaultDestination = welrera.ru.commonapp.R.id.defaultDestination;
}
