package com.zalberio.util;

import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reversible string encryption (AES, key from the SHA-256 of a key text, result in Base64),
 * used to keep values out of plain sight in map definitions.
 */
public class StringEncrypter
{
	private static final String defaultKey = "com.zalberio.util.StringEncrypter";

	private SecretKeySpec key;

	private StringEncrypter(String keyText) throws Exception
	{
		byte[] digest = MessageDigest.getInstance("SHA-256").digest(keyText.getBytes("UTF-8"));
		byte[] keyBytes = new byte[16];
		System.arraycopy(digest, 0, keyBytes, 0, keyBytes.length);
		key = new SecretKeySpec(keyBytes, "AES");
	}

	/**
	 * @param keyText the key, or null for the default key
	 */
	public static StringEncrypter getInstance(String keyText) throws Exception
	{
		return new StringEncrypter(keyText == null ? defaultKey : keyText);
	}

	public String encrypt(String text) throws Exception
	{
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, key);
		return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes("UTF-8")));
	}

	public String decrypt(String text) throws Exception
	{
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, key);
		return new String(cipher.doFinal(Base64.getDecoder().decode(text)), "UTF-8");
	}
}
