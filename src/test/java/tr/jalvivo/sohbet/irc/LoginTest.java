/*
 * Drives the login screen end to end: the form, the terms dialog, the service start and the
 * exchange with a FakeIrc server. AppHarness supplies the screen helpers (launch, type, tap,
 * press, expect, until) and connect. The tests check which lines reach the wire and in what order,
 * for example NICK before the welcome and IDENTIFY after it. They also check what is left in
 * preferences afterwards.
 */
package tr.jalvivo.sohbet.irc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ScrollView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LoginTest extends AppHarness {
 @Test public void launcherShowsTheLoginScreen() {
  launch();
  assertTrue(activity.home instanceof ScrollView);
  assertNotNull(find(screen(), "Nick / Rumuz"));
  assertNotNull(find(screen(), "Sohbet.Gen.TR • irc.network.example:6697 • TLS"));
 }

 @Test public void loginOverTlsIdentifiesJoinsAndRemembers() throws Exception {
  // The app's main server is MAIN_PORT over TLS, so the fake must listen there before Bağlan is
  // tapped.
  irc = new FakeIrc(MainActivity.MAIN_PORT, true);
  launch();
  type(screen(), "Nick / Rumuz", "alice");
  type(screen(), "NickServ şifresi (isteğe bağlı)", "gizli123");
  tap(screen(), "Şifremi hatırla");
  tap(screen(), "Bağlan");
  // Accepts the terms dialog that comes before the first connection; declinedTermsStartNothing
  // takes the negative path.
  press(android.app.AlertDialog.BUTTON_POSITIVE);
  IrcService service = startService();
  assertEquals("NICK alice", expect("NICK"));
  irc.say(":irc.network.example 001 alice :Hoş geldiniz");
  // IDENTIFY is only expected after the 001 welcome, so the test sends it first.
  assertEquals("PRIVMSG NickServ :IDENTIFY gizli123", expect("PRIVMSG NickServ"));
  expect("JOIN #sohbet");
  joined("#sohbet", "alice @bob");
  assertTrue(service.tls);
  assertEquals("#sohbet", service.active);
  assertTrue(activity.status.getText().toString(), activity.status.getText().toString().startsWith("🔒 TLS • Bağlı"));
  assertEquals("alice", activity.serverPrefs().getString("mainNick", ""));
  String saved = activity.serverPrefs().getString("mainPw", "");
  // The remembered password is stored encrypted, yet ProfileSecrets can still read it back.
  assertNotEquals("gizli123", saved);
  assertEquals("gizli123", ProfileSecrets.decrypt(saved));
 }

 @Test public void emptyNickIsRefusedBeforeConnecting() {
  launch();
  tap(screen(), "Bağlan");
  assertEquals("Lütfen nickinizi yazınız.", ((EditText) find(screen(), "Nick / Rumuz")).getError().toString());
  // A refused nick must not start the service at all.
  assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
 }

 @Test public void declinedTermsStartNothing() {
  launch();
  type(screen(), "Nick / Rumuz", "alice");
  tap(screen(), "Bağlan");
  press(android.app.AlertDialog.BUTTON_NEGATIVE);
  assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
  // Declining leaves the acceptance flag unset, so the terms dialog shows again next time.
  assertFalse(activity.getSharedPreferences("policy_v101", 0).getBoolean("accepted_v114", false));
 }
 @Test public void pingIsAnsweredAndALostConnectionShowsDisconnected() throws Exception {
  IrcService service = connect("alice");
  irc.say("PING :abc123");
  assertEquals("PONG :abc123", expect("PONG"));
  // Closing the stream ends the connection with EOF right after the ERROR line, which the log
  // should keep.
  irc.say("ERROR :Closing link"); irc.out.close();
  until("disconnect", () -> !service.desired);
  assertEquals("🔒 TLS • Bağlı değil", activity.status.getText().toString());
  assertTrue(service.logs.get("Sunucu").toString().contains("Closing link"));
 }
}
