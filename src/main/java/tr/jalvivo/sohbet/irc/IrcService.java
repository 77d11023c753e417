package tr.jalvivo.sohbet.irc;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/** The IRC connection: one socket read on its own thread, every line handled on the main thread. */
public class IrcService extends Service {
 static IrcService instance;
 static Runnable observer;
 static ToneGenerator tone;
 String active = "Sunucu", nick = "", host = "", status = "Bağlı değil", collision = "",
   registrationResult = "", whoisResult = "";
 boolean visible, desired, registered, oper, tls, listReady, hideJoinPart;
 int port;
 long namesRevision;
 Charset wireCharset = StandardCharsets.UTF_8;
 final Map<String, Integer> unread = new HashMap<>();
 final LinkedHashMap<String, StringBuilder> logs = new LinkedHashMap<>();
 final Set<String> ignored = new HashSet<>(), offline = new HashSet<>();
 final Map<String, String> channels = new LinkedHashMap<>(), topics = new HashMap<>();
 final Map<String, TreeSet<String>> names = new HashMap<>(), pendingNames = new HashMap<>();
 final Handler main = new Handler(Looper.getMainLooper());
 final ExecutorService writer = Executors.newSingleThreadExecutor();
 final StringBuilder whois = new StringBuilder();
 volatile Socket socket;
 String encoding = "Otomatik", alt = "", password = "", channelsToJoin = "", registerPassword = "", registerEmail = "";
 long registerSent;
 boolean notifyQueued;

 @Override public IBinder onBind(Intent intent) { return null; }
 @Override public void onCreate() {
  super.onCreate();
  instance = this; visible = observer != null;
  ignored.addAll(getSharedPreferences("ignore_v101", MODE_PRIVATE).getStringSet("nicks", new HashSet<>()));
  logs.put("Sunucu", new StringBuilder());
 }
 @Override public void onDestroy() {
  if (desired) disconnect();
  if (instance == this) instance = null;
  writer.shutdown();
  changed();
  super.onDestroy();
 }

 String tr(String text) {
  return UiLanguage.translate(UiLanguage.resolve(getSharedPreferences("language_v107", MODE_PRIVATE)
   .getString("selected", "auto"), Locale.getDefault().getLanguage()), text);
 }

 @Override public int onStartCommand(Intent intent, int flags, int id) {
  if (intent == null || intent.getStringExtra("host") == null) { stopSelf(); return START_NOT_STICKY; }
  if (desired) disconnect();
  host = intent.getStringExtra("host"); port = intent.getIntExtra("port", 6667);
  tls = intent.getBooleanExtra("tls", false); nick = intent.getStringExtra("nick");
  password = extra(intent, "password"); alt = extra(intent, "alt");
  channelsToJoin = extra(intent, "channels"); encoding = intent.getStringExtra("encoding");
  registerPassword = extra(intent, "registerPassword"); registerEmail = extra(intent, "registerEmail");
  wireCharset = encoding == null || encoding.equals("Otomatik") ? StandardCharsets.UTF_8 : Charset.forName(encoding);
  hideJoinPart = getSharedPreferences("format_v101", MODE_PRIVATE).getBoolean("hideJoinPart", false);
  String serverPassword = extra(intent, "serverPassword");
  desired = true; registered = false; oper = false; status = "Bağlanıyor…";
  logs.computeIfAbsent("Sunucu", key -> new StringBuilder());
  startForeground(2, notification(tr("IRC bağlantısı"), "IRC bağlantısı", nick + " • " + host, null));
  line("Sunucu", host + ":" + port + (tls ? " (TLS)" : ""));
  new Thread(() -> run(serverPassword), "irc-" + host).start();
  changed();
  return START_NOT_STICKY;
 }
 static String extra(Intent intent, String name) {
  String value = intent.getStringExtra(name); return value == null ? "" : value;
 }

 void run(String serverPassword) {
  Socket connection = null;
  try {
   socket = connection = tls ? SSLSocketFactory.getDefault().createSocket() : new Socket();
   connection.connect(new InetSocketAddress(host, port), 15000);
   if (connection instanceof SSLSocket) {
    SSLSocket secure = (SSLSocket) connection;
    SSLParameters parameters = secure.getSSLParameters();
    parameters.setEndpointIdentificationAlgorithm("HTTPS"); secure.setSSLParameters(parameters);
    secure.startHandshake();
   }
   if (!serverPassword.isEmpty()) send("PASS " + serverPassword);
   send("NICK " + nick);
   send("USER " + nick + " 0 * :Sohbet.Gen.TR IRC");
   InputStream input = connection.getInputStream();
   ByteArrayOutputStream buffer = new ByteArrayOutputStream();
   for (int b; (b = input.read()) != -1;) {
    if (b != '\n') { buffer.write(b); continue; }
    String text = decode(buffer.toByteArray()); buffer.reset();
    main.post(() -> handle(text.endsWith("\r") ? text.substring(0, text.length() - 1) : text));
   }
   throw new IOException("EOF");
  } catch (Exception error) {
   Socket failed = connection;
   main.post(() -> {
    if (failed != socket || !desired) return;
    desired = false; registered = false; oper = false; status = "Bağlı değil";
    line("Sunucu", tr("Bağlı değil") + ": " + error.getMessage());
   });
  }
 }
 String decode(byte[] data) {
  if (!encoding.equals("Otomatik")) return new String(data, wireCharset);
  try {
   return StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
    .onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(data)).toString();
  } catch (CharacterCodingException notUtf8) { return new String(data, Charset.forName("windows-1254")); }
 }

 /** One command a line: a line break in typed or pasted text becomes a space, so it can't start another command. */
 void send(String text) {
  String raw = text.replaceAll("[\r\n]+", " ");
  if (raw.regionMatches(true, 0, "PRIVMSG NickServ :REGISTER ", 0, 27)) registerSent = System.currentTimeMillis();
  Socket target = socket;
  if (target == null || writer.isShutdown()) return;
  writer.execute(() -> {
   try { OutputStream output = target.getOutputStream(); output.write((raw + "\r\n").getBytes(wireCharset)); output.flush(); }
   catch (IOException ignored) {}
  });
 }
 void disconnect() {
  desired = false; registered = false; oper = false; status = "Bağlı değil";
  Socket closing = socket; socket = null;
  if (closing != null && !writer.isShutdown()) writer.execute(() -> {
   try { closing.getOutputStream().write("QUIT :Sohbet.Gen.TR IRC\r\n".getBytes(wireCharset)); } catch (IOException ignored) {}
   try { closing.close(); } catch (IOException ignored) {}
  });
  changed();
 }

 void changed() {
  if (notifyQueued) return;
  notifyQueued = true;
  main.post(() -> { notifyQueued = false; Runnable run = observer; if (run != null) run.run(); });
 }
 String time() { return new SimpleDateFormat("HH:mm", Locale.ROOT).format(new Date()); }
 void line(String key, String text) {
  logs.computeIfAbsent(key, value -> new StringBuilder()).append(time()).append(' ').append(text).append('\n');
  if (!key.equals(active) || !visible) unread.merge(key, 1, Integer::sum);
  changed();
 }
 void lineIfOpen(String key, String text) { if (logs.containsKey(key)) line(key, text); }

 void open(String key) {
  active = key; logs.computeIfAbsent(key, value -> new StringBuilder()); unread.remove(key); changed();
 }
 void closeTab(String key) {
  if (key.startsWith("#") && registered) send("PART " + key);
  logs.remove(key); unread.remove(key); offline.remove(key);
  if (key.equals(active)) active = "Sunucu";
  changed();
 }
 String bare(String nick) {
  int i = 0; while (i < nick.length() && "~&@%+".indexOf(nick.charAt(i)) >= 0) i++;
  return nick.substring(i);
 }
 TreeSet<String> users(String channel) { return names.getOrDefault(channel, new TreeSet<>()); }
 void requestWhois(String target) { whois.setLength(0); send("WHOIS " + target); }
 String clean(String line) { return line.replaceAll("\u0003(\\d{1,2}(,\\d{1,2})?)?|[\u0002\u000f\u0016\u001d\u001f]", ""); }
 boolean privateMessagesEnabled() { return getSharedPreferences("privacy_v101", MODE_PRIVATE).getBoolean("privateMessages", true); }
 void setPrivateMessagesEnabled(boolean enabled) {
  getSharedPreferences("privacy_v101", MODE_PRIVATE).edit().putBoolean("privateMessages", enabled).apply(); changed();
 }
 boolean isIgnored(String who) {
  for (String value : ignored) if (value.equalsIgnoreCase(who)) return true;
  return false;
 }

 void submit(String input) {
  String[] parts = input.split(" ", 2);
  String command = parts[0].toLowerCase(Locale.ROOT), rest = parts.length > 1 ? parts[1].trim() : "";
  if (command.equals("/clear")) { StringBuilder log = logs.get(active); if (log != null) log.setLength(0); changed(); }
  else if (command.equals("/nick") && !rest.isEmpty()) send("NICK " + rest.split(" ")[0]);
  else if (command.equals("/me") && !active.equals("Sunucu")) {
   send("PRIVMSG " + active + " :\u0001ACTION " + rest + "\u0001"); line(active, "* " + nick + " " + rest);
  } else if (command.equals("/msg") && rest.contains(" ")) {
   String target = rest.substring(0, rest.indexOf(' ')), text = rest.substring(rest.indexOf(' ') + 1);
   send("PRIVMSG " + target + " :" + text);
   line(target.startsWith("#") || PrivateMessagePolicy.isPrivateConversation(target) ? target : "Sunucu", "<" + nick + "> " + text);
  } else if (command.equals("/join") && !rest.isEmpty()) send("JOIN " + (rest.startsWith("#") ? rest : "#" + rest));
  else if (command.equals("/part")) {
   String channel = rest.startsWith("#") ? rest.split(" ")[0] : active;
   if (channel.startsWith("#")) send("PART " + channel);
  } else if (input.startsWith("/")) send(input.substring(1));
  else if (!active.equals("Sunucu")) { send("PRIVMSG " + active + " :" + input); line(active, "<" + nick + "> " + input); }
 }

 /** One line from the server: [@tags] [:prefix] COMMAND params [:trailing]. */
 void handle(String raw) {
  String text = raw;
  if (text.startsWith("@")) text = text.substring(text.indexOf(' ') + 1);
  String prefix = "";
  if (text.startsWith(":")) { int space = text.indexOf(' '); prefix = text.substring(1, space); text = text.substring(space + 1); }
  List<String> params = new ArrayList<>();
  while (!text.isEmpty()) {
   if (text.startsWith(":")) { params.add(text.substring(1)); break; }
   int space = text.indexOf(' ');
   if (space < 0) { params.add(text); break; }
   if (space > 0) params.add(text.substring(0, space));
   text = text.substring(space + 1);
  }
  if (params.isEmpty()) return;
  String command = params.remove(0).toUpperCase(Locale.ROOT);
  String from = prefix.contains("!") ? prefix.substring(0, prefix.indexOf('!')) : prefix;
  String first = params.isEmpty() ? "" : params.get(0), last = params.isEmpty() ? "" : params.get(params.size() - 1);
  boolean self = from.equalsIgnoreCase(nick);
  switch (command) {
   case "PING": send("PONG :" + last); return;
   case "ERROR": line("Sunucu", last); return;
   case "001":
    registered = true; nick = first; status = "Bağlı • " + host; line("Sunucu", last);
    if (!password.isEmpty()) send("PRIVMSG NickServ :IDENTIFY " + password);
    if (!registerPassword.isEmpty()) send("PRIVMSG NickServ :REGISTER " + registerPassword + " " + registerEmail);
    password = ""; registerPassword = "";
    for (String channel : channelsToJoin.split(",")) if (!channel.trim().isEmpty()) send("JOIN " + channel.trim());
    return;
   case "432": case "433":
    line("Sunucu", String.join(" ", params.subList(1, params.size())));
    if (!registered && !alt.isEmpty() && !alt.equalsIgnoreCase(params.get(1))) { nick = alt; alt = ""; send("NICK " + nick); }
    else collision = params.size() > 2 ? params.get(1) : nick;
    return;
   case "381": oper = true; line("Sunucu", last); return;
   case "311": case "312": case "317": case "319":
    whois.append(String.join(" ", params.subList(1, params.size()))).append('\n'); return;
   case "318": whoisResult = whois.length() > 0 ? whois.toString().trim() : last; whois.setLength(0); changed(); return;
   case "322": channels.put(params.get(1), params.get(2) + " • " + last); return;
   case "323": listReady = true; changed(); return;
   case "332": topics.put(params.get(1), last); lineIfOpen(params.get(1), "Topic: " + last); return;
   case "353": {
    TreeSet<String> pending = pendingNames.computeIfAbsent(params.get(2), key -> new TreeSet<>());
    for (String name : last.split(" ")) if (!name.isEmpty()) pending.add(name);
    return;
   }
   case "366": { TreeSet<String> done = pendingNames.remove(params.get(1));
    names.put(params.get(1), done == null ? new TreeSet<>() : done); namesRevision++; changed(); return; }
   case "JOIN":
    if (self) { open(first); names.put(first, new TreeSet<>()); }
    else { names.computeIfAbsent(first, key -> new TreeSet<>()).add(from); offline.remove(from);
     if (!hideJoinPart) lineIfOpen(first, from + " " + tr("katıldı")); }
    namesRevision++; changed(); return;
   case "PART":
    if (self) names.remove(first); else remove(first, from);
    if (!hideJoinPart) lineIfOpen(first, from + " " + tr("çıktı"));
    namesRevision++; changed(); return;
   case "KICK":
    if (params.get(1).equalsIgnoreCase(nick)) names.remove(first); else remove(first, params.get(1));
    lineIfOpen(first, from + " KICK " + params.get(1) + " (" + last + ")"); namesRevision++; return;
   case "QUIT":
    for (String channel : names.keySet()) if (remove(channel, from) && !hideJoinPart)
     lineIfOpen(channel, String.format(tr("%s sunucudan ayrıldı"), from));
    if (logs.containsKey(from)) { offline.add(from); line(from, String.format(tr("%s sunucudan ayrıldı"), from)); }
    namesRevision++; changed(); return;
   case "NICK":
    for (Map.Entry<String, TreeSet<String>> entry : names.entrySet()) {
     for (String user : new ArrayList<>(entry.getValue())) if (bare(user).equalsIgnoreCase(from)) {
      entry.getValue().remove(user); entry.getValue().add(user.substring(0, user.length() - from.length()) + first);
      lineIfOpen(entry.getKey(), from + " → " + first);
     }
    }
    if (self) nick = first;
    offline.remove(first); namesRevision++; changed(); return;
   case "MODE":
    if (!first.startsWith("#")) { line("Sunucu", "MODE " + String.join(" ", params)); return; }
    lineIfOpen(first, String.format(tr("%s kanal modu: %s"), from, String.join(" ", params.subList(1, params.size()))));
    if (params.size() > 2) send("NAMES " + first);
    namesRevision++; return;
   case "TOPIC": topics.put(first, last); lineIfOpen(first, from + " Topic: " + last); return;
   case "PRIVMSG": case "NOTICE": message(command.equals("NOTICE"), from, prefix.contains("!"), first, last); return;
   default:
    if (command.matches("\\d{3}")) line("Sunucu", String.join(" ", params.subList(Math.min(1, params.size()), params.size())));
  }
 }
 boolean remove(String channel, String who) {
  TreeSet<String> users = names.get(channel);
  return users != null && users.removeIf(user -> bare(user).equalsIgnoreCase(who));
 }

 void message(boolean notice, String from, boolean user, String target, String text) {
  if (!user) { line("Sunucu", (from.isEmpty() ? "" : "-" + from + "- ") + text); return; }
  if (isIgnored(from)) return;
  boolean channel = target.startsWith("#"), action = text.startsWith("\u0001ACTION ");
  if (text.startsWith("\u0001") && !action) return;
  if (action) text = text.substring(8, text.endsWith("\u0001") ? text.length() - 1 : text.length());
  boolean direct = !channel && PrivateMessagePolicy.isPrivateConversation(from);
  String key = channel ? target : direct ? from : "Sunucu";
  if (direct && !privateMessagesEnabled()) return;
  if (from.equalsIgnoreCase("NickServ") && System.currentTimeMillis() - registerSent < 15000)
   registrationResult += (registrationResult.isEmpty() ? "" : "\n") + clean(text);
  offline.remove(from);
  line(key, action ? "* " + from + " " + text : notice ? "-" + from + "- " + text : "<" + from + "> " + text);
  boolean mention = channel && !notice && text.toLowerCase(Locale.ROOT).contains(nick.toLowerCase(Locale.ROOT));
  if (direct && !notice) playTone();
  if ((mention || direct && !notice) && !visible) {
   NotificationManager manager = getSystemService(NotificationManager.class);
   if (manager != null) manager.notify(3, notification(tr("Kanal seslenmeleri (sessiz)"), "Kanal seslenmeleri (sessiz)",
     mention ? String.format(tr("%s, %s kanalında size seslendi"), from, target) : from + ": " + clean(text), key));
  }
 }
 void playTone() {
  SharedPreferences sound = getSharedPreferences("sound_v101", MODE_PRIVATE);
  if (sound.getBoolean("mute", false) || !sound.getBoolean("pm", true)) return;
  try {
   stopTone();
   tone = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80);
   tone.startTone(ToneGenerator.TONE_PROP_BEEP, 200);
  } catch (RuntimeException noAudio) { tone = null; }
 }
 static void stopTone() {
  ToneGenerator playing = tone; tone = null;
  if (playing != null) { playing.stopTone(); playing.release(); }
 }

 Notification notification(String channelName, String channelId, String text, String chatTarget) {
  NotificationManager manager = getSystemService(NotificationManager.class);
  manager.createNotificationChannel(new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW));
  Intent open = new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
  if (chatTarget != null) open.putExtra("chatTarget", chatTarget);
  return new Notification.Builder(this, channelId).setSmallIcon(R.drawable.ic_logo)
   .setContentTitle("Sohbet.Gen.TR IRC").setContentText(text).setAutoCancel(chatTarget != null)
   .setContentIntent(PendingIntent.getActivity(this, chatTarget == null ? 0 : 1, open,
     PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT)).build();
 }
}
