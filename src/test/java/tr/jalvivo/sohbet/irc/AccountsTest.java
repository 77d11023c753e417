/*
 * Drives the accounts menu through the real activity against a fake IRC server and checks the
 * exact line each dialog sends. The first test covers NickServ, ChanServ, ban and kick. The second
 * covers OPER, KILL and ZLINE, with the server-management entry refused until the server answers
 * 381.
 */
package tr.jalvivo.sohbet.irc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The accounts and rights menu: NickServ, ChanServ, OPER and channel and server management. */
public class AccountsTest extends AppHarness {
 /**
  * Opens the main menu, picks the accounts entry in its dialog, then clicks the given item of the
  * list that follows.
  */
 void account(int index) { tap(screen(), "Menü"); tap(dialog().getWindow().getDecorView(), "Hesap ve yetkiler"); item(index); }

 @Test public void nickServChanServAndChannelManagement() throws Exception {
  IrcService service = connect("alice");
  joined("#sohbet", "@alice bob");
  account(1);
  type(dialogView(), "Şifre", "gizli99");
  press(AlertDialog.BUTTON_POSITIVE);
  assertEquals("PRIVMSG NickServ :IDENTIFY gizli99", expect("PRIVMSG"));
  // Identifying does not switch tabs, so the channel is opened first for the channel commands
  // below.
  assertEquals("Sunucu", service.active);
  service.open("#sohbet"); idle();
  account(2);
  assertEquals("PRIVMSG ChanServ :OP #sohbet alice", expect("PRIVMSG"));
  // Item 4 leads to a further list whose item 5 asks for a ban mask.
  account(4); item(5);
  type(dialogView(), "Maske (nick!user@host veya user@host)", "bob!*@*");
  press(AlertDialog.BUTTON_POSITIVE);
  assertEquals("MODE #sohbet +b bob!*@*", expect("MODE"));
  account(4); item(4);
  type(dialogView(), "Hedef nick", "bob"); type(dialogView(), "Sebep", "flood");
  press(AlertDialog.BUTTON_POSITIVE);
  assertEquals("KICK #sohbet bob :flood", expect("KICK"));
 }

 @Test public void serverManagementNeedsOperLogin() throws Exception {
  IrcService service = connect("alice");
  account(5);
  assertEquals("Önce IRCop girişi yapın", ShadowToast.getTextOfLatestToast());
  account(3);
  type(dialogView(), "Oper kullanıcı adı", "admin"); type(dialogView(), "Şifre", "operpw");
  press(AlertDialog.BUTTON_POSITIVE);
  assertEquals("OPER admin operpw", expect("OPER"));
  irc.say(":srv 381 alice :You are now an IRC operator");
  // The service sets oper while handling 381 on the main looper, so the test waits rather than
  // asserting at once.
  until("oper", () -> service.oper);
  account(5); item(0);
  type(dialogView(), "Hedef nick", "bob"); type(dialogView(), "Sebep", "spam");
  press(AlertDialog.BUTTON_POSITIVE);
  assertEquals("KILL bob :spam", expect("KILL"));
  account(5); item(3);
  type(dialogView(), "IP adresi / IP maskesi", "*@203.0.113.*");
  press(AlertDialog.BUTTON_POSITIVE);
  // Only the mask and one-hour duration are checked, not the reason.
  assertTrue(expect("ZLINE").startsWith("ZLINE *@203.0.113.* 1h :"));
 }
}
