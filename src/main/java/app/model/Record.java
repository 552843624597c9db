/*
 * Common record contract: a kind, a StAX stream Location and a PlainRecord target.
 */
package app.model;

import javax.xml.stream.Location;

public interface Record {
    RecordKind getKind();
    Location getLocation();
    PlainRecord getTarget();
}
