/*
 * Encrypts text with a public key and decrypts with the app's private key, both using
 * RSA/ECB/PKCS1Padding, with ciphertext carried as single-line Base64. Each call reloads its key
 * from a raw resource and parses it. The PEM header and footer lines are stripped, and the body
 * lines are joined and Base64-decoded into an X.509 public or PKCS#8 private key spec. Key loading
 * errors are only printed, which leaves the key null, so the failure shows up later at
 * cipher.init.
 */
package com.daltebex.utils;

import android.content.Context;
import android.util.Base64;

import com.daltebex.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RSA {

    public static String decrypt(Context context, String encrypted)
            throws InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        PrivateKey privateKey = null;
        try {
            privateKey = getPemPrivateKey(context,"RSA");
        } catch (Exception e) {
            e.printStackTrace();
        }

        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);

        // Turns the decrypted bytes into a String using the platform default charset, UTF-8 on
        // Android, matching how encrypt turns its input into bytes.
        String decrypted = new String(cipher.doFinal(android.util.Base64.decode(encrypted, Base64.NO_WRAP)));
        return decrypted;
    }

    public static String encrypt(Context context, String inputText)
            throws InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        PublicKey publicKey = null;
        try {
            publicKey = getPemPublicKey(context, "RSA");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With PKCS#1 padding one block holds at most the key size in bytes minus 11, for example
        // 245 bytes for a 2048-bit key. Longer input makes doFinal throw
        // IllegalBlockSizeException.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);

        return Base64.encodeToString(cipher.doFinal(inputText.getBytes()), Base64.NO_WRAP);
    }

    private static PrivateKey getPemPrivateKey(Context context, String algorithm) throws IOException, NoSuchAlgorithmException, InvalidKeySpecException {
        List<String> lines = new ArrayList<>();
        String row = null;
        try (BufferedReader file = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(R.raw.app_privatekey)))) {
            while ((row = file.readLine()) != null) {
                lines.add(row);
            }
        }
        // Drops the header and footer only when there are at least two lines and both the first
        // and last start with "-----"; a file holding just the Base64 body is used as is. For
        // example, three lines of header, body and footer leave only the body line.
        if (lines.size() > 1 && lines.get(0).startsWith("-----") && lines.get(lines.size()-1).startsWith("-----")) {
            lines.remove(0);
            lines.remove(lines.size() - 1);
        }

        StringBuilder builder = new StringBuilder();
        for (String line : lines) {
            builder.append(line);
        }

        // The body must be an unencrypted PKCS#8 key ("BEGIN PRIVATE KEY"); a PKCS#1 "BEGIN RSA
        // PRIVATE KEY" body fails with InvalidKeySpecException.
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(builder.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        return KeyFactory.getInstance(algorithm).generatePrivate(keySpec);
    }

    private static PublicKey getPemPublicKey(Context context, String algorithm) throws IOException, NoSuchAlgorithmException, InvalidKeySpecException {
        List<String> lines = new ArrayList<>();
        String row = null;
        try (BufferedReader file = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(R.raw.server_publickey_live)))) {
            while ((row = file.readLine()) != null) {
                lines.add(row);
            }
        }
        if (lines.size() > 1 && lines.get(0).startsWith("-----") && lines.get(lines.size()-1).startsWith("-----")) {
            lines.remove(0);
            lines.remove(lines.size() - 1);
        }

        StringBuilder builder = new StringBuilder();
        for (String line : lines) {
            builder.append(line);
        }

        // The body must be an X.509 SubjectPublicKeyInfo structure, the form PEM labels "BEGIN
        // PUBLIC KEY".
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64.decode(builder.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        return KeyFactory.getInstance(algorithm).generatePublic(keySpec);
    }
}
