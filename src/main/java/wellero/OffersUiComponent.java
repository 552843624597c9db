package wellero;

/**
 * Resource ids by name (style ids). Each field holds the id of the R entry of the same kind;
 * fields are static but not final, like the other holders.
 */
public final class OffersUiComponent {
    public static int expandedTitleStyle = welrera.ru.commonapp.R.style.ExpandedTitleTextAppearance;
    public static int collapsedTitleStyle = welrera.ru.commonapp.R.style.CollapsedTitleTextAppearance;
}
