package tr.jalvivo.sohbet.irc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Menu settings, colours, sound, language, about, quitting and notifications. */
public class SettingsTest extends AppHarness {
 void menu(String option) { tap(screen(), "Menü"); tap(dialog().getWindow().getDecorView(), option); }
 int colourOf(String text) {
  Spanned chat = (Spanned) activity.chat.getText();
  int at = chat.toString().lastIndexOf(text);
  ForegroundColorSpan[] spans = chat.getSpans(at, at + 1, ForegroundColorSpan.class);
  return spans[spans.length - 1].getForegroundColor();
 }

 @Test public void textSizeSetting() throws Exception {
  connect("alice");
  menu("Yazı boyutu"); item(2);
  assertEquals(17f, activity.chat.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01);
 }

 @Test public void muteButtonAndPrivateMessageTone() throws Exception {
  IrcService service = connect("alice");
  irc.say(":carol!u@h PRIVMSG alice :selam");
  until("tone", () -> IrcService.tone != null);
  activity.soundButton.performClick(); idle();
  assertTrue(activity.getSharedPreferences("sound_v101", 0).getBoolean("mute", false));
  assertNull(IrcService.tone);
  assertEquals("Mesaj seslerini aç", activity.soundButton.getContentDescription());
  irc.say(":carol!u@h PRIVMSG alice :yine");
  until("second message", () -> service.logs.get("carol").toString().contains("yine"));
  assertNull(IrcService.tone);
  menu("Ses ve bildirimler");
  shadowOf((AlertDialog) dialog()).clickOnItem(1);
  assertFalse(activity.getSharedPreferences("sound_v101", 0).getBoolean("mute", true));
 }

 @Test public void readableColoursLiftADarkColourOffTheBackground() throws Exception {
  connect("alice");
  joined("#sohbet", "alice");
  irc.say(":bob!u@h PRIVMSG #sohbet :\u000301,01gizli");
  until("line", () -> chat().contains("gizli"));
  int shown = colourOf("gizli");
  assertNotEquals(0xff000000, shown);
  assertTrue(ColorContrast.contrast(shown, 0xff000000) >= 4.5);
  menu("Renk görünümü"); item(1);
  assertEquals(0xff000000, colourOf("gizli"));
 }

 @Test public void servicesBotsAreNotListedAsPrivateConversations() throws Exception {
  connect("alice");
  joined("#sohbet", "alice ChanServ carol");
  activity.people.performItemClick(null, activity.displayedNames.indexOf("ChanServ"), 0); idle();
  tap(dialogView(), "Özel mesaj");
  assertEquals("ChanServ", IrcService.instance.active);
  irc.say(":carol!u@h PRIVMSG alice :selam");
  until("carol", () -> IrcService.instance.logs.containsKey("carol"));
  activity.messages(); idle();
  assertNotNull(find(dialogView(), "carol  (1)"));
  assertNull(find(dialogView(), "ChanServ  (0)"));
 }

 @Test public void languageSettingChangesTheTexts() {
  launch();
  tap(screen(), "Menü"); tap(dialog().getWindow().getDecorView(), "Uygulama dili");
  item(2);
  activity = Robolectric.buildActivity(MainActivity.class).setup().get();
  assertNotNull(find(screen(), UiLanguage.translate("en", "Nick / Rumuz")));
  assertNotEquals("Nick / Rumuz", UiLanguage.translate("en", "Nick / Rumuz"));
 }

 @Test public void aboutOpensTheWebsite() {
  launch();
  tap(screen(), "Hakkında");
  tap(dialogView(), "network.example");
  assertEquals("https://network.example", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
 }

 @Test public void quitDisconnectsAndReturnsToLoginOrCloses() throws Exception {
  IrcService service = connect("alice");
  tap(screen(), "Çıkış");
  tap(dialogView(), "Bağlantıyı kes ve girişe dön");
  expect("QUIT");
  assertFalse(service.desired);
  assertNotNull(activity.home);
  tap(screen(), "Menü"); tap(dialog().getWindow().getDecorView(), "Bağlantıyı kes");
  tap(dialogView(), "Uygulamayı tamamen kapat");
  assertTrue(activity.isFinishing());
 }

 @Test public void mentionAndPrivateMessageNotifyAndOpenTheChat() throws Exception {
  IrcService service = connect("alice");
  joined("#sohbet", "alice bob");
  assertEquals(2, shadowOf(service).getLastForegroundNotificationId());
  activity.onStop();
  irc.say(":bob!u@h PRIVMSG #sohbet :alice buraya bak");
  until("mention", () -> shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(3) != null);
  assertEquals("bob, #sohbet kanalında size seslendi", shadowOf(activity.getSystemService(NotificationManager.class))
   .getNotification(3).extras.getString("android.text"));
  irc.say(":carol!u@h PRIVMSG alice :merhaba");
  until("private", () -> service.logs.containsKey("carol"));
  PendingIntent tap = shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(3).contentIntent;
  Intent opened = shadowOf(tap).getSavedIntent();
  assertEquals("carol", opened.getStringExtra("chatTarget"));
  activity.onNewIntent(opened);
  assertEquals("carol", service.active);
 }
}
