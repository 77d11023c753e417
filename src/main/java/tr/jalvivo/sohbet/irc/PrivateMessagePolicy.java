package tr.jalvivo.sohbet.irc;

/** Tells a private chat tab from channels, the server tab and the network's services bots. */
final class PrivateMessagePolicy {
 static boolean isPrivateConversation(String key) {
  return key != null && !key.isEmpty() && !key.startsWith("#") && !key.equals("Sunucu")
   && !key.matches("(?i)(nick|chan|oper|memo|host|bot|help|stat|info|game|sasl|global)serv|global");
 }
}
