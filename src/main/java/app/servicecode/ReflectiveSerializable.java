/*
 * Base for serializable types whose toString lists every field of the runtime object by
 * reflection, using commons-lang ToStringBuilder.
 */
package app.servicecode;

import java.io.Serializable;

public abstract class ReflectiveSerializable implements Serializable {
    private static final long serialVersionUID = -456811026151402726L;

    @Override
    public String toString() {
        return org.apache.commons.lang3.builder.ToStringBuilder.reflectionToString(this);
    }
}
