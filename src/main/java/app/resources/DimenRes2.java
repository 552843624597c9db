/*
 * Maps dimension names to dimension resource ids from the shared R class. Each field holds an id,
 * not a size: a pixel value comes from a Resources lookup such as getDimensionPixelSize, which
 * scales by screen density at run time. The fields are read from R.dimen when the class is first
 * initialised and, not being final, are not compile-time constants.
 */
package app.resources;

/**
 * Resource ids by name (dimension ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class DimenRes2 {
    /**
     * The upper-case names keep the spelling of their R entries, just as the lower-case ones below
     * do; a field's case says nothing about whether it is constant.
     */
    public static int BORDER_RADIUS = welrera.ru.commonapp.R.dimen.BORDER_RADIUS;
    public static int LOCK_RING_BORDER_RADIUS = welrera.ru.commonapp.R.dimen.LOCK_RING_BORDER_RADIUS;
    public static int LOCK_THRESHOLD = welrera.ru.commonapp.R.dimen.LOCK_THRESHOLD;
    /**
     * MIC_BLUE_* and MIC_WHITE_* are parallel sets, each with a bottom offset, a right offset and
     * a radius; changing one set leaves the other untouched.
     */
    public static int MIC_BLUE_OFFSET_BOTTOM = welrera.ru.commonapp.R.dimen.MIC_BLUE_OFFSET_BOTTOM;
    public static int MIC_BLUE_OFFSET_RIGHT = welrera.ru.commonapp.R.dimen.MIC_BLUE_OFFSET_RIGHT;
    public static int MIC_BLUE_RADIUS = welrera.ru.commonapp.R.dimen.MIC_BLUE_RADIUS;
    public static int MIC_WHITE_OFFSET_BOTTOM = welrera.ru.commonapp.R.dimen.MIC_WHITE_OFFSET_BOTTOM;
    public static int MIC_WHITE_OFFSET_RIGHT = welrera.ru.commonapp.R.dimen.MIC_WHITE_OFFSET_RIGHT;
    public static int MIC_WHITE_RADIUS = welrera.ru.commonapp.R.dimen.MIC_WHITE_RADIUS;
    public static int bottom_sheet_top_offset = welrera.ru.commonapp.R.dimen.bottom_sheet_top_offset;
    /**
     * Reads the same R.dimen.carouselPageOffset as DimenRes.carouselPageOffset, so the two start
     * equal. Each is its own static field, so reassigning one does not change the other.
     */
    public static int carouselPageOffset = welrera.ru.commonapp.R.dimen.carouselPageOffset;
    public static int clarify_margin_top = welrera.ru.commonapp.R.dimen.clarify_margin_top;
    public static int compactFrameTopMargin = welrera.ru.commonapp.R.dimen.compactFrameTopMargin;
    public static int compactTextMaxWidth = welrera.ru.commonapp.R.dimen.compactTextMaxWidth;
    public static int compactTextSize = welrera.ru.commonapp.R.dimen.compactTextSize;
    public static int documentPreviewCornerRadius = welrera.ru.commonapp.R.dimen.documentPreviewCornerRadius;
    public static int extraPageBottomMargin = welrera.ru.commonapp.R.dimen.extraPageBottomMargin;
    public static int favoriteCellSize = welrera.ru.commonapp.R.dimen.favoriteCellSize;
    public static int favoriteCellSpacing = welrera.ru.commonapp.R.dimen.favoriteCellSpacing;
    public static int favorite_stories_grid_bottom_spacing = welrera.ru.commonapp.R.dimen.favorite_stories_grid_bottom_spacing;
    public static int favorite_stories_grid_spacing = welrera.ru.commonapp.R.dimen.favorite_stories_grid_spacing;
    /**
     * first_item_top_spacing and spacing_first_item are two distinct R entries with similar names;
     * swapping them changes which resource is looked up.
     */
    public static int first_item_top_spacing = welrera.ru.commonapp.R.dimen.first_item_top_spacing;
    public static int item_spacing = welrera.ru.commonapp.R.dimen.item_spacing;
    public static int spacing_first_item = welrera.ru.commonapp.R.dimen.spacing_first_item;
    public static int spacing_last_item = welrera.ru.commonapp.R.dimen.spacing_last_item;
    public static int tabLayoutHeight = welrera.ru.commonapp.R.dimen.tabLayoutHeight;
    public static int wideFrameStartMargin = welrera.ru.commonapp.R.dimen.wideFrameStartMargin;
    public static int wideTextSize = welrera.ru.commonapp.R.dimen.wideTextSize;
    /**
     * The camelCase widget* ids and the snake_case widget_compact_* and widget_large_* ids are
     * separate entries, and the compact and large variants each have their own title text size
     * field.
     */
    public static int widgetEdgeMargin = welrera.ru.commonapp.R.dimen.widgetEdgeMargin;
    public static int widgetFirstRowTopMargin = welrera.ru.commonapp.R.dimen.widgetFirstRowTopMargin;
    public static int widgetInnerMargin = welrera.ru.commonapp.R.dimen.widgetInnerMargin;
    public static int widgetLastRowBottomMargin = welrera.ru.commonapp.R.dimen.widgetLastRowBottomMargin;
    public static int widgetRowSpacing = welrera.ru.commonapp.R.dimen.widgetRowSpacing;
    public static int widget_compact_title_max_width = welrera.ru.commonapp.R.dimen.widget_compact_title_max_width;
    public static int widget_compact_title_text_size = welrera.ru.commonapp.R.dimen.widget_compact_title_text_size;
    public static int widget_compact_value_top_margin = welrera.ru.commonapp.R.dimen.widget_compact_value_top_margin;
    public static int widget_large_title_text_size = welrera.ru.commonapp.R.dimen.widget_large_title_text_size;
    public static int widget_large_value_start_margin = welrera.ru.commonapp.R.dimen.widget_large_value_start_margin;
}
