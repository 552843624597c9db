/*
 * Holds R.id values, one per field, named exactly as their R entries, which mix camelCase and
 * snake_case, and listed alphabetically. Values are copied from the commonapp R class when the
 * holder is first initialized.
 */
package resources;

/**
 * Resource ids by name (view and destination ids). Each field holds the id of the R entry of the same kind and
 * name; fields are static but not final, like the other holders.
 */
public final class Ids {
    /**
     * Each line compiles only while its R.id entry exists, so removing that id from the resources
     * breaks this file until the field is removed too.
     */
    public static int addStampActFragment = welrera.ru.commonapp.R.id.addStampActFragment;
    public static int authEnterPassword = welrera.ru.commonapp.R.id.authEnterPassword;
    public static int code_word_wizard_input_layout = welrera.ru.commonapp.R.id.code_word_wizard_input_layout;
    public static int control_question_wizard_input_layout = welrera.ru.commonapp.R.id.control_question_wizard_input_layout;
    public static int createActFragment = welrera.ru.commonapp.R.id.createActFragment;
    public static int design_bottom_sheet = welrera.ru.commonapp.R.id.design_bottom_sheet;
    public static int email_wizard_input_layout = welrera.ru.commonapp.R.id.email_wizard_input_layout;
    public static int historyNavGraph = welrera.ru.commonapp.R.id.historyNavGraph;
    public static int imageFrameActFragment = welrera.ru.commonapp.R.id.imageFrameActFragment;
    public static int messages_fragment = welrera.ru.commonapp.R.id.messages_fragment;
    public static int navHostFragment = welrera.ru.commonapp.R.id.navHostFragment;
    public static int paymentsPopUpDestination = welrera.ru.commonapp.R.id.paymentsPopUpDestination;
    public static int pinCalculation = welrera.ru.commonapp.R.id.pinCalculation;
    public static int popBackDestination = welrera.ru.commonapp.R.id.popBackDestination;
    /**
     * The short name reset is still an R.id entry like its neighbours, not a method or action of
     * this class.
     */
    public static int reset = welrera.ru.commonapp.R.id.reset;
    public static int returnDestination = welrera.ru.commonapp.R.id.returnDestination;
    public static int sendCreateActEmailFragment = welrera.ru.commonapp.R.id.sendCreateActEmailFragment;
    public static int shareCreateActFileFragment = welrera.ru.commonapp.R.id.shareCreateActFileFragment;
    public static int smsContainer = welrera.ru.commonapp.R.id.smsContainer;
    public static int transfer_to_success = welrera.ru.commonapp.R.id.transfer_to_success;
    /**
     * The fields are static and not final, so an assignment anywhere would change the id that
     * later readers get.
     */
    public static int welleRoGraph = welrera.ru.commonapp.R.id.welleRoGraph;
}
