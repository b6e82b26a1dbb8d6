package api;

import android.content.Context;
import android.security.keystore.KeyProperties;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Security;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.nio.charset.StandardCharsets;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import keystore.KeyGenSpecFactory;

/**
 * Encrypts short secrets (the tractors' fb_key) with AES-GCM under a key kept by alias in the Android keystore.
 * Where the platform has no AndroidKeyStore provider (the JVM under Robolectric), the key is kept in a PKCS12
 * file among the app's private files instead. The output is the 12-byte IV followed by the cipher text.
 */
public class KeyStoreCipher {
    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    private static final String ALIAS = "SecureCarnotKey";
    private static final char[] PASSWORD = ALIAS.toCharArray();

    private final KeyStore keyStore;
    private final File file;

    public KeyStoreCipher(Context context) throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException {
        file = Security.getProvider(ANDROID_KEY_STORE) != null ? null : new File(context.getNoBackupFilesDir(), "keys.p12");
        keyStore = KeyStore.getInstance(file == null ? ANDROID_KEY_STORE : "PKCS12");
        if (file != null && file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                keyStore.load(in, PASSWORD);
            }
        } else {
            keyStore.load(null, null);
        }
    }

    private SecretKey key(String alias) throws NoSuchAlgorithmException, NoSuchProviderException,
            InvalidAlgorithmParameterException, KeyStoreException, UnrecoverableEntryException, IOException, CertificateException {
        KeyStore.ProtectionParameter protection = file == null ? null : new KeyStore.PasswordProtection(PASSWORD);
        if (!keyStore.containsAlias(alias)) {
            if (file == null) {
                KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE);
                generator.init(KeyGenSpecFactory.create(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .build());
                return generator.generateKey();
            }
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256);
            keyStore.setEntry(alias, new KeyStore.SecretKeyEntry(generator.generateKey()), protection);
            try (OutputStream out = new FileOutputStream(file)) {
                keyStore.store(out, PASSWORD);
            }
        }
        return ((KeyStore.SecretKeyEntry) keyStore.getEntry(alias, protection)).getSecretKey();
    }

    private byte[] encrypt(String alias, byte[] plain) throws NoSuchAlgorithmException, NoSuchProviderException,
            InvalidAlgorithmParameterException, KeyStoreException, UnrecoverableEntryException, IOException, CertificateException,
            NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key(alias));
        byte[] iv = cipher.getIV();
        byte[] sealed = cipher.doFinal(plain);
        byte[] out = new byte[iv.length + sealed.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(sealed, 0, out, iv.length, sealed.length);
        return out;
    }

    private byte[] decrypt(String alias, byte[] data) throws NoSuchAlgorithmException, NoSuchProviderException,
            InvalidAlgorithmParameterException, KeyStoreException, UnrecoverableEntryException, IOException, CertificateException,
            NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, key(alias), new GCMParameterSpec(128, data, 0, 12));
        return cipher.doFinal(data, 12, data.length - 12);
    }

    public byte[] encryptString(String alias, String text) throws NoSuchAlgorithmException, NoSuchProviderException,
            InvalidAlgorithmParameterException, KeyStoreException, UnrecoverableEntryException, IOException, CertificateException,
            NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        return encrypt(alias, text.getBytes(StandardCharsets.UTF_8));
    }

    public String decryptString(String alias, byte[] data) throws NoSuchAlgorithmException, NoSuchProviderException,
            InvalidAlgorithmParameterException, KeyStoreException, UnrecoverableEntryException, IOException, CertificateException,
            NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        return new String(decrypt(alias, data), StandardCharsets.UTF_8);
    }

    /** Below Android M (no AES keys in the Android keystore there) callers pass the context; the same key serves. */
    public byte[] encryptBytes(Context context, byte[] data) throws NoSuchAlgorithmException, NoSuchProviderException,
            InvalidAlgorithmParameterException, KeyStoreException, UnrecoverableEntryException, IOException, CertificateException,
            NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        return encrypt(ALIAS, data);
    }

    public byte[] decryptBytes(Context context, byte[] data) throws NoSuchAlgorithmException, NoSuchProviderException,
            InvalidAlgorithmParameterException, KeyStoreException, UnrecoverableEntryException, IOException, CertificateException,
            NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        return decrypt(ALIAS, data);
    }
}
