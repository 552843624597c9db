/*
 * Keeps a payment purpose as three parts that Gson fills from JSON: a fixed start, an editable
 * middle and a fixed end, of which only the middle has a setter. The getters turn a null or empty
 * part into "", while getFullPurpose joins the non-empty parts into one string. equals and
 * hashCode use the raw fields, so a part that is null in one object and "" in another makes them
 * unequal, even though the getters return the same text for both.
 */
package welrera.ru.repository.newPayment;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

import static welrera.ru.utils.StringUtils.defaultIfEmpty;
import static welrera.ru.utils.StringUtils.isNotEmpty;

/**
 * Класс назначения платежа
 */
public class PaymentPurpose implements Serializable {

    /**
     * Начало назначения платежа, не редактируется.
     */
    @SerializedName("NonEditableStartOfPurpose")
    public String nonEditableStartOfPurpose;

    /**
     * Окончание назначения платежа, не редактируется.
     */
    @SerializedName("NonEditableEndOfPurpose")
    public String nonEditableEndOfPurpose;

    /**
     * Редактируемое назначение платежа
     */
    @SerializedName("Purpose")
    String purpose;

    /**
     * Empty constructor, so Gson can create an instance and then fill the fields from JSON.
     */
    public PaymentPurpose() {
    }

    public String getNonEditableEndOfPurpose() {
        return defaultIfEmpty(nonEditableEndOfPurpose, "");
    }

    public String getNonEditableStartOfPurpose() {
        return defaultIfEmpty(nonEditableStartOfPurpose, "");
    }

    /**
     * Полное назначение платежа, собранное из всех частей
     *
     * @return строка с полным назначением платежа
     */
    public String getFullPurpose() {
        StringBuilder str = new StringBuilder();
        if (isNotEmpty(nonEditableStartOfPurpose))
            str.append(nonEditableStartOfPurpose);
        // The separator starts empty and becomes a space only after the editable part is added. So
        // the start is joined to what follows with no space, and the end gets a space only when an
        // editable part comes before it. Example: "A", "B", "C" give "AB C", and "A", empty, "C"
        // give "AC".
        String separator = "";
        if (isNotEmpty(purpose)) {
            str.append(separator);
            str.append(purpose);
            separator = " ";
        }
        if (isNotEmpty(nonEditableEndOfPurpose)) {
            str.append(separator);
            str.append(nonEditableEndOfPurpose);
        }
        return str.toString();
    }

    public String getPurpose() {
        return defaultIfEmpty(purpose, "");
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof PaymentPurpose)) return false;
        return Objects.equals(nonEditableStartOfPurpose, ((PaymentPurpose) obj).nonEditableStartOfPurpose)
                && Objects.equals(purpose, ((PaymentPurpose) obj).purpose)
                && Objects.equals(nonEditableEndOfPurpose, ((PaymentPurpose) obj).nonEditableEndOfPurpose);
    }

    @Override
    public int hashCode() {
        return Objects.hash(nonEditableStartOfPurpose, purpose, nonEditableEndOfPurpose);
    }

    /**
     * The middle argument becomes the editable purpose.
     */
    public PaymentPurpose(String nonEditableStartOfPurpose, String editablePurpose, String nonEditableEndOfPurpose) {
        this.nonEditableStartOfPurpose = nonEditableStartOfPurpose;
        this.nonEditableEndOfPurpose = nonEditableEndOfPurpose;
        this.purpose = editablePurpose;
    }
}
