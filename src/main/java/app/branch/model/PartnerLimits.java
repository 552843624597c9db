/*
 * Gson model holding one Limit per partner under five JSON keys; a key missing from the JSON
 * leaves its getter returning null. LocationPoint.getPartnerLimitText chooses among these getters
 * by partner name.
 */
package app.branch.model;

import com.google.gson.annotations.SerializedName;

public class PartnerLimits {

    @SerializedName("BinBank")
    private Limit binBank;
    @SerializedName("MKB")
    private Limit mkb;
    @SerializedName("Unistrim")
    private Limit unistrim;
    @SerializedName("Tele2")
    private Limit tele2;
    @SerializedName("Megafon")
    private Limit megafon;

    public Limit getBinBank() {
        return binBank;
    }

    public Limit getMegafon() {
        return megafon;
    }

    public Limit getTele2() {
        return tele2;
    }

    public Limit getUnistrim() {
        return unistrim;
    }

    public Limit getMkb() {
        return mkb;
    }
}
