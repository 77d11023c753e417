package tr.jalvivo.sohbet.irc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.nio.charset.Charset;

import org.junit.Test;

/** Channels, tabs, nick list and typing, through the screen against a scripted server. */
public class ChatTest extends AppHarness {
 void send(String text) { activity.message.setText(text); tap(screen(), "Gönder"); }

 @Test public void joinWithKeyAndChannelList() throws Exception {
  IrcService service = connect("alice");
  tap(screen(), "+ Kanal");
  type(dialogView(), "#kanal", "gizli"); type(dialogView(), "Kanal şifresi (isteğe bağlı)", "anahtar");
  press(AlertDialog.BUTTON_POSITIVE);
  assertEquals("JOIN #gizli anahtar", expect("JOIN #gizli"));
  tap(screen(), "Kanallar");
  expect("LIST");
  irc.say(":srv 322 alice #sohbet 12 :Genel sohbet", ":srv 322 alice #muzik 3 :Müzik", ":srv 323 alice :End of /LIST");
  until("channel list", () -> find(dialogView(), "#muzik") != null);
  type(dialogView(), "Kanal ara", "sohb");
  ListView list = first(dialogView(), ListView.class);
  assertEquals(1, list.getAdapter().getCount());
  list.performItemClick(null, 0, 0); idle();
  assertEquals("JOIN #sohbet", expect("JOIN"));
  assertEquals("#sohbet", service.active);
 }

 @Test public void tabsSwitchCountUnreadAndClose() throws Exception {
  IrcService service = connect("alice");
  joined("#a", "alice bob"); joined("#b", "alice bob");
  assertEquals("#b", service.active);
  irc.say(":bob!u@h PRIVMSG #a :selam");
  until("unread", () -> service.unread.getOrDefault("#a", 0) == 1);
  tap(activity.tabs, "#a");
  assertEquals("#a", service.active);
  assertFalse(service.unread.containsKey("#a"));
  assertTrue(chat(), chat().endsWith("<bob> selam\n"));
  int close = activity.tabs.indexOfChild(view(activity.tabs, "#a")) + 1;
  activity.tabs.getChildAt(close).performClick(); idle();
  assertEquals("PART #a", expect("PART"));
  assertFalse(service.logs.containsKey("#a"));
  assertEquals("Sunucu", service.active);
 }

 @Test public void nickListSearchWhoisAndOpActions() throws Exception {
  IrcService service = connect("alice");
  joined("#sohbet", "@alice +bob carol");
  assertEquals("[@alice, +bob, carol]", activity.displayedNames.toString());
  activity.nickSearch.setText("car"); idle();
  assertEquals("[carol]", activity.displayedNames.toString());
  activity.people.performItemClick(null, 0, 0); idle();
  tap(dialogView(), "Whois");
  assertEquals("WHOIS carol", expect("WHOIS"));
  irc.say(":srv 311 alice carol ~c host.example * :Carol", ":srv 312 alice carol irc.network.example :Yerel", ":srv 318 alice carol :End");
  until("whois dialog", () -> String.valueOf(message()).contains("carol ~c host.example * Carol"));
  activity.people.performItemClick(null, 0, 0); idle();
  tap(dialogView(), "+ Voice ver");
  press(AlertDialog.BUTTON_POSITIVE);
  assertEquals("MODE #sohbet +v carol", expect("MODE"));
  irc.say(":alice!u@h MODE #sohbet +v carol");
  expect("NAMES #sohbet");
  irc.say(":srv 353 alice = #sohbet :@alice +bob +carol", ":srv 366 alice #sohbet :End");
  until("names refreshed", () -> service.users("#sohbet").contains("+carol"));
  assertTrue(chat().contains("alice kanal modu: +v carol"));
 }

 @Test public void nickMenuHidesOpActionsFromOthers() throws Exception {
  connect("alice");
  joined("#sohbet", "alice carol");
  activity.people.performItemClick(null, 1, 0); idle();
  assertNotNull(find(dialogView(), "Whois"));
  assertNull(find(dialogView(), "+ OP ver"));
 }

 @Test public void tabCompletesNicksInTurn() throws Exception {
  connect("alice");
  joined("#sohbet", "alice @carol cem");
  activity.message.setText("c"); activity.message.setSelection(1);
  tap(screen(), "Nick tamamla");
  assertEquals("carol ", activity.message.getText().toString());
  tap(screen(), "Nick tamamla");
  assertEquals("cem ", activity.message.getText().toString());
 }

 @Test public void messagesAndCommandsGoOnTheWire() throws Exception {
  IrcService service = connect("alice");
  joined("#sohbet", "alice carol");
  send("merhaba");
  assertEquals("PRIVMSG #sohbet :merhaba", expect("PRIVMSG"));
  send("/me dans ediyor");
  assertEquals("PRIVMSG #sohbet :\u0001ACTION dans ediyor\u0001", expect("PRIVMSG"));
  until("own lines", () -> chat().contains("<alice> merhaba\n") && chat().endsWith("* alice dans ediyor\n"));
  send("/msg carol selam");
  assertEquals("PRIVMSG carol :selam", expect("PRIVMSG"));
  assertTrue(service.logs.get("carol").toString().endsWith("<alice> selam\n"));
  send("/whois carol");
  assertEquals("whois carol", expect("whois"));
  send("/nick alicia");
  assertEquals("NICK alicia", expect("NICK"));
  send("x".repeat(401));
  assertEquals("Mesaj çok uzun", String.valueOf(activity.message.getError()));
  send("/clear");
  assertEquals("", chat());
  send("/part");
  assertEquals("PART #sohbet", expect("PART"));
 }

 @Test public void paletteColourAndFormatPrefixTheMessage() throws Exception {
  connect("alice");
  joined("#sohbet", "alice");
  tap(screen(), "Yazı rengi");
  tap(dialogView(), "Kalın");
  first(dialogView(), android.widget.LinearLayout.class);
  android.widget.LinearLayout swatches = (android.widget.LinearLayout) ((android.view.ViewGroup) view(dialogView(), "Kalın").getParent()).getChildAt(1);
  swatches.getChildAt(0).performClick(); idle();
  send("renkli");
  assertEquals("PRIVMSG #sohbet :\u000304\u0002renkli\u000f", expect("PRIVMSG"));
 }

 @Test public void encodingThatCannotCarryTheTextRefusesIt() throws Exception {
  IrcService service = connect("alice");
  joined("#sohbet", "alice");
  service.wireCharset = Charset.forName("ISO-8859-9");
  send("привет");
  assertEquals("Bu kodlama bazı karakterleri desteklemiyor. Sunucu kodlamasını kontrol edin.", String.valueOf(activity.message.getError()));
  send("/nick");
  send("düz metin");
  assertEquals("PRIVMSG #sohbet :d\u00fcz metin", expect("PRIVMSG"));
 }

 @Test public void privateMessagesDialogAndSwitch() throws Exception {
  IrcService service = connect("alice");
  irc.say(":carol!u@h PRIVMSG alice :selam alice");
  until("private tab", () -> service.logs.containsKey("carol"));
  assertEquals("Mesajlar (1)", activity.inbox.getText().toString());
  tap(screen(), "Mesajlar (1)");
  assertNotNull(find(dialogView(), "carol  (1)"));
  tap(dialogView(), "carol  (1)");
  assertEquals("carol", service.active);
  assertTrue(activity.conversation.getText().toString().equals("Özel sohbet • carol"));
  tap(screen(), "Özel sohbet • carol");
  tap(dialogView(), "Özel mesajlaşma açık");
  assertFalse(service.privateMessagesEnabled());
  irc.say(":dave!u@h PRIVMSG alice :hey", ":carol!u@h QUIT :bye");
  until("quit", () -> service.offline.contains("carol"));
  assertFalse(service.logs.containsKey("dave"));
  assertEquals("Özel kapalı", activity.inbox.getText().toString());
  assertEquals("Özel sohbet • carol • Çıkış yaptı", activity.conversation.getText().toString());
 }

 @Test public void nickCollisionAsksForAnotherNick() throws Exception {
  IrcService service = connect("alice");
  send("/nick bob");
  expect("NICK bob");
  irc.say(":srv 433 alice bob :Nickname is already in use");
  until("collision dialog", () -> find(dialogView(), "Yeni rumuz") != null);
  assertEquals("bob_", ((EditText) find(dialogView(), "Yeni rumuz")).getText().toString());
  type(dialogView(), "Yeni rumuz", "bob2");
  press(AlertDialog.BUTTON_POSITIVE);
  assertEquals("NICK bob2", expect("NICK"));
  irc.say(":alice!u@h NICK :bob2");
  until("nick", () -> service.nick.equals("bob2"));
 }

 @Test public void channelMenuTopicBanListClearAndLeave() throws Exception {
  IrcService service = connect("alice");
  joined("#sohbet", "alice");
  irc.say(":srv 332 alice #sohbet :Eski konu");
  until("topic", () -> "Eski konu".equals(service.topics.get("#sohbet")));
  activity.conversation.performLongClick(); idle(); item(0);
  assertEquals("Eski konu", ((EditText) find(dialogView(), "Kanal konusu")).getText().toString());
  type(dialogView(), "Kanal konusu", "Yeni\nkonu");
  press(AlertDialog.BUTTON_POSITIVE);
  assertEquals("TOPIC #sohbet :Yeni konu", expect("TOPIC"));
  activity.conversation.performLongClick(); idle(); item(2);
  assertEquals("MODE #sohbet +b", expect("MODE"));
  assertEquals("Sunucu", service.active);
  service.open("#sohbet"); idle();
  activity.conversation.performLongClick(); idle(); item(3);
  assertEquals("", service.logs.get("#sohbet").toString());
  activity.conversation.performLongClick(); idle(); item(4);
  assertEquals("PART #sohbet", expect("PART"));
  assertFalse(service.logs.containsKey("#sohbet"));
 }

 @Test public void ignoredNickIsHiddenUntilRemoved() throws Exception {
  IrcService service = connect("alice");
  joined("#sohbet", "alice carol");
  activity.people.performItemClick(null, 1, 0); idle();
  tap(dialogView(), "Engelle");
  assertTrue(activity.getSharedPreferences("ignore_v101", 0).getStringSet("nicks", null).contains("carol"));
  irc.say(":carol!u@h PRIVMSG #sohbet :görünmez", ":bob!u@h PRIVMSG #sohbet :görünür");
  until("bob", () -> chat().contains("görünür"));
  assertFalse(chat().contains("görünmez"));
  tap(screen(), "Menü"); tap(dialog().getWindow().getDecorView(), "Engellenen nickler");
  item(0);
  assertTrue(service.ignored.isEmpty());
 }

 @Test public void joinAndPartLinesCanBeHidden() throws Exception {
  IrcService service = connect("alice");
  joined("#sohbet", "alice");
  irc.say(":bob!u@h JOIN #sohbet");
  until("join line", () -> chat().contains("bob katıldı"));
  tap(screen(), "Menü"); tap(dialog().getWindow().getDecorView(), "Giriş ve çıkışları göster");
  assertTrue(service.hideJoinPart);
  irc.say(":bob!u@h PART #sohbet", ":carol!u@h JOIN #sohbet");
  until("carol joined", () -> service.users("#sohbet").contains("carol"));
  assertFalse(chat().contains("bob çıktı"));
  assertFalse(chat().contains("carol katıldı"));
  assertEquals(2, service.users("#sohbet").size());
 }

 static <T> T first(android.view.View root, Class<T> type) {
  if (type.isInstance(root)) return type.cast(root);
  if (root instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
   T found = first(((android.view.ViewGroup) root).getChildAt(i), type);
   if (found != null) return found;
  }
  return null;
 }
}
