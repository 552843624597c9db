/*
 * Mirrors id resources from the commonapp R class as static int fields named after them, so code
 * refers to them through ViewIds. The fields are assigned from R when the class is first
 * initialised. They are not constant expressions, so the compiler does not inline them: each use
 * reads the current field value, and a write to any field changes what every later reader sees.
 */
package appresources;

/**
 * Resource ids by name (view and destination ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class ViewIds {
    /**
     * Every field copies the R.id entry with exactly its own name, so adding an id means adding
     * one line of the same form.
     */
    public static int actionsViewId = welrera.ru.commonapp.R.id.actionsViewId;
    public static int amountTextId = welrera.ru.commonapp.R.id.amountTextId;
    public static int amountViewId = welrera.ru.commonapp.R.id.amountViewId;
    public static int bannerViewId = welrera.ru.commonapp.R.id.bannerViewId;
    public static int bottomLayoutId = welrera.ru.commonapp.R.id.bottomLayoutId;
    public static int buttonId = welrera.ru.commonapp.R.id.buttonId;
    public static int captionViewId = welrera.ru.commonapp.R.id.captionViewId;
    public static int categoryTextId = welrera.ru.commonapp.R.id.categoryTextId;
    public static int closeButtonId = welrera.ru.commonapp.R.id.closeButtonId;
    public static int contentFrameId = welrera.ru.commonapp.R.id.contentFrameId;
    public static int contentLayoutId = welrera.ru.commonapp.R.id.contentLayoutId;
    public static int counterpartyViewId = welrera.ru.commonapp.R.id.counterpartyViewId;
    public static int dateTextId = welrera.ru.commonapp.R.id.dateTextId;
    public static int detailCaptionViewId = welrera.ru.commonapp.R.id.detailCaptionViewId;
    public static int detailSubtitleViewId = welrera.ru.commonapp.R.id.detailSubtitleViewId;
    public static int detailTitleViewId = welrera.ru.commonapp.R.id.detailTitleViewId;
    public static int dividerId = welrera.ru.commonapp.R.id.dividerId;
    public static int emptyContainerId = welrera.ru.commonapp.R.id.emptyContainerId;
    public static int endIconId = welrera.ru.commonapp.R.id.endIconId;
    public static int filterLayoutId = welrera.ru.commonapp.R.id.filterLayoutId;
    public static int firstPickerId = welrera.ru.commonapp.R.id.firstPickerId;
    public static int footerBlockId = welrera.ru.commonapp.R.id.footerBlockId;
    public static int footerViewId = welrera.ru.commonapp.R.id.footerViewId;
    public static int headerLayoutId = welrera.ru.commonapp.R.id.headerLayoutId;
    /**
     * iconId and iconViewId, like subtitleTextId and subtitleViewId, are distinct R entries; each
     * field maps to its own view, and swapping one for the other looks up a different id.
     */
    public static int iconId = welrera.ru.commonapp.R.id.iconId;
    public static int iconViewId = welrera.ru.commonapp.R.id.iconViewId;
    public static int labelId = welrera.ru.commonapp.R.id.labelId;
    public static int loadingViewId = welrera.ru.commonapp.R.id.loadingViewId;
    public static int noteTextId = welrera.ru.commonapp.R.id.noteTextId;
    public static int numberTextId = welrera.ru.commonapp.R.id.numberTextId;
    public static int recyclerViewId = welrera.ru.commonapp.R.id.recyclerViewId;
    public static int refreshLayoutId = welrera.ru.commonapp.R.id.refreshLayoutId;
    public static int requisitesViewId = welrera.ru.commonapp.R.id.requisitesViewId;
    public static int rowTitleViewId = welrera.ru.commonapp.R.id.rowTitleViewId;
    public static int searchIconId = welrera.ru.commonapp.R.id.searchIconId;
    public static int searchInputId = welrera.ru.commonapp.R.id.searchInputId;
    public static int secondPickerId = welrera.ru.commonapp.R.id.secondPickerId;
    public static int startIconId = welrera.ru.commonapp.R.id.startIconId;
    public static int stateViewId = welrera.ru.commonapp.R.id.stateViewId;
    public static int statusTextId = welrera.ru.commonapp.R.id.statusTextId;
    public static int subtitleTextId = welrera.ru.commonapp.R.id.subtitleTextId;
    public static int subtitleViewId = welrera.ru.commonapp.R.id.subtitleViewId;
    /**
     * titleId, titleTextId and titleViewId are three separate ids; findViewById with one of them
     * does not find a view that carries another.
     */
    public static int titleId = welrera.ru.commonapp.R.id.titleId;
    public static int titleTextId = welrera.ru.commonapp.R.id.titleTextId;
    public static int titleViewId = welrera.ru.commonapp.R.id.titleViewId;
    public static int toolbarId = welrera.ru.commonapp.R.id.toolbarId;
    public static int totalTextId = welrera.ru.commonapp.R.id.totalTextId;
    public static int typeTextId = welrera.ru.commonapp.R.id.typeTextId;
    public static int valueViewId = welrera.ru.commonapp.R.id.valueViewId;
    public static int webViewId = welrera.ru.commonapp.R.id.webViewId;
}
