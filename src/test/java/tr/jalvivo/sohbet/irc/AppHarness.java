/*
 * Base for Robolectric UI tests: each test launches MainActivity, plays Android's part by hand,
 * and talks to a FakeIrc server. Server lines reach IrcService.handle through the main looper, so
 * every wait idles that looper between checks; expect reads the app's output from the fake
 * server's received queue. connect chains launch, policy acceptance, service start and
 * registration.
 */
package tr.jalvivo.sohbet.irc;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import local.AndroidKeyStoreStub;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app as the launcher does and plays Android's part: starting the service, running the main looper, tapping views. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
 MainActivity activity;
 FakeIrc irc;

 /**
  * The static instance and observer outlive a test, so they are reset before each one.
  */
 @Before public void installKeyStore() { AndroidKeyStoreStub.install(); IrcService.instance = null; IrcService.observer = null; }
 @After public void stopServer() throws Exception {
  if (IrcService.instance != null) IrcService.instance.disconnect();
  if (irc != null) irc.close();
  // Runs tasks posted during disconnect, such as the observer notification.
  idle();
 }

 MainActivity launch() {
  return activity = Robolectric.buildActivity(MainActivity.class,
   new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
 }
 void idle() { shadowOf(Looper.getMainLooper()).idle(); }
 void until(String what, BooleanSupplier done) throws InterruptedException {
  long end = System.currentTimeMillis() + 10000;
  // Idles before every check so posted lines get handled; polls every 10 ms and fails after 10 s.
  for (idle(); !done.getAsBoolean(); idle()) {
   if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
   Thread.sleep(10);
  }
 }
 /** The next line the app sent that starts with the given text, skipping others. */
 String expect(String start) throws InterruptedException {
  long end = System.currentTimeMillis() + 10000;
  while (System.currentTimeMillis() < end) {
   idle();
   // Lines without the prefix are dropped for good, so a later expect never sees them.
   String line = irc.received.poll(10, java.util.concurrent.TimeUnit.MILLISECONDS);
   if (line != null && line.startsWith(start)) return line;
  }
  fail("the app did not send " + start); return null;
 }
 /** Android starting the service the activity asked for. */
 IrcService startService() {
  // Robolectric only records the start request; here the service is built from that intent and run
  // through onCreate and onStartCommand.
  Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
  assertNotNull("no service started", intent);
  Robolectric.buildService(IrcService.class, intent).create().startCommand(0, 1);
  idle();
  // onCreate set instance, so this is the service just built.
  return IrcService.instance;
 }
 /** Logs in on the main server (TLS, 6697) as the given nick and answers the registration. */
 IrcService connect(String nick) throws Exception {
  irc = new FakeIrc(MainActivity.MAIN_PORT, true);
  launch();
  type(screen(), "Nick / Rumuz", nick);
  tap(screen(), "Bağlan");
  // The policy dialog is answered only while the preference does not yet record acceptance.
  if (!activity.getSharedPreferences("policy_v101", 0).getBoolean("accepted_v114", false))
   press(AlertDialog.BUTTON_POSITIVE);
  IrcService service = startService();
  // USER is the last registration line the service sends, so the 001 reply comes after it.
  expect("USER ");
  irc.say(":irc.network.example 001 " + nick + " :Hoş geldiniz " + nick);
  until("registration", () -> service.registered);
  return service;
 }
 void joined(String channel, String names) throws Exception {
  IrcService service = IrcService.instance;
  irc.say(":" + service.nick + "!u@h JOIN " + channel, ":srv 353 " + service.nick + " = " + channel + " :" + names,
   ":srv 366 " + service.nick + " " + channel + " :End");
  // Self JOIN starts an empty set and 366 replaces it with the 353 names, so "@alice bob" is done
  // at 2 users.
  until("join " + channel, () -> service.users(channel).size() == names.split(" ").length);
 }

 View screen() { return activity.getWindow().getDecorView(); }
 Dialog dialog() { return ShadowDialog.getLatestDialog(); }
 View dialogView() { return dialog().getWindow().getDecorView(); }
 void press(int button) { ((AlertDialog) dialog()).getButton(button).performClick(); idle(); }
 void item(int index) { shadowOf((AlertDialog) dialog()).clickOnItem(index); idle(); }
 CharSequence message() { return shadowOf((AlertDialog) dialog()).getMessage(); }

 /** The first visible view whose text, hint or description is exactly the given one. */
 static View find(View root, String text) {
  // A view that is not visible hides its whole subtree; the search is depth-first in child order.
  if (root.getVisibility() != View.VISIBLE) return null;
  if (shows(root, text)) return root;
  if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
   View found = find(((ViewGroup) root).getChildAt(i), text);
   if (found != null) return found;
  }
  return null;
 }
 static boolean shows(View view, String text) {
  // Text and hint count only on TextViews; content description counts on any view.
  return view instanceof TextView && (text.equals(String.valueOf(((TextView) view).getText()))
    || text.equals(String.valueOf(((TextView) view).getHint())))
    || text.equals(String.valueOf(view.getContentDescription()));
 }
 View view(View root, String text) {
  View found = find(root, text); assertNotNull("no view " + text, found); return found;
 }
 void tap(View root, String text) { view(root, text).performClick(); idle(); }
 void type(View root, String hint, String value) { ((EditText) view(root, hint)).setText(value); }
 String chat() { return activity.chat.getText().toString(); }
}
