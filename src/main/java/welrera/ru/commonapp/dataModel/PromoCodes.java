/*
 * Holds a set of promo code strings, one per JSON key, plus an invitation count. Each field has a
 * getter, a setter and an @Expose mark. The class extends BaseModel, as AuthResult and
 * CurrencyRate do.
 */
package welrera.ru.commonapp.dataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.tax.model.BaseModel;

public class PromoCodes extends BaseModel{

    /**
     * This is the only snake_case key in the class, while the others are PascalCase, so the name
     * must match the JSON exactly. As a boxed Integer it is null when absent, so check it before
     * unboxing to int.
     */
    @Expose
    @SerializedName("dfs_invitations_count")
    private Integer dfsInvitationsCount;

    /**
     * Each promo code string is null when its key is missing, and nothing here checks its format
     * or whether it is empty.
     */
    @Expose
    @SerializedName("EmlPromocode")
    private String emlPromocode;

    @Expose
    @SerializedName("FbPromocode")
    private String fbPromocode;

    @Expose
    @SerializedName("FpPromocode")
    private String fpPromocode;

    /**
     * LinkPromocode is read the same way as the other codes; this class builds no link from it.
     */
    @Expose
    @SerializedName("LinkPromocode")
    private String linkPromocode;

    @Expose
    @SerializedName("MrPromocode")
    private String mrPromocode;

    @Expose
    @SerializedName("OkPromocode")
    private String okPromocode;

    @Expose
    @SerializedName("SmsPromocode")
    private String smsPromocode;

    @Expose
    @SerializedName("TwPromocode")
    private String twPromocode;

    @Expose
    @SerializedName("VkPromocode")
    private String vkPromocode;

    /**
     * Returns null rather than zero when the count was not sent.
     */
    public Integer getDfsInvitationsCount() {
        return dfsInvitationsCount;
    }

    public String getEmlPromocode() {
        return emlPromocode;
    }

    public String getFbPromocode() {
        return fbPromocode;
    }

    public String getFpPromocode() {
        return fpPromocode;
    }

    public String getLinkPromocode() {
        return linkPromocode;
    }

    public String getMrPromocode() {
        return mrPromocode;
    }

    public String getOkPromocode() {
        return okPromocode;
    }

    public String getSmsPromocode() {
        return smsPromocode;
    }

    public String getTwPromocode() {
        return twPromocode;
    }

    public String getVkPromocode() {
        return vkPromocode;
    }

    /**
     * The setters store the given value as it is, including null.
     */
    public void setDfsInvitationsCount(Integer dfsInvitationsCount) {
        this.dfsInvitationsCount = dfsInvitationsCount;
    }

    public void setEmlPromocode(String emlPromocode) {
        this.emlPromocode = emlPromocode;
    }

    public void setFbPromocode(String fbPromocode) {
        this.fbPromocode = fbPromocode;
    }

    public void setFpPromocode(String fpPromocode) {
        this.fpPromocode = fpPromocode;
    }

    public void setLinkPromocode(String linkPromocode) {
        this.linkPromocode = linkPromocode;
    }

    public void setMrPromocode(String mrPromocode) {
        this.mrPromocode = mrPromocode;
    }

    public void setOkPromocode(String okPromocode) {
        this.okPromocode = okPromocode;
    }

    public void setSmsPromocode(String smsPromocode) {
        this.smsPromocode = smsPromocode;
    }

    public void setTwPromocode(String twPromocode) {
        this.twPromocode = twPromocode;
    }

    public void setVkPromocode(String vkPromocode) {
        this.vkPromocode = vkPromocode;
    }
}
