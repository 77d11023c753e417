/*
 * Exercises server profiles through the login screen's dialogs. A profile is filled, saved and
 * reopened, then connected to a plain FakeIrc on a free port and finally deleted. Saved passwords
 * are stored encrypted in the profile JSON and depend on the keystore key, so clearing local data
 * makes them unreadable while the profile stays. Other tests set the main server's wire encoding
 * and check the registration form, both its field checks and the REGISTER it sends after the
 * welcome.
 */
package tr.jalvivo.sohbet.irc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import org.json.JSONObject;
import org.junit.Test;

/** Server profiles (with saved passwords), the main server's encoding and the registration form. */
public class ProfilesTest extends AppHarness {
 /**
  * Fills every field of the profile form with values the connection test later expects on the
  * wire.
  */
 void fill(View form, int port) {
  type(form, "Sunucu adı", "Yerel"); type(form, "Sunucu adresi", "localhost");
  type(form, "Port", String.valueOf(port)); type(form, "Nick", "bob"); type(form, "Alternatif nick", "bob_");
  type(form, "Otomatik kanallar (virgülle)", "#a,#b");
  type(form, "NickServ şifresi (isteğe bağlı)", "np4ss"); type(form, "Sunucu şifresi (isteğe bağlı)", "sp4ss");
  // Spinner position 2 is the encoding that profileIsSavedEditedConnectedAndDeleted finds saved as
  // ISO-8859-9.
  ChatTest.first(form, Spinner.class).setSelection(2);
 }

 @Test public void profileIsSavedEditedConnectedAndDeleted() throws Exception {
  // Port 0 without TLS: the fake takes any free port, and fill passes that port to the form.
  irc = new FakeIrc(0, false);
  launch();
  tap(screen(), "Sunucu ekle");
  fill(dialogView(), irc.port());
  press(AlertDialog.BUTTON_POSITIVE);
  press(AlertDialog.BUTTON_POSITIVE);
  // The list already holds one entry (badProfileFieldsAreRefused counts 1 with nothing added), so
  // the new profile is at index 1.
  JSONObject saved = activity.profiles().getJSONObject(1);
  assertEquals("localhost", saved.getString("host"));
  assertEquals("ISO-8859-9", saved.getString("encoding"));
  assertNotEquals("np4ss", saved.getString("pw"));
  // Opening the profile and then its edit item shows the passwords decrypted back into the form.
  item(2); item(1);
  assertEquals("np4ss", ((EditText) find(dialogView(), "NickServ şifresi (isteğe bağlı)")).getText().toString());
  assertEquals("sp4ss", ((EditText) find(dialogView(), "Sunucu şifresi (isteğe bağlı)")).getText().toString());
  press(AlertDialog.BUTTON_NEGATIVE);
  tap(screen(), "Sunucu listesi"); item(2); item(0);
  press(AlertDialog.BUTTON_POSITIVE);
  press(AlertDialog.BUTTON_POSITIVE);
  press(AlertDialog.BUTTON_POSITIVE);
  // A non-TLS profile brings an extra warning about the unencrypted connection before connecting.
  assertTrue(find(dialogView(), "Şifresiz IRC bağlantısı") != null);
  press(AlertDialog.BUTTON_POSITIVE);
  IrcService service = startService();
  assertEquals("PASS sp4ss", expect("PASS"));
  assertEquals("NICK bob", expect("NICK"));
  // A 433 sent before registration makes the app retry with the alternative nick, bob_.
  irc.say(":srv 433 * bob :Nickname is already in use");
  assertEquals("NICK bob_", expect("NICK"));
  irc.say(":srv 001 bob_ :Hoş geldiniz");
  assertEquals("PRIVMSG NickServ :IDENTIFY np4ss", expect("PRIVMSG"));
  expect("JOIN #a"); expect("JOIN #b");
  assertEquals("ISO-8859-9", service.wireCharset.name());
  // The status names the port, the plain connection and the host; until polls because it updates
  // asynchronously.
  until("status", () -> activity.status.getText().toString().equals("🔓 " + irc.port() + " • Şifresiz • Bağlı • localhost"));
  activity.quit(); activity.home = null; activity.login();
  // Profile, then its third item, deletes it, leaving only the original entry.
  tap(screen(), "Sunucu listesi"); item(2); item(2);
  assertEquals(1, activity.profiles().length());
 }

 @Test public void badProfileFieldsAreRefused() {
  launch();
  tap(screen(), "Sunucu ekle");
  // 70000 is outside 1–65535, so the port field gets the error and the form stays open.
  fill(dialogView(), 70000);
  press(AlertDialog.BUTTON_POSITIVE);
  assertEquals("Lütfen 1–65535 arasında port giriniz.", String.valueOf(((EditText) find(dialogView(), "Port")).getError()));
  // A space in the host is refused, as is a space in the server password below; nothing is saved.
  type(dialogView(), "Port", "6667"); type(dialogView(), "Sunucu adresi", "kötü host");
  press(AlertDialog.BUTTON_POSITIVE);
  assertEquals("Lütfen geçerli bir sunucu adresi giriniz.", String.valueOf(((EditText) find(dialogView(), "Sunucu adresi")).getError()));
  type(dialogView(), "Sunucu adresi", "localhost"); type(dialogView(), "Sunucu şifresi (isteğe bağlı)", "iki kelime");
  press(AlertDialog.BUTTON_POSITIVE);
  assertEquals(1, activity.profiles().length());
 }

 @Test public void clearingLocalDataMakesSavedPasswordsUnreadable() throws Exception {
  launch();
  tap(screen(), "Sunucu ekle");
  fill(dialogView(), 6667);
  press(AlertDialog.BUTTON_POSITIVE); press(AlertDialog.BUTTON_POSITIVE);
  String secret = activity.profiles().getJSONObject(1).getString("pw");
  assertEquals("np4ss", ProfileSecrets.decrypt(secret));
  press(AlertDialog.BUTTON_NEGATIVE);
  // Item 4 of the privacy menu clears local data; afterwards the same ciphertext decrypts to an
  // empty string.
  tap(screen(), "Gizlilik ve güvenlik"); item(4);
  press(AlertDialog.BUTTON_POSITIVE);
  assertEquals("", ProfileSecrets.decrypt(secret));
  assertEquals(1, activity.profiles().length());
 }

 @Test public void mainEncodingIsUsedOnTheWireAndAutoReadsWindows1254() throws Exception {
  launch();
  tap(screen(), "Sohbet.Gen.TR • irc.network.example:6697 • TLS");
  // Spinner position 3 is windows-1254, as the next assertion shows.
  ChatTest.first(dialogView(), Spinner.class).setSelection(3);
  press(AlertDialog.BUTTON_POSITIVE);
  assertEquals("windows-1254", activity.mainEncoding());
  IrcService service = connect("alice");
  joined("#sohbet", "alice");
  activity.message.setText("şüphe"); tap(screen(), "Gönder");
  // In windows-1254, ş is byte 0xFE and ü is 0xFC, so the fake, reading bytes as ISO-8859-1, sees
  // þüphe.
  assertEquals("PRIVMSG #sohbet :\u00fe\u00fcphe", expect("PRIVMSG"));
  // In automatic mode, the lone byte 0xFE is not valid UTF-8 and must be read as windows-1254 ş.
  // The UTF-8 "ğ" that follows must still be read as UTF-8.
  service.encoding = "Otomatik";
  irc.sayBytes(":bob!u@h PRIVMSG #sohbet :\u00fe".getBytes("ISO-8859-1"));
  irc.say(":bob!u@h PRIVMSG #sohbet :ğ");
  // Waits for the later line, then checks that the earlier one came out as ş.
  until("both lines", () -> chat().contains("<bob> ğ"));
  assertTrue(chat(), chat().contains("<bob> ş\n"));
 }

 @Test public void registrationFormSendsRegisterAndShowsTheAnswer() throws Exception {
  irc = new FakeIrc(MainActivity.MAIN_PORT, true);
  launch();
  tap(screen(), "Nick Kaydet");
  type(dialogView(), "Nick", "yeninick"); type(dialogView(), "Şifre", "abc12345");
  type(dialogView(), "Şifre tekrar", "abc12345"); type(dialogView(), "E-posta", "yeni@example.org");
  press(AlertDialog.BUTTON_POSITIVE);
  press(AlertDialog.BUTTON_POSITIVE);
  startService();
  expect("USER");
  irc.say(":srv 001 yeninick :Hoş geldiniz");
  // REGISTER goes to NickServ only after the 001 welcome, using the form's password and e-mail.
  assertEquals("PRIVMSG NickServ :REGISTER abc12345 yeni@example.org", expect("PRIVMSG"));
  irc.say(":NickServ!s@services NOTICE yeninick :Nickname yeninick registered.");
  // NickServ's notice text is shown as the answer in a dialog.
  until("result dialog", () -> "Nickname yeninick registered.".equals(String.valueOf(message())));
 }

 @Test public void registrationFormChecksItsFields() {
  launch();
  tap(screen(), "Nick Kaydet");
  type(dialogView(), "Nick", "yeninick"); type(dialogView(), "Şifre", "abc12345");
  type(dialogView(), "Şifre tekrar", "abc1234"); type(dialogView(), "E-posta", "yeni@example.org");
  press(AlertDialog.BUTTON_POSITIVE);
  // Mismatched passwords are reported first; the e-mail check is reached only once they match.
  assertEquals("Şifreler aynı değil", String.valueOf(((EditText) find(dialogView(), "Şifre tekrar")).getError()));
  type(dialogView(), "Şifre tekrar", "abc12345"); type(dialogView(), "E-posta", "yeni");
  press(AlertDialog.BUTTON_POSITIVE);
  assertEquals("Geçerli e-posta girin", String.valueOf(((EditText) find(dialogView(), "E-posta")).getError()));
 }
}
