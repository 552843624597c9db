/*
 * Turns result codes from RussianRequisitesValidator into Russian error texts for a validated
 * layout, where an empty string means no error. The mode field decides whether computeError runs
 * the UIP check or the UIN check, and setMode changes it; the default is the UIP check.
 */
package welrera.ru.commonapp.ui.validators;

import app.resources2.RussianRequisitesValidator;

import android.content.Context;
import android.util.AttributeSet;

import app.validation.ValidatedLinearLayout;

public class UipValidator extends ValidatedLinearLayout {

    // 0 - UIN check, 1 - UIP check
    private int mode = 1;

    public UipValidator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String computeError(String input) {
        // Any mode other than 0 or 1 returns an empty string, so no error is ever reported for
        // that input.
        switch (mode) {
            case 1:
                return getUipErrorMessage(input);
            case 0:
                return getUinErrorMessage(input);
            default:
                return "";
        }
    }

    private String getUipErrorMessage(String uip) {
        // Unrecognised codes fall into the default branch and get the generic format message; only
        // an empty code passes through as no error.
        switch (RussianRequisitesValidator.INSTANCE.validateAccountNumber(uip)) {
            case "all_zeros":
                return "Все знаки УИП не могут одновременно принимать значение «0»";
            case "required_digits_zeros":
                return "Обязательные знаки УИП не могут одновременно принимать значение «0»";
            case "invalid_chars":
                return "Неверный формат УИП";
            case "":
                return "";
            default:
                return "Неверный формат УИП";
        }
    }

    private String getUinErrorMessage(String uin) {
        // The UIN path calls checkAccountNumberDetails and is the only path that handles
        // "check_digit_not_matched" with its own message.
        switch (RussianRequisitesValidator.INSTANCE.checkAccountNumberDetails(uin)) {
            case "all_zeros":
                return "Все знаки УИН не могут одновременно принимать значение «0»";
            case "required_digits_zeros":
                return "Обязательные знаки УИН не могут одновременно принимать значение «0»";
            case "invalid_chars":
                return "Неверный формат УИН";
            case "check_digit_not_matched":
                return "Введен неверный УИН — не совпала контрольная цифра";
            case "":
                return "";
            default:
                return "Неверный формат УИН";
        }
    }

    /**
     * The value is not checked and nothing is re-validated here, so the new mode applies from the
     * next computeError call.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }
}
