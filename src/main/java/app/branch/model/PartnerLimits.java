package app.branch.model;

/**
 * Holds one Limit per partner, and any of them may be null. getPartnerLimitText chooses one by the
 * point's partner name.
 */
public class PartnerLimits {

    @F1.c("BinBank")
    private Limit binBank;
    @F1.c("MKB")
    private Limit mkb;
    @F1.c("Unistrim")
    private Limit unistrim;
    @F1.c("Tele2")
    private Limit tele2;
    @F1.c("Megafon")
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
