/*
 * Manages one AES key in the Android Keystore under KEY_ALIAS and hands out ciphers bound to it
 * for encryption and decryption that require user authentication. All methods share static state:
 * loadKeyStore sets keyStore, createCipher sets cipher, and initCipher binds that cipher to the
 * stored key. The store must therefore be loaded and the cipher created before any init. Failures
 * are logged and reported as null, false or UNRECOVERABLE_ERROR rather than thrown.
 */
package welrera.ru.commonapp.utils.biometric;

import android.annotation.SuppressLint;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

import app.logging.AppLog;

public final class BiometricKeyManager {

    private final static String ANDROID_KEY_STORE = "AndroidKeyStore";
    private final static String KEY_ALIAS = "key_for_pin";
    private static KeyStore keyStore;
    private static KeyGenerator keyGenerator = null;
    /**
     * The last cipher created. The getters return this same object, so a later call reinitialises
     * a cipher an earlier caller may still hold.
     */
    private static Cipher cipher = null;

    /**
     * Requires keyStore to be loaded first; a keystore error counts as no key.
     */
    private static boolean containsKey() {
        try {
            return keyStore.containsAlias(KEY_ALIAS);
        } catch (KeyStoreException e) {
            AppLog.warnThrowable("checkKey", e);
            return false;
        }
    }

    private static boolean ensureKey() {
        // Always generates a key; generating under an existing alias replaces the old keystore
        // entry.
        return generateNewKey();
    }

    @Nullable
    public static Cipher getEncryptCipher() {
        // Sequence: generate a key, load the store, create the cipher, delete the alias, generate
        // again, then init for encryption. The cipher is bound to a brand-new key, so data
        // encrypted under an earlier key can no longer be decrypted through getDecryptCipher.
        ensureKey();
        if (loadKeyStore() && createCipher()) {
            removeKey();
            return ensureKey() && initCipher(Cipher.ENCRYPT_MODE) == BiometricStatus.VALID
                    ? cipher : null;
        }
        return null;
    }

    @Nullable
    public static Cipher getDecryptCipher() {
        // Unlike the encrypt path, this never creates a key: with no entry under KEY_ALIAS it
        // returns null.
        return loadKeyStore() && createCipher() && containsKey()
                && initCipher(Cipher.DECRYPT_MODE) == BiometricStatus.VALID
                ? cipher : null;
    }

    @SuppressLint("GetInstance")
    private static boolean createCipher() {
        try {
            // AES/CBC/PKCS7Padding matches the block mode and padding the key is generated with;
            // any mismatch makes init fail.
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + '/'
                    + KeyProperties.BLOCK_MODE_CBC + '/'
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            return true;
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            AppLog.warnThrowable("getCipher", e);
            return false;
        }
    }

    private static boolean createKeyGenerator() {
        try {
            keyGenerator = KeyGenerator
                    .getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE);
            return true;
        } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
            AppLog.warnThrowable("getKeyPairGenerator", e);
            return false;
        }
    }

    private static boolean loadKeyStore() {
        try {
            keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
            keyStore.load(null);
            return true;
        } catch (KeyStoreException | IOException | NoSuchAlgorithmException | CertificateException e) {
            AppLog.warnThrowable("getKeyStore", e);
            return false;
        }
    }

    private static boolean generateNewKey() {
        if (createKeyGenerator()) {
            try {
                // The key allows only CBC with PKCS7 padding and requires user authentication, so
                // the cipher can only be used after the user authenticates, e.g. through a
                // biometric prompt.
                keyGenerator.init(
                        new KeyGenParameterSpec.Builder(KEY_ALIAS,
                                KeyProperties.PURPOSE_ENCRYPT
                                        | KeyProperties.PURPOSE_DECRYPT)
                                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                                .setUserAuthenticationRequired(true)
                                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                                .build()
                );
                keyGenerator.generateKey();
                return true;
            } catch (InvalidAlgorithmParameterException exception) {
                AppLog.warnThrowable("generateNewKey InvalidAlgorithmParameterException", exception);
                return false;
            } catch (Exception exception) {
                AppLog.warnThrowable("generateNewKey", exception);
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Probes the existing key by initialising a decrypt cipher. The result is VALID if that works,
     * INVALIDATED if the keystore has permanently invalidated the key, and UNRECOVERABLE_ERROR if
     * the store, cipher or alias is unavailable.
     */
    public static BiometricStatus checkKeyState() {
        return loadKeyStore() && createCipher() && containsKey()
                ? initCipher(Cipher.DECRYPT_MODE)
                : BiometricStatus.UNRECOVERABLE_ERROR;
    }

    private static BiometricStatus initCipher(int mode) {
        try {
            // Reloads the store so the key lookup sees current entries, including one just
            // regenerated.
            keyStore.load(null);
            switch (mode) {
                case Cipher.ENCRYPT_MODE:
                    initSymmetricCipher(mode);
                    break;
                case Cipher.DECRYPT_MODE:
                    initSymmetricCipher(mode);
                    break;
                default:
                    return BiometricStatus.UNRECOVERABLE_ERROR;
            }
            return BiometricStatus.VALID;
        } catch (KeyPermanentlyInvalidatedException e) {
            return BiometricStatus.INVALIDATED;
        } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException
                | NoSuchAlgorithmException | InvalidKeyException |
                InvalidAlgorithmParameterException |
                IllegalArgumentException | SecurityException e) {
            AppLog.warnThrowable("initCipher", e);
            return BiometricStatus.UNRECOVERABLE_ERROR;
        }
    }

    private static void initSymmetricCipher(int mode) throws KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalArgumentException {
        Key publicKey = keyStore.getKey(KEY_ALIAS, null);
        if (mode == Cipher.ENCRYPT_MODE) {
            // Encryption passes no IV, so the keystore generates a random one, readable afterwards
            // through cipher.getIV().
            cipher.init(mode, publicKey);
            return;
        }
        // A fresh random 16-byte IV, one AES block, is drawn on every decrypt init.
        byte[] ivRandom = new byte[16];

        SecureRandom secureRandom = new SecureRandom();
        secureRandom.nextBytes(ivRandom);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(ivRandom);

        cipher.init(mode, publicKey, ivParameterSpec);
    }

    private static void initAsymmetricCipher(int mode) throws KeyStoreException, InvalidKeySpecException, NoSuchAlgorithmException, InvalidKeyException, InvalidAlgorithmParameterException {
        // Rebuilds the public key from the certificate under KEY_ALIAS via its X.509 encoding. The
        // cipher is then initialised with OAEP, using SHA-256 as the main digest and MGF1 with
        // SHA-1.
        Key cert = keyStore.getCertificate(KEY_ALIAS).getPublicKey();
        PublicKey publicKey = KeyFactory.getInstance(cert.getAlgorithm())
                .generatePublic(new X509EncodedKeySpec(cert.getEncoded()));

        OAEPParameterSpec params = new OAEPParameterSpec(
                "SHA-256",
                "MGF1",
                MGF1ParameterSpec.SHA1,
                PSource.PSpecified.DEFAULT
        );

        cipher.init(mode, publicKey, params);
    }

    public static void removeKey() {
        // Loads a fresh store first. A deletion error is only logged, so callers cannot tell
        // whether the entry was removed.
        if (loadKeyStore()) {
            try {
                keyStore.deleteEntry(KEY_ALIAS);
            } catch (KeyStoreException e) {
                AppLog.warnThrowable("removeKey", e);
            }
        }
    }
}
