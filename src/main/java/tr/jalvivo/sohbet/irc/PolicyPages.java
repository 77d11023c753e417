package tr.jalvivo.sohbet.irc;

/** The app's policy pages under assets/policies/; only Turkish pages ship, so every language falls back to them. */
final class PolicyPages {
 static final String[] PAGES = {"gizlilik.html", "kosullar.html", "guvenlik.html"};

 static boolean isPage(String name) { return java.util.Arrays.asList(PAGES).contains(name); }
 static String localized(String page, String language) { return isPage(page) ? page : null; }
 static String webPrivacy(String language) {
  return MainActivity.SUPPORT + localized("gizlilik.html", language) + "?lang=" + language;
 }
}
