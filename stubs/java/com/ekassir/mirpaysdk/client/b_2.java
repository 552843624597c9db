// Stand-in for the connected-client interface of the Mir Pay SDK, which is proprietary and not
// served by any registry; the app names it com.ekassir.mirpaysdk.client.b_2.
// Only the members this app calls.
package com.ekassir.mirpaysdk.client;

import android.content.Intent;

import java.util.List;

public interface b_2 {
    /** Intent that hands the encrypted card data to the Mir Pay app for provisioning. */
    Intent a(String encryptedCardData) throws MirConnectionException;

    /** The wallet the Mir Pay app keeps on this device. */
    WalletInfo b() throws MirConnectionException;

    /** Cards already in the wallet. */
    List<WalletCard> c() throws MirConnectionException;

    void disconnect();

    /** Wallet and device ids: a() is the device id, b() the wallet id. */
    interface WalletInfo {
        String a();

        String b();
    }

    /** A card in the wallet; c() is its token reference. */
    interface WalletCard {
        String c();
    }
}
