/*
 * Holds one status entry for a transaction, the type PaymentTransaction keeps in its
 * clarifications list. Each entry has request and response dates, an id, a code, a manual flag and
 * details data. It only stores values that Gson fills from JSON, and it is Serializable for Java
 * serialization.
 */
package welrera.ru.commonapp.dataModel.transactionStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.payment.ObdatorDetails;

import java.io.Serializable;
import java.util.Date;

public class TransactionStatus implements Serializable {
    @Expose
    @SerializedName("RequestDate")
    Date requestDate;

    @Expose
    @SerializedName("ResponseDate")
    Date responseDate;

    @Expose
    @SerializedName("Id")
    String id;

    @SerializedName("Data")
    ObdatorDetails data;

    /**
     * Boxed Boolean, so the getter returns null when the payload omits the flag; unboxing that
     * result directly would throw.
     */
    @Expose
    @SerializedName("IsManual")
    Boolean isManual;

    @Expose
    @SerializedName("Code")
    String code;

    public String getCode() {
        return code;
    }

    public ObdatorDetails getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public Boolean getIsManual() {
        return isManual;
    }

    public Date getRequestDate() {
        return requestDate;
    }

    public Date getResponseDate() {
        return responseDate;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(ObdatorDetails data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsManual(Boolean manual) {
        isManual = manual;
    }

    public void setRequestDate(Date requestDate) {
        this.requestDate = requestDate;
    }

    public void setResponseDate(Date responseDate) {
        this.responseDate = responseDate;
    }
}
