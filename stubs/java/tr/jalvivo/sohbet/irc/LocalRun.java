/*
 * Stand-in for the Android device: starts MainActivity as the launcher does under Robolectric and keeps it
 * running against the local network (stubs/start-network), doing the host's part: running the main looper in
 * real time, starting and stopping IrcService when the app asks, showing the activity that is on screen after
 * it recreates itself and ending when it finishes. It prints what the screen shows (its texts, or the dialog's
 * on top, with a list's rows scrolled out of view, when they change, toasts, and new lines of the active tab)
 * and takes one input per line:
 *  tap <text>            taps the view (or list item) with that text, hint or description, the one a finger
 *                        can tap first when several show it, or chooses a spinner's item or a list's row
 *                        scrolled out of view with that text
 *  hold <text>           long-presses that view
 *  type <hint>=<value>   types into the field with that hint, the cursor left at the end; \n in the value is
 *                        the Enter key in a field of several lines, or a line break in pasted text
 *  back                  the back key, for the dialog on top if one is open
 *  anything else         is typed in the message box and sent
 * Run: stubs/run-app
 */
package tr.jalvivo.sohbet.irc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import local.AndroidKeyStoreStub;

@RunWith(RobolectricTestRunner.class)
public class LocalRun {
 public static void main(String[] args) { System.exit(JUnitCore.runClasses(LocalRun.class).wasSuccessful() ? 0 : 1); }

 ActivityController<MainActivity> screen;
 MainActivity activity;
 ServiceController<IrcService> service;
 String shown = "", chat = "";
 Toast toast;

 @Test public void run() throws Exception {
  AndroidKeyStoreStub.install();
  LinkedBlockingQueue<String> input = new LinkedBlockingQueue<>();
  Thread reader = new Thread(() -> {
   try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"))) {
    for (String line; (line = in.readLine()) != null; ) input.add(line);
   } catch (Exception ignored) { }
   input.add("\u0000");
  });
  reader.setDaemon(true); reader.start();
  screen = Robolectric.buildActivity(MainActivity.class,
   new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
  for (long last = System.currentTimeMillis(); ; ) {
   long now = System.currentTimeMillis();
   shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last)); last = now;
   if ((activity = screen.get()).isFinishing()) { System.out.println("== (the app has closed)"); break; }
   host(); show();
   String line = input.poll(50, TimeUnit.MILLISECONDS);
   if (line == null) continue;
   if (line.equals("\u0000")) break;
   try { act(line); } catch (RuntimeException e) { System.out.println("!! " + e.getMessage()); }
  }
  if (IrcService.instance != null) IrcService.instance.disconnect();
 }

 /** Android's part: the services and outside activities the app asked for. */
 void host() {
  Intent intent;
  while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null)
   if (service != null && IrcService.instance == service.get()) service.withIntent(intent).startCommand(0, 1);
   else service = Robolectric.buildService(IrcService.class, intent).create().startCommand(0, 1);
  boolean stopped = false;
  while (shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService() != null) stopped = true;
  if (service != null && (stopped || shadowOf(service.get()).isStoppedBySelf())) { service.destroy(); service = null; }
  while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
   System.out.println(">> opens " + intent.getAction() + " " + intent.getData());
 }

 /** The dialog on top: the last shown that is still open. */
 Dialog dialog() {
  java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
  for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i).isShowing()) return shown.get(i);
  return null;
 }
 /** The window on top: the open dialog's, else the activity's. */
 View top() { Dialog dialog = dialog(); return (dialog != null ? dialog.getWindow() : activity.getWindow()).getDecorView(); }
 void show() {
  View top = top();
  ArrayList<String> texts = new ArrayList<>();
  collect(top, texts);
  String now = (top != activity.getWindow().getDecorView() ? "[dialog] " : "") + String.join(" | ", texts);
  if (!now.equals(shown)) System.out.println("== " + (shown = now));
  Toast toast = ShadowToast.getLatestToast();
  if (toast != this.toast && (this.toast = toast) != null) System.out.println("~~ " + ShadowToast.getTextOfLatestToast());
  String text = activity.chat == null ? "" : activity.chat.getText().toString();
  if (!text.equals(chat)) {
   String added = text.startsWith(chat) ? text.substring(chat.length()) : text;
   for (String line : added.split("\n")) if (!line.isEmpty()) System.out.println("   " + line);
   chat = text;
  }
 }
 void collect(View view, ArrayList<String> texts) {
  if (view.getVisibility() != View.VISIBLE || view == activity.chat) return;
  if (view instanceof EditText) texts.add("[" + ((EditText) view).getHint() + ": " + ((EditText) view).getText() + "]");
  else if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
  else if (view.getContentDescription() != null) texts.add("(" + view.getContentDescription() + ")");
  if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
  if (view instanceof AdapterView && !(view instanceof Spinner)) for (int i = 0; i < ((AdapterView<?>) view).getCount(); i++)
   if (outOfView((AdapterView<?>) view, i)) texts.add(String.valueOf(((AdapterView<?>) view).getItemAtPosition(i)));
 }

 void act(String line) {
  View root = top();
  Dialog dialog = dialog();
  if (line.equals("back")) { if (dialog != null) dialog.onBackPressed(); else activity.onBackPressed(); }
  else if (line.startsWith("hold ")) find(root, line.substring(5)).performLongClick();
  else if (line.startsWith("tap ")) {
   if (choose(root, line.substring(4))) return;
   View view = find(root, line.substring(4)), row = view.isClickable() && !(view.getParent() instanceof AdapterView) ? null : row(view);
   if (row != null) {
    AdapterView<?> list = (AdapterView<?>) row.getParent();
    int position = list.getPositionForView(row);
    list.performItemClick(row, position, list.getItemIdAtPosition(position));
   } else view.performClick();
  } else if (line.startsWith("type ") && line.contains("=")) {
   EditText field = (EditText) find(root, line.substring(5, line.indexOf('=')));
   field.setText(line.substring(line.indexOf('=') + 1).replace("\\n", "\n")); field.setSelection(field.length());
  } else { activity.message.setText(line); activity.message.onEditorAction(EditorInfo.IME_ACTION_SEND); }
 }
 /** Of the views that show the text, the first a finger can tap (or a list's item), else the first. */
 static View find(View root, String text) {
  ArrayList<View> found = new ArrayList<>();
  showing(root, text, found);
  if (found.isEmpty()) throw new IllegalArgumentException("nothing shows " + text);
  for (View view : found) if (view.isClickable() || view.isLongClickable() || row(view) != null) return view;
  return found.get(0);
 }
 static void showing(View view, String text, ArrayList<View> found) {
  if (view.getVisibility() != View.VISIBLE) return;
  if (AppHarness.shows(view, text)) found.add(view);
  if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) showing(((ViewGroup) view).getChildAt(i), text, found);
 }
 /** The list's row that holds the view (the view itself when a list holds it), else null. */
 static View row(View view) {
  while (view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) view = (View) view.getParent();
  return view.getParent() instanceof AdapterView ? view : null;
 }
 static boolean outOfView(AdapterView<?> list, int position) {
  return position < list.getFirstVisiblePosition() || position > list.getLastVisiblePosition();
 }
 /** Choosing a spinner's item with that text, or scrolling a list to its row with that text and tapping it. */
 static boolean choose(View view, String text) {
  if (view.getVisibility() != View.VISIBLE) return false;
  if (view instanceof AdapterView) for (int i = 0; i < ((AdapterView<?>) view).getCount(); i++) {
   AdapterView<?> list = (AdapterView<?>) view;
   if (!text.equals(String.valueOf(list.getItemAtPosition(i)))) continue;
   if (list instanceof Spinner) { list.setSelection(i); return true; }
   if (outOfView(list, i)) { list.performItemClick(null, i, list.getItemIdAtPosition(i)); return true; }
  }
  if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (choose(((ViewGroup) view).getChildAt(i), text)) return true;
  return false;
 }
}
