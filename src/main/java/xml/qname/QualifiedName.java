/*
 * Represents an XML qualified name with a namespace URI, local part and prefix, where equality and
 * hashing depend on namespace URI and local part only.
 */
package xml.qname;

import java.io.Serializable;

public class QualifiedName implements Serializable {

    private String localPart;
    private String namespaceURI;
    private String prefix;

    public String getLocalPart() {
        return this.localPart;
    }
    public String getNamespaceURI() {
        return this.namespaceURI;
    }
    public String getPrefix() {
        return this.prefix;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == null) return false;
        if (! (object instanceof QualifiedName) ) return false;
        QualifiedName other = (QualifiedName) object;
        // The prefix is ignored, so names differing only in prefix are equal; hashCode leaves it
        // out too to stay consistent.
        return (localPart.equals(other.localPart)
            && namespaceURI.equals(other.namespaceURI));
    }

    @Override
    public final int hashCode() {
        return namespaceURI.hashCode() ^ localPart.hashCode();
    }

    @Override
    public String toString() {
        // With an empty namespace, only the local part prints; otherwise the namespace appears in
        // braces before it.
        if (namespaceURI.equals("")) {
            return localPart;
        } else {
            return ("{" + namespaceURI + "}" + localPart);
        }
    }
}
