/*
 * Holds view ids as public static ints: 113 numbered fields with fixed literal values, then named
 * fields copied from welrera.ru.commonapp.R.id when the class is initialized. The named fields
 * follow R if its values change; the literals do not, and nothing here checks that a literal
 * matches any R entry.
 */
package resources;

public final class IdRes2 {

    /**
     * The literal values are not sorted by field number. From id1 to id52 they alternate between
     * two ascending runs. Never compute one id from another by offset or index.
     */
    public static int id1 = 2131362712;

    public static int id2 = 2131364822;

    public static int id3 = 2131362713;

    public static int id4 = 2131364829;

    public static int id5 = 2131362714;

    public static int id6 = 2131364927;

    public static int id7 = 2131362715;

    public static int id8 = 2131364956;

    public static int id9 = 2131362801;

    public static int id10 = 2131364982;

    public static int id11 = 2131362833;

    public static int id12 = 2131364983;

    public static int id13 = 2131362837;

    public static int id14 = 2131364984;

    public static int id15 = 2131362906;

    public static int id16 = 2131365000;

    public static int id17 = 2131363070;

    public static int id18 = 2131365004;

    public static int id19 = 2131363072;

    public static int id20 = 2131365005;

    public static int id21 = 2131363145;

    public static int id22 = 2131365177;

    public static int id23 = 2131363151;

    public static int id24 = 2131365178;

    public static int id25 = 2131363156;

    public static int id26 = 2131365241;

    public static int id27 = 2131363169;

    public static int id28 = 2131365244;

    public static int id29 = 2131363389;

    public static int id30 = 2131365249;

    public static int id31 = 2131363452;

    public static int id32 = 2131365444;

    public static int id33 = 2131363499;

    public static int id34 = 2131365449;

    public static int id35 = 2131363531;

    public static int id36 = 2131365508;

    public static int id37 = 2131363548;

    public static int id38 = 2131365534;

    public static int id39 = 2131363549;

    public static int id40 = 2131365547;

    public static int id41 = 2131363630;

    public static int id42 = 2131365584;

    public static int id43 = 2131363654;

    public static int id44 = 2131365585;

    public static int id45 = 2131363674;

    public static int id46 = 2131365586;

    public static int id47 = 2131363683;

    public static int id48 = 2131365587;

    public static int id49 = 2131363689;

    public static int id50 = 2131365588;

    public static int id51 = 2131363734;

    public static int id52 = 2131365589;

    /**
     * From id53 to id79 the values cycle through three ascending runs instead of two, so the
     * spacing pattern of the earlier fields does not carry over.
     */
    public static int id53 = 2131361897;

    public static int id54 = 2131363837;

    public static int id55 = 2131365590;

    public static int id56 = 2131361909;

    public static int id57 = 2131364006;

    public static int id58 = 2131365593;

    public static int id59 = 2131361937;

    public static int id60 = 2131364007;

    public static int id61 = 2131365616;

    public static int id62 = 2131361938;

    public static int id63 = 2131364008;

    public static int id64 = 2131365617;

    public static int id65 = 2131361939;

    public static int id66 = 2131364009;

    public static int id67 = 2131365646;

    public static int id68 = 2131361940;

    public static int id69 = 2131364010;

    public static int id70 = 2131365651;

    public static int id71 = 2131361944;

    public static int id72 = 2131364016;

    public static int id73 = 2131365795;

    public static int id74 = 2131362276;

    public static int id75 = 2131364027;

    public static int id76 = 2131365845;

    /**
     * From id80 to the end the values alternate between two ascending runs again.
     */
    public static int id77 = 2131362332;

    public static int id78 = 2131364081;

    public static int id79 = 2131366022;

    public static int id80 = 2131362333;

    public static int id81 = 2131364255;

    public static int id82 = 2131362373;

    public static int id83 = 2131364258;

    public static int id84 = 2131362377;

    public static int id85 = 2131364295;

    public static int id86 = 2131362408;

    public static int id87 = 2131364296;

    public static int id88 = 2131362491;

    public static int id89 = 2131364299;

    public static int id90 = 2131362493;

    public static int id91 = 2131364313;

    public static int id92 = 2131362530;

    public static int id93 = 2131364320;

    public static int id94 = 2131362532;

    public static int id95 = 2131364321;

    public static int id96 = 2131362533;

    public static int id97 = 2131364324;

    public static int id98 = 2131362535;

    public static int id99 = 2131364325;

    public static int id100 = 2131362547;

    public static int id101 = 2131364430;

    public static int id102 = 2131362548;

    public static int id103 = 2131364516;

    public static int id104 = 2131362556;

    public static int id105 = 2131364546;

    public static int id106 = 2131362625;

    public static int id107 = 2131364570;

    /**
     * id108, id110 and id112 sit just below id1 in value, so the low run ending here continues
     * with the first fields of the class.
     */
    public static int id108 = 2131362709;

    public static int id109 = 2131364577;

    public static int id110 = 2131362710;

    public static int id111 = 2131364632;

    public static int id112 = 2131362711;

    public static int id113 = 2131364654;

    // Named ids the code reads; each points at the generated R entry of the same kind and name.
    public static int actionIcon = welrera.ru.commonapp.R.id.actionIcon;
    /**
     * Each named field must resolve in welrera.ru.commonapp's R.id or this class fails to compile.
     * Renaming a view id in a layout means updating the reference here too.
     */
    public static int bottomLayout = welrera.ru.commonapp.R.id.bottomLayout;
    public static int captionText = welrera.ru.commonapp.R.id.captionText;
    public static int container = welrera.ru.commonapp.R.id.container;
    public static int contentLayout = welrera.ru.commonapp.R.id.contentLayout;
    public static int description_text_view = welrera.ru.commonapp.R.id.description_text_view;
    public static int iconImage = welrera.ru.commonapp.R.id.iconImage;
    public static int illustration_image_view = welrera.ru.commonapp.R.id.illustration_image_view;
    public static int indicator = welrera.ru.commonapp.R.id.indicator;
    /**
     * item_07 through item_19 step by three in their suffixes, but they are separate ids with no
     * arithmetic link between their values.
     */
    public static int item_07 = welrera.ru.commonapp.R.id.item_07;
    public static int item_10 = welrera.ru.commonapp.R.id.item_10;
    public static int item_13 = welrera.ru.commonapp.R.id.item_13;
    public static int item_16 = welrera.ru.commonapp.R.id.item_16;
    public static int item_19 = welrera.ru.commonapp.R.id.item_19;
    public static int notification_banner = welrera.ru.commonapp.R.id.notification_banner;
    public static int subtitleText = welrera.ru.commonapp.R.id.subtitleText;
    public static int titleText = welrera.ru.commonapp.R.id.titleText;
    /**
     * titleText and title_text_view are two separate ids. A lookup with the wrong one finds a
     * different view, or null from findViewById if the inflated layout lacks it.
     */
    public static int title_text_view = welrera.ru.commonapp.R.id.title_text_view;
    public static int valueText = welrera.ru.commonapp.R.id.valueText;
}
