/*
 * A one-client IRC server for the tests, bound to the loopback address and optionally wrapped in
 * TLS from a PKCS12 keystore under src/test/resources. A daemon thread accepts a single connection
 * and publishes its output stream. It then turns the incoming bytes into lines in the received
 * queue, which the test side drains. say and sayBytes write back on that same stream. They only
 * work once the app has connected, because out stays null until then.
 */
package tr.jalvivo.sohbet.irc;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/** A scripted IRC server on a local socket: it records what the app sends and says what the test tells it to. Lines are read as ISO-8859-1, so each char is one byte on the wire. */
final class FakeIrc implements AutoCloseable {
 final ServerSocket server;
 final BlockingQueue<String> received = new LinkedBlockingQueue<>();
 /**
  * Volatile because the reader thread sets it and the test thread reads it; a say before the app
  * connects hits a null stream.
  */
 volatile OutputStream out;

 FakeIrc(int port, boolean tls) throws Exception {
  if (tls) {
   char[] password = "sohbet".toCharArray();
   KeyStore keys = KeyStore.getInstance("PKCS12");
   try (InputStream in = new FileInputStream("src/test/resources/local.p12")) { keys.load(in, password); }
   KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
   factory.init(keys, password);
   SSLContext context = SSLContext.getInstance("TLS"); context.init(factory.getKeyManagers(), null, null);
   server = context.getServerSocketFactory().createServerSocket();
  } else server = new ServerSocket();
  server.setReuseAddress(true);
  // Port 0 binds any free port, which port() then reports; ProfilesTest relies on this.
  server.bind(new InetSocketAddress("127.0.0.1", port));
  Thread reader = new Thread(() -> {
   // Only one accept is made, so a second connection from the app is never served.
   try (Socket client = server.accept()) {
    out = client.getOutputStream();
    InputStream in = client.getInputStream(); StringBuilder line = new StringBuilder();
    for (int b; (b = in.read()) != -1;) {
     // Lines end at LF and any CR is dropped, so "NICK bob\r\n" is queued as "NICK bob"; bytes
     // after the last LF are never queued.
     if (b == '\n') { received.add(line.toString().replace("\r", "")); line.setLength(0); } else line.append((char) b);
    }
   } catch (IOException closed) {}
  });
  reader.setDaemon(true); reader.start();
 }
 int port() { return server.getLocalPort(); }
 void say(String... lines) throws IOException {
  // Outgoing text is UTF-8, unlike the ISO-8859-1 reading of incoming bytes, so "ğ" leaves as two
  // bytes.
  for (String line : lines) out.write((line + "\r\n").getBytes(StandardCharsets.UTF_8));
  out.flush();
 }
 /**
  * Raw bytes for encoding tests, such as one 0xFE byte that is not valid UTF-8.
  */
 void sayBytes(byte[] line) throws IOException { out.write(line); out.write("\r\n".getBytes()); out.flush(); }
 /**
  * Closes only the listening socket; the accepted client socket is closed when the reader thread's
  * loop ends.
  */
 @Override public void close() throws IOException { server.close(); }
}
