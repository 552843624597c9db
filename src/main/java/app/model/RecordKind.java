package app.model;

/**
 * What a Record is, one constant for each record interface here: PLAIN for PlainRecord, NAMED for
 * NamedRecord (the one that also carries a value and a qualified name).
 */
public enum RecordKind {
    PLAIN,
    NAMED
}
