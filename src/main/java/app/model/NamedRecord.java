/*
 * A Record that also carries a string value and a qualified name.
 */
package app.model;

import xml.qname.QualifiedName;

public interface NamedRecord extends Record {
    String getValue();
    QualifiedName getName();
}
