/*
 * Covers the 18+ consent shown before the first login, the policy pages shown in a WebView inside
 * a dialog, and the request forms that post to the support site. Pages are loaded as data with a
 * base URL. Each test therefore checks that base URL to see which page is shown, and feeds fake
 * link clicks straight to the WebView's client. The deletion test runs a local SupportSite on port
 * 443 and reads back the fields it received. The report test has no such site and expects the
 * failure message.
 */
package tr.jalvivo.sohbet.irc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.util.Map;

import local.SupportSite;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The 18+ consent, the policy pages and their links, and the forms sent to the support site. */
public class PrivacyTest extends AppHarness {
 /**
  * Fixed answers for a main-frame GET with a user gesture and no headers, so only the URL varies
  * between the simulated link taps.
  */
 static WebResourceRequest click(String url) {
  return new WebResourceRequest() {
   public Uri getUrl() { return Uri.parse(url); }
   public boolean isForMainFrame() { return true; }
   public boolean isRedirect() { return false; }
   public boolean hasGesture() { return true; }
   public String getMethod() { return "GET"; }
   public Map<String, String> getRequestHeaders() { return Map.of(); }
  };
 }
 WebView page() { return ChatTest.first(dialogView(), WebView.class); }
 /**
  * The base URL of the last loadDataWithBaseURL call identifies the page, because pages are loaded
  * as data rather than through loadUrl.
  */
 String loaded() { return shadowOf(page()).getLastLoadDataWithBaseURL().baseUrl; }

 @Test public void consentPageOpensBeforeFirstLoginAndAcceptingLeadsOn() throws Exception {
  irc = new FakeIrc(MainActivity.MAIN_PORT, true);
  launch();
  type(screen(), "Nick / Rumuz", "alice");
  tap(screen(), "Bağlan");
  // The neutral button of the terms dialog opens the full consent page instead of accepting.
  press(AlertDialog.BUTTON_NEUTRAL);
  assertNotNull(find(dialogView(), "Kullanım koşulları • 18+"));
  assertEquals("https://appassets.androidplatform.net/policies/kosullar.html", loaded());
  assertTrue(shadowOf(page()).getLastLoadDataWithBaseURL().data.contains("18 yaşını"));
  // Accepting on the consent page sets the same flag as the dialog's own positive button, and
  // login then goes on to the service.
  press(AlertDialog.BUTTON_POSITIVE);
  assertTrue(activity.getSharedPreferences("policy_v101", 0).getBoolean("accepted_v114", false));
  startService();
  expect("NICK alice");
 }

 @Test public void policyLinksOpenPagesAndForms() {
  launch();
  tap(screen(), "Gizlilik ve güvenlik"); item(0);
  assertNotNull(find(dialogView(), "Gizlilik politikası"));
  WebView view = page();
  // A link under the app's assets host is loaded into the same dialog instead of leaving the app.
  shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, click("https://appassets.androidplatform.net/policies/guvenlik.html"));
  assertEquals("https://appassets.androidplatform.net/policies/guvenlik.html", loaded());
  assertNotNull(find(dialogView(), "Çocuk güvenliği standartları"));
  // A support link with type=delete opens the in-app deletion form rather than a browser page.
  shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, click(MainActivity.SUPPORT + "index.php?type=delete"));
  idle();
  assertNotNull(find(dialogView(), "Hesaba kayıtlı e-posta"));
  press(AlertDialog.BUTTON_NEGATIVE);
  // Item 6 leaves the app: an activity is started for the privacy page on the support site.
  tap(screen(), "Gizlilik ve güvenlik"); item(6);
  assertEquals(MainActivity.SUPPORT + "gizlilik.html?lang=tr",
   shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
 }

 @Test public void deletionRequestReachesTheSupportSite() throws Exception {
  // Same keystore as FakeIrc; port 443 is presumably where MainActivity.SUPPORT points.
  try (SupportSite site = new SupportSite(443, "src/test/resources/local.p12", "sohbet")) {
   launch();
   tap(screen(), "Gizlilik ve güvenlik"); item(3);
   type(dialogView(), "Kayıtlı nick", "alice"); type(dialogView(), "Hesaba kayıtlı e-posta", "alice@example.org");
   press(AlertDialog.BUTTON_POSITIVE);
   // Two positive presses are needed before the request goes out.
   press(AlertDialog.BUTTON_POSITIVE);
   // The request is sent in the background, so the answer is awaited rather than read at once.
   until("answer", () -> String.valueOf(message()).startsWith("Talep alındı. Takip numarası: "));
   Map<String, String> request = site.requests.get(0);
   assertEquals("delete", request.get("type"));
   assertEquals("alice@example.org", request.get("email"));
   // The tracking number shown is the id the site recorded for that request.
   assertEquals("Talep alındı. Takip numarası: " + request.get("id"), String.valueOf(message()));
  }
 }

 @Test public void safetyReportNeedsItsFieldsAndTellsWhenItCannotBeSent() throws Exception {
  launch();
  tap(screen(), "Gizlilik ve güvenlik"); item(5);
  type(dialogView(), "Şikâyet edilen nick", "kotu");
  // With only the nick filled in, the reason field gets the error and nothing is sent.
  press(AlertDialog.BUTTON_POSITIVE);
  assertEquals("Nick ve neden gerekli", String.valueOf(((android.widget.EditText) find(dialogView(), "Şikâyet nedeni")).getError()));
  type(dialogView(), "Şikâyet nedeni", "uygunsuz içerik");
  press(AlertDialog.BUTTON_POSITIVE);
  // No SupportSite is running here, so sending fails and the failure text is shown.
  until("failure", () -> String.valueOf(message()).startsWith("Talep gönderilemedi."));
 }
}
