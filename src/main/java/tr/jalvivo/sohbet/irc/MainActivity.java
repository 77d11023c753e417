package tr.jalvivo.sohbet.irc;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Patterns;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeSet;
import java.util.function.Consumer;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends Activity {
 static final String MAIN_HOST = "irc.network.example", SUPPORT = "https://www.network.example/support/";
 static final int MAIN_PORT = 6697;
 static final int[] IRC_COLORS = {
  0xffffffff, 0xff000000, 0xff00007f, 0xff009300, 0xffff0000, 0xff7f0000,
  0xff9c009c, 0xfffc7f00, 0xffffff00, 0xff00fc00, 0xff009393, 0xff00ffff,
  0xff0000fc, 0xffff00ff, 0xff7f7f7f, 0xffd2d2d2
 };
 final int bg = -920071, panel = -1905933, accent = -16220514;
 LinearLayout root, side, tabs;
 HorizontalScrollView phoneTabs;
 View phoneTabsRule;
 LinearLayout tabletNav;
 ListView tabletChannels, tabletPrivate;
 ArrayAdapter<String> tabletChannelAdapter, tabletPrivateAdapter;
 boolean tabletWide = false, showPeople = true, awaitList = false, loginShown = false;
 final ArrayList<String> tabletChannelKeys = new ArrayList<>(), tabletPrivateKeys = new ArrayList<>();
 String tabletSignature = "";
 TextView status, conversation, count;
 ImageButton soundButton;
 ScrollView home;
 ChatScroll scroll;
 TextView chat, inbox, jumpLatest;
 ListView people;
 EditText nickSearch, message;
 ArrayAdapter<String> peopleAdapter;
 IrcService composerService;
 IrcService namesService;
 String composerTarget, lastText = "", lastActive = "";
 ArrayList<String> displayedNames = new ArrayList<>();
 String namesChannel = "", namesQuery = "", completionText = "", completionPrefix = "",
   completionChannel = "", tabsSignature = "";
 long namesVersion = -1;
 int chosenColor = -1, completionStart = -1, completionEnd = -1, completionIndex = -1;
 boolean collisionDialog = false;
 final Runnable update = this::refresh;
 final String[] encodings = {"Otomatik", "UTF-8", "ISO-8859-9", "windows-1254"};
 TextView mainServerLabel;
 String registrationEmail = "";
 boolean formatBold, formatItalic, formatUnder;
 final ArrayList<String> pmKeys = new ArrayList<>();
 AlertDialog pmDialog;
 ListView pmList;
 ArrayAdapter<String> pmAdapter;
 String pmSignature = "";
 final Map<String, String> conversationDrafts = new HashMap<>();

 String language() {
  return UiLanguage.resolve(getSharedPreferences("language_v107", MODE_PRIVATE)
   .getString("selected", "auto"),
   android.content.res.Resources.getSystem().getConfiguration()
    .getLocales().get(0).getLanguage());
 }
 @Override protected void attachBaseContext(android.content.Context base) {
  String system = android.content.res.Resources.getSystem().getConfiguration()
   .getLocales().get(0).getLanguage();
  String code = UiLanguage.resolve(base.getSharedPreferences("language_v107",
    MODE_PRIVATE).getString("selected", "auto"), system);
  android.content.res.Configuration configuration =
   new android.content.res.Configuration(base.getResources().getConfiguration());
  configuration.setLocale(Locale.forLanguageTag(code));
  super.attachBaseContext(base.createConfigurationContext(configuration));
 }
 String tr(String text) { return UiLanguage.translate(language(), text); }
 String displayStatus(String text) {
  if (text.startsWith("Bağlı • ")) return tr("Bağlı") + text.substring("Bağlı".length());
  if (text.equals("Bağlanıyor…")) return tr("Bağlanıyor...");
  return tr(text);
 }
 void languageSettings() {
  String[] values = {"auto", "tr", "en", "de", "fr", "nl", "es", "az"};
  String[] labels = {tr("Telefonun dilini kullan"), "Türkçe", "English", "Deutsch",
   "Français", "Nederlands", "Español", "Azərbaycanca"};
  SharedPreferences preferences = getSharedPreferences("language_v107", MODE_PRIVATE);
  int selected = Math.max(0, java.util.Arrays.asList(values)
   .indexOf(preferences.getString("selected", "auto")));
  new StyledDialogBuilder().setTitle(tr("Uygulama dili"))
   .setSingleChoiceItems(labels, selected, (dialog, position) -> {
    preferences.edit().putString("selected", values[position]).apply();
    dialog.dismiss();
    recreate();
   }).setNegativeButton(tr("İptal"), null).show();
 }

 GradientDrawable shape(int color, int radius) {
  GradientDrawable d = new GradientDrawable();
  d.setColor(color); d.setCornerRadius(dp(radius)); return d;
 }

 void bold(TextView t) { t.setTypeface(null, Typeface.BOLD); }

 void rule(LinearLayout parent) {
  View v = new View(this); v.setBackgroundColor(-2497812);
  parent.addView(v, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(1)));
 }
 int nickColor(String nick) {
  int[] c = {-15442528, -8701547, -16746900, -6271726, -6147997};
  int rgb = c[Math.floorMod(nick.toLowerCase(Locale.ROOT).hashCode(), c.length)];
  return readable(rgb, -984838);
 }
 CharSequence styled(String source) { return styled(source, true, 0xffffffff); }
 CharSequence styled(String source, boolean nicks, int background) {
  SpannableStringBuilder b = new SpannableStringBuilder(source);
  String[] lines = source.split("\n", -1);
  int start = 0;
  for (String line : lines) {
   int end = start + line.length();
   if (nicks && line.length() >= 5) b.setSpan(new ForegroundColorSpan(-9338730), start, start + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
   int lt = line.indexOf('<', 5), gt = line.indexOf('>', lt + 1);
   if (nicks && lt >= 0 && gt > lt) {
    b.setSpan(new ForegroundColorSpan(nickColor(line.substring(lt + 1, gt))), start + lt, start + gt + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    b.setSpan(new StyleSpan(Typeface.BOLD), start + lt, start + gt + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
   } else if (nicks && line.length() > 5) {
    String check = line.toLowerCase(Locale.ROOT);
    int color = check.contains("hata") || check.contains("reddedildi") || check.contains("error") ? -4645860 : check.contains("rumuz") || check.contains("uyarı") ? -4959479 : check.contains("nickserv") || check.contains("chanserv") || check.contains("operserv") ? -8510770 : check.contains("başarılı") || check.contains("hoş geld") ? -15368131 : -13146234;
    b.setSpan(new ForegroundColorSpan(color), start + 5, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
   }
   start = end + 1;
  }
  int color = -1, backgroundCode = -1;
  boolean bold = false, italic = false, under = false;
  for (int i = 0; i < b.length();) {
   char c = b.charAt(i);
   if (c == '\n' || c == 0x0f) { color = -1; backgroundCode = -1; bold = italic = under = false; }
   if (c == 0x0f) { b.delete(i, i + 1); continue; }
   if (c == 0x03) {
    int p = i + 1, n = p; while (n < b.length() && n < i + 3 && Character.isDigit(b.charAt(n))) n++;
    color = n == p ? -1 : Integer.parseInt(b.subSequence(p, n).toString());
    if (n < b.length() && b.charAt(n) == ',' && n + 1 < b.length() && Character.isDigit(b.charAt(n + 1))) {
     int comma = n;
     p = n + 1; n = p; while (n < b.length() && n < comma + 3 && Character.isDigit(b.charAt(n))) n++;
     backgroundCode = Integer.parseInt(b.subSequence(p, n).toString());
    } else backgroundCode = -1;
    b.delete(i, n); continue;
   }
   if (c == 0x02) bold = !bold;
   if (c == 0x1d) italic = !italic;
   if (c == 0x1f) under = !under;
   if (c == 0x16) { int old = color; color = backgroundCode; backgroundCode = old; }
   if (c == 0x02 || c == 0x1d || c == 0x1f || c == 0x16) { b.delete(i, i + 1); continue; }
   int e = i + 1; while (e < b.length()) {
    char x = b.charAt(e); if (x == '\n' || x == 0x0f || x == 0x03 || x == 0x02 || x == 0x1d || x == 0x1f || x == 0x16) break; e++;
   }
   if (color >= 0 && color < 16) {
    b.setSpan(new ForegroundColorSpan(readable(IRC_COLORS[color],
      backgroundCode >= 0 && backgroundCode < 16 ? IRC_COLORS[backgroundCode] : background)),
     i, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
   } else if (backgroundCode >= 0 && backgroundCode < 16 && readableColors()) {
    b.setSpan(new ForegroundColorSpan(readable(-15258816,
      IRC_COLORS[backgroundCode])), i, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
   }
   if (backgroundCode >= 0 && backgroundCode < 16) {
    b.setSpan(new BackgroundColorSpan(IRC_COLORS[backgroundCode]), i, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
   }
   if (bold || italic) b.setSpan(new StyleSpan(bold && italic ? Typeface.BOLD_ITALIC : bold ? Typeface.BOLD : Typeface.ITALIC), i, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
   if (under) b.setSpan(new UnderlineSpan(), i, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
   i = e;
  }
  return b;
 }

 int dp(float v) { return Math.round(v * getResources().getDisplayMetrics().density); }

 TextView text(String value, int size) {
  TextView view = new TextView(this); view.setText(value); view.setTextSize(size);
  view.setTextColor(-15258816); view.setPadding(dp(6), dp(5), dp(6), dp(5));
  return view;
 }
 TextView action(String label, Runnable run) {
  TextView view = text(label, 13); view.setGravity(Gravity.CENTER); view.setMinHeight(dp(44));
  view.setBackground(shape(panel, 9)); bold(view);
  view.setOnClickListener(v -> run.run());
  return view;
 }

 LinearLayout vertical() { LinearLayout l = new LinearLayout(this); l.setOrientation(LinearLayout.VERTICAL); return l; }

 @Override public void onCreate(Bundle state) {
  super.onCreate(state);
  setVolumeControlStream(AudioManager.STREAM_MUSIC);
  getWindow().setStatusBarColor(bg);
  getWindow().setNavigationBarColor(bg);
  getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
  root = vertical(); root.setBackgroundColor(bg); setContentView(root);
  getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
   | (Build.VERSION.SDK_INT >= 26 ? View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR : 0));
  if (Build.VERSION.SDK_INT >= 30) getWindow().setDecorFitsSystemWindows(false);
  else root.setFitsSystemWindows(true);
  LinearLayout header = vertical(); header.setBackgroundColor(accent); header.setPadding(dp(10), dp(4), dp(10), dp(4));
  LinearLayout top = new LinearLayout(this); top.setGravity(Gravity.CENTER_VERTICAL);
  ImageView brandIcon = new ImageView(this); brandIcon.setImageResource(R.drawable.ic_logo);
  top.addView(brandIcon, new LinearLayout.LayoutParams(dp(34), dp(34)));
  TextView title = text("Sohbet.Gen.TR IRC", 16); bold(title);
  title.setTextColor(0xffffffff); top.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
  top.addView(inbox = action(tr("Mesajlar"), this::messages), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(36)));
  soundButton = new ImageButton(this); soundButton.setBackground(shape(-1903883, 9));
  soundButton.setPadding(dp(10), dp(10), dp(10), dp(10));
  soundButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
  LinearLayout.LayoutParams st = new LinearLayout.LayoutParams(dp(44), dp(44));
  st.leftMargin = dp(4); top.addView(soundButton, st);
  soundButton.setOnClickListener(v -> setSoundMuted(!getSharedPreferences("sound_v101",
    MODE_PRIVATE).getBoolean("mute", false)));
  updateSoundButton(); header.addView(top);
  status = text(tr("Bağlı değil"), 12); status.setTextColor(-2561281); header.addView(status);
  root.addView(header);

  HorizontalScrollView commands = new HorizontalScrollView(this);
  commands.setFillViewport(true); commands.setHorizontalScrollBarEnabled(false);
  LinearLayout buttons = new LinearLayout(this);
  buttons.setPadding(dp(6), dp(6), dp(6), dp(6));
  for (int index = 0; index < 6; index++) {
   LinearLayout.LayoutParams parameters = new LinearLayout.LayoutParams(dp(49),
     dp(44), 1f); parameters.setMargins(dp(2), 0, dp(2), 0);
   TextView button = action(new String[]{tr("Giriş"), tr("+ Kanal"),
    tr("Kanallar"), tr("Nickler"), tr("Menü"), tr("Çıkış")}[index],
    new Runnable[]{this::login, this::joinChannel, this::requestList, () -> {
     showPeople = !showPeople; refresh();
    }, this::menu, this::confirmQuit}[index]);
   button.setTextSize(10); button.setPadding(0, 0, 0, 0);
   if (index == 5) button.setTextColor(-4645860);
   buttons.addView(button, parameters);
  }
  commands.addView(buttons, new FrameLayout.LayoutParams(-1, -2));
  root.addView(commands, new LinearLayout.LayoutParams(-1, -2)); rule(root);
  View commandsRule = root.getChildAt(root.getChildCount() - 1);

  HorizontalScrollView tabScroll = new HorizontalScrollView(this);
  tabScroll.setHorizontalScrollBarEnabled(false); tabScroll.addView(tabs = new LinearLayout(this));
  tabScroll.setBackgroundColor(-1903883); root.addView(tabScroll);
  phoneTabs = tabScroll; rule(root); phoneTabsRule = root.getChildAt(root.getChildCount() - 1);
  conversation = text(tr("Sunucu"), 13); bold(conversation); conversation.setTextColor(accent);
  conversation.setOnClickListener(v -> { if (IrcService.instance != null && !IrcService.instance.active.startsWith("#") && !IrcService.instance.active.equals("Sunucu")) messages(); });
  conversation.setOnLongClickListener(v -> { channelMenu(); return true; }); root.addView(conversation); rule(root);

  LinearLayout body = new LinearLayout(this);
  body.setBaselineAligned(false); body.setClipChildren(true);
  buildTabletNav(); body.addView(tabletNav, new LinearLayout.LayoutParams(dp(148), -1));
  tabletNav.setVisibility(View.GONE);
  scroll = new ChatScroll();
  chat = text("", 13); chat.setGravity(Gravity.BOTTOM | Gravity.START); chat.setPadding(dp(10), dp(8), dp(8), dp(8));
  chat.setLineSpacing(dp(4), 1.08f); chat.setTextIsSelectable(false);
  chat.setOnLongClickListener(v -> {
   new StyledDialogBuilder().setItems(new String[]{tr("Mesaj şikâyet et"),
     tr("Kanal / kullanıcı işlemleri")}, (d, which) -> {
     if (which == 0) reportRecent();
     else {
      IrcService service = IrcService.instance;
      if (service == null || service.active.startsWith("#")
        || service.active.equals("Sunucu")) channelMenu(); else nickMenu(service, service.active);
     }
    })
    .show();
   return true;
  });
  chat.setBackgroundColor(0xffffffff); scroll.addView(chat, new FrameLayout.LayoutParams(-1, -2));
  FrameLayout chatFrame = new FrameLayout(this); chatFrame.setClipChildren(true);
  chatFrame.addView(scroll, new FrameLayout.LayoutParams(-1, -1));
  jumpLatest = action(tr("↓ Yeni mesajlar"), () -> scroll.latest());
  jumpLatest.setTextColor(Color.WHITE); jumpLatest.setBackground(shape(accent, 14));
  jumpLatest.setTextSize(12);
  FrameLayout.LayoutParams jumpPosition = new FrameLayout.LayoutParams(
   ViewGroup.LayoutParams.WRAP_CONTENT, dp(40), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
  jumpPosition.bottomMargin = dp(8); chatFrame.addView(jumpLatest, jumpPosition);
  jumpLatest.setVisibility(View.GONE);
  body.addView(chatFrame, new LinearLayout.LayoutParams(0, -1, 1));
  side = vertical(); side.setBackgroundColor(-984838);
  count = text(tr("Nickler"), 12); count.setTextColor(accent); bold(count); count.setPadding(dp(9), dp(12), dp(4), dp(12));
  side.addView(count); nickSearch = field(tr("Nick ara"), false); nickSearch.setTextSize(11);
  side.addView(nickSearch, new LinearLayout.LayoutParams(-1, dp(40)));
  nickSearch.addTextChangedListener(new TextWatcher() {
   public void beforeTextChanged(CharSequence s, int a, int b, int c) {}
   public void onTextChanged(CharSequence s, int a, int b, int c) { refresh(); }
   public void afterTextChanged(Editable s) {}
  });
  rule(side);
  people = new ListView(this); people.setDivider(null);
  peopleAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, displayedNames) {
   @Override public View getView(int position, View old, ViewGroup parent) {
    TextView view = old instanceof TextView ? (TextView) old : text("", 13);
    String raw = getItem(position), bare = IrcService.instance == null ? raw : IrcService.instance.bare(raw);
    view.setText(raw);
    view.setSingleLine(true); view.setEllipsize(TextUtils.TruncateAt.END);
    view.setTextColor(nickColor(bare)); view.setTypeface(null, bare.equals(raw) ? Typeface.NORMAL : Typeface.BOLD);
    view.setMinHeight(dp(30)); view.setPadding(dp(5), dp(2), dp(3), dp(2));
    return view;
   }
  };
  people.setAdapter(peopleAdapter);
  people.setOnItemClickListener((parent, view, position, id) -> { IrcService service = IrcService.instance; if (service != null) nickMenu(service, service.bare(peopleAdapter.getItem(position))); });
  people.setOnItemLongClickListener((parent, view, position, id) -> { IrcService service = IrcService.instance; if (service != null) nickMenu(service, service.bare(peopleAdapter.getItem(position))); return true; });
  side.addView(people, new LinearLayout.LayoutParams(-1, 0, 1)); body.addView(side, new LinearLayout.LayoutParams(dp(100), -1));
  body.addOnLayoutChangeListener((view, left, layoutTop, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
   int width = right - left;
   if (width <= 0) return;
   boolean wide = getResources().getConfiguration().smallestScreenWidthDp >= 600
    && width >= dp(600);
   if (wide != tabletWide) {
    tabletWide = wide;
    tabletNav.setVisibility(wide ? View.VISIBLE : View.GONE);
    phoneTabs.setVisibility(wide ? View.GONE : View.VISIBLE);
    phoneTabsRule.setVisibility(wide ? View.GONE : View.VISIBLE);
    tabletSignature = "";
    refreshTabletNav(IrcService.instance);
   }
   int navigationWidth = Math.min(dp(230),
    Math.max(dp(140), Math.round(width * .22f)));
   if (tabletNav.getLayoutParams().width != navigationWidth) {
    tabletNav.getLayoutParams().width = navigationWidth;
    tabletNav.requestLayout();
   }
   int maximum = wide ? dp(240)
    : dp(width >= dp(600) ? 240 : 140);
   int minimum = wide ? dp(130) : dp(76);
   int nicknameWidth = Math.min(maximum, Math.max(minimum,
    Math.round(width * (wide ? .23f : .27f))));
   if (side.getLayoutParams().width != nicknameWidth) {
    side.getLayoutParams().width = nicknameWidth;
    side.requestLayout();
   }
  });
  root.addView(body, new LinearLayout.LayoutParams(-1, 0, 1));

  LinearLayout composer = new LinearLayout(this); composer.setGravity(Gravity.CENTER_VERTICAL); composer.setBackgroundColor(-1903883); composer.setPadding(dp(8), dp(6), dp(8), dp(6));
  message = new EditText(this); message.setTextColor(-15258816); message.setHintTextColor(-10193781); message.setTextSize(15); message.setBackground(shape(0xffffffff, 12));
  message.setSingleLine(true);
  message.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
  message.setHint(tr("Mesaj veya /komut")); message.setImeOptions(EditorInfo.IME_ACTION_SEND);
  message.setPadding(dp(8), dp(8), dp(8), dp(8));
  composer.addView(paletteButton(), new LinearLayout.LayoutParams(dp(42), dp(44)));
  TextView tab = action("TAB", this::completeNick);
  tab.setTextSize(11);
  tab.setPadding(0, 0, 0, 0);
  tab.setContentDescription(tr("Nick tamamla"));
  composer.addView(tab, new LinearLayout.LayoutParams(dp(38), dp(44)));
  composer.addView(message, new LinearLayout.LayoutParams(0, dp(52), 1));
  message.setOnKeyListener((view, keyCode, event) -> {
   if (keyCode == KeyEvent.KEYCODE_TAB) {
    if (event.getAction() == KeyEvent.ACTION_DOWN) completeNick();
    return true;
   }
   return false;
  });
  TextView send = action(tr("Gönder"), this::submit); send.setBackground(shape(accent, 12)); send.setTextColor(Color.WHITE);
  LinearLayout.LayoutParams sendParams = new LinearLayout.LayoutParams(dp(64), dp(48));
  sendParams.leftMargin = dp(6); composer.addView(send, sendParams);
  root.addView(composer, new LinearLayout.LayoutParams(-1, -2));
  message.setOnEditorActionListener((v, action, event) -> {
   if (action == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) { submit(); return true; }
   return false;
  });
  loadFormat();
  final boolean[] keyboard = {false};
  Consumer<Boolean> keyboardLayout = visible -> {
   if (keyboard[0] == visible) return;
   keyboard[0] = visible;
   commands.setVisibility(visible ? View.GONE : View.VISIBLE);
   commandsRule.setVisibility(visible ? View.GONE : View.VISIBLE);
   header.setPadding(dp(10), dp(visible ? 1 : 4), dp(10), dp(visible ? 1 : 4));
   brandIcon.getLayoutParams().width = dp(visible ? 26 : 34);
   brandIcon.getLayoutParams().height = dp(visible ? 26 : 34); brandIcon.requestLayout();
   title.setTextSize(visible ? 14 : 16);
   status.setTextSize(visible ? 10 : 12);
   status.setPadding(dp(6), dp(visible ? 0 : 5), dp(6), dp(visible ? 0 : 5));
   soundButton.getLayoutParams().width = dp(visible ? 36 : 44);
   soundButton.getLayoutParams().height = dp(visible ? 36 : 44); soundButton.requestLayout();
   inbox.setMinHeight(dp(visible ? 36 : 44));
  };
  root.setOnApplyWindowInsetsListener((view, insets) -> {
   if (Build.VERSION.SDK_INT >= 30) {
    Insets bars = insets.getInsets(WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout());
    Insets ime = insets.getInsets(WindowInsets.Type.ime());
    view.setPadding(bars.left, bars.top, bars.right, Math.max(bars.bottom, ime.bottom));
    keyboardLayout.accept(keyboardVisible(view, insets));
    return WindowInsets.CONSUMED;
   }
   view.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
    insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
   return insets.consumeSystemWindowInsets();
  });
  watchLegacyKeyboard(root, keyboardLayout);
  root.requestApplyInsets(); refresh();
 }

 boolean keyboardVisible(View root, WindowInsets insets) {
  if (Build.VERSION.SDK_INT >= 30) return insets.isVisible(WindowInsets.Type.ime());
  android.graphics.Rect frame = new android.graphics.Rect();
  root.getWindowVisibleDisplayFrame(frame);
  return root.getRootView().getHeight() - frame.bottom > dp(120);
 }
 void watchLegacyKeyboard(View root, Consumer<Boolean> callback) {
  if (Build.VERSION.SDK_INT >= 30) return;
  root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
   if (!root.isAttachedToWindow()) return;
   android.graphics.Rect frame = new android.graphics.Rect();
   root.getWindowVisibleDisplayFrame(frame);
   callback.accept(root.getRootView().getHeight() - frame.bottom > dp(120));
  });
 }
 void revealLoginField(ScrollView home) {
  home.post(() -> {
   if (this.home != home || !home.isAttachedToWindow()) return;
   View focused = home.findFocus();
   if (focused instanceof EditText) focused.requestRectangleOnScreen(
    new android.graphics.Rect(0, 0, focused.getWidth(), focused.getHeight()), true);
  });
 }

 @Override protected void onStart() {
  super.onStart();
  openNotification(getIntent());
  updateSoundButton();
  IrcService.observer = update;
  if (IrcService.instance != null) { IrcService.instance.visible = true; IrcService.instance.unread.remove(IrcService.instance.active); }
  refresh(); if (IrcService.instance == null || !IrcService.instance.desired) login();
 }
 @Override protected void onStop() {
  if (IrcService.instance != null) IrcService.instance.visible = false;
  if (IrcService.observer == update) IrcService.observer = null;
  super.onStop();
 }

 SharedPreferences serverPrefs() { return getSharedPreferences("servers_v101", MODE_PRIVATE); }
 String mainLabel() {
  return "Sohbet.Gen.TR • " + MAIN_HOST + ":" + mainPort()
    + (mainTls() ? " • TLS" : "");
 }
 String mainEncoding() { return serverPrefs().getString("mainEncoding103", "Otomatik"); }
 Spinner encodingPicker(String selected) {
  Spinner spinner = new Spinner(this);
  spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
    new String[]{tr("Otomatik"), encodings[1], encodings[2], encodings[3]}));
  spinner.setSelection(Math.max(0, java.util.Arrays.asList(encodings).indexOf(selected)));
  return spinner;
 }
 void mainSettings() {
  LinearLayout body = vertical(); body.setPadding(dp(16), 0, dp(16), 0);
  body.addView(text(MAIN_HOST + ":" + MAIN_PORT + tr(" • SSL/TLS açık (sabit)"), 14));
  body.addView(text(tr("Karakter kodlaması"), 13));
  Spinner encoding = encodingPicker(mainEncoding());
  body.addView(encoding);
  new StyledDialogBuilder().setTitle(tr("Ana sunucu ayarları")).setView(body)
    .setNegativeButton(tr("İptal"), null)
    .setPositiveButton(tr("Kaydet"), (d, i) -> serverPrefs().edit()
      .putString("mainEncoding103", encodings[encoding.getSelectedItemPosition()])
      .apply()).show();
 }

 void homeIcon(LinearLayout row, String description, int icon, Runnable action) {
  ImageButton button = new ImageButton(this); button.setImageResource(icon);
  button.setBackground(shape(panel, 9)); button.setPadding(dp(12), dp(12), dp(12), dp(12));
  button.setScaleType(ImageView.ScaleType.FIT_CENTER);
  button.setContentDescription(description);
  if (Build.VERSION.SDK_INT >= 26) button.setTooltipText(description);
  LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(dp(48), dp(48)); p.leftMargin = dp(4);
  row.addView(button, p); button.setOnClickListener(v -> action.run());
 }

 JSONArray profiles() {
  try {
   JSONArray result = new JSONArray(serverPrefs().getString("profiles", "[]"));
   SharedPreferences prefs = serverPrefs();
   if (!prefs.getBoolean("seed106", false)) {
    for (int i = 0; i < result.length(); i++) {
     JSONObject item = result.getJSONObject(i);
     if ("Sohbet.Gen.TR (Alternatif)".equals(item.optString("name"))
       && "network.example".equalsIgnoreCase(item.optString("host"))
       && item.optInt("port") == 6667) item.put("host", MAIN_HOST);
    }
    if (!serverPrefs().getBoolean("seed105", false)) {
     int existing = -1;
     for (int i = 0; i < result.length(); i++) {
      JSONObject item = result.getJSONObject(i);
      if ("Sohbet.Gen.TR (Alternatif)".equals(item.optString("name"))
        && MAIN_HOST.equalsIgnoreCase(item.optString("host"))
        && item.optInt("port") == 6667) { existing = i; break; }
     }
     JSONArray updated = new JSONArray();
     updated.put(existing >= 0 ? result.getJSONObject(existing) : new JSONObject()
       .put("name", "Sohbet.Gen.TR (Alternatif)").put("host", MAIN_HOST)
       .put("port", 6667).put("tls", false)
       .put("nick", serverPrefs().getString("mainNick", "")).put("channels", "#sohbet"));
     for (int i = 0; i < result.length(); i++) if (i != existing) updated.put(result.get(i));
     result = updated;
    }
    serverPrefs().edit().putBoolean("seed105", true)
      .putBoolean("seed106", true).putString("profiles", result.toString()).apply();
   }
   return result;
  } catch (Exception ignored) { return new JSONArray(); }
 }
 void saveProfiles(JSONArray value) {
  getSharedPreferences("servers_v101", MODE_PRIVATE).edit().putString("profiles", value.toString()).apply();
 }

 void buildTabletNav() {
  tabletNav = vertical(); tabletNav.setBackgroundColor(-1903883);
  tabletNav.setPadding(dp(6), dp(4), dp(6), dp(4));
  TextView channelsTitle = text(tr("Kanallar"), 13);
  bold(channelsTitle); channelsTitle.setTextColor(accent); tabletNav.addView(channelsTitle);
  tabletChannels = new ListView(this); tabletChannels.setDivider(null);
  tabletChannelAdapter = tabletAdapter(tabletChannelKeys); tabletChannels.setAdapter(tabletChannelAdapter);
  tabletNav.addView(tabletChannels, new LinearLayout.LayoutParams(-1, 0, 1)); rule(tabletNav);
  TextView messages = action(tr("Özel mesajlar"), this::messages);
  tabletNav.addView(messages, new LinearLayout.LayoutParams(-1, -2));
  tabletPrivate = new ListView(this); tabletPrivate.setDivider(null);
  tabletPrivateAdapter = tabletAdapter(tabletPrivateKeys); tabletPrivate.setAdapter(tabletPrivateAdapter);
  tabletNav.addView(tabletPrivate, new LinearLayout.LayoutParams(-1, 0, 1));
 }
 ArrayAdapter<String> tabletAdapter(ArrayList<String> items) {
  return new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, items) {
   @Override public View getView(int position, View old, ViewGroup parent) {
    LinearLayout row; TextView open; TextView close;
    if (old instanceof LinearLayout) {
     row = (LinearLayout) old;
     open = (TextView) row.getChildAt(0);
     close = (TextView) row.getChildAt(1);
    } else {
     row = new LinearLayout(MainActivity.this);
     row.setGravity(Gravity.CENTER_VERTICAL);
     row.setPadding(0, dp(2), 0, dp(2));
     open = action("", () -> {});
     open.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
     open.setSingleLine(true); open.setEllipsize(TextUtils.TruncateAt.END);
     row.addView(open, new LinearLayout.LayoutParams(0, dp(44), 1));
     close = action("×", () -> {});
     row.addView(close, new LinearLayout.LayoutParams(dp(44), dp(44)));
    }
    String key = getItem(position);
    IrcService service = IrcService.instance;
    int unreadCount = service == null ? 0 : service.unread.getOrDefault(key, 0);
    boolean active = service != null && key.equals(service.active);
    open.setText((key.equals("Sunucu") ? tr("Sunucu") : key)
      + (unreadCount > 0 ? " (" + unreadCount + ")" : ""));
    open.setBackground(shape(active ? accent : panel, 8));
    open.setTextColor(active ? Color.WHITE : unreadCount > 0 ? 0xffc62828 : -15258816);
    open.setOnClickListener(v -> {
     IrcService current = IrcService.instance;
     if (current != null) current.open(key);
    });
    close.setVisibility(key.equals("Sunucu") ? View.GONE : View.VISIBLE);
    close.setContentDescription(tr("Kapat") + " " + key);
    close.setOnClickListener(v -> {
     IrcService current = IrcService.instance;
     if (current != null) current.closeTab(key);
    });
    return row;
   }
  };
 }
 void refreshTabletNav(IrcService service) {
  if (!tabletWide || service == null || tabletChannelAdapter == null) return;
  ArrayList<String> channels = new ArrayList<>(), conversations = new ArrayList<>();
  StringBuilder signature = new StringBuilder(service.active);
  for (String key : service.logs.keySet()) {
   boolean channel = key.startsWith("#") || key.equals("Sunucu");
   if (channel) channels.add(key);
   else if (PrivateMessagePolicy.isPrivateConversation(key)) conversations.add(key);
   else continue;
   signature.append('\u0001').append(key).append('\u0002').append(service.unread.getOrDefault(key, 0));
  }
  if (signature.toString().equals(tabletSignature)) return;
  tabletSignature = signature.toString();
  tabletChannelKeys.clear(); tabletChannelKeys.addAll(channels);
  tabletPrivateKeys.clear(); tabletPrivateKeys.addAll(conversations);
  tabletChannelAdapter.notifyDataSetChanged(); tabletPrivateAdapter.notifyDataSetChanged();
 }
 LinearLayout loginColumn() {
  LinearLayout column = new LinearLayout(this) {
   @Override protected void onMeasure(int width, int height) {
    super.onMeasure(View.MeasureSpec.makeMeasureSpec(Math.min(
      View.MeasureSpec.getSize(width), dp(520)), View.MeasureSpec.EXACTLY), height);
   }
  };
  column.setOrientation(LinearLayout.VERTICAL);
  column.setPadding(dp(14), 0, dp(14), dp(14));
  return column;
 }
 void loginField(LinearLayout column, EditText input) {
  GradientDrawable background = shape(Color.WHITE, 10); background.setStroke(dp(1), -3811873);
  input.setBackground(background); input.setTextSize(16); input.setTextColor(-15258816);
  input.setHintTextColor(-10193781); input.setPadding(dp(12), dp(8), dp(12), dp(8));
  input.setMinHeight(dp(50));
  LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(-1, -2); p.topMargin = dp(8);
  column.addView(input, p);
 }
 void loginAction(LinearLayout column, View view) {
  LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(-1, -2); p.topMargin = dp(5);
  column.addView(view, p);
 }
 void login() {
  if (IrcService.instance != null && IrcService.instance.desired) {
   Toast.makeText(this, tr("Bağlantı zaten açık"), Toast.LENGTH_SHORT).show();
   return;
  }
  if (home != null) return;
  home = new ScrollView(this); home.setFillViewport(true);
  LinearLayout page = vertical(); page.setBackgroundColor(bg); home.addView(page);
  LinearLayout bar = new LinearLayout(this);
  bar.setBackgroundColor(accent); bar.setGravity(Gravity.CENTER_VERTICAL);
  TextView barTitle = text("Sohbet.Gen.TR IRC", 18); barTitle.setTextColor(Color.WHITE); bold(barTitle);
  bar.addView(barTitle, new LinearLayout.LayoutParams(0, -2, 1));
  bar.setPadding(dp(8), dp(4), dp(6), dp(4));
  barTitle.setTextSize(16);
  barTitle.setMaxLines(2);
  homeIcon(bar, "Sunucu ekle", R.drawable.ic_add_server, () -> editServer(-1));
  homeIcon(bar, "Sunucu listesi", R.drawable.ic_server_list, this::serverList);
  homeIcon(bar, "Menü", R.drawable.ic_more, this::menu);
  page.addView(bar); LinearLayout column = loginColumn();
  LinearLayout.LayoutParams columnParams = new LinearLayout.LayoutParams(
   -1, -2);
  columnParams.gravity = Gravity.CENTER_HORIZONTAL;
  page.addView(column, columnParams);

  LinearLayout brand = vertical(); brand.setGravity(Gravity.CENTER);
  brand.setPadding(dp(16), dp(30), dp(16), dp(20));
  ImageView logo = new ImageView(this); logo.setImageResource(R.drawable.ic_logo);
  brand.addView(logo, new LinearLayout.LayoutParams(dp(100), dp(100)));
  TextView brandTitle = text("Sohbet.Gen.TR IRC", 24); bold(brandTitle);
  brandTitle.setTextColor(accent); brandTitle.setGravity(Gravity.CENTER);
  brand.addView(brandTitle, new LinearLayout.LayoutParams(-1, -2));
  TextView version = text("v1.14", 13); version.setGravity(Gravity.CENTER);
  brand.addView(version, new LinearLayout.LayoutParams(-1, -2));
  TextView link = action("network.example", this::website);
  brand.addView(link); column.addView(brand); ScrollView home = this.home;
  column.addView(mainServerLabel = action(mainLabel(), this::mainSettings));

  EditText nick = field(tr("Nick / Rumuz"), false), password = field(tr("NickServ şifresi (isteğe bağlı)"), true);
  nick.setText(getSharedPreferences("servers_v101", MODE_PRIVATE).getString("mainNick", ""));
  loginField(column, nick);
  loginField(column, password);
  column.addView(passwordToggle(password));
  password.setText(ProfileSecrets.decrypt(getSharedPreferences("servers_v101", MODE_PRIVATE)
    .getString("mainPw", "")));
  CheckBox remember = new CheckBox(this); remember.setText(tr("Şifremi hatırla"));
  remember.setChecked(!password.getText().toString().isEmpty());
  column.addView(remember);
  loginAction(column, action(tr("Bağlan"), () -> {
   if (nick.getText().toString().trim().isEmpty()) {
    nick.setError(tr("Lütfen nickinizi yazınız."));
    nick.requestFocus();
    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
      .showSoftInput(nick, InputMethodManager.SHOW_IMPLICIT);
    return;
   }
   launchProfile(MAIN_HOST, mainPort(), mainTls(), nick.getText().toString().trim(),
     password.getText().toString(), "", "#sohbet", "", true, remember.isChecked());
  }));
  loginAction(column, action(tr("Nick Kaydet"), () -> registrationForm(nick.getText().toString().trim(), mainTls())));
  loginAction(column, action(tr("Sunucu listesi"), this::serverList));
  loginAction(column, action(tr("Gizlilik ve güvenlik"), this::privacyMenu));
  loginAction(column, action(tr("Hakkında"), this::about));
  page.setFocusableInTouchMode(true); page.requestFocus();
  boolean[] revealed = {false};
  Consumer<Boolean> keyboard = visible -> {
   if (this.home != home || revealed[0] == visible) return;
   revealed[0] = visible;
   brand.setPadding(dp(16), dp(visible ? 4 : 30), dp(16), dp(visible ? 4 : 20));
   logo.getLayoutParams().width = dp(visible ? 40 : 100);
   logo.getLayoutParams().height = dp(visible ? 40 : 100);
   logo.requestLayout();
   brandTitle.setTextSize(visible ? 16 : 24);
   version.setVisibility(visible ? View.GONE : View.VISIBLE);
   link.setVisibility(visible ? View.GONE : View.VISIBLE);
   if (visible) revealLoginField(home);
  };
  View.OnFocusChangeListener revealField = (view, focused) -> {
   if (focused && revealed[0]) revealLoginField(home);
  };
  nick.setOnFocusChangeListener(revealField);
  password.setOnFocusChangeListener(revealField);
  home.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
   if (revealed[0] && (right - left != oldRight - oldLeft
     || bottom - top != oldBottom - oldTop)) revealLoginField(home);
  });
  brand.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
   if (revealed[0] && bottom - top != oldBottom - oldTop) revealLoginField(home);
  });
  setContentView(home); watchLegacyKeyboard(home, keyboard);
  home.setOnApplyWindowInsetsListener((view, insets) -> {
   if (Build.VERSION.SDK_INT >= 30) {
    Insets bars = insets.getInsets(WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout());
    Insets ime = insets.getInsets(WindowInsets.Type.ime());
    view.setPadding(bars.left, bars.top, bars.right, Math.max(bars.bottom, ime.bottom));
    keyboard.accept(keyboardVisible(view, insets));
    return WindowInsets.CONSUMED;
   }
   view.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
    insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
   return insets.consumeSystemWindowInsets();
  });
  home.requestApplyInsets();
 }

 void openNotification(Intent intent) {
  String target = intent.getStringExtra("chatTarget");
  IrcService service = IrcService.instance;
  if (target != null && service != null && service.logs.containsKey(target)) {
   service.open(target);
   intent.removeExtra("chatTarget");
  }
 }
 @Override protected void onNewIntent(Intent intent) {
  super.onNewIntent(intent);
  setIntent(intent);
  openNotification(intent);
 }

 void website() {
  try { startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://network.example"))); }
  catch (Exception exception) { Toast.makeText(this, tr("Tarayıcı açılamadı"), Toast.LENGTH_SHORT).show(); }
 }

 void about() {
  LinearLayout body = vertical();
  body.addView(text(tr("Sohbet.Gen.TR IRC • v1.14\nIRC kanallarında sohbet edin, özel mesaj gönderin ve kendi sunucularınızı ekleyin."), 15));
  body.addView(action("network.example", this::website));
  new StyledDialogBuilder().setTitle(tr("Hakkında")).setView(body).setPositiveButton(tr("Kapat"), null).show();
 }

 void privacyMenu() {
  new StyledDialogBuilder().setTitle(tr("Gizlilik ve güvenlik")).setItems(new String[]{
    tr("Gizlilik politikası"), tr("Kullanım koşulları"), tr("Çocuk güvenliği standartları"),
    tr("Hesap silme talebi"), tr("Cihazdaki verileri temizle"), tr("Çocuk güvenliği bildirimi"),
    tr("Web gizlilik politikası")}, (d, which) -> {
   if (which == 6) {
    try {
     startActivity(new Intent(Intent.ACTION_VIEW,
       Uri.parse(PolicyPages.webPrivacy(language()))));
    } catch (Exception exception) {
     Toast.makeText(this, tr("Tarayıcı açılamadı"), Toast.LENGTH_SHORT).show();
    }
   } else if (which == 5) reportForm("", "", "", "safety");
   else if (which == 4) clearLocalData();
   else if (which == 3) deletionForm("");
   else policyPage(new String[]{"gizlilik.html", "kosullar.html", "guvenlik.html"}[which]);
  }).show();
 }

 void clearLocalData() {
  new StyledDialogBuilder().setTitle(tr("Cihazdaki verileri temizle"))
    .setMessage(tr("Bağlantı kesilir; kayıtlı sunucular, nickler, şifreler, engeller ve bellekteki sohbetler silinir. Ana sunucu kalır. Sunucudaki hesap ve kayıtlar silinmez."))
    .setNegativeButton(tr("İptal"), null).setPositiveButton(tr("Temizle"), (d, i) -> {
     IrcService service = IrcService.instance;
     if (service != null) {
      service.disconnect(); service.logs.clear(); service.ignored.clear();
      service.unread.clear(); stopService(new Intent(this, IrcService.class));
     }
     for (String preference : new String[]{"servers_v101", "ignore_v101",
       "privacy_v101", "policy_v101", "sound_v101", "format_v101"})
      getSharedPreferences(preference, MODE_PRIVATE).edit().clear().apply();
     ProfileSecrets.clear();
     NotificationManager notifications = getSystemService(NotificationManager.class);
     if (notifications != null) { notifications.cancel(2); notifications.cancel(3); }
     home = null; login();
     Toast.makeText(this, tr("Cihazdaki kayıtlar temizlendi"), Toast.LENGTH_SHORT).show();
    }).show();
 }

 void serverList() {
  JSONArray items = profiles(); ArrayList<String> labels = new ArrayList<>();
  labels.add("Sohbet.Gen.TR • " + MAIN_HOST + ":" + mainPort()
    + (mainTls() ? " • TLS" : ""));
  for (int i = 0; i < items.length(); i++) {
   JSONObject item = items.optJSONObject(i);
   labels.add(item.optString("name") + " • " + item.optString("host") + ":" + item.optInt("port"));
  }
  new StyledDialogBuilder().setTitle(tr("Sunucular")).setItems(labels.toArray(new String[0]), (d, position) -> {
   AlertDialog.Builder chooser;
   if (position == 0) chooser = new StyledDialogBuilder()
    .setTitle(labels.get(position)).setItems(new String[]{tr("Bağlan"), tr("Karakter kodlaması")},
     (dialog, action) -> {
      if (action == 0) connectProfile(null); else mainSettings();
     });
   else {
    int profileIndex = position - 1;
    chooser = new StyledDialogBuilder().setTitle(labels.get(position))
     .setItems(new String[]{tr("Bağlan"), tr("Düzenle"), tr("Sil")}, (dialog, action) -> {
      if (action == 0) connectProfile(items.optJSONObject(profileIndex));
      else if (action == 1) editServer(profileIndex);
      else { items.remove(profileIndex); saveProfiles(items); serverList(); }
     });
   }
   chooser.show();
  }).setPositiveButton(tr("+ Sunucu ekle"), (d, i) -> editServer(-1))
  .setNegativeButton(tr("Kapat"), null).show();
 }

 void editServer(int index) {
  JSONArray items = profiles(); JSONObject item = index < 0 ? new JSONObject() : items.optJSONObject(index);
  LinearLayout body = vertical(); body.setPadding(dp(16), 0, dp(16), 0);
  String[] labels = {"Sunucu adı", "Sunucu adresi", "Port", tr("Nick"), "Alternatif nick",
   "Otomatik kanallar (virgülle)"};
  String[] keys = {"name", "host", "port", "nick", "alt", "channels"};
  EditText[] fields = new EditText[keys.length];
  for (int i = 0; i < keys.length; i++) {
   fields[i] = field(labels[i], false); fields[i].setText(item.optString(keys[i], i == 2 ? "6667" : ""));
   if (i == 2) fields[i].setInputType(InputType.TYPE_CLASS_NUMBER); body.addView(fields[i]);
  }
  EditText joinPassword = field(tr("NickServ şifresi (isteğe bağlı)"), true);
  EditText serverPassword = field(tr("Sunucu şifresi (isteğe bağlı)"), true);
  joinPassword.setText(ProfileSecrets.decrypt(item.optString("pw")));
  serverPassword.setText(ProfileSecrets.decrypt(item.optString("sp")));
  body.addView(joinPassword); body.addView(serverPassword);
  body.addView(passwordToggle(joinPassword, serverPassword));
  CheckBox tls = new CheckBox(this);
  tls.setText("SSL/TLS"); tls.setChecked(item.optBoolean("tls", false)); body.addView(tls);
  body.addView(text(tr("Karakter kodlaması"), 13));
  Spinner encoding = encodingPicker(item.optString("encoding", "Otomatik"));
  body.addView(encoding);
  ScrollView scroller = new ScrollView(this); scroller.addView(body);
  AlertDialog editor = new StyledDialogBuilder().setTitle(tr("Sunucu bilgileri")).setView(scroller)
   .setNegativeButton(tr("İptal"), null).setPositiveButton(tr("Kaydet"), null).create();
  editor.setOnShowListener(shown -> editor.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
   try {
    String host = fields[1].getText().toString().trim();
    int port = Integer.parseInt(fields[2].getText().toString().trim());
    if (fields[3].getText().toString().trim().isEmpty()) {
     fields[3].setError(tr("Lütfen nickinizi yazınız."));
     fields[3].requestFocus();
     return;
    }
    if (!validHost(host)) { fields[1].setError(tr("Lütfen geçerli bir sunucu adresi giriniz.")); return; }
    if (port < 1 || port > 65535) { fields[2].setError(tr("Lütfen 1–65535 arasında port giriniz.")); return; }
    if (!validNick(fields[3].getText().toString().trim())) { fields[3].setError(tr("Lütfen geçerli bir nick giriniz.")); return; }
    for (int i = 0; i < keys.length; i++) item.put(keys[i], fields[i].getText().toString().trim());
    String startupPassword = joinPassword.getText().toString();
    String serverSecret = serverPassword.getText().toString();
    if ((!startupPassword.isEmpty() && !token(startupPassword))
      || (!serverSecret.isEmpty() && !token(serverSecret))) throw new IllegalArgumentException();
    item.put("pw", ProfileSecrets.encrypt(startupPassword));
    item.put("sp", ProfileSecrets.encrypt(serverSecret));
    item.put("port", port); item.put("tls", tls.isChecked());
    item.put("encoding", encodings[encoding.getSelectedItemPosition()]);
    externalWarning(() -> {
     try {
      if (index < 0) items.put(item); else items.put(index, item);
      saveProfiles(items); editor.dismiss(); serverList();
     } catch (Exception saveError) { Toast.makeText(this, tr("Profil kaydedilemedi"), Toast.LENGTH_SHORT).show(); }
    });
   } catch (Exception error) { fields[1].setError(tr("Adres, port ve nick bilgilerini kontrol edin")); }
  }));
  showStyled(editor);
 }

 boolean validHost(String value) { return value.matches("[A-Za-z0-9][A-Za-z0-9.\\-]*"); }
 boolean validNick(String value) { return value.matches("[A-Za-z_][A-Za-z0-9_\\-]{0,29}"); }

 void connectProfile(JSONObject item) {
  boolean main = item == null;
  String host = main ? MAIN_HOST : item.optString("host");
  int port = main ? mainPort() : item.optInt("port");
  boolean tls = main ? mainTls() : item.optBoolean("tls", false);
  LinearLayout body = vertical(); body.setPadding(dp(16), 0, dp(16), 0);
  body.addView(text(host + ":" + port, 14));
  EditText nick = field(tr("Nick"), false), password = field(tr("NickServ şifresi"), true);
  EditText serverPassword = field(tr("Sunucu şifresi (varsa)"), true);
  nick.setText(main ? getSharedPreferences("servers_v101", MODE_PRIVATE).getString("mainNick", "")
    : !item.optString("nick").isEmpty() ? item.optString("nick")
    : serverPrefs().getString("mainNick", ""));
  if (main) password.setText(ProfileSecrets.decrypt(getSharedPreferences("servers_v101", MODE_PRIVATE)
    .getString("mainPw", "")));
  if (!main) {
   password.setText(ProfileSecrets.decrypt(item.optString("pw")));
   serverPassword.setText(ProfileSecrets.decrypt(item.optString("sp")));
  }
  body.addView(nick); body.addView(password); if (!main) body.addView(serverPassword);
  body.addView(passwordToggle(password, serverPassword));
  AlertDialog chooser = new StyledDialogBuilder().setTitle(tr("Bağlan")).setView(body)
   .setNegativeButton(tr("İptal"), null).setPositiveButton(tr("Bağlan"), null).create();
  chooser.setOnShowListener(shown -> chooser.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
   String typedNick = nick.getText().toString().trim();
   if (!validNick(typedNick)) {
    nick.setError(tr(typedNick.isEmpty() ? "Lütfen nickinizi yazınız."
      : "Lütfen geçerli bir nick giriniz."));
    nick.requestFocus();
    return;
   }
   chooser.dismiss();
   launchProfile(host, port, tls, typedNick, password.getText().toString(),
      serverPassword.getText().toString(), main ? "#sohbet" : item.optString("channels"),
      main ? "" : item.optString("alt"), main, null,
      main ? mainEncoding() : item.optString("encoding", "Otomatik"));
  }));
  showStyled(chooser);
 }
 void launchProfile(String host, int port, boolean tls, String nick, String password,
   String serverPassword, String channels, String alternative, boolean remember) {
  launchProfile(host, port, tls, nick, password, serverPassword, channels, alternative, remember, null);
 }
 void launchProfile(String host, int port, boolean tls, String nick, String password,
   String serverPassword, String channels, String alternative, boolean remember,
   Boolean rememberPassword) {
  launchProfile(host, port, tls, nick, password, serverPassword, channels, alternative,
   remember, rememberPassword, remember ? mainEncoding() : "Otomatik");
 }
 void launchProfile(String host, int port, boolean tls, String nick, String password,
   String serverPassword, String channels, String alternative, boolean remember,
   Boolean rememberPassword, String encoding) {
  String error = null;
  if (nick.isEmpty()) error = "Lütfen nickinizi yazınız.";
  else if (!validNick(nick)) error = "Lütfen geçerli bir nick giriniz.";
  else if (!validHost(host)) error = "Lütfen geçerli bir sunucu adresi giriniz.";
  else if (port < 1 || port > 65535) error = "Lütfen 1–65535 arasında port giriniz.";
  else if (!password.isEmpty() && !token(password)
    || !serverPassword.isEmpty() && !token(serverPassword)) {
   error = tr("Şifre boşluk veya geçersiz karakter içeriyor.");
  }
  if (error != null) {
   Toast.makeText(this, tr(error), Toast.LENGTH_SHORT).show();
   return;
  }
  if (IrcService.instance != null && IrcService.instance.desired) { Toast.makeText(this, tr("Önce mevcut bağlantıyı kesin"), Toast.LENGTH_SHORT).show(); return; }
  Runnable connect = () -> confirmConnection(tls, () -> {
   if (remember && rememberPassword != null) try {
    getSharedPreferences("servers_v101", MODE_PRIVATE).edit()
      .putString("mainPw", rememberPassword ? ProfileSecrets.encrypt(password) : "").apply();
   }
   catch (Exception secretError) {
    Toast.makeText(this, tr("Şifre güvenli olarak saklanamadı"), Toast.LENGTH_SHORT).show();
    return;
   }
   if (remember) {
    getSharedPreferences("servers_v101", MODE_PRIVATE).edit().putString("mainNick", nick).apply();
   }
   Intent intent = new Intent(this, IrcService.class).putExtra("host", host)
     .putExtra("port", port).putExtra("tls", tls).putExtra("plainConfirmed", !tls)
     .putExtra("nick", nick).putExtra("password", password)
     .putExtra("serverPassword", serverPassword).putExtra("channels", channels)
     .putExtra("alt", alternative).putExtra("encoding", encoding);
   resetComposer(); home = null; setContentView(root); root.requestApplyInsets();
   if (Build.VERSION.SDK_INT >= 26) startForegroundService(intent); else startService(intent);
   if (Build.VERSION.SDK_INT >= 33 && checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0)
    requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 10);
  });
  if (remember) connect.run(); else externalWarning(connect);
 }
 EditText field(String hint, boolean secret) {
  EditText field = new EditText(this); field.setHint(tr(hint)); field.setSingleLine(true);
  field.setInputType(secret ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_CLASS_TEXT);
  field.setSaveEnabled(false); return field;
 }
 CheckBox passwordToggle(EditText... fields) {
  CheckBox checkbox = new CheckBox(this); checkbox.setText(tr("Şifreyi göster"));
  checkbox.setOnCheckedChangeListener((view, visible) -> {
   for (EditText field : fields) {
    int end = field.getSelectionEnd();
    field.setTransformationMethod(visible
      ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    if (end >= 0) field.setSelection(Math.min(end, field.length()));
   }
  });
  return checkbox;
 }
 boolean token(String value) { return !value.isEmpty() && !value.matches(".*\\s.*") && !value.contains("\r") && !value.contains("\n"); }
 int mainPort() { return MAIN_PORT; }
 boolean mainTls() { return true; }
 void externalWarning(Runnable accepted) {
  new StyledDialogBuilder().setTitle(tr("Harici IRC sunucusu"))
  .setMessage(tr("Bu sunucu bağımsız bir işletmeciye ait olabilir. IP adresiniz, nickiniz, mesajlarınız ve girdiğiniz kimlik doğrulama bilgileri ilgili sunucuya iletilir. Sunucunun gizlilik ve moderasyon koşullarını kontrol edin. TLS uçtan uca şifreleme değildir."))
  .setNegativeButton(tr("Vazgeç"), null).setPositiveButton(tr("Kabul et ve devam"), (d, i) -> accepted.run()).show();
 }
 void confirmConnection(boolean tls, Runnable accepted) {
  if (!tls) {
   Runnable warned = accepted;
   accepted = () -> new StyledDialogBuilder().setTitle(tr("Şifresiz IRC bağlantısı"))
    .setMessage(tr("Mesajlar ve parolalar ağda okunabilir. Yalnızca güvendiğiniz sunuculara bağlanın. Devam edilsin mi?"))
    .setNegativeButton(tr("Vazgeç"), null).setPositiveButton(tr("Devam"), (d, ignored) -> warned.run()).show();
  }
  if (getSharedPreferences("policy_v101", MODE_PRIVATE).getBoolean("accepted_v114", false)) accepted.run();
  else {
   Runnable consented = accepted;
   new StyledDialogBuilder().setTitle(tr("Kullanım koşulları • 18+"))
    .setMessage(tr("Bu sohbet yetişkinler içindir. Taciz, tehdit, nefret, cinsel istismar, çocukların istismarı ve yasa dışı içerik yasaktır. Şikâyetler moderasyona iletilir. Devam ederek 18 yaşını doldurduğunuzu ve kullanım koşullarını kabul ettiğinizi belirtirsiniz."))
    .setNeutralButton(tr("Koşulları oku"),
      (d, ignored) -> policyPage("kosullar.html", () -> {
       getSharedPreferences("policy_v101", MODE_PRIVATE).edit().putBoolean("accepted_v114", true).apply();
       consented.run();
      }))
    .setNegativeButton(tr("Vazgeç"), null).setPositiveButton(tr("Kabul et ve devam"), (d, i) -> {
     getSharedPreferences("policy_v101", MODE_PRIVATE).edit().putBoolean("accepted_v114", true).apply();
     consented.run();
    }).show();
  }
 }
 void registrationForm(String typedNick, boolean tls) {
  LinearLayout body = vertical(); body.setPadding(dp(18), dp(8), dp(18), dp(8));
  EditText nick = field(tr("Nick"), false), password = field(tr("Şifre"), true), again = field(tr("Şifre tekrar"), true);
  EditText email = field(tr("E-posta"), false); nick.setText(typedNick);
  body.addView(nick); body.addView(password); body.addView(again); body.addView(email);
  AlertDialog form = new StyledDialogBuilder().setTitle(tr("Yeni nick kaydı")).setView(body)
   .setNegativeButton(tr("İptal"), null).setPositiveButton(tr("Kaydet"), null).create();
  form.setOnShowListener(shown -> form.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
   String typed = nick.getText().toString().trim(), first = password.getText().toString(), mail = email.getText().toString().trim();
   if (!typed.matches("[A-Za-z_][A-Za-z0-9_\\-]{0,29}")) { nick.setError(tr("Geçerli nick girin")); return; }
   if (!token(first) || first.length() < 5) { password.setError(tr("En az 5 karakter, boşluksuz şifre")); return; }
   if (!first.equals(again.getText().toString())) { again.setError(tr("Şifreler aynı değil")); return; }
   if (!token(mail) || !Patterns.EMAIL_ADDRESS.matcher(mail).matches()) { email.setError(tr("Geçerli e-posta girin")); return; }
   if (IrcService.instance != null && IrcService.instance.desired) {
    Toast.makeText(this, tr("Önce mevcut bağlantıyı kesin"), Toast.LENGTH_SHORT).show();
    return;
   }
   confirmConnection(tls, () -> {
    Intent intent = new Intent(this, IrcService.class).putExtra("nick", typed).putExtra("host", MAIN_HOST)
      .putExtra("port", mainPort()).putExtra("encoding", mainEncoding()).putExtra("tls", tls)
      .putExtra("plainConfirmed", !tls).putExtra("registerPassword", first)
      .putExtra("registerEmail", mail);
    getSharedPreferences("servers_v101", MODE_PRIVATE).edit().putString("mainNick", typed).apply();
    password.setText(""); again.setText(""); hideKeyboard(); form.dismiss();
    resetComposer(); home = null;
    setContentView(root); root.requestApplyInsets();
    if (Build.VERSION.SDK_INT >= 26) startForegroundService(intent); else startService(intent);
    Toast.makeText(this, tr("Bağlanılıyor; kayıt sonucu NickServ mesajlarında gösterilecek"), Toast.LENGTH_LONG).show();
    if (Build.VERSION.SDK_INT >= 33 && checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0)
     requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"},10);
   });
  }));
  showStyled(form);
 }
 void accounts() {
  IrcService service = IrcService.instance;
  if (service == null || !service.registered) { Toast.makeText(this, tr("Önce bağlan"), Toast.LENGTH_SHORT).show(); return; }
  String[] actions = {tr("Nick kaydı"), tr("NickServ şifre girişi"), tr("Kanal OP iste (ChanServ)"),
   tr("IRCop / Admin girişi"), tr("Kanal yönetimi"), tr("Sunucu yönetimi"), tr("Hesabımı sil")};
  new StyledDialogBuilder().setTitle(tr(service.oper ? "Yetkiler • IRCop aktif" : "Hesap ve yetkiler"))
   .setItems(actions, (d, i) -> {
    switch (i) {
     case 0: case 1: case 3: credentials(service, i); break;
     case 2:
      if (service.active.startsWith("#")) service.send("PRIVMSG ChanServ :OP " + service.active + " " + service.nick);
      else Toast.makeText(this, tr("Kanal seç"), Toast.LENGTH_SHORT).show();
      break;
     case 4: manage(service, false); break;
     case 5: manage(service, true); break;
     case 6: deletionForm(service.nick); break;
    }
   }).show();
 }
 void credentials(IrcService service, int mode) {
  LinearLayout body = vertical(); body.setPadding(dp(18), 0, dp(18), 0);
  EditText name = field(tr(mode == 0 ? "E-posta" : "Oper kullanıcı adı"), false);
  EditText pass = field(tr("Şifre"), true);
  if (mode != 1) body.addView(name);
  body.addView(pass); AlertDialog dialog = new StyledDialogBuilder()
   .setTitle(tr(mode == 0 ? "Nick kaydı" : mode == 1 ? "NickServ giriş" : "IRCop / Admin giriş"))
   .setView(body).setNegativeButton(tr("İptal"), null).setPositiveButton(tr("Gönder"), null).create();
  dialog.setOnShowListener(shown -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
   String username = name.getText().toString().trim(), password = pass.getText().toString();
   if (!token(password) || (mode != 1 && !token(username))) { pass.setError(tr("Geçerli bilgiler girin")); return; }
   if (!service.registered) return;
   Runnable send = () -> {
    if (!service.registered) return;
    service.send(mode == 0 ? "PRIVMSG NickServ :REGISTER " + password + " " + username : (mode == 1
      ? "PRIVMSG NickServ :IDENTIFY " : "OPER " + username + " ") + password);
    pass.setText(""); service.open("Sunucu"); dialog.dismiss();
   };
   confirmConnection(service.tls, send);
  }));
  showStyled(dialog);
 }
 void manage(IrcService service, boolean serverSide) {
  String channel = service.active; if (serverSide && !service.oper) { Toast.makeText(this, tr("Önce IRCop girişi yapın"), Toast.LENGTH_SHORT).show(); return; }
  if (!serverSide && !channel.startsWith("#")) { Toast.makeText(this, tr("Önce kanal seçin"), Toast.LENGTH_SHORT).show(); return; }
  String[] actions = serverSide ? new String[]{tr("KILL • bağlantıyı kes"), tr("KLINE • sunucu yasağı (1 saat)"), tr("KLINE • yasağı kaldır"), tr("ZLINE • IP yasağı (1 saat)"), tr("ZLINE • yasağı kaldır")}
   : new String[]{tr("OP ver"), tr("OP al"), tr("Voice ver"), tr("Voice al"), "Kick", "Ban", tr("Ban kaldır")};
  new StyledDialogBuilder().setTitle(serverSide ? tr("Sunucu yönetimi") : tr("Kanal yönetimi • ") + channel)
   .setItems(actions, (dialog, selected) -> {
    LinearLayout body = vertical();
    EditText target = field(tr(serverSide && selected >= 3 ? "IP adresi / IP maskesi" : serverSide && selected > 0 || !serverSide && selected >= 5 ? "Maske (nick!user@host veya user@host)" : "Hedef nick"), false);
    EditText reason = field(tr("Sebep"), false); body.addView(target);
    if (serverSide && (selected < 2 || selected == 3) || !serverSide && selected == 4) body.addView(reason);
    new StyledDialogBuilder().setTitle(actions[selected]).setView(body)
     .setNegativeButton(tr("İptal"), null).setPositiveButton(tr("Onayla"), (d, i) -> {
      String value = target.getText().toString().trim(), why = reason.getText().toString().trim();
      if (!token(value) || !service.registered || serverSide && !service.oper) return;
      if (why.isEmpty()) why = "Yönetim işlemi";
      String command;
      if (serverSide) {
       command = selected == 0 ? "KILL " + value + " :" + why : selected == 1
        ? "KLINE " + value + " 1h :" + why : selected == 2 ? "KLINE " + value
        : selected == 3 ? "ZLINE " + value + " 1h :" + why : "ZLINE " + value;
      } else {
       String[] mode = {"+o", "-o", "+v", "-v", "", "+b", "-b"};
       command = selected == 4 ? "KICK " + channel + " " + value + " :" + why
        : "MODE " + channel + " " + mode[selected] + " " + value;
      }
      service.send(command);
    }).show();
   }).show();
 }

 void confirmQuit() {
  hideKeyboard(); String[] choices = {tr("Bağlantıyı kes ve girişe dön"), tr("Arka plana al"), tr("Uygulamayı tamamen kapat")};
  LinearLayout body = vertical(); body.setPadding(dp(12), dp(12), dp(12), dp(4));
  AlertDialog dialog = new StyledDialogBuilder().setTitle(tr("Çıkış")).setView(body).setNegativeButton(tr("İptal"), null).create();
  for (int i = 0; i < choices.length; i++) {
   TextView option = text(choices[i], 15); option.setGravity(Gravity.CENTER_VERTICAL); option.setMinHeight(dp(48)); option.setPadding(dp(14), dp(10), dp(14), dp(10));
   option.setBackground(new RippleDrawable(ColorStateList.valueOf(856194718), shape(-1379851, 12), shape(Color.WHITE, 12)));
   int selected = i;
   option.setOnClickListener(view -> { dialog.dismiss(); if (selected == 1) moveTaskToBack(true); else { quit(); if (selected == 2) finishAndRemoveTask(); else login(); } });
   LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2); params.bottomMargin = dp(8); body.addView(option, params);
  }
  compact(dialog, getResources().getConfiguration().smallestScreenWidthDp >= 600 ? 380 : 330);
 }

 void quit() {
  awaitList = false;
  IrcService service = IrcService.instance;
  if (service != null) { service.disconnect(); stopService(new Intent(this, IrcService.class)); }
  status.setText(tr("Bağlı değil"));
 }

 void requestList() {
  IrcService service = IrcService.instance;
  if (service == null || !service.registered) { Toast.makeText(this, tr("Önce bağlan"), Toast.LENGTH_SHORT).show(); return; }
  awaitList = true; service.listReady = false; service.channels.clear(); service.send("LIST");
 }

 void showList(IrcService service) {
  awaitList = false;
  LinearLayout column = vertical(); EditText search = field(tr("Kanal ara"), false); column.addView(search);
  ListView channelList = new ListView(this); ArrayList<String> names = new ArrayList<>();
  Map<String, String> snapshot = new LinkedHashMap<>(service.channels);
  ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_2, names) {
   @Override public View getView(int position, View old, ViewGroup parent) {
    LinearLayout row = old instanceof LinearLayout ? (LinearLayout) old : vertical();
    if (!(old instanceof LinearLayout)) {
     row.setPadding(dp(12), dp(8), dp(12), dp(8));
     TextView channel = text("", 16); bold(channel); channel.setTextColor(accent); row.addView(channel);
     row.addView(text("", 12));
    }
    String name = getItem(position);
    ((TextView) row.getChildAt(0)).setText(name);
    ((TextView) row.getChildAt(1)).setText(styled(snapshot.get(name), false, -1706762));
    return row;
   }
  };
  channelList.setAdapter(adapter); column.addView(channelList, new LinearLayout.LayoutParams(-1, dp(320)));
  AlertDialog dialog = new StyledDialogBuilder().setTitle(tr("Kanallar")).setView(column)
   .setNegativeButton(tr("Kapat"), null).create();
  Runnable matches = () -> {
   String needle = search.getText().toString().toLowerCase(Locale.ROOT); names.clear();
   for (String name : snapshot.keySet()) if (name.toLowerCase(Locale.ROOT).contains(needle)) names.add(name);
   adapter.notifyDataSetChanged();
  };
  channelList.setOnItemClickListener((parent, view, position, id) -> {
   String channel = adapter.getItem(position);
   if (service.registered) { service.send("JOIN " + channel); service.open(channel); }
   dialog.dismiss();
  });
  search.addTextChangedListener(new TextWatcher() { public void beforeTextChanged(CharSequence s, int a, int b, int c) {} public void onTextChanged(CharSequence s, int a, int b, int c) { matches.run(); } public void afterTextChanged(Editable s) {} });
  matches.run(); showStyled(dialog);
 }

 void joinChannel() {
  IrcService service = IrcService.instance;
  if (service == null || !service.registered) return;
  LinearLayout body = vertical(); EditText channel = field("#kanal", false), joinKey = field(tr("Kanal şifresi (isteğe bağlı)"), true);
  body.addView(channel); body.addView(joinKey);
  new StyledDialogBuilder().setTitle(tr("Kanala gir")).setView(body).setNegativeButton(tr("İptal"), null)
   .setPositiveButton(tr("Katıl"), (d, i) -> {
    String name = channel.getText().toString().trim(), key = joinKey.getText().toString();
    if (!name.startsWith("#")) name = "#" + name;
    if (!token(name) || name.length() <= 1 || name.contains(",") || !key.isEmpty() && !token(key)) return;
    String command = "JOIN " + name + (key.isEmpty() ? "" : " " + key);
    if (key.isEmpty()) {
     service.send(command);
    } else confirmConnection(service.tls, () -> service.send(command));
  }).show();
 }

 void updatePmList(IrcService service) {
  AlertDialog dialog = pmDialog;
  if (dialog == null || !dialog.isShowing()) return;
  ArrayList<String> current = new ArrayList<>(); StringBuilder signature = new StringBuilder();
  for (String key : service.logs.keySet()) if (PrivateMessagePolicy.isPrivateConversation(key)) {
   current.add(key); signature.append(key).append('\u0001').append(service.unread.getOrDefault(key, 0)).append('\u0002');
  }
  if (signature.toString().equals(pmSignature)) return;
  pmSignature = signature.toString(); pmKeys.clear(); pmKeys.addAll(current); pmAdapter.notifyDataSetChanged();
 }

 void messages() {
  hideKeyboard();
  IrcService service = IrcService.instance; if (service == null) return;
  if (pmDialog != null && pmDialog.isShowing()) return;
  LinearLayout body = vertical(); body.setPadding(dp(12), 0, dp(12), 0);
  Switch privateToggle = new Switch(this); privateToggle.setText(tr("Özel mesajlaşma açık"));
  privateToggle.setTextSize(14); privateToggle.setChecked(service.privateMessagesEnabled());
  body.addView(privateToggle, new LinearLayout.LayoutParams(-1, dp(48)));
  TextView privateToggleInfo = text(tr(service.privateMessagesEnabled()
   ? "Yeni özel mesajlar alınır." : "Yeni özel mesajlar gizlenir. Eski sohbetler kalır."), 12);
  body.addView(privateToggleInfo);
  privateToggle.setOnCheckedChangeListener((control, enabled) -> {
   service.setPrivateMessagesEnabled(enabled);
   privateToggleInfo.setText(tr(enabled ? "Yeni özel mesajlar alınır."
    : "Yeni özel mesajlar gizlenir. Eski sohbetler kalır."));
   updatePmList(service);
  });
  pmKeys.clear(); pmSignature = "!";
  pmList = new ListView(this); pmList.setDividerHeight(dp(3));
  pmAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, pmKeys) {
   @Override public View getView(int position, View row, ViewGroup parent) {
    String key=getItem(position); LinearLayout item=new LinearLayout(MainActivity.this);
    int count=service.unread.getOrDefault(key,0);
    TextView open=action(key+"  ("+count+")",() -> { service.open(key); if(pmDialog!=null) pmDialog.dismiss(); });
    open.setGravity(Gravity.CENTER_VERTICAL); open.setTextColor(count>0?-4645860:-15258816); item.addView(open,new LinearLayout.LayoutParams(0,dp(44),1));
    item.addView(action("×",() -> { service.closeTab(key); updatePmList(service); }),new LinearLayout.LayoutParams(dp(44),dp(44))); return item;
   }
  }; pmList.setAdapter(pmAdapter);
  body.addView(pmList,new LinearLayout.LayoutParams(-1,Math.min(dp(280),getResources().getDisplayMetrics().heightPixels/3)));
  TextView empty=text(tr("Henüz özel mesaj yok."),14); body.addView(empty); pmList.setEmptyView(empty);
  pmDialog=new StyledDialogBuilder().setTitle(tr("Özel mesajlar")).setView(body).setNegativeButton(tr("Kapat"),null).create();
  pmDialog.setOnDismissListener(ignored -> { pmDialog = null; pmList = null; pmAdapter = null; pmKeys.clear(); });
  compact(pmDialog,300); updatePmList(service);
 }

 void menu() {
  hideKeyboard();
  Dialog dialog = new Dialog(this);
  dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

  LinearLayout card = vertical();
  card.setBackground(shape(Color.WHITE, 16));
  card.setClipToOutline(true);

  LinearLayout heading = new LinearLayout(this);
  heading.setGravity(Gravity.CENTER_VERTICAL);
  heading.setBackgroundColor(accent);
  heading.setPadding(dp(14), dp(3), dp(6), dp(3));
  TextView label = text("Sohbet.Gen.TR", 18);
  bold(label);
  label.setTextColor(Color.WHITE);
  heading.addView(label, new LinearLayout.LayoutParams(0, -2, 1));
  TextView cancel = text("×", 26);
  cancel.setGravity(Gravity.CENTER);
  cancel.setTextColor(Color.WHITE);
  cancel.setContentDescription(tr("Kapat"));
  cancel.setBackground(new RippleDrawable(ColorStateList.valueOf(0x33ffffff),
   null, shape(Color.WHITE, 12)));
  cancel.setOnClickListener(v -> dialog.dismiss());
  heading.addView(cancel, new LinearLayout.LayoutParams(dp(48), dp(48)));
  card.addView(heading, new LinearLayout.LayoutParams(-1, -2));

  int maximumBodyHeight = dp(Math.max(64,
   getResources().getConfiguration().screenHeightDp - 110));
  ScrollView scroller = new ScrollView(this) {
   @Override protected void onMeasure(int width, int height) {
    int mode = MeasureSpec.getMode(height);
    int size = mode == MeasureSpec.UNSPECIFIED ? maximumBodyHeight
     : MeasureSpec.getSize(height);
    super.onMeasure(width, MeasureSpec.makeMeasureSpec(
     Math.min(maximumBodyHeight, size), MeasureSpec.AT_MOST));
   }
  };
  LinearLayout body = vertical();
  body.setPadding(dp(8), dp(4), dp(8), dp(6));
  String[] texts = {tr("Hesap ve yetkiler"), tr("Yazı boyutu"), tr("Engellenen nickler"),
   tr("Ses ve bildirimler"), tr("Renk görünümü"), tr("Bağlantıyı kes"),
   tr("Mesaj şikâyet et"), tr("Hesabımı sil"), tr("Gizlilik ve güvenlik"),
   tr("Kanallar"), tr("Hakkında"), tr("Giriş ve çıkışları göster"), tr("Uygulama dili")};
  int[] order = {0, 11, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 12};
  SharedPreferences format = getSharedPreferences("format_v101", MODE_PRIVATE);
  for (int item : order) {
   if (item == 11) {
    CheckBox joinParts = new CheckBox(this);
    joinParts.setText(texts[item]); joinParts.setTextSize(15);
    joinParts.setTextColor(-15258816);
    joinParts.setButtonTintList(ColorStateList.valueOf(accent));
    joinParts.setMinHeight(dp(48));
    joinParts.setPadding(dp(8), dp(4), dp(8), dp(4));
    joinParts.setBackground(shape(-1378825, 9));
    joinParts.setChecked(!format.getBoolean("hideJoinPart", false));
    joinParts.setOnCheckedChangeListener((control, visible) -> {
     format.edit().putBoolean("hideJoinPart", !visible).apply();
     IrcService service = IrcService.instance;
     if (service != null) service.hideJoinPart = !visible;
    });
    body.addView(joinParts, new LinearLayout.LayoutParams(-1, -2));
    continue;
   }
   TextView option = text(texts[item], 15);
   option.setGravity(Gravity.CENTER_VERTICAL);
   option.setMinHeight(dp(48)); option.setPadding(dp(12), dp(5), dp(8), dp(5));
   option.setBackground(new RippleDrawable(ColorStateList.valueOf(570982046),
    null, shape(Color.WHITE, 8)));
   option.setOnClickListener(view -> { dialog.dismiss(); menuAction(item); });
   body.addView(option, new LinearLayout.LayoutParams(-1, -2));
  }
  scroller.addView(body, new FrameLayout.LayoutParams(-1, -2));
  card.addView(scroller, new LinearLayout.LayoutParams(-1, -2));
  dialog.setContentView(card);
  dialog.setCanceledOnTouchOutside(true);
  dialog.show();
  Window window = dialog.getWindow();
  if (window != null) {
   window.setBackgroundDrawableResource(android.R.color.transparent);
   int screenWidth = getResources().getConfiguration().screenWidthDp;
   window.setLayout(Math.min(dp(320), dp(Math.max(1, screenWidth - 40))), -2);
  }
 }

 void menuAction(int action) {
  if (action == 12) { languageSettings(); return; }
  if (action == 9) { requestList(); return; }
  if (action == 10) { about(); return; }
  if (action == 0) { accounts(); return; }
  AlertDialog.Builder dialog;
  if (action == 1) dialog = new StyledDialogBuilder().setTitle(tr("Yazı boyutu"))
   .setItems(new String[]{tr("Küçük"), tr("Normal"), tr("Büyük")}, (d, i) -> chat.setTextSize(11 + i * 3));
  else if (action == 2) {
   IrcService service = IrcService.instance; if (service == null) return;
   String[] names = service.ignored.toArray(new String[0]);
   dialog = new StyledDialogBuilder().setTitle(tr("Engeli kaldırmak için nick seç"))
    .setItems(names, (d, i) -> toggleIgnore(service, names[i]));
  } else if (action == 3) { soundSettings(); return; }
  else if (action == 4) { colorSettings(); return; }
  else if (action == 5) { confirmQuit(); return; }
  else if (action == 6) { reportRecent(); return; }
  else if (action == 7) {
   IrcService service = IrcService.instance;
   deletionForm(service == null ? "" : service.nick);
   return;
  } else { privacyMenu(); return; }
  dialog.show();
 }

 void resetComposer() {
  conversationDrafts.clear();
  composerService = null;
  composerTarget = null;
  if (message != null) message.setText("");
 }
 void hideKeyboard() {
  if (message == null) return;
  InputMethodManager keyboard = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
  if (keyboard != null && message.getWindowToken() != null) keyboard.hideSoftInputFromWindow(message.getWindowToken(), 0);
  message.clearFocus();
  if (root != null && root.isAttachedToWindow()) {
   root.setFocusableInTouchMode(true);
   root.requestFocus();
  }
 }
 boolean syncComposer(IrcService service, String target) {
  if (composerService == service && Objects.equals(composerTarget, target)) return false;
  if (composerService != service) {
   resetComposer();
   composerService = service;
  } else if (composerTarget != null) {
   String draft = message.getText().toString();
   if (draft.isEmpty()) conversationDrafts.remove(composerTarget);
   else conversationDrafts.put(composerTarget, draft);
  }
  conversationDrafts.keySet().retainAll(service.logs.keySet());
  hideKeyboard();
  composerTarget = target;
  message.setText(conversationDrafts.getOrDefault(target, ""));
  message.setSelection(message.length());
  message.setError(null);
  completionText = "";
  completionEnd = -1;
  completionIndex = -1;
  return true;
 }

 void updateSoundButton() {
  if (soundButton == null) return;
  boolean muted = getSharedPreferences("sound_v101", MODE_PRIVATE).getBoolean("mute", false);
  soundButton.setImageResource(muted ? R.drawable.ic_sound_off : R.drawable.ic_sound_on);
  soundButton.setContentDescription(muted
    ? tr("Mesaj seslerini aç") : tr("Mesaj seslerini kapat"));
  if (Build.VERSION.SDK_INT >= 26)
   soundButton.setTooltipText(muted ? tr("Mesaj seslerini aç")
    : tr("Mesaj seslerini kapat"));
 }
 void setSoundMuted(boolean mute) {
  getSharedPreferences("sound_v101", MODE_PRIVATE).edit().putBoolean("mute", mute).apply();
  if (mute) IrcService.stopTone();
  updateSoundButton();
  Toast.makeText(this, tr(mute ? "Mesaj sesleri kapatıldı" : "Mesaj sesleri açıldı"), Toast.LENGTH_SHORT).show();
 }
 void soundSettings() {
  SharedPreferences preferences = getSharedPreferences("sound_v101", MODE_PRIVATE);
  new StyledDialogBuilder().setTitle(tr("Ses ve bildirimler"))
   .setMultiChoiceItems(new String[]{tr("Özel mesaj sesi"), tr("Tüm sesleri kapat")},
    new boolean[]{preferences.getBoolean("pm", true), preferences.getBoolean("mute", false)},
    (dialog, which, checked) -> {
     if (which == 1) setSoundMuted(checked);
     else preferences.edit().putBoolean("pm", checked).apply();
    }).setPositiveButton(tr("Tamam"), null).show();
 }

 void nickMenu(IrcService service, String nick) {
  hideKeyboard();
  String channel = service.active; boolean admin = service.oper;
  for (String user : service.users(channel)) if (service.bare(user).equalsIgnoreCase(service.nick) && !user.isEmpty() && "~&@%".indexOf(user.charAt(0)) >= 0) admin = true;
  LinearLayout rows = vertical(); ScrollView scroller = new ScrollView(this); scroller.addView(rows);
  LinearLayout dialogBody=vertical(); dialogBody.addView(scroller, new LinearLayout.LayoutParams(-1,-2));
  AlertDialog dialog = new StyledDialogBuilder().setTitle(nick)
    .setView(dialogBody).setNegativeButton(tr("Kapat"), null).create();
  String[] items = {tr("Özel mesaj"), "Whois", tr(service.ignored.contains(nick) ? "Engeli kaldır" : "Engelle"), tr("Nick kopyala"), tr("+ OP ver"), tr("− OP al"), tr("+ HalfOP ver"), tr("− HalfOP al"), tr("+ Voice ver"), tr("− Voice al"), "Kick", "Ban", tr("Kullanıcı şikâyet et")};
  for (int i = 0; i < items.length; i++) {
   boolean adminAction = i >= 4 && i <= 11;
   if (adminAction && !admin || adminAction && !channel.startsWith("#")) continue;
   TextView row = text(items[i], 13); row.setPadding(dp(14), 0, dp(12), 0);
   if (items[i].startsWith("+")) row.setTextColor(-15368131);
   if (items[i].startsWith("−")) row.setTextColor(-4645860);
   row.setGravity(Gravity.CENTER_VERTICAL);
   rows.addView(row, new LinearLayout.LayoutParams(-1, dp(38))); rule(rows);
   int choice = i;
   row.setOnClickListener(view -> {
    dialog.dismiss();
    if (choice == 0) { service.open(nick); return; }
    if (choice == 1) { service.requestWhois(nick); return; }
    if (choice == 2) { toggleIgnore(service, nick); return; }
    if (choice == 12) { reportForm(nick, channel, ""); return; }
    if (choice == 3) {
     ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(tr("Nick"), nick));
     return;
    }
    String[] modes = {"+o", "-o", "+h", "-h", "+v", "-v"};
    String command = choice == 10 ? "KICK " + channel + " " + nick + " :Kanal yönetimi" : choice == 11
      ? "MODE " + channel + " +b " + nick + "!*@*"
      : "MODE " + channel + " " + modes[choice - 4] + " " + nick;
    new StyledDialogBuilder().setMessage(items[choice] + ": " + nick).setNegativeButton(tr("İptal"), null)
      .setPositiveButton(tr("Onayla"), (d, which) -> service.send(command)).show();
   });
  }
  int rowCount = rows.getChildCount() / 2;
  scroller.getLayoutParams().height = dp(Math.min(250, rowCount * 39));
  compact(dialog,280);
 }

 void collision(IrcService service) {
  if (collisionDialog || service.collision.isEmpty()) return;
  collisionDialog = true;
  String bad = service.collision; service.collision = "";
  EditText nick = field(tr("Yeni rumuz"), false); nick.setText(bad + "_");
  AlertDialog dialog=new StyledDialogBuilder().setTitle(tr("Nick kullanımda veya geçersiz")).setMessage(tr("Başka bir rumuz seçin.")).setView(nick).setNegativeButton(tr("İptal"),null).setPositiveButton(tr("Değiştir"),null).create();
  dialog.setOnDismissListener(dismissed->{collisionDialog=false;refresh();});
  dialog.setOnShowListener(shown->dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v->{
   String value=nick.getText().toString().trim();
   if(!token(value)||value.contains(":")){nick.setError(tr("Geçerli nick girin"));return;}
   service.send("NICK "+value); dialog.dismiss();
  }));
  showStyled(dialog);
 }
 boolean readableColors(){
  return getSharedPreferences("format_v101",MODE_PRIVATE).getBoolean("readableColors",true);
 }
 int readable(int foreground,int background){
  return readableColors()?ColorContrast.adjust(foreground,background):foreground;
 }
 void colorSettings(){
  new StyledDialogBuilder().setTitle(tr("Renk görünümü"))
   .setSingleChoiceItems(new String[]{tr("Okunaklı renkler (önerilen)"),
    tr("Orijinal IRC renkleri")}, readableColors()?0:1,(dialog,which)->{
     getSharedPreferences("format_v101",MODE_PRIVATE).edit()
      .putBoolean("readableColors",which==0).apply();
     applyFormat(); lastActive=""; refresh(); dialog.dismiss();
    }).setNegativeButton(tr("Kapat"),null).show();
 }
 void colors() {
  LinearLayout body = vertical(); body.setPadding(dp(12), dp(6), dp(12), dp(6));
  AlertDialog dialog = new StyledDialogBuilder().setTitle(tr("Yazı rengi ve biçimi")).setView(body).setNegativeButton(tr("Kapat"), null).create();
  for (int row = 0; row < 4; row++) {
   LinearLayout line = new LinearLayout(this);
   for (int column = 0; column < 4; column++) {
    int index = row * 4 + column;
    TextView swatch = action(chosenColor == index ? "✓" : "", () -> {
     chosenColor = index; saveFormat(); dialog.dismiss();
    });
    int background=readable(IRC_COLORS[index], Color.WHITE);
    swatch.setBackground(shape(background, 8));
    swatch.setTextColor(ColorContrast.adjust(Color.WHITE, background));
    LinearLayout.LayoutParams parameters = new LinearLayout.LayoutParams(0, dp(40), 1);
    parameters.setMargins(dp(3), dp(3), dp(3), dp(3)); line.addView(swatch, parameters);
   }
   body.addView(line);
  }
  String[] texts = {tr("Kalın"), tr("İtalik"), tr("Altı çizili")}; boolean[] states = {formatBold, formatItalic, formatUnder};
  for (int i = 0; i < 3; i++) {
   CheckBox box = new CheckBox(this); box.setText(texts[i]); box.setChecked(states[i]);
   int selected = i;
   box.setOnCheckedChangeListener((view, checked) -> {
    if (selected == 0) formatBold = checked; else if (selected == 1) formatItalic = checked; else formatUnder = checked;
    saveFormat(); });
   body.addView(box);
  }
  body.addView(action(tr("Varsayılan biçim"), () -> { chosenColor = -1; formatBold = formatItalic = formatUnder = false; saveFormat(); dialog.dismiss(); }));
  compact(dialog, 320);
 }

 void refresh() {
  IrcService service = IrcService.instance;
  if (service == null) { if (composerService != null) resetComposer(); status.setText(tr("Bağlı değil")); return; }
  if (home != null) return;
  syncComposer(service, service.active);
  updatePmList(service);
  refreshTabletNav(service);
  status.setText((service.tls ? "🔒 TLS • " : "🔓 " + service.port + tr(" • Şifresiz • "))
    + displayStatus(service.status));
  collision(service); int unread = 0;
  for (Map.Entry<String,Integer> entry:service.unread.entrySet())
   if (!entry.getKey().startsWith("#")&&!entry.getKey().equals("Sunucu")) unread+=entry.getValue();
  inbox.setText(service.privateMessagesEnabled()
   ? tr("Mesajlar") + (unread > 0 ? " (" + unread + ")" : "") : tr("Özel kapalı"));
  inbox.setTextColor(unread > 0 ? 0xffc62828 : -15258816);
  if (!service.registrationResult.isEmpty()) {
   String result = service.registrationResult; service.registrationResult = "";
   new StyledDialogBuilder().setTitle(tr("NickServ kayıt sonucu")).setMessage(result).setPositiveButton(tr("Tamam"), null).show();
  }
  if (!service.whoisResult.isEmpty()) {
   String whois = service.whoisResult; service.whoisResult = "";
   new StyledDialogBuilder().setTitle(tr("Kullanıcı bilgileri")).setMessage(whois).setPositiveButton(tr("Kapat"), null).show();
  }
  String active = service.active;
  boolean direct = !active.startsWith("#") && !active.equals("Sunucu");
  conversation.setText(direct ? tr("Özel sohbet • ") + active
    + (service.offline.contains(active) ? tr(" • Çıkış yaptı") : "")
    : active.equals("Sunucu") ? tr("Sunucu") : active);
  message.setHint(direct ? active + tr(" kişisine yaz...") : tr("Mesaj veya /komut"));

  StringBuilder tabState = new StringBuilder(active);
  for (String key : service.logs.keySet()) {
   if (!key.startsWith("#") && !key.equals("Sunucu")) continue;
   tabState.append("|") .append(key).append(":")
    .append(service.unread.getOrDefault(key, 0) > 0);
  }
  if (!tabState.toString().equals(tabsSignature)) {
   tabsSignature = tabState.toString();
   tabs.removeAllViews();
   for (String key : service.logs.keySet()) {
    if (!key.startsWith("#") && !key.equals("Sunucu")) continue;
    TextView tab = action(key.equals("Sunucu") ? tr("Sunucu") : key, () -> service.open(key));
    tab.setTextColor(key.equals(active) ? Color.WHITE : -15258816);
    if (service.unread.getOrDefault(key, 0) > 0) tab.setTextColor(0xffc62828);
    if (key.equals(active)) tab.setBackground(shape(accent, 8));
    tab.setPadding(dp(10), 0, dp(10), 0);
    if (key.startsWith("#")) tab.setOnLongClickListener(v -> { service.open(key); channelMenu(); return true; });
    LinearLayout.LayoutParams parameters = new LinearLayout.LayoutParams(-2, dp(34));
    parameters.setMargins(dp(1), dp(2), dp(1), dp(2));
    tabs.addView(tab, parameters);
    if (!key.equals("Sunucu")) {
     tabs.addView(action("×", () -> service.closeTab(key)), new LinearLayout.LayoutParams(dp(26), dp(34)));
    }
   }
  }

  StringBuilder log = service.logs.computeIfAbsent(active, value -> new StringBuilder());
  int start = Math.max(0, log.length() - 18000);
  if (start > 0) {
   int lineEnd = log.indexOf("\n", start);
   if (lineEnd >= 0) start = lineEnd + 1;
  }
  String text = log.substring(start);
  if (!text.equals(lastText) || !active.equals(lastActive)) {
   boolean changedConversation = !active.equals(lastActive);
   chat.setText(styled(text));
   scroll.contentChanged(changedConversation);
   lastText = text; lastActive = active;
  }
  boolean channel = active.startsWith("#");
  side.setVisibility(showPeople && channel ? View.VISIBLE : View.GONE);
  if (channel && showPeople) {
   String query = nickSearch.getText().toString().toLowerCase(Locale.ROOT);
   long version = service.namesRevision;
   if (namesService != service || !active.equals(namesChannel)
     || !query.equals(namesQuery) || version != namesVersion) {
    namesService = service; namesChannel = active; namesQuery = query; namesVersion = version;
    TreeSet<String> all = service.users(active);
    count.setText("Online (" + all.size() + ")");
    ArrayList<String> filtered = new ArrayList<>(all);
    filtered.sort(Comparator.comparingInt((String value) -> {
     int rank = value.isEmpty() ? -1 : "~&@%+".indexOf(value.charAt(0));
     return rank < 0 ? 5 : rank;
    }).thenComparing(String.CASE_INSENSITIVE_ORDER));
    filtered.removeIf(value -> !service.bare(value).toLowerCase(Locale.ROOT).contains(query));
    if (!displayedNames.equals(filtered)) {
     displayedNames.clear(); displayedNames.addAll(filtered); peopleAdapter.notifyDataSetChanged();
    }
   }
  }
  if (awaitList && service.listReady) showList(service);
 }

 void completeNick() {
  IrcService service = IrcService.instance;
  if (service == null || !service.active.startsWith("#")) {
   Toast.makeText(this, tr("Nick tamamlama için kanal seçin"), Toast.LENGTH_SHORT).show();
   return;
  }
  String text = message.getText().toString();
  int cursor = message.getSelectionEnd(); if (cursor < 0) cursor = text.length();
  boolean sameContext = text.equals(completionText) && cursor == completionEnd
    && service.active.equals(completionChannel);
  if (!sameContext) {
   completionStart = cursor;
   while (completionStart > 0 && !Character.isWhitespace(text.charAt(completionStart - 1))) completionStart--;
   completionEnd = cursor;
   while (completionEnd < text.length() && !Character.isWhitespace(text.charAt(completionEnd))) completionEnd++;
   completionPrefix = text.substring(completionStart, cursor); completionIndex = -1;
   completionChannel = service.active;
  }
  if (completionPrefix.isEmpty() || completionPrefix.startsWith("/")) return;
  TreeSet<String> matches = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
  for (String user : service.users(service.active)) {
   String bare = service.bare(user);
   if (bare.regionMatches(true, 0, completionPrefix, 0, completionPrefix.length())) matches.add(bare);
  }
  if (matches.isEmpty()) { Toast.makeText(this, tr("Eşleşen nick yok"), Toast.LENGTH_SHORT).show(); return; }
  ArrayList<String> values = new ArrayList<>(matches);
  completionIndex = (completionIndex + 1) % values.size();
  String replacement = values.get(completionIndex);
  String tail = text.substring(completionEnd);
  if (tail.isEmpty() || !Character.isWhitespace(tail.charAt(0))) replacement += " ";
  message.getText().replace(completionStart, completionEnd, replacement);
  completionEnd = completionStart + replacement.length();
  message.setSelection(completionEnd);
  completionText = message.getText().toString();
 }

 void submit() {
  IrcService service = IrcService.instance;
  if (service != null && syncComposer(service, service.active)) return;
  String input = message.getText().toString().trim();
  if (input.isEmpty()) return;
  if (service == null || !service.registered && !input.toLowerCase(Locale.ROOT).startsWith("/nick ")) {
   Toast.makeText(this, tr("Önce bağlan"), Toast.LENGTH_SHORT).show();
   return;
  }
  if (!service.wireCharset.newEncoder().canEncode(input)) {
   message.setError(tr("Bu kodlama bazı karakterleri desteklemiyor. Sunucu kodlamasını kontrol edin."));
   return;
  }
  if (input.getBytes(service.wireCharset).length > 400) {
   message.setError(tr("Mesaj çok uzun"));
   return;
  }
  if (!input.startsWith("/") && service.active.equals("Sunucu")) {
   Toast.makeText(this, tr("Önce kanal seç"), Toast.LENGTH_SHORT).show();
   return;
  }
  if (!input.startsWith("/")) {
   String prefix = (chosenColor < 0 ? "" : "\u0003" + String.format(Locale.ROOT, "%02d", chosenColor))
     + (formatBold ? "\u0002" : "") + (formatItalic ? "\u001d" : "") + (formatUnder ? "\u001f" : "");
   if (!prefix.isEmpty()) input = prefix + input + "\u000f";
  }
  service.submit(input); message.setText(""); completionText = ""; completionEnd = -1;
 }

 @Override public void onBackPressed() {
  if (home != null) super.onBackPressed(); else confirmQuit();
 }

 void updateStyledTitle(AlertDialog dialog, CharSequence title) {
  dialog.setTitle(title);
  Window window = dialog.getWindow();
  if (window == null) return;
  View view = window.getDecorView().findViewWithTag("styled_dialog_heading");
  if (view instanceof TextView) ((TextView) view).setText(title);
 }

 void showStyled(AlertDialog dialog) {
  dialog.show();
  Window window = dialog.getWindow();
  if (window == null) return;
  boolean formDialog = window.getDecorView().findViewWithTag("styled_dialog_form") != null;
  boolean large = getResources().getConfiguration().smallestScreenWidthDp >= 600;
  styleDialogWindow(dialog, formDialog ? (large ? 520 : 390)
   : (large ? 380 : 330));
 }

 void styleDialogWindow(AlertDialog dialog, int maxWidthDp) {
  Window window = dialog.getWindow();
  if (window == null) return;
  window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
  View decor = window.getDecorView();
  int panelId = getResources().getIdentifier("parentPanel", "id", "android");
  View panel = panelId == 0 ? null : decor.findViewById(panelId);
  if (panel == null) panel = decor.findViewById(android.R.id.content);
  if (panel != null) { panel.setBackground(shape(Color.WHITE, 16)); panel.setClipToOutline(true); }
  decor.setOutlineProvider(new ViewOutlineProvider() {
   @Override public void getOutline(View view, Outline outline) {
    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), dp(16));
   }
  });
  decor.setClipToOutline(true);
  int screenWidth = dp(Math.max(1, getResources().getConfiguration().screenWidthDp - 32));
  window.setLayout(Math.min(dp(maxWidthDp), screenWidth), ViewGroup.LayoutParams.WRAP_CONTENT);
  for (int button : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE,
    AlertDialog.BUTTON_NEUTRAL}) {
   Button value = dialog.getButton(button);
   if (value != null) value.setTextColor(accent);
  }
 }
 void compact(AlertDialog dialog, int maxWidthDp) {
  showStyled(dialog);
  styleDialogWindow(dialog, maxWidthDp);
 }
 ImageButton paletteButton(){
  ImageButton button=new ImageButton(this);
  button.setImageResource(R.drawable.ic_palette);
  button.setBackground(shape(panel,10));
  button.setPadding(dp(9),dp(9),dp(9),dp(9));
  button.setScaleType(ImageView.ScaleType.FIT_CENTER);
  button.setContentDescription(tr("Yazı rengi")); button.setOnClickListener(view->colors());
  return button;
 }
 void loadFormat(){
  SharedPreferences p=getSharedPreferences("format_v101",MODE_PRIVATE);
  chosenColor=p.getInt("color",-1); formatBold=p.getBoolean("bold",false);
  formatItalic=p.getBoolean("italic",false); formatUnder=p.getBoolean("under",false);
  applyFormat();
 }
 void applyFormat(){
  message.setTextColor(chosenColor>=0&&chosenColor<16?
   readable(IRC_COLORS[chosenColor],Color.WHITE):-15258816);
  message.setTypeface(null,formatBold&&formatItalic?Typeface.BOLD_ITALIC:
   formatBold?Typeface.BOLD:formatItalic?Typeface.ITALIC:Typeface.NORMAL);
  message.setPaintFlags(formatUnder?message.getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG:
   message.getPaintFlags()&~Paint.UNDERLINE_TEXT_FLAG);
 }
 void saveFormat(){
  getSharedPreferences("format_v101",MODE_PRIVATE).edit()
   .putInt("color",chosenColor).putBoolean("bold",formatBold)
   .putBoolean("italic",formatItalic).putBoolean("under",formatUnder).apply();
  applyFormat();
 }

 void toggleIgnore(IrcService service, String nick) {
  boolean added = service.ignored.add(nick);
  if (!added) service.ignored.remove(nick);
  service.getSharedPreferences("ignore_v101", MODE_PRIVATE).edit().putStringSet("nicks", new HashSet<>(service.ignored)).apply();
  Toast.makeText(this, nick + tr(added ? " engellendi." : " engeli kaldırıldı."), Toast.LENGTH_SHORT).show();
 }

 void channelMenu() {
  IrcService service = IrcService.instance; if (service == null || !service.active.startsWith("#")) return;
  String channel = service.active;
  new StyledDialogBuilder().setTitle(channel).setItems(new String[]{tr("Topic değiştir"), tr("Kanal yönetimi"), tr("Ban listesi"), tr("Sohbeti temizle"), tr("Kanaldan ayrıl")}, (d, i) -> {
   if (i == 0) {
    EditText topic = field(tr("Kanal konusu"), false); topic.setSingleLine(false); topic.setText(service.topics.getOrDefault(channel, ""));
    new StyledDialogBuilder().setTitle(tr("Topic değiştir • ") + channel).setView(topic).setNegativeButton(tr("İptal"), null).setPositiveButton(tr("Kaydet"), (x, y) -> service.send("TOPIC " + channel + " :" + topic.getText().toString())).show();
   } else if (i == 1) manage(service, false); else if (i == 2) { service.send("MODE " + channel + " +b"); service.open("Sunucu"); }
   else if (i == 3) service.submit("/clear"); else service.closeTab(channel);
  }).show();
 }

 void loadPolicyHtml(WebView view, String page) {
  try (InputStream input = getAssets().open("policies/" + page);
   ByteArrayOutputStream output = new ByteArrayOutputStream()) {
   byte[] buffer = new byte[4096];
   int length;
   while ((length = input.read(buffer)) != -1) output.write(buffer, 0, length);
   view.loadDataWithBaseURL("https://appassets.androidplatform.net/policies/" + page,
    output.toString("UTF-8"), "text/html", "UTF-8", null);
  } catch (IOException error) {
   Toast.makeText(this, tr("Belge açılamadı"), Toast.LENGTH_LONG).show();
  }
 }

 String policyTitle(String page) {
  return tr(page.startsWith("kosullar") ? "Kullanım koşulları"
   : page.startsWith("guvenlik") ? "Çocuk güvenliği standartları" : "Gizlilik politikası");
 }
 void policyPage(String page) { policyPage(page, null); }
 void policyPage(String page, Runnable accepted) {
  String resolved = PolicyPages.localized(page, language());
  if (resolved == null) return;
  WebView pageView = new WebView(this);
  pageView.getSettings().setJavaScriptEnabled(false);
  pageView.getSettings().setAllowContentAccess(false);
  pageView.getSettings().setAllowFileAccess(false);
  pageView.getSettings().setBlockNetworkLoads(true);
  boolean consent = accepted != null;
  AlertDialog.Builder dialogBuilder = new StyledDialogBuilder()
   .setTitle(consent ? tr("Kullanım koşulları • 18+") : policyTitle(resolved)).setView(pageView);
  if (consent) dialogBuilder.setNegativeButton(tr("Vazgeç"), null)
   .setPositiveButton(tr("Kabul et ve devam"), (dialog, which) -> accepted.run());
  else dialogBuilder.setPositiveButton(tr("Kapat"), null);
  AlertDialog dialog = dialogBuilder.create();
  pageView.setWebViewClient(new WebViewClient() {
   @Override public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
    if (!request.isForMainFrame()) return true;
    Uri uri = request.getUrl();
    String url = uri.toString();
    if (url.startsWith("https://appassets.androidplatform.net/policies/")
      && PolicyPages.isPage(url.substring("https://appassets.androidplatform.net/policies/".length()))) {
     String next = PolicyPages.localized(url.substring("https://appassets.androidplatform.net/policies/".length()), language());
     boolean terms = next.startsWith("kosullar");
     updateStyledTitle(dialog, consent && terms ? tr("Kullanım koşulları • 18+")
      : policyTitle(next));
     if (consent) dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(terms);
     loadPolicyHtml(view, next);
    } else if (url.startsWith(SUPPORT)
      && PolicyPages.isPage(url.substring(SUPPORT.length()))) {
     String localized=PolicyPages.localized(url.substring(SUPPORT.length()),language());
     try { startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SUPPORT + localized))); }
     catch (Exception error) { Toast.makeText(MainActivity.this, tr("Tarayıcı açılamadı"), Toast.LENGTH_SHORT).show(); }
    } else if ((SUPPORT + "index.php").equals(uri.buildUpon()
      .clearQuery().fragment(null).build().toString())) {
     String type = uri.getQueryParameter("type");
     if ("delete".equals(type)) {
      dialog.dismiss(); deletionForm("");
     } else if ("report".equals(type) || "safety".equals(type)) {
      dialog.dismiss(); reportForm("", "", "", type);
     } else try { startActivity(new Intent(Intent.ACTION_VIEW,
      uri.buildUpon().clearQuery().appendQueryParameter("lang", language()).build())); }
      catch (Exception error) { Toast.makeText(MainActivity.this, tr("Tarayıcı açılamadı"), Toast.LENGTH_SHORT).show(); }
    } else if (url.equals("mailto:info@network.example")) {
     try { startActivity(new Intent(Intent.ACTION_VIEW, uri)); }
     catch (Exception error) { Toast.makeText(MainActivity.this, tr("Tarayıcı açılamadı"), Toast.LENGTH_SHORT).show(); }
    }
    return true;
   }
  });
  dialog.setOnDismissListener(ignored -> {
   pageView.stopLoading();
   if (pageView.getParent() instanceof ViewGroup) ((ViewGroup) pageView.getParent()).removeView(pageView);
   pageView.destroy();
  });
  showStyled(dialog);
  if (dialog.getWindow() != null) dialog.getWindow().setLayout(
   Math.min(dp(860), dp(Math.max(1, getResources().getConfiguration().screenWidthDp - 24))),
   dp(Math.max(120, (int)(getResources().getConfiguration().screenHeightDp * .85f))));
  loadPolicyHtml(pageView, resolved);
 }

 void openSupportDeletion() {
  try { startActivity(new Intent(Intent.ACTION_VIEW,
   Uri.parse(SUPPORT + "index.php?type=delete&lang=" + language()))); }
  catch (Exception error) { Toast.makeText(this, tr("Tarayıcı açılamadı"), Toast.LENGTH_SHORT).show(); }
 }
 void deletionForm(String prefilledNick) {
  IrcService service = IrcService.instance;
  if (service != null && service.desired && !MAIN_HOST.equalsIgnoreCase(service.host)
    && !"network.example".equalsIgnoreCase(service.host)) {
   new StyledDialogBuilder().setTitle(tr("Harici sunucu hesabı"))
    .setMessage(tr("Bu sunucudaki IRC hesabını yalnızca ilgili sunucu işletmecisi silebilir. Sohbet.Gen.TR destek formu yalnızca kendi sunucumuzdaki hesaplar içindir."))
    .setPositiveButton(tr("Tamam"), null).show();
   return;
  }
  LinearLayout body = vertical(); body.setPadding(dp(16), 0, dp(16), 0);
  EditText nick = field(tr("Kayıtlı nick"), false), email = field(tr("Hesaba kayıtlı e-posta"), false);
  nick.setText(prefilledNick);
  body.addView(text(tr("Hesap ve ilişkili verilerin silinmesini talep edin. Yönetim hesap sahipliğini doğruladıktan sonra işlem yapar. Şifrenizi göndermeyin."), 13));
  body.addView(nick); body.addView(email);
  AlertDialog dialog = new StyledDialogBuilder().setTitle(tr("Hesabımı sil")).setView(body)
   .setNegativeButton(tr("İptal"), null).setNeutralButton(tr("Web üzerinden"), (d, i) -> openSupportDeletion())
   .setPositiveButton(tr("Talep gönder"), null).create();
  dialog.setOnShowListener(shown -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
   String typedNick = nick.getText().toString().trim(), typedEmail = email.getText().toString().trim();
   if (!token(typedNick) || !Patterns.EMAIL_ADDRESS.matcher(typedEmail).matches()) {
    email.setError(tr("Nick ve geçerli e-posta gerekli"));
    return;
   }
   new StyledDialogBuilder().setMessage(tr("Bu talep hesabınızın ve ilgili verilerin silinmesi içindir. Devam edilsin mi?"))
    .setNegativeButton(tr("İptal"), null).setPositiveButton(tr("Onayla"), (d, i) -> {
     dialog.dismiss();
     sendSupport("delete", typedNick, typedEmail, "", "",
      "Hesap ve ilişkili verileri silme talebi");
    }).show();
  }));
  showStyled(dialog);
 }

 void reportRecent() {
  IrcService service = IrcService.instance; if (service == null || service.active.equals("Sunucu")) { Toast.makeText(this, tr("Önce bir sohbet seçin"), Toast.LENGTH_SHORT).show(); return; }
  String channel = service.active; StringBuilder log = service.logs.get(channel); ArrayList<String> lines = new ArrayList<>();
  if (log != null) {
   String[] values = log.toString().split("\n");
   for (int i = values.length - 1; i >= 0 && lines.size() < 40; i--) if (values[i].contains("<") && values[i].contains(">")) lines.add(service.clean(values[i]));
  }
  if (lines.isEmpty()) { reportForm(channel.startsWith("#")?"":channel,channel,""); return; }
  new StyledDialogBuilder().setTitle(tr("Şikâyet edilecek mesajı seçin")).setItems(lines.toArray(new String[0]), (d, i) -> {
   String line = lines.get(i); int open = line.indexOf('<'), close = line.indexOf('>', open + 1);
   reportForm(close > open ? line.substring(open + 1, close) : "", channel, line);
  }).setNegativeButton(tr("İptal"), null).show();
 }

 void reportForm(String prefill, String channel, String quotedLine) { reportForm(prefill, channel, quotedLine, "report"); }
 void reportForm(String prefill, String channel, String quotedLine, String reportType) {
  LinearLayout body = vertical(); body.setPadding(dp(16), 0, dp(16), 0);
  EditText nick = field(tr("Şikâyet edilen nick"), false), reason = field(tr("Şikâyet nedeni"), false);
  nick.setText(prefill); reason.setSingleLine(false);
  body.addView(nick); if (!quotedLine.isEmpty()) body.addView(text(quotedLine, 12)); body.addView(reason);
  body.addView(text(tr("Seçilen mesaj, nick, sohbet adı ve açıklama moderasyon ekibine gönderilir. Şifre veya özel bilgi eklemeyin."), 12));
  AlertDialog dialog = new StyledDialogBuilder().setTitle(tr(reportType.equals("safety")
   ? "Çocuk güvenliği bildirimi" : "Şikâyet et")).setView(body)
   .setNegativeButton(tr("İptal"), null).setPositiveButton(tr("Gönder"), null).create();
  dialog.setOnShowListener(shown -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
   String typedNick = nick.getText().toString().trim(), typedReason = reason.getText().toString().trim();
   if (!token(typedNick) || typedReason.isEmpty()) { reason.setError(tr("Nick ve neden gerekli")); return; }
   IrcService service = IrcService.instance;
   dialog.dismiss();
   sendSupport(reportType, service == null ? "" : service.nick, "", typedNick, channel,
    (service == null ? "" : "IRC sunucusu: " + service.host + ":" + service.port + "\n") + typedReason + (quotedLine.isEmpty() ? "" : "\nMesaj: " + quotedLine));
  }));
  showStyled(dialog);
 }

 void sendSupport(String type, String nick, String email, String target, String channel, String detail) {
  new Thread(() -> {
   String result;
   try {
    String[] keys = {"type", "nick", "email", "target", "channel", "detail"};
    String[] values = {type, nick, email, target, channel, detail};
    StringBuilder payload = new StringBuilder();
    for (int i = 0; i < keys.length; i++) {
     if (i > 0) payload.append('&');
     payload.append(keys[i]).append('=').append(URLEncoder.encode(values[i], "UTF-8"));
    }
    HttpsURLConnection connection = (HttpsURLConnection) new URL(SUPPORT
      + "index.php?lang=" + language()).openConnection();
    connection.setInstanceFollowRedirects(false);
    connection.setConnectTimeout(12000);
    connection.setReadTimeout(12000);
    connection.setRequestMethod("POST");
    connection.setDoOutput(true);
    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
    connection.setRequestProperty("Accept", "application/json");
    try (java.io.OutputStream output = connection.getOutputStream()) {
     output.write(payload.toString().getBytes(StandardCharsets.UTF_8));
    }
    try {
     if (connection.getResponseCode() != 201) throw new IOException("Talep kabul edilmedi");
     try (InputStream input = connection.getInputStream();
      ByteArrayOutputStream output = new ByteArrayOutputStream()) {
      byte[] buffer = new byte[512]; int read;
      while ((read = input.read(buffer)) != -1 && output.size() < 4096)
       output.write(buffer, 0, read);
      JSONObject response = new JSONObject(output.toString("UTF-8"));
      String id = response.optString("id", "");
      if (!response.optBoolean("ok") || !id.matches("[a-f0-9]{24}"))
       throw new IOException("Yanıt doğrulanamadı");
      result = tr("Talep alındı. Takip numarası: ") + id;
     }
    } finally { connection.disconnect(); }
   } catch (Exception error) {
    result = tr("Talep gönderilemedi. İnternet bağlantısını kontrol edin veya web destek sayfasını kullanın.");
   }
   String message = result;
   runOnUiThread(() -> {
    if (!isFinishing() && !isDestroyed())
     new StyledDialogBuilder().setTitle(tr("Destek")).setMessage(message)
      .setPositiveButton(tr("Tamam"), null).show();
   });
  }).start();
 }

 private final class StyledDialogBuilder extends AlertDialog.Builder {
  private CharSequence headingText = "Sohbet.Gen.TR";
  private boolean customContent = false;

  StyledDialogBuilder() { super(MainActivity.this); }

  @Override public AlertDialog.Builder setTitle(CharSequence text) {
   headingText = text;
   return super.setTitle(text);
  }

  @Override public AlertDialog.Builder setView(View view) {
   customContent = true;
   return super.setView(view);
  }

  @Override public AlertDialog create() {
   LinearLayout heading = new LinearLayout(MainActivity.this);
   heading.setGravity(Gravity.CENTER_VERTICAL);
   heading.setPadding(dp(12), dp(3), dp(4), dp(3));

   GradientDrawable background = new GradientDrawable();
   background.setColor(accent);
   float radius = dp(16);
   background.setCornerRadii(new float[]{radius, radius, radius, radius,
    0, 0, 0, 0});
   heading.setBackground(background);

   TextView label = text("", 17);
   label.setText(headingText);
   label.setTag("styled_dialog_heading");
   label.setTextColor(Color.WHITE);
   bold(label);
   heading.addView(label, new LinearLayout.LayoutParams(0, -2, 1));

   TextView close = text("×", 26);
   close.setTextColor(Color.WHITE);
   close.setGravity(Gravity.CENTER);
   close.setContentDescription(tr("Kapat"));
   close.setBackground(new RippleDrawable(ColorStateList.valueOf(0x33ffffff),
    null, shape(Color.WHITE, 12)));
   heading.addView(close, new LinearLayout.LayoutParams(dp(48), dp(48)));

   super.setCustomTitle(heading);
   AlertDialog dialog = super.create();
   close.setOnClickListener(view -> dialog.cancel());
   heading.setTag(customContent ? "styled_dialog_form" : "styled_dialog_list");
   return dialog;
  }

  @Override public AlertDialog show() {
   AlertDialog dialog = create();
   showStyled(dialog);
   return dialog;
  }
 }

 private final class ChatScroll extends ScrollView {
  private boolean follow = true, layingOut = false;

  ChatScroll() {
   super(MainActivity.this);
   setFillViewport(true);
   setClipToPadding(true);
  }

  private int endY() {
   if (getChildCount() == 0) return 0;
   return Math.max(0, getChildAt(0).getHeight()
    - (getHeight() - getPaddingTop() - getPaddingBottom()));
  }

  private boolean nearEnd() {
   return endY() - getScrollY() <= dp(24);
  }

  void latest() {
   follow = true;
   scrollTo(0, endY());
   updateJump();
   requestLayout();
  }

  void contentChanged(boolean channelChanged) {
   if (channelChanged) follow = true;
   requestLayout();
   updateJump();
  }

  private void updateJump() {
   if (jumpLatest != null) {
    int visibility = follow ? View.GONE : View.VISIBLE;
    if (jumpLatest.getVisibility() != visibility) jumpLatest.setVisibility(visibility);
   }
  }

  @Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
   int previousY = getScrollY();
   boolean shouldFollow = follow;
   layingOut = true;
   try {
    super.onLayout(changed, left, top, right, bottom);
    scrollTo(0, shouldFollow ? endY() : Math.min(previousY, endY()));
   } finally { layingOut = false; }
   follow = shouldFollow || nearEnd();
   updateJump();
  }

  @Override protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
   super.onScrollChanged(left, top, oldLeft, oldTop);
   if (!layingOut && top != oldTop) {
    follow = nearEnd();
    updateJump();
   }
  }
 }
}
