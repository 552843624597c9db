/*
 * Stores, clears and verifies a PIN through PreferencesStorage under the "user_pincode" key,
 * encrypts PINs with AesStringCipher, and signs token requests with HMAC-SHA256. hasPin, savePin,
 * checkPin and clearPin all work on that one stored entry.
 */
package welrera.ru.commonapp.utils;

import app.formatting.AesStringCipher;
import app.formatting.PreferencesStorage;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.logging.AppLog;

public class PinHelper {

    private PreferencesStorage storage;

    public PinHelper(PreferencesStorage storage) {
        this.storage = storage;
    }

    public boolean hasPin() {
        String pin = storage.getEncryptedString("user_pincode");
        // clearPin stores an empty string, so this returns false after it.
        return pin != null && pin.length() != 0;
    }

    public void savePin(String pin) {
        storage.putEncryptedString("user_pincode", pin);
    }

    public boolean checkPin(char[] data) throws  InvalidKeyException, BadPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, UnsupportedEncodingException {

        String salted2 = storage.getEncryptedString("user_pincode");
        AesStringCipher cipher = new AesStringCipher();
        // The stored value is decrypted to a char array and compared element by element with
        // Arrays.equals, which also requires equal lengths.
        char[] decodeSalted2 = cipher.decryptToChars(salted2);
        return Arrays.equals(data, decodeSalted2);

    }

    public String encryptPin(char[] pin) {
        AesStringCipher stringCipher = new AesStringCipher();
        String encrypted = null;
        try {
            encrypted = stringCipher.encryptChars(pin);
        } catch (Exception e) {
            AppLog.warnThrowable("PinHelper", e);
        }
        return encrypted;
    }

    public void clearPin(){
        savePin("");
    }

    private static String hmacSha256(String secret, String message) throws NoSuchAlgorithmException, InvalidKeyException {
        Mac sha256Hmac = Mac.getInstance("HmacSHA256");
        // The secret is Base64 text decoded to raw key bytes. The MAC is Base64-encoded with
        // DEFAULT flags, which end the output with a newline.
        SecretKeySpec secretKey = new SecretKeySpec(Base64.decode(secret, Base64.DEFAULT), "HmacSHA256");
        sha256Hmac.init(secretKey);
        return Base64.encodeToString(sha256Hmac.doFinal(message.getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
    }

    public String signTokenRequest(String secret, String deviceID) throws Exception {
        String url = "/api/auth/mobile/gettoken";
        String secondPart = deviceID;
        try {
            // The signed message is the fixed path followed directly by the device ID, e.g.
            // deviceID "abc" gives "/api/auth/mobile/gettokenabc". Security failures are rethrown
            // wrapped in a plain Exception.
            return hmacSha256(secret, url + secondPart);
        } catch (GeneralSecurityException e) {
            throw new Exception("Encode hash exception", e);
        }
    }

}
