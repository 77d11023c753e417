/*
 * Encrypts saved passwords with AES-GCM under one 256-bit key in the Android Keystore and decrypts
 * them back. Only encrypt creates the key, on first use. clear deletes the key, after which
 * earlier ciphertexts decrypt to "".
 */
package tr.jalvivo.sohbet.irc;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/** Saved passwords: AES-GCM with a key kept in the Android Keystore; the text is Base64 of IV and ciphertext. */
final class ProfileSecrets {
 static final String STORE = "AndroidKeyStore", ALIAS = "profile_secrets";

 static KeyStore store() throws GeneralSecurityException {
  KeyStore store = KeyStore.getInstance(STORE);
  // The IOException is wrapped so callers deal with a single exception type.
  try { store.load(null); } catch (java.io.IOException error) { throw new GeneralSecurityException(error); }
  return store;
 }
 static SecretKey key(boolean create) throws GeneralSecurityException {
  KeyStore store = store();
  if (store.containsAlias(ALIAS)) return (SecretKey) store.getKey(ALIAS, null);
  // decrypt passes false, so reading never creates a key.
  if (!create) return null;
  KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, STORE);
  generator.init(new KeyGenParameterSpec.Builder(ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
   .setBlockModes(KeyProperties.BLOCK_MODE_GCM).setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
   .setKeySize(256).build());
  return generator.generateKey();
 }
 static String encrypt(String text) throws GeneralSecurityException {
  // An empty password stays empty and never touches the keystore.
  if (text.isEmpty()) return "";
  Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
  cipher.init(Cipher.ENCRYPT_MODE, key(true));
  // The cipher picks the IV itself; sealed is the ciphertext followed by the GCM tag.
  byte[] iv = cipher.getIV(), sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
  // Layout: one IV-length byte, the IV, then sealed; with a 12-byte IV and a 16-byte tag, a 5-byte
  // password gives 1 + 12 + 5 + 16 = 34 bytes.
  return Base64.encodeToString(ByteBuffer.allocate(1 + iv.length + sealed.length)
   .put((byte) iv.length).put(iv).put(sealed).array(), Base64.NO_WRAP);
 }
 /** "" when there is nothing saved or it can no longer be read (the key was cleared). */
 static String decrypt(String text) {
  if (text == null || text.isEmpty()) return "";
  try {
   SecretKey key = key(false);
   if (key == null) return "";
   ByteBuffer data = ByteBuffer.wrap(Base64.decode(text, Base64.NO_WRAP));
   // A corrupt length byte makes the array or read fail, and the catch returns "".
   byte[] iv = new byte[data.get()]; data.get(iv);
   byte[] sealed = new byte[data.remaining()]; data.get(sealed);
   Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
   // A 128-bit tag is expected; a wrong key, IV or altered byte makes doFinal throw, which also
   // ends in "".
   cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, iv));
   return new String(cipher.doFinal(sealed), StandardCharsets.UTF_8);
  } catch (Exception unreadable) { return ""; }
 }
 static void clear() {
  try { store().deleteEntry(ALIAS); } catch (GeneralSecurityException ignored) {}
 }
}
