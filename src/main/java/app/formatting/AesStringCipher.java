package app.formatting;

import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.logging.AppLog;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** AES/CBC string encryption with Base64 encoding.
 *
 */
public class AesStringCipher {

    private Cipher cipher;
    private final IvParameterSpec iv;
    private final SecretKeySpec key;

    public AesStringCipher(String ivBase64, String keyString) {
        iv = new IvParameterSpec(Base64.decode(ivBase64.getBytes(), Base64.DEFAULT));
        key = new SecretKeySpec(keyString.getBytes(StandardCharsets.US_ASCII), "AES");
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            AppLog.warnThrowable("MyCrypt", e);
        }
    }
    public AesStringCipher() {
        iv = new IvParameterSpec("IV_PLACEHOLDER16".getBytes());
        key = new SecretKeySpec("KEY_PLACEHOLDER_24_CHARS".getBytes(), "AES");
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            AppLog.warnThrowable("MyCrypt", e);
        }
    }

    private byte[] decryptRaw(String str) throws InvalidKeyException, IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException, InvalidAlgorithmParameterException {
        cipher.init(Cipher.DECRYPT_MODE, key, iv);
        byte[] raw = Base64.decode(str.getBytes(), Base64.DEFAULT);
        return cipher.doFinal(raw);
    }

    private String encryptRaw(byte[] bytes) throws InvalidKeyException, UnsupportedEncodingException, BadPaddingException, IllegalBlockSizeException, InvalidAlgorithmParameterException {
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);
        byte[] encrypted = cipher.doFinal(bytes);
        return Base64.encodeToString(encrypted, Base64.DEFAULT);
    }

    private byte[] charsToUtf8Bytes(char[] chars) {
        // Encode
        CharBuffer charBuffer = CharBuffer.wrap(chars);
        ByteBuffer byteBuffer = Charset.forName("UTF-8").encode(charBuffer);
        byte[] bytes = Arrays.copyOfRange(byteBuffer.array(),
                byteBuffer.position(), byteBuffer.limit());

        // Clear temp arrays
        Arrays.fill(charBuffer.array(), '\u0000');
        Arrays.fill(byteBuffer.array(), (byte) 0);

        return bytes;
    }

    private char[] bytesToChars(byte[] bytes) {
        CharBuffer charBuffer = StandardCharsets.UTF_8.decode(ByteBuffer.wrap(bytes));
        char[] chars = Arrays.copyOfRange(charBuffer.array(),
                charBuffer.position(), charBuffer.limit());
        Arrays.fill(charBuffer.array(), '\u0000');
        return chars;
    }

    public @Nullable String decrypt(@NonNull String str) {
        try {
            return new String(decryptRaw(str), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    public @Nullable String decryptBase64(@NonNull String str) {
        try {
            return new String(Base64.decode(decryptRaw(str), Base64.DEFAULT), "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    public char[] decryptToChars(String str) throws IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException, InvalidKeyException, UnsupportedEncodingException {
        return bytesToChars(Base64.decode(decryptRaw(str), Base64.DEFAULT));
    }

    public String encrypt(String str) {
        try {
            return encryptRaw(Base64.encode(str.getBytes(), Base64.DEFAULT));
        } catch (Exception e) {
            return null;
        }
    }

    public String encryptChars(char[] chars) {
        byte[] utf8Bytes = charsToUtf8Bytes(chars);

        String encrypted;
        // Encrypt the bytes
        try {
            encrypted = encryptRaw(Base64.encode(utf8Bytes, Base64.DEFAULT));
        } catch (Exception e) {
            return null;
        }
        Arrays.fill(chars, '\u0000');
        Arrays.fill(utf8Bytes, (byte) 0);
        return encrypted;
    }
}
