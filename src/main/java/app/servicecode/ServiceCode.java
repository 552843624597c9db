/*
 * Splits a three-character service code into three parts, each converted by ServiceCodeConverter
 * from its own 4-bit group.
 */
package app.servicecode;

import card.transactions.ServiceOne;
import card.transactions.ServiceThree;
import card.transactions.ServiceTwo;
import org.apache.commons.lang3.StringUtils;

public class ServiceCode extends ReflectiveSerializable {
    private static final long serialVersionUID = 5154895810563519768L;

    private ServiceOne serviceCode1;
    private ServiceTwo serviceCode2;
    private ServiceThree serviceCode3;

    /**
     * For null or any length other than 3, all three fields stay null.
     */
    public ServiceCode(String code) {
        // a three-character code is padded to four characters and read as three 4-bit values
        if (code != null && code.length() == 3) {
            // For example "201" becomes "2010" before the bytes are made.
            bits.BitReader bitReader = new bits.BitReader(codec.ValueEncoder.toBytes(StringUtils.rightPad(code, 4, "0")));
            // The three readInt(4) calls take consecutive groups, so the order code1, code2, code3
            // fixes which group feeds which type.
            serviceCode1 = codec.ServiceCodeConverter.fromValue(bitReader.readInt(4), card.transactions.ServiceOne.class);
            serviceCode2 = codec.ServiceCodeConverter.fromValue(bitReader.readInt(4), card.transactions.ServiceTwo.class);
            serviceCode3 = codec.ServiceCodeConverter.fromValue(bitReader.readInt(4), card.transactions.ServiceThree.class);
        }
    }
}
