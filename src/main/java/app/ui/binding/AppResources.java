/*
 * Mirrors ids from welrera.ru.commonapp.R in four nested holders: LayoutIds and ResIdsPrimary read
 * R.layout, while ResourceIds and ViewIds read R.id. Each field is a static int copied from its R
 * field when its holder class first initializes. Because none is final, none is a compile-time
 * constant: callers read it at run time, and it cannot serve as a switch case label. Any code can
 * reassign a field, and every later reader then sees the new value. A field whose R entry is
 * removed stops this class from compiling.
 */
package app.ui.binding;

/**
 * Resource ids grouped by kind in nested holders. Every field holds the id of the R entry of
 * the same kind and name; fields are static but not final, like the other holders.
 */
public final class AppResources {

    /** Layout ids. */
    public static final class LayoutIds {
        /**
         * Holds R.layout.list_content; the snake_case resource name turned into camel case is the
         * pattern most fields here follow.
         */
        public static int listContent = welrera.ru.commonapp.R.layout.list_content;
        /**
         * Differs from that pattern: the field drops the _8 suffix, so transactionDetail holds
         * R.layout.transaction_detail_8, and a search by the resource name will not match this
         * field's name.
         */
        public static int transactionDetail = welrera.ru.commonapp.R.layout.transaction_detail_8;
    }

    /** Layout ids. */
    public static final class ResIdsPrimary {
        /**
         * P is a capital letter while its layout is named p; Java names are case-sensitive, so
         * ResIdsPrimary.p would not compile.
         */
        public static int P = welrera.ru.commonapp.R.layout.p;
        /**
         * d1 and d8 keep their layout names as they stand, since there is no underscore to
         * convert.
         */
        public static int d1 = welrera.ru.commonapp.R.layout.d1;
        public static int d8 = welrera.ru.commonapp.R.layout.d8;
        /**
         * The camel-case pattern resumes here: details_screen becomes detailsScreen, and likewise
         * image_text_view, money_input_screen and wizard_field below.
         */
        public static int detailsScreen = welrera.ru.commonapp.R.layout.details_screen;
        public static int imageTextView = welrera.ru.commonapp.R.layout.image_text_view;
        public static int moneyInputScreen = welrera.ru.commonapp.R.layout.money_input_screen;
        public static int wizardField = welrera.ru.commonapp.R.layout.wizard_field;
    }

    /** View and destination ids. */
    public static final class ResourceIds {
        /**
         * Fields run in code-point order of their names, from AR to zu, with capitals before
         * lowercase letters. A new field goes at its sorted place to keep that order.
         */
        public static int AR = welrera.ru.commonapp.R.id.AR;
        public static int BR = welrera.ru.commonapp.R.id.BR;
        public static int CR = welrera.ru.commonapp.R.id.CR;
        public static int DB = welrera.ru.commonapp.R.id.DB;
        public static int DR = welrera.ru.commonapp.R.id.DR;
        public static int Ev = welrera.ru.commonapp.R.id.Ev;
        public static int Ez = welrera.ru.commonapp.R.id.Ez;
        public static int Id = welrera.ru.commonapp.R.id.Id;
        public static int Ik = welrera.ru.commonapp.R.id.Ik;
        public static int KB = welrera.ru.commonapp.R.id.KB;
        public static int OL = welrera.ru.commonapp.R.id.OL;
        public static int SO = welrera.ru.commonapp.R.id.SO;
        public static int TQ = welrera.ru.commonapp.R.id.TQ;
        public static int UO = welrera.ru.commonapp.R.id.UO;
        public static int Uu = welrera.ru.commonapp.R.id.Uu;
        public static int W7 = welrera.ru.commonapp.R.id.W7;
        public static int WD = welrera.ru.commonapp.R.id.WD;
        public static int Wx = welrera.ru.commonapp.R.id.Wx;
        public static int XN = welrera.ru.commonapp.R.id.XN;
        public static int YN = welrera.ru.commonapp.R.id.YN;
        public static int ZN = welrera.ru.commonapp.R.id.ZN;
        public static int ZQ = welrera.ru.commonapp.R.id.ZQ;
        public static int aO = welrera.ru.commonapp.R.id.aO;
        public static int bO = welrera.ru.commonapp.R.id.bO;
        public static int cO = welrera.ru.commonapp.R.id.cO;
        /**
         * containerFrame is the first descriptive name. Such names sit among the short ones only
         * because of the sort order, which puts containerFrame between cO and dR.
         */
        public static int containerFrame = welrera.ru.commonapp.R.id.containerFrame;
        public static int dR = welrera.ru.commonapp.R.id.dR;
        /**
         * detailsAmount through detailsTopRow sit together only because they share a prefix; a new
         * details id sorts into this run.
         */
        public static int detailsAmount = welrera.ru.commonapp.R.id.detailsAmount;
        public static int detailsBottomRow = welrera.ru.commonapp.R.id.detailsBottomRow;
        public static int detailsButton = welrera.ru.commonapp.R.id.detailsButton;
        public static int detailsHint = welrera.ru.commonapp.R.id.detailsHint;
        public static int detailsIcon = welrera.ru.commonapp.R.id.detailsIcon;
        public static int detailsImage = welrera.ru.commonapp.R.id.detailsImage;
        public static int detailsItem = welrera.ru.commonapp.R.id.detailsItem;
        public static int detailsLabel = welrera.ru.commonapp.R.id.detailsLabel;
        public static int detailsSubtitle = welrera.ru.commonapp.R.id.detailsSubtitle;
        public static int detailsTitle = welrera.ru.commonapp.R.id.detailsTitle;
        public static int detailsTopRow = welrera.ru.commonapp.R.id.detailsTopRow;
        /**
         * dq follows detailsTopRow because lowercase q sorts after the e of details.
         */
        public static int dq = welrera.ru.commonapp.R.id.dq;
        public static int eq = welrera.ru.commonapp.R.id.eq;
        /**
         * These three ids share a prefix with the layout field ResIdsPrimary.imageTextView, but
         * nothing here ties that layout to them.
         */
        public static int imageTextDescription = welrera.ru.commonapp.R.id.imageTextDescription;
        public static int imageTextIcon = welrera.ru.commonapp.R.id.imageTextIcon;
        public static int imageTextTitle = welrera.ru.commonapp.R.id.imageTextTitle;
        public static int iq = welrera.ru.commonapp.R.id.iq;
        public static int ja = welrera.ru.commonapp.R.id.ja;
        public static int ka = welrera.ru.commonapp.R.id.ka;
        public static int kb = welrera.ru.commonapp.R.id.kb;
        public static int kq = welrera.ru.commonapp.R.id.kq;
        public static int lR = welrera.ru.commonapp.R.id.lR;
        public static int labelText = welrera.ru.commonapp.R.id.labelText;
        public static int lq = welrera.ru.commonapp.R.id.lq;
        public static int moneyButton = welrera.ru.commonapp.R.id.moneyButton;
        public static int moneyFooter = welrera.ru.commonapp.R.id.moneyFooter;
        /**
         * moneyInput is an R.id, while ResIdsPrimary.moneyInputScreen is an R.layout. Both are
         * plain ints, so passing one where the other is expected compiles but refers to a
         * different resource.
         */
        public static int moneyInput = welrera.ru.commonapp.R.id.moneyInput;
        public static int moneyLinearLayout = welrera.ru.commonapp.R.id.moneyLinearLayout;
        public static int moneyRelativeLayout = welrera.ru.commonapp.R.id.moneyRelativeLayout;
        public static int moneySelector = welrera.ru.commonapp.R.id.moneySelector;
        public static int mz = welrera.ru.commonapp.R.id.mz;
        public static int n9 = welrera.ru.commonapp.R.id.n9;
        public static int nR = welrera.ru.commonapp.R.id.nR;
        public static int pS = welrera.ru.commonapp.R.id.pS;
        public static int pa = welrera.ru.commonapp.R.id.pa;
        public static int qR = welrera.ru.commonapp.R.id.qR;
        public static int qa = welrera.ru.commonapp.R.id.qa;
        /**
         * screenActionButton through screenToolbar form one run; screenProgress here and
         * ViewIds.progress read different R.id entries.
         */
        public static int screenActionButton = welrera.ru.commonapp.R.id.screenActionButton;
        public static int screenContent = welrera.ru.commonapp.R.id.screenContent;
        public static int screenDivider = welrera.ru.commonapp.R.id.screenDivider;
        public static int screenFooter = welrera.ru.commonapp.R.id.screenFooter;
        public static int screenFrame = welrera.ru.commonapp.R.id.screenFrame;
        public static int screenHeader = welrera.ru.commonapp.R.id.screenHeader;
        public static int screenIcon = welrera.ru.commonapp.R.id.screenIcon;
        public static int screenMessage = welrera.ru.commonapp.R.id.screenMessage;
        public static int screenProgress = welrera.ru.commonapp.R.id.screenProgress;
        public static int screenStatus = welrera.ru.commonapp.R.id.screenStatus;
        public static int screenSubtitle = welrera.ru.commonapp.R.id.screenSubtitle;
        public static int screenTitle = welrera.ru.commonapp.R.id.screenTitle;
        public static int screenToolbar = welrera.ru.commonapp.R.id.screenToolbar;
        public static int simpleText = welrera.ru.commonapp.R.id.simpleText;
        /**
         * to and ua hold R.id.to and R.id.ua; like every field in this holder, each is copied once
         * when ResourceIds first initializes.
         */
        public static int to = welrera.ru.commonapp.R.id.to;
        public static int ua = welrera.ru.commonapp.R.id.ua;
        public static int v5 = welrera.ru.commonapp.R.id.v5;
        public static int vv = welrera.ru.commonapp.R.id.vv;
        public static int vz = welrera.ru.commonapp.R.id.vz;
        public static int w5 = welrera.ru.commonapp.R.id.w5;
        /**
         * wizardInput, wizardInputLayout and wizardScrollView share a prefix with
         * ResIdsPrimary.wizardField, but the link is only in the names.
         */
        public static int wizardInput = welrera.ru.commonapp.R.id.wizardInput;
        public static int wizardInputLayout = welrera.ru.commonapp.R.id.wizardInputLayout;
        public static int wizardScrollView = welrera.ru.commonapp.R.id.wizardScrollView;
        public static int wz = welrera.ru.commonapp.R.id.wz;
        /**
         * Holds R.id.x; it sorts before xO because a shorter name comes first when the other name
         * begins with it.
         */
        public static int x = welrera.ru.commonapp.R.id.x;
        public static int xO = welrera.ru.commonapp.R.id.xO;
        public static int yH = welrera.ru.commonapp.R.id.yH;
        public static int yO = welrera.ru.commonapp.R.id.yO;
        public static int yR = welrera.ru.commonapp.R.id.yR;
        public static int zO = welrera.ru.commonapp.R.id.zO;
        public static int zR = welrera.ru.commonapp.R.id.zR;
        /**
         * zu ends the order: lowercase letters sort after capitals and digits, so names starting
         * with a lowercase z come last.
         */
        public static int zu = welrera.ru.commonapp.R.id.zu;
    }

    /** View and destination ids. */
    public static final class ViewIds {
        /**
         * ViewIds follows the same sort rule; every name here starts with a lowercase letter, so
         * the order runs from accountActionButton to transactionValue.
         */
        public static int accountActionButton = welrera.ru.commonapp.R.id.accountActionButton;
        public static int accountAmount = welrera.ru.commonapp.R.id.accountAmount;
        public static int accountBalance = welrera.ru.commonapp.R.id.accountBalance;
        public static int accountContent = welrera.ru.commonapp.R.id.accountContent;
        public static int accountHeader = welrera.ru.commonapp.R.id.accountHeader;
        public static int accountHint = welrera.ru.commonapp.R.id.accountHint;
        public static int accountImage = welrera.ru.commonapp.R.id.accountImage;
        public static int accountScroll = welrera.ru.commonapp.R.id.accountScroll;
        public static int accountSelector = welrera.ru.commonapp.R.id.accountSelector;
        public static int accountTitle = welrera.ru.commonapp.R.id.accountTitle;
        /**
         * actionButton follows the account run because acc sorts before act.
         */
        public static int actionButton = welrera.ru.commonapp.R.id.actionButton;
        public static int backButton = welrera.ru.commonapp.R.id.backButton;
        public static int banner = welrera.ru.commonapp.R.id.banner;
        public static int caption = welrera.ru.commonapp.R.id.caption;
        public static int description = welrera.ru.commonapp.R.id.description;
        public static int detailFooter = welrera.ru.commonapp.R.id.detailFooter;
        public static int detailHeader = welrera.ru.commonapp.R.id.detailHeader;
        public static int detailName = welrera.ru.commonapp.R.id.detailName;
        public static int detailNote = welrera.ru.commonapp.R.id.detailNote;
        public static int detailSeparator = welrera.ru.commonapp.R.id.detailSeparator;
        public static int detailStatus = welrera.ru.commonapp.R.id.detailStatus;
        public static int detailSubtitle = welrera.ru.commonapp.R.id.detailSubtitle;
        public static int detailTitle = welrera.ru.commonapp.R.id.detailTitle;
        public static int divider = welrera.ru.commonapp.R.id.divider;
        public static int fifthTitle = welrera.ru.commonapp.R.id.fifthTitle;
        /**
         * firstButton through thirdTitle are separate ids; nothing here ties a title to its layout
         * beyond the shared prefix.
         */
        public static int firstButton = welrera.ru.commonapp.R.id.firstButton;
        public static int firstLayout = welrera.ru.commonapp.R.id.firstLayout;
        public static int firstTitle = welrera.ru.commonapp.R.id.firstTitle;
        public static int fourthLayout = welrera.ru.commonapp.R.id.fourthLayout;
        public static int fourthTitle = welrera.ru.commonapp.R.id.fourthTitle;
        public static int frameContainer = welrera.ru.commonapp.R.id.frameContainer;
        /**
         * Holds R.id.icon, the same id that AlvaLixBinding looks up for its icon view, so renaming
         * that resource affects both.
         */
        public static int icon = welrera.ru.commonapp.R.id.icon;
        public static int itemsRecycler = welrera.ru.commonapp.R.id.itemsRecycler;
        public static int optionsDivider = welrera.ru.commonapp.R.id.optionsDivider;
        public static int photoView = welrera.ru.commonapp.R.id.photoView;
        /**
         * progress and ResourceIds.screenProgress are distinct fields reading distinct R.id
         * entries; since both are int, mixing them up still compiles.
         */
        public static int progress = welrera.ru.commonapp.R.id.progress;
        /**
         * recyclerView and itemsRecycler are separate fields with separate R.id sources.
         */
        public static int recyclerView = welrera.ru.commonapp.R.id.recyclerView;
        public static int scrollView = welrera.ru.commonapp.R.id.scrollView;
        public static int secondButton = welrera.ru.commonapp.R.id.secondButton;
        public static int secondLayout = welrera.ru.commonapp.R.id.secondLayout;
        public static int secondTitle = welrera.ru.commonapp.R.id.secondTitle;
        public static int sixthTitle = welrera.ru.commonapp.R.id.sixthTitle;
        public static int submitButton = welrera.ru.commonapp.R.id.submitButton;
        public static int thirdButton = welrera.ru.commonapp.R.id.thirdButton;
        public static int thirdLayout = welrera.ru.commonapp.R.id.thirdLayout;
        public static int thirdTitle = welrera.ru.commonapp.R.id.thirdTitle;
        public static int toolbar = welrera.ru.commonapp.R.id.toolbar;
        /**
         * transactionActions through transactionValue form the last run; each field can be
         * reassigned by any code, because none is final.
         */
        public static int transactionActions = welrera.ru.commonapp.R.id.transactionActions;
        public static int transactionAmount = welrera.ru.commonapp.R.id.transactionAmount;
        public static int transactionDate = welrera.ru.commonapp.R.id.transactionDate;
        public static int transactionIcon = welrera.ru.commonapp.R.id.transactionIcon;
        public static int transactionLabel = welrera.ru.commonapp.R.id.transactionLabel;
        public static int transactionRequisites = welrera.ru.commonapp.R.id.transactionRequisites;
        public static int transactionState = welrera.ru.commonapp.R.id.transactionState;
        public static int transactionSubtitle = welrera.ru.commonapp.R.id.transactionSubtitle;
        public static int transactionTitle = welrera.ru.commonapp.R.id.transactionTitle;
        /**
         * transactionValue is the last field of the last holder, so a new ViewIds field whose name
         * sorts after it goes below it.
         */
        public static int transactionValue = welrera.ru.commonapp.R.id.transactionValue;
    }
}
