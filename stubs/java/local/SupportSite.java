/*
 * Stand-in for the support web site (SUPPORT, https://www.network.example/support/), which can't be
 * had here: an HTTPS server that takes the app's account deletion, report and safety forms at
 * index.php, checks the fields the app sends, keeps each request and answers 201 with
 * {"ok":true,"id":"<24 hex>"}; anything else gets an error status. It also serves the policy pages
 * from src/main/assets/policies/ at /support/<page>.
 * Run: java stubs/java/local/SupportSite.java [port] [keystore.p12] [password]
 */
package local;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class SupportSite implements AutoCloseable {
 public final List<Map<String, String>> requests = new CopyOnWriteArrayList<>();
 final HttpsServer server;
 final SecureRandom random = new SecureRandom();

 public SupportSite(int port, String keystore, String password) throws Exception {
  KeyStore keys = KeyStore.getInstance("PKCS12");
  try (InputStream in = new FileInputStream(keystore)) { keys.load(in, password.toCharArray()); }
  KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
  factory.init(keys, password.toCharArray());
  SSLContext context = SSLContext.getInstance("TLS"); context.init(factory.getKeyManagers(), null, null);
  server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
  server.setHttpsConfigurator(new HttpsConfigurator(context));
  server.createContext("/support/", this::handle);
  server.start();
 }

 void handle(HttpExchange exchange) throws IOException {
  String path = exchange.getRequestURI().getPath().substring("/support/".length());
  if (exchange.getRequestMethod().equals("GET") && path.matches("[a-z]+\\.html")
    && Files.exists(Path.of("src/main/assets/policies", path))) {
   answer(exchange, 200, "text/html; charset=utf-8", Files.readString(Path.of("src/main/assets/policies", path)));
   return;
  }
  if (!path.equals("index.php")) { answer(exchange, 404, "application/json", "{\"ok\":false}"); return; }
  if (!exchange.getRequestMethod().equals("POST")) { answer(exchange, 405, "application/json", "{\"ok\":false}"); return; }
  Map<String, String> form = new HashMap<>();
  for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
   int equals = pair.indexOf('=');
   if (equals > 0) form.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
  }
  String type = form.getOrDefault("type", "");
  boolean valid = type.equals("delete")
   ? !form.getOrDefault("nick", "").isEmpty() && form.getOrDefault("email", "").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
   : (type.equals("report") || type.equals("safety"))
    && !form.getOrDefault("target", "").isEmpty() && !form.getOrDefault("detail", "").isEmpty();
  if (!valid) { answer(exchange, 400, "application/json", "{\"ok\":false}"); return; }
  StringBuilder id = new StringBuilder();
  for (int i = 0; i < 24; i++) id.append(Character.forDigit(random.nextInt(16), 16));
  form.put("id", id.toString()); form.put("query", String.valueOf(exchange.getRequestURI().getQuery()));
  requests.add(form);
  System.out.println("support request " + form);
  answer(exchange, 201, "application/json", "{\"ok\":true,\"id\":\"" + id + "\"}");
 }
 static void answer(HttpExchange exchange, int status, String type, String body) throws IOException {
  byte[] data = body.getBytes(StandardCharsets.UTF_8);
  exchange.getResponseHeaders().set("Content-Type", type);
  exchange.sendResponseHeaders(status, data.length);
  try (OutputStream out = exchange.getResponseBody()) { out.write(data); }
 }
 @Override public void close() { server.stop(0); }

 public static void main(String[] args) throws Exception {
  new SupportSite(args.length > 0 ? Integer.parseInt(args[0]) : 443,
   args.length > 1 ? args[1] : "src/test/resources/local.p12", args.length > 2 ? args[2] : "sohbet");
  System.out.println("support site stand-in on https://www.network.example/support/");
 }
}
