/*
 * Supplies the interface text in seven languages and picks which language to show. A static table
 * maps each Turkish string, used as its own key, to a row of translations ordered like the code
 * list. resolve reduces a stored setting, or the device's tag when the setting is "auto", to one
 * of those codes and falls back to Turkish. translate then uses that code's position to pick a
 * column from the key's row. Both methods only read the shared table, which the static block fills
 * once during class initialization, and any miss returns the Turkish key unchanged.
 */
package tr.jalvivo.sohbet.irc;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Every member is static and the class is package-private, so the table and both lookups can be
 * reached only from code in the same package. Nothing here creates or needs an instance.
 */
final class UiLanguage {
    /**
     * The order of this array sets the column layout of every row in WORDS: index 0 Turkish, 1
     * English, 2 German, 3 French, 4 Dutch, 5 Spanish, 6 Azerbaijani, written as two-letter ISO
     * 639-1 codes. resolve accepts only these seven exact lowercase strings, and translate uses a
     * code's position here as the array index into a row. Adding a language means appending its
     * code here and appending a value at the same position in every row. Reordering the codes
     * without reordering all rows would show the wrong language.
     */
    static final String[] CODES = new String[]{"tr","en","de","fr","nl","es","az"};

    /**
     * Maps each Turkish interface string, used verbatim as the key, to a seven-element row ordered
     * like CODES. Keys are compared with String.equals after hashing, so spaces, punctuation,
     * dashes and case must all match exactly. A key that differs by one character finds no row,
     * and translate returns it unchanged. In every row here the first element repeats the key, so
     * a Turkish lookup gives the same text whether or not the row is found.
     */
    static final Map<String,String[]> WORDS = new HashMap<String,String[]>();

    static {
        // The JVM runs this block once while initializing the class, and it finishes before any
        // call to resolve or translate proceeds, so both methods see the full table. A put with a
        // key that is already present replaces the earlier row, so the last entry for a key wins.
        // This row keeps two %s placeholders in every column, in the same order, so the translated
        // pattern takes the same two format arguments whatever language is active.
        WORDS.put("%s kanal modu: %s", new String[]{"%s kanal modu: %s","%s channel mode: %s","%s Kanalmodus: %s","%s mode du salon : %s","%s kanaalmodus: %s","%s modo del canal: %s","%s kanal rejimi: %s"});
        // Status fragments like this one carry no placeholder in any column. Text placed around
        // the result is therefore the same in every language, and only the fragment's length
        // changes, from "joined" up to "a rejoint le salon".
        WORDS.put("katıldı", new String[]{"katıldı","joined","ist beigetreten","a rejoint le salon","is binnengekomen","se unió","qoşuldu"});
        WORDS.put("çıktı", new String[]{"çıktı","left","hat den Kanal verlassen","a quitté le salon","heeft het kanaal verlaten","salió","çıxdı"});
        // Every column holds exactly one %s, so a one-argument format call fills it in any
        // language. The placeholder keeps its count in every column; only its position within the
        // sentence varies.
        WORDS.put("%s sunucudan ayrıldı", new String[]{"%s sunucudan ayrıldı","%s disconnected from the server","%s hat den Server verlassen","%s a quitté le serveur","%s heeft de server verlaten","%s se desconectó del servidor","%s serverdən ayrıldı"});
        // This single word is its own key. The longer "Otomatik kanallar (virgülle)" entry below
        // is unrelated for lookup purposes, because HashMap matching is on whole strings and never
        // on a prefix.
        WORDS.put("Otomatik", new String[]{"Otomatik","Automatic","Automatisch","Automatique","Automatisch","Automático","Avtomatik"});
        // The Turkish and Azerbaijani columns hold the same spelling here. A row may repeat text
        // across columns but still needs all seven entries, because translate indexes the row
        // directly by the code's position and never skips a repeated value.
        WORDS.put("Giriş", new String[]{"Giriş","Login","Anmelden","Connexion","Inloggen","Acceso","Giriş"});
        // The leading "+ " belongs to the key and to every value. Text without it, or with a
        // different plus-like character, finds no row and comes back as the Turkish input.
        WORDS.put("+ Kanal", new String[]{"+ Kanal","+ Channel","+ Kanal","+ Salon","+ Kanaal","+ Canal","+ Kanal"});
        WORDS.put("Kanallar", new String[]{"Kanallar","Channels","Kanäle","Salons","Kanalen","Canales","Kanallar"});
        // Rows are independent arrays. Editing the translation of one key never changes another
        // key that happens to show the same word in some language.
        WORDS.put("Nickler", new String[]{"Nickler","Users","Nutzer","Utilisateurs","Gebruikers","Usuarios","İstifadəçilər"});
        WORDS.put("Menü", new String[]{"Menü","Menu","Menü","Menu","Menu","Menú","Menyu"});
        WORDS.put("Çıkış", new String[]{"Çıkış","Quit","Beenden","Quitter","Afsluiten","Salir","Çıxış"});
        // "Mesajlar" and the later "Özel mesajlar" are separate keys, so a caller passing one
        // never receives the other's translation even though one is contained in the other.
        WORDS.put("Mesajlar", new String[]{"Mesajlar","Messages","Nachrichten","Messages","Berichten","Mensajes","Mesajlar"});
        // Four columns (English, German, Dutch, Azerbaijani) hold the identical word "Server".
        // Each still has to be present, because translate selects by position and does not fall
        // back to a neighbouring column.
        WORDS.put("Sunucu", new String[]{"Sunucu","Server","Server","Serveur","Server","Servidor","Server"});
        WORDS.put("Nick ara", new String[]{"Nick ara","Find nick","Nick suchen","Chercher un pseudo","Nick zoeken","Buscar apodo","Nik axtar"});
        // The slash and the word after it are ordinary label text. Nothing in the lookup treats
        // "/" specially, and each column writes its own word for the command.
        WORDS.put("Mesaj veya /komut", new String[]{"Mesaj veya /komut","Message or /command","Nachricht oder /Befehl","Message ou /commande","Bericht of /opdracht","Mensaje o /comando","Mesaj və ya /əmr"});
        WORDS.put("Gönder", new String[]{"Gönder","Send","Senden","Envoyer","Verzenden","Enviar","Göndər"});
        // "Bağlan", "Bağlanıyor...", "Bağlantıyı kes" and "Bağlı" share leading letters. Because
        // the table is keyed on whole strings, each resolves only to its own row.
        WORDS.put("Bağlan", new String[]{"Bağlan","Connect","Verbinden","Connecter","Verbinden","Conectar","Qoşul"});
        // "Bağlı" on the line after next is a prefix of this key. The lookup still tells them
        // apart, so "Bağlı" gives "Connected" and this key gives "Disconnected" in English.
        WORDS.put("Bağlı değil", new String[]{"Bağlı değil","Disconnected","Nicht verbunden","Déconnecté","Niet verbonden","Desconectado","Qoşulmayıb"});
        // The trailing dots are three separate full stops, not a single ellipsis character. A
        // caller passing "…" would miss this row and get the Turkish text back in every language.
        WORDS.put("Bağlanıyor...", new String[]{"Bağlanıyor...","Connecting...","Verbindung wird aufgebaut...","Connexion...","Verbinden...","Conectando...","Qoşulur..."});
        WORDS.put("Bağlı", new String[]{"Bağlı","Connected","Verbunden","Connecté","Verbonden","Conectado","Qoşulub"});
        // Shares its English and German value "Nickname" with the shorter "Nick" key further down.
        // Both rows are needed, because a lookup for one key never consults the other.
        WORDS.put("Nick / Rumuz", new String[]{"Nick / Rumuz","Nickname","Nickname","Pseudo","Bijnaam","Apodo","Nik / Ləqəb"});
        // The parenthesised "(isteğe bağlı)" is part of the key. A caller that drops it or changes
        // its spacing finds no row and shows the Turkish label.
        WORDS.put("NickServ şifresi (isteğe bağlı)", new String[]{"NickServ şifresi (isteğe bağlı)","NickServ password (optional)","NickServ-Passwort (optional)","Mot de passe NickServ (facultatif)","NickServ-wachtwoord (optioneel)","Contraseña NickServ (opcional)","NickServ şifrəsi (istəyə bağlı)"});
        WORDS.put("Şifreyi göster", new String[]{"Şifreyi göster","Show password","Passwort anzeigen","Afficher le mot de passe","Wachtwoord tonen","Mostrar contraseña","Şifrəni göstər"});
        WORDS.put("Şifremi hatırla", new String[]{"Şifremi hatırla","Remember password","Passwort merken","Mémoriser le mot de passe","Wachtwoord onthouden","Recordar contraseña","Şifrəmi yadda saxla"});
        WORDS.put("Nick Kaydet", new String[]{"Nick Kaydet","Register nick","Nick registrieren","Enregistrer le pseudo","Nick registreren","Registrar apodo","Niki qeyd et"});
        WORDS.put("Sunucu listesi", new String[]{"Sunucu listesi","Server list","Serverliste","Liste des serveurs","Serverlijst","Lista de servidores","Server siyahısı"});
        // Differs from the next row only by the leading "+ ". Both rows exist, and which one is
        // returned depends solely on whether the caller's string includes the plus.
        WORDS.put("Sunucu ekle", new String[]{"Sunucu ekle","Add server","Server hinzufügen","Ajouter un serveur","Server toevoegen","Añadir servidor","Server əlavə et"});
        WORDS.put("+ Sunucu ekle", new String[]{"+ Sunucu ekle","+ Add server","+ Server hinzufügen","+ Ajouter un serveur","+ Server toevoegen","+ Añadir servidor","+ Server əlavə et"});
        // The German value "Server" is the same as the German value for the singular "Sunucu" row.
        // The two rows never interact; they merely coincide in that column.
        WORDS.put("Sunucular", new String[]{"Sunucular","Servers","Server","Serveurs","Servers","Servidores","Serverlər"});
        WORDS.put("Sunucu bilgileri", new String[]{"Sunucu bilgileri","Server details","Serverdaten","Informations du serveur","Servergegevens","Datos del servidor","Server məlumatları"});
        WORDS.put("Sunucu adı", new String[]{"Sunucu adı","Server name","Servername","Nom du serveur","Servernaam","Nombre del servidor","Server adı"});
        WORDS.put("Sunucu adresi", new String[]{"Sunucu adresi","Server address","Serveradresse","Adresse du serveur","Serveradres","Dirección del servidor","Server ünvanı"});
        WORDS.put("Alternatif nick", new String[]{"Alternatif nick","Alternative nick","Alternativer Nick","Pseudo alternatif","Alternatieve nick","Apodo alternativo","Alternativ nik"});
        // The hint about commas is plain label text in every column. This class does not split or
        // parse any channel list.
        WORDS.put("Otomatik kanallar (virgülle)", new String[]{"Otomatik kanallar (virgülle)","Auto-join channels (comma separated)","Auto-Kanäle (kommagetrennt)","Salons automatiques (séparés par virgules)","Automatische kanalen (komma's)","Canales automáticos (separados por comas)","Avtomatik kanallar (vergüllə)"});
        WORDS.put("Sunucu şifresi (isteğe bağlı)", new String[]{"Sunucu şifresi (isteğe bağlı)","Server password (optional)","Serverpasswort (optional)","Mot de passe du serveur (facultatif)","Serverwachtwoord (optioneel)","Contraseña del servidor (opcional)","Server şifrəsi (istəyə bağlı)"});
        WORDS.put("Karakter kodlaması", new String[]{"Karakter kodlaması","Character encoding","Zeichenkodierung","Encodage des caractères","Tekencodering","Codificación de caracteres","Simvol kodlaşdırması"});
        WORDS.put("Ana sunucu ayarları", new String[]{"Ana sunucu ayarları","Main server settings","Hauptserver-Einstellungen","Paramètres du serveur principal","Hoofdserverinstellingen","Ajustes del servidor principal","Əsas server ayarları"});
        WORDS.put("Gizlilik ve güvenlik", new String[]{"Gizlilik ve güvenlik","Privacy and safety","Datenschutz und Sicherheit","Confidentialité et sécurité","Privacy en veiligheid","Privacidad y seguridad","Məxfilik və təhlükəsizlik"});
        WORDS.put("Gizlilik politikası", new String[]{"Gizlilik politikası","Privacy policy","Datenschutzerklärung","Politique de confidentialité","Privacybeleid","Política de privacidad","Məxfilik siyasəti"});
        // The French value uses a straight apostrophe here but a curly one in the "Kullanım
        // koşulları • 18+" row. Values are returned exactly as written, with no normalization, so
        // that difference shows up on screen as is.
        WORDS.put("Kullanım koşulları", new String[]{"Kullanım koşulları","Terms of use","Nutzungsbedingungen","Conditions d'utilisation","Gebruiksvoorwaarden","Condiciones de uso","İstifadə şərtləri"});
        WORDS.put("Çocuk güvenliği standartları", new String[]{"Çocuk güvenliği standartları","Child safety standards","Kinderschutzstandards","Normes de protection des enfants","Normen voor kindveiligheid","Normas de seguridad infantil","Uşaq təhlükəsizliyi standartları"});
        WORDS.put("Çocuk güvenliği bildirimi", new String[]{"Çocuk güvenliği bildirimi","Child safety report","Kinderschutzmeldung","Signalement de sécurité des enfants","Melding kindveiligheid","Denuncia de seguridad infantil","Uşaq təhlükəsizliyi bildirişi"});
        WORDS.put("Hesap silme talebi", new String[]{"Hesap silme talebi","Account deletion request","Kontolöschantrag","Demande de suppression du compte","Verzoek accountverwijdering","Solicitud de eliminación de cuenta","Hesab silmə sorğusu"});
        WORDS.put("Cihazdaki verileri temizle", new String[]{"Cihazdaki verileri temizle","Clear local data","Lokale Daten löschen","Effacer les données locales","Lokale gegevens wissen","Borrar datos locales","Cihazdakı məlumatları təmizlə"});
        // Only keys must match the caller's text character for character. Values such as this
        // French one with a curly apostrophe are free in punctuation and are returned untouched.
        WORDS.put("Belge açılamadı", new String[]{"Belge açılamadı","Unable to open document","Dokument konnte nicht geöffnet werden","Impossible d’ouvrir le document","Document kon niet worden geopend","No se pudo abrir el documento","Sənədi açmaq mümkün olmadı"});
        WORDS.put("Web gizlilik politikası", new String[]{"Web gizlilik politikası","Web privacy policy","Online-Datenschutzerklärung","Politique de confidentialité en ligne","Online privacybeleid","Política de privacidad web","Veb məxfilik siyasəti"});
        WORDS.put("Hakkında", new String[]{"Hakkında","About","Über","À propos","Over","Acerca de","Haqqında"});
        WORDS.put("Ayarlar", new String[]{"Ayarlar","Settings","Einstellungen","Paramètres","Instellingen","Ajustes","Ayarlar"});
        WORDS.put("Sohbet ayarları", new String[]{"Sohbet ayarları","Chat settings","Chat-Einstellungen","Paramètres du chat","Chatinstellingen","Ajustes del chat","Söhbət ayarları"});
        WORDS.put("Uygulama dili", new String[]{"Uygulama dili","App language","App-Sprache","Langue de l'application","App-taal","Idioma de la aplicación","Tətbiq dili"});
        WORDS.put("Telefonun dilini kullan", new String[]{"Telefonun dilini kullan","Use device language","Gerätesprache verwenden","Utiliser la langue du téléphone","Apparaattaal gebruiken","Usar idioma del dispositivo","Telefonun dilini istifadə et"});
        // Close in meaning to the next row, but a separate key. The French column is identical in
        // both rows, while every other column differs between them.
        WORDS.put("Giriş ve çıkışları göster", new String[]{"Giriş ve çıkışları göster","Show joins and departures","Beitritte und Austritte anzeigen","Afficher les arrivées et départs","Binnenkomsten en vertrekken tonen","Mostrar entradas y salidas","Giriş və çıxışları göstər"});
        WORDS.put("Kanal giriş ve çıkışlarını göster", new String[]{"Kanal giriş ve çıkışlarını göster","Show channel joins and parts","Kanalbeitritte und Austritte anzeigen","Afficher les arrivées et départs","Kanaaltoetredingen en vertrek tonen","Mostrar entradas y salidas del canal","Kanala giriş və çıxışlarını göstər"});
        // The whole two-sentence paragraph is one key. A call site that reflows, trims or rewords
        // it no longer matches, and translate then shows the Turkish sentences in every language.
        WORDS.put("Kapalıyken yeni kanal giriş ve ayrılma mesajları gösterilmez. Sohbet mesajları ve online listesi normal çalışır.", new String[]{"Kapalıyken yeni kanal giriş ve ayrılma mesajları gösterilmez. Sohbet mesajları ve online listesi normal çalışır.","When off, new join and part notices are hidden. Chat and the user list still work.","Wenn deaktiviert, werden Beitritte und Austritte ausgeblendet. Chat und Nutzerliste bleiben aktiv.","Si désactivé, les arrivées et départs sont masqués. Le chat et la liste restent actifs.","Indien uitgeschakeld worden aankomst en vertrek verborgen. Chat en gebruikerslijst blijven werken.","Al desactivar, se ocultan entradas y salidas. El chat y la lista siguen funcionando.","Söndürüldükdə giriş və çıxış bildirişləri gizlənir. Söhbət və istifadəçi siyahısı işləyir."});
        WORDS.put("Kapat", new String[]{"Kapat","Close","Schließen","Fermer","Sluiten","Cerrar","Bağla"});
        WORDS.put("İptal", new String[]{"İptal","Cancel","Abbrechen","Annuler","Annuleren","Cancelar","Ləğv et"});
        WORDS.put("Kaydet", new String[]{"Kaydet","Save","Speichern","Enregistrer","Opslaan","Guardar","Yadda saxla"});
        // English, German, French and Dutch all hold the identical "OK". The row is still
        // required: without it, those languages would fall back to the Turkish word "Tamam".
        WORDS.put("Tamam", new String[]{"Tamam","OK","OK","OK","OK","Aceptar","Oldu"});
        WORDS.put("Onayla", new String[]{"Onayla","Confirm","Bestätigen","Confirmer","Bevestigen","Confirmar","Təsdiqlə"});
        WORDS.put("Düzenle", new String[]{"Düzenle","Edit","Bearbeiten","Modifier","Bewerken","Editar","Redaktə et"});
        WORDS.put("Sil", new String[]{"Sil","Delete","Löschen","Supprimer","Verwijderen","Eliminar","Sil"});
        WORDS.put("Lütfen nickinizi yazınız.", new String[]{"Lütfen nickinizi yazınız.","Please enter your nickname.","Bitte Nickname eingeben.","Veuillez saisir votre pseudo.","Voer je nickname in.","Introduce tu apodo.","Zəhmət olmasa nikinizi yazın."});
        // This is nearly the same as the "Geçerli nick girin" row further down, which has no final
        // full stop in any column. The keys differ, so each call site gets the punctuation of the
        // row it names.
        WORDS.put("Lütfen geçerli bir nick giriniz.", new String[]{"Lütfen geçerli bir nick giriniz.","Enter a valid nickname.","Gültigen Nick eingeben.","Saisissez un pseudo valide.","Voer een geldige nick in.","Introduce un apodo válido.","Düzgün nik daxil edin."});
        WORDS.put("Lütfen geçerli bir sunucu adresi giriniz.", new String[]{"Lütfen geçerli bir sunucu adresi giriniz.","Enter a valid server address.","Gültige Serveradresse eingeben.","Saisissez une adresse de serveur valide.","Voer een geldig serveradres in.","Introduce una dirección válida.","Düzgün server ünvanı daxil edin."});
        // The range in the key uses an en dash, not an ASCII hyphen. A caller typing "1-65535"
        // misses the row. The numbers are literal text in every column, so nothing here ties them
        // to any port check.
        WORDS.put("Lütfen 1–65535 arasında port giriniz.", new String[]{"Lütfen 1–65535 arasında port giriniz.","Enter a port from 1 to 65535.","Port von 1 bis 65535 eingeben.","Saisissez un port de 1 à 65535.","Voer een poort van 1 tot 65535 in.","Introduce un puerto del 1 al 65535.","1–65535 arası port daxil edin."});
        WORDS.put("Özel mesajlar", new String[]{"Özel mesajlar","Private messages","Private Nachrichten","Messages privés","Privéberichten","Mensajes privados","Şəxsi mesajlar"});
        WORDS.put("Özel mesajlaşma açık", new String[]{"Özel mesajlaşma açık","Private messaging on","Private Nachrichten aktiv","Messages privés activés","Privéberichten aan","Mensajes privados activos","Şəxsi mesajlaşma açıq"});
        WORDS.put("Yeni özel mesajlar alınır.", new String[]{"Yeni özel mesajlar alınır.","New private messages are received.","Neue private Nachrichten werden empfangen.","Les nouveaux messages privés sont reçus.","Nieuwe privéberichten worden ontvangen.","Se reciben mensajes privados nuevos.","Yeni şəxsi mesajlar alınır."});
        WORDS.put("Yeni özel mesajlar gizlenir. Eski sohbetler kalır.", new String[]{"Yeni özel mesajlar gizlenir. Eski sohbetler kalır.","New private messages are hidden. Existing chats remain.","Neue private Nachrichten werden ausgeblendet. Alte Chats bleiben.","Les nouveaux messages privés sont masqués. Les anciens restent.","Nieuwe privéberichten worden verborgen. Oude chats blijven.","Se ocultan mensajes privados nuevos. Se conservan los chats anteriores.","Yeni şəxsi mesajlar gizlənir. Köhnə söhbətlər qalır."});
        WORDS.put("Henüz özel mesaj yok.", new String[]{"Henüz özel mesaj yok.","No private messages yet.","Noch keine privaten Nachrichten.","Aucun message privé pour le moment.","Nog geen privéberichten.","Aún no hay mensajes privados.","Hələ şəxsi mesaj yoxdur."});
        WORDS.put("Özel mesaj", new String[]{"Özel mesaj","Private message","Private Nachricht","Message privé","Privébericht","Mensaje privado","Şəxsi mesaj"});
        WORDS.put("Özel kapalı", new String[]{"Özel kapalı","PM off","PN aus","MP désactivés","Privé uit","Privados desactivados","Şəxsi bağlı"});
        // The trailing space and bullet are part of the key and of every value, so the result can
        // be joined directly with the text that follows. A call site that trims the key finds no
        // row.
        WORDS.put("Özel sohbet • ", new String[]{"Özel sohbet • ","Private chat • ","Privatchat • ","Chat privé • ","Privéchat • ","Chat privado • ","Şəxsi söhbət • "});
        // Every column begins with a space and a bullet so the result can be appended straight
        // after other text. The key must carry that same leading space to match.
        WORDS.put(" • Çıkış yaptı", new String[]{" • Çıkış yaptı"," • Disconnected"," • Abgemeldet"," • Déconnecté"," • Afgesloten"," • Desconectado"," • Çıxıb"});
        // A bullet with spaces on both sides surrounds the word in all seven columns, so the value
        // can sit between two other pieces of text without extra separators.
        WORDS.put(" • Şifresiz • ", new String[]{" • Şifresiz • "," • Unencrypted • "," • Unverschlüsselt • "," • Non chiffré • "," • Onversleuteld • "," • Sin cifrar • "," • Şifrəsiz • "});
        // Every column starts with a space and is written to follow preceding text, as the Turkish
        // key does. The dash in the English, German, French, Dutch and Spanish columns belongs to
        // the value only.
        WORDS.put(" kişisine yaz...", new String[]{" kişisine yaz..."," — write a message..."," — Nachricht schreiben..."," — écrire un message..."," — schrijf een bericht..."," — escribir mensaje..."," şəxsinə yaz..."});
        WORDS.put("Hesap ve yetkiler", new String[]{"Hesap ve yetkiler","Account and privileges","Konto und Rechte","Compte et privilèges","Account en rechten","Cuenta y permisos","Hesab və səlahiyyətlər"});
        WORDS.put("Yazı boyutu", new String[]{"Yazı boyutu","Text size","Schriftgröße","Taille du texte","Tekstgrootte","Tamaño de texto","Yazı ölçüsü"});
        WORDS.put("Engellenen nickler", new String[]{"Engellenen nickler","Blocked users","Blockierte Nutzer","Utilisateurs bloqués","Geblokkeerde gebruikers","Usuarios bloqueados","Bloklanmış istifadəçilər"});
        WORDS.put("Ses ve bildirimler", new String[]{"Ses ve bildirimler","Sound and notifications","Ton und Benachrichtigungen","Son et notifications","Geluid en meldingen","Sonido y notificaciones","Səs və bildirişlər"});
        WORDS.put("Renk görünümü", new String[]{"Renk görünümü","Color appearance","Farbdarstellung","Affichage des couleurs","Kleurweergave","Aspecto de colores","Rəng görünüşü"});
        WORDS.put("Bağlantıyı kes", new String[]{"Bağlantıyı kes","Disconnect","Trennen","Déconnecter","Verbinding verbreken","Desconectar","Bağlantını kəs"});
        WORDS.put("Mesaj şikâyet et", new String[]{"Mesaj şikâyet et","Report message","Nachricht melden","Signaler un message","Bericht melden","Denunciar mensaje","Mesajı şikayət et"});
        WORDS.put("Hesabımı sil", new String[]{"Hesabımı sil","Delete my account","Mein Konto löschen","Supprimer mon compte","Mijn account verwijderen","Eliminar mi cuenta","Hesabımı sil"});
        WORDS.put("Küçük", new String[]{"Küçük","Small","Klein","Petit","Klein","Pequeño","Kiçik"});
        // Only the Dutch column differs from the key. Without this row, a Dutch lookup would
        // return "Normal" rather than "Normaal", while every other language would look unchanged.
        WORDS.put("Normal", new String[]{"Normal","Normal","Normal","Normal","Normaal","Normal","Normal"});
        WORDS.put("Büyük", new String[]{"Büyük","Large","Groß","Grand","Groot","Grande","Böyük"});
        WORDS.put("Özel mesaj sesi", new String[]{"Özel mesaj sesi","Private message sound","Privatnachrichtenton","Son des messages privés","Geluid privéberichten","Sonido de mensajes privados","Şəxsi mesaj səsi"});
        WORDS.put("Tüm sesleri kapat", new String[]{"Tüm sesleri kapat","Mute all sounds","Alle Töne stumm","Couper tous les sons","Alle geluiden dempen","Silenciar todos los sonidos","Bütün səsləri söndür"});
        WORDS.put("Engelle", new String[]{"Engelle","Block","Blockieren","Bloquer","Blokkeren","Bloquear","Blokla"});
        WORDS.put("Engeli kaldır", new String[]{"Engeli kaldır","Unblock","Entsperren","Débloquer","Deblokkeren","Desbloquear","Bloku aç"});
        WORDS.put("Kullanıcı şikâyet et", new String[]{"Kullanıcı şikâyet et","Report user","Nutzer melden","Signaler un utilisateur","Gebruiker melden","Denunciar usuario","İstifadəçini şikayət et"});
        WORDS.put("Kanal yönetimi", new String[]{"Kanal yönetimi","Channel management","Kanalverwaltung","Gestion du salon","Kanaalbeheer","Gestión del canal","Kanal idarəetməsi"});
        WORDS.put("Kanaldan ayrıl", new String[]{"Kanaldan ayrıl","Leave channel","Kanal verlassen","Quitter le salon","Kanaal verlaten","Salir del canal","Kanaldan ayrıl"});
        // The Azerbaijani value "Qoşul" is the same as in the "Bağlan" row. Separate keys may
        // share a translation in one language and differ in the others.
        WORDS.put("Katıl", new String[]{"Katıl","Join","Beitreten","Rejoindre","Deelnemen","Unirse","Qoşul"});
        WORDS.put("Kanal seç", new String[]{"Kanal seç","Select channel","Kanal auswählen","Choisir un salon","Kanaal kiezen","Elegir canal","Kanal seç"});
        WORDS.put("Şifresiz IRC bağlantısı", new String[]{"Şifresiz IRC bağlantısı","Unencrypted IRC connection","Unverschlüsselte IRC-Verbindung","Connexion IRC non chiffrée","Onversleutelde IRC-verbinding","Conexión IRC sin cifrar","Şifrəsiz IRC bağlantısı"});
        // The three sentences, including the closing question mark, form one key. The Spanish
        // value adds an opening inverted question mark, which is harmless because values are never
        // compared.
        WORDS.put("Mesajlar ve parolalar ağda okunabilir. Yalnızca güvendiğiniz sunuculara bağlanın. Devam edilsin mi?", new String[]{"Mesajlar ve parolalar ağda okunabilir. Yalnızca güvendiğiniz sunuculara bağlanın. Devam edilsin mi?","Messages and passwords may be readable on the network. Connect only to trusted servers. Continue?","Nachrichten und Passwörter können im Netz lesbar sein. Nur vertrauenswürdige Server verwenden. Fortfahren?","Les messages et mots de passe peuvent être lisibles sur le réseau. Connectez-vous uniquement à des serveurs fiables. Continuer ?","Berichten en wachtwoorden kunnen leesbaar zijn op het netwerk. Verbind alleen met vertrouwde servers. Doorgaan?","Los mensajes y contraseñas pueden leerse en la red. Conéctate solo a servidores fiables. ¿Continuar?","Mesajlar və şifrələr şəbəkədə oxuna bilər. Yalnız etibar etdiyiniz serverlərə qoşulun. Davam edilsin?"});
        WORDS.put("Nick", new String[]{"Nick","Nickname","Nickname","Pseudo","Bijnaam","Apodo","Nik"});
        WORDS.put("Şifre", new String[]{"Şifre","Password","Passwort","Mot de passe","Wachtwoord","Contraseña","Şifrə"});
        WORDS.put("Şifre tekrar", new String[]{"Şifre tekrar","Repeat password","Passwort wiederholen","Répéter le mot de passe","Herhaal wachtwoord","Repetir contraseña","Şifrəni təkrarla"});
        WORDS.put("E-posta", new String[]{"E-posta","Email","E-Mail","E-mail","E-mail","Correo electrónico","E-poçt"});
        WORDS.put("Yeni nick kaydı", new String[]{"Yeni nick kaydı","Register new nickname","Neuen Nick registrieren","Enregistrer un nouveau pseudo","Nieuwe nick registreren","Registrar nuevo apodo","Yeni nik qeydiyyatı"});
        WORDS.put("Geçerli nick girin", new String[]{"Geçerli nick girin","Enter a valid nickname","Gültigen Nick eingeben","Saisissez un pseudo valide","Voer een geldige nick in","Introduce un apodo válido","Etibarlı nik daxil edin"});
        // The number 5 is literal text in all seven columns. Nothing in this class ties it to a
        // length check, so changing the number means editing each column by hand.
        WORDS.put("En az 5 karakter, boşluksuz şifre", new String[]{"En az 5 karakter, boşluksuz şifre","Password: at least 5 characters, no spaces","Passwort: mindestens 5 Zeichen, keine Leerzeichen","Mot de passe : 5 caractères minimum, sans espaces","Wachtwoord: minstens 5 tekens, geen spaties","Contraseña: al menos 5 caracteres, sin espacios","Şifrə: ən az 5 simvol, boşluqsuz"});
        WORDS.put("Şifreler aynı değil", new String[]{"Şifreler aynı değil","Passwords do not match","Passwörter stimmen nicht überein","Les mots de passe ne correspondent pas","Wachtwoorden komen niet overeen","Las contraseñas no coinciden","Şifrələr uyğun gəlmir"});
        WORDS.put("Geçerli e-posta girin", new String[]{"Geçerli e-posta girin","Enter a valid email","Gültige E-Mail eingeben","Saisissez une adresse e-mail valide","Voer een geldig e-mailadres in","Introduce un correo válido","Etibarlı e-poçt daxil edin"});
        WORDS.put("Önce mevcut bağlantıyı kesin", new String[]{"Önce mevcut bağlantıyı kesin","Disconnect the current connection first","Zuerst die aktuelle Verbindung trennen","Déconnectez d’abord la connexion actuelle","Verbreek eerst de huidige verbinding","Desconecta primero la conexión actual","Əvvəlcə mövcud bağlantını kəsin"});
        WORDS.put("Bağlanılıyor; kayıt sonucu NickServ mesajlarında gösterilecek", new String[]{"Bağlanılıyor; kayıt sonucu NickServ mesajlarında gösterilecek","Connecting; registration result will appear in NickServ messages","Verbindung wird aufgebaut; Ergebnis erscheint in NickServ-Nachrichten","Connexion ; le résultat apparaîtra dans les messages NickServ","Verbinden; resultaat verschijnt in NickServ-berichten","Conectando; el resultado aparecerá en mensajes de NickServ","Qoşulur; qeydiyyat nəticəsi NickServ mesajlarında görünəcək"});
        WORDS.put("Önce bağlan", new String[]{"Önce bağlan","Connect first","Zuerst verbinden","Connectez-vous d’abord","Verbind eerst","Conéctate primero","Əvvəlcə qoşul"});
        WORDS.put("Nick kaydı", new String[]{"Nick kaydı","Nickname registration","Nick-Registrierung","Enregistrement du pseudo","Nickregistratie","Registro de apodo","Nik qeydiyyatı"});
        WORDS.put("NickServ şifre girişi", new String[]{"NickServ şifre girişi","NickServ authentication","NickServ-Anmeldung","Authentification NickServ","NickServ-aanmelding","Autenticación NickServ","NickServ girişi"});
        WORDS.put("Kanal OP iste (ChanServ)", new String[]{"Kanal OP iste (ChanServ)","Request channel OP (ChanServ)","Kanal-OP anfordern (ChanServ)","Demander OP (ChanServ)","Kanaal-OP aanvragen (ChanServ)","Solicitar OP (ChanServ)","Kanal OP istə (ChanServ)"});
        // Differs from the "IRCop / Admin giriş" key further down only by the final letter. Both
        // rows exist and give the same English and Azerbaijani values, so either Turkish spelling
        // gets translated.
        WORDS.put("IRCop / Admin girişi", new String[]{"IRCop / Admin girişi","IRCop / Admin login","IRCop-/Admin-Anmeldung","Connexion IRCop / Admin","IRCop-/adminaanmelding","Acceso IRCop / Admin","IRCop / Admin girişi"});
        WORDS.put("Sunucu yönetimi", new String[]{"Sunucu yönetimi","Server management","Serververwaltung","Gestion du serveur","Serverbeheer","Administración del servidor","Server idarəetməsi"});
        WORDS.put("Yetkiler • IRCop aktif", new String[]{"Yetkiler • IRCop aktif","Privileges • IRCop active","Rechte • IRCop aktiv","Droits • IRCop actif","Rechten • IRCop actief","Privilegios • IRCop activo","Səlahiyyətlər • IRCop aktiv"});
        WORDS.put("Oper kullanıcı adı", new String[]{"Oper kullanıcı adı","Oper username","Oper-Benutzername","Nom d’utilisateur Oper","Oper-gebruikersnaam","Usuario Oper","Oper istifadəçi adı"});
        WORDS.put("NickServ giriş", new String[]{"NickServ giriş","NickServ login","NickServ-Anmeldung","Connexion NickServ","NickServ-aanmelding","Acceso NickServ","NickServ girişi"});
        WORDS.put("IRCop / Admin giriş", new String[]{"IRCop / Admin giriş","IRCop / Admin login","IRCop-/Admin-Anmeldung","Connexion IRCop / Admin","IRCop-/adminaanmelding","Acceso IRCop / Admin","IRCop / Admin girişi"});
        WORDS.put("Geçerli bilgiler girin", new String[]{"Geçerli bilgiler girin","Enter valid details","Gültige Daten eingeben","Saisissez des informations valides","Voer geldige gegevens in","Introduce datos válidos","Etibarlı məlumat daxil edin"});
        WORDS.put("Önce IRCop girişi yapın", new String[]{"Önce IRCop girişi yapın","Log in as IRCop first","Zuerst als IRCop anmelden","Connectez-vous d’abord comme IRCop","Meld eerst aan als IRCop","Accede primero como IRCop","Əvvəlcə IRCop kimi daxil olun"});
        WORDS.put("Önce kanal seçin", new String[]{"Önce kanal seçin","Select a channel first","Zuerst einen Kanal wählen","Sélectionnez d’abord un salon","Kies eerst een kanaal","Selecciona primero un canal","Əvvəlcə kanal seçin"});
        // A shorter form of the row above it. Both give "Select a channel first" in English, but
        // each key must match exactly on its own.
        WORDS.put("Önce kanal seç", new String[]{"Önce kanal seç","Select a channel first","Zuerst einen Kanal wählen","Sélectionnez d’abord un salon","Kies eerst een kanaal","Selecciona primero un canal","Əvvəlcə kanal seç"});
        // The IRC command names KILL, KLINE and ZLINE stay untranslated at the start of every
        // column in this and the next four rows. Only the description after the bullet changes per
        // language.
        WORDS.put("KILL • bağlantıyı kes", new String[]{"KILL • bağlantıyı kes","KILL • disconnect","KILL • Verbindung trennen","KILL • déconnecter","KILL • verbreken","KILL • desconectar","KILL • bağlantını kəs"});
        // The one-hour figure is literal text in every column, written as "1 saat", "1 hour", "1
        // h" and so on. It is not linked to any duration value in this class.
        WORDS.put("KLINE • sunucu yasağı (1 saat)", new String[]{"KLINE • sunucu yasağı (1 saat)","KLINE • server ban (1 hour)","KLINE • Serversperre (1 Stunde)","KLINE • bannissement serveur (1 h)","KLINE • serverban (1 uur)","KLINE • bloqueo del servidor (1 h)","KLINE • server qadağası (1 saat)"});
        WORDS.put("KLINE • yasağı kaldır", new String[]{"KLINE • yasağı kaldır","KLINE • remove ban","KLINE • Sperre aufheben","KLINE • lever le ban","KLINE • ban opheffen","KLINE • quitar bloqueo","KLINE • qadağanı ləğv et"});
        WORDS.put("ZLINE • IP yasağı (1 saat)", new String[]{"ZLINE • IP yasağı (1 saat)","ZLINE • IP ban (1 hour)","ZLINE • IP-Sperre (1 Stunde)","ZLINE • bannissement IP (1 h)","ZLINE • IP-ban (1 uur)","ZLINE • bloqueo IP (1 h)","ZLINE • IP qadağası (1 saat)"});
        WORDS.put("ZLINE • yasağı kaldır", new String[]{"ZLINE • yasağı kaldır","ZLINE • remove ban","ZLINE • Sperre aufheben","ZLINE • lever le ban","ZLINE • ban opheffen","ZLINE • quitar bloqueo","ZLINE • qadağanı ləğv et"});
        // This plain form has no sign. The signed "+ OP ver" row further down is a different key,
        // so each caller gets the row whose exact text it passes.
        WORDS.put("OP ver", new String[]{"OP ver","Grant OP","OP geben","Donner OP","OP geven","Dar OP","OP ver"});
        WORDS.put("OP al", new String[]{"OP al","Remove OP","OP entziehen","Retirer OP","OP afnemen","Quitar OP","OP al"});
        WORDS.put("Voice ver", new String[]{"Voice ver","Grant voice","Voice geben","Donner voice","Voice geven","Dar voice","Voice ver"});
        WORDS.put("Voice al", new String[]{"Voice al","Remove voice","Voice entziehen","Retirer voice","Voice afnemen","Quitar voice","Voice al"});
        WORDS.put("Ban kaldır", new String[]{"Ban kaldır","Remove ban","Ban aufheben","Lever le ban","Ban opheffen","Quitar ban","Banı ləğv et"});
        // The trailing " • " in all columns lets the result be followed directly by a channel name
        // or other text. A trimmed key misses this row.
        WORDS.put("Kanal yönetimi • ", new String[]{"Kanal yönetimi • ","Channel management • ","Kanalverwaltung • ","Gestion du salon • ","Kanaalbeheer • ","Administración del canal • ","Kanal idarəetməsi • "});
        WORDS.put("IP adresi / IP maskesi", new String[]{"IP adresi / IP maskesi","IP address / IP mask","IP-Adresse / IP-Maske","Adresse IP / masque IP","IP-adres / IP-masker","Dirección IP / máscara IP","IP ünvanı / IP maskası"});
        // The mask syntax "nick!user@host" and "user@host" is copied unchanged into every column.
        // Only the surrounding words are translated, so the format shown to the user is the same
        // in every language.
        WORDS.put("Maske (nick!user@host veya user@host)", new String[]{"Maske (nick!user@host veya user@host)","Mask (nick!user@host or user@host)","Maske (nick!user@host oder user@host)","Masque (nick!user@host ou user@host)","Masker (nick!user@host of user@host)","Máscara (nick!user@host o user@host)","Maska (nick!user@host və ya user@host)"});
        WORDS.put("Hedef nick", new String[]{"Hedef nick","Target nickname","Ziel-Nick","Pseudo cible","Doelnick","Apodo objetivo","Hədəf nik"});
        WORDS.put("Sebep", new String[]{"Sebep","Reason","Grund","Motif","Reden","Motivo","Səbəb"});
        WORDS.put("Bağlantıyı kes ve girişe dön", new String[]{"Bağlantıyı kes ve girişe dön","Disconnect and return to login","Trennen und zur Anmeldung zurück","Déconnecter et revenir à la connexion","Verbreken en terug naar aanmelden","Desconectar y volver al inicio","Bağlantını kəs və girişə qayıt"});
        WORDS.put("Arka plana al", new String[]{"Arka plana al","Run in background","Im Hintergrund ausführen","Passer en arrière-plan","Op achtergrond uitvoeren","Ejecutar en segundo plano","Arxa plana keçir"});
        WORDS.put("Uygulamayı tamamen kapat", new String[]{"Uygulamayı tamamen kapat","Quit app completely","App vollständig beenden","Quitter entièrement l’application","App volledig afsluiten","Cerrar la aplicación por completo","Tətbiqi tam bağla"});
        WORDS.put("Kanal ara", new String[]{"Kanal ara","Find channel","Kanal suchen","Chercher un salon","Kanaal zoeken","Buscar canal","Kanal axtar"});
        WORDS.put("Kanal şifresi (isteğe bağlı)", new String[]{"Kanal şifresi (isteğe bağlı)","Channel password (optional)","Kanalpasswort (optional)","Mot de passe du salon (facultatif)","Kanaalwachtwoord (optioneel)","Contraseña del canal (opcional)","Kanal şifrəsi (istəyə bağlı)"});
        WORDS.put("Kanala gir", new String[]{"Kanala gir","Join channel","Kanal beitreten","Rejoindre le salon","Kanaal betreden","Entrar al canal","Kanala qoşul"});
        WORDS.put("Engeli kaldırmak için nick seç", new String[]{"Engeli kaldırmak için nick seç","Select nick to unblock","Nick zum Entsperren wählen","Choisir le pseudo à débloquer","Kies nick om te deblokkeren","Selecciona apodo para desbloquear","Blokdan çıxarmaq üçün nik seç"});
        WORDS.put("Nick kopyala", new String[]{"Nick kopyala","Copy nickname","Nick kopieren","Copier le pseudo","Nick kopiëren","Copiar apodo","Niki kopyala"});
        WORDS.put("Yeni rumuz", new String[]{"Yeni rumuz","New nickname","Neuer Nick","Nouveau pseudo","Nieuwe bijnaam","Nuevo apodo","Yeni ləqəb"});
        WORDS.put("Nick kullanımda veya geçersiz", new String[]{"Nick kullanımda veya geçersiz","Nickname in use or invalid","Nick belegt oder ungültig","Pseudo utilisé ou invalide","Nick in gebruik of ongeldig","Apodo en uso o inválido","Nik istifadə olunur və ya etibarsızdır"});
        WORDS.put("Başka bir rumuz seçin.", new String[]{"Başka bir rumuz seçin.","Choose another nickname.","Wählen Sie einen anderen Nick.","Choisissez un autre pseudo.","Kies een andere bijnaam.","Elige otro apodo.","Başqa ləqəb seçin."});
        WORDS.put("Değiştir", new String[]{"Değiştir","Change","Ändern","Modifier","Wijzigen","Cambiar","Dəyişdir"});
        WORDS.put("Yazı rengi ve biçimi", new String[]{"Yazı rengi ve biçimi","Text color and style","Textfarbe und Format","Couleur et style du texte","Tekstkleur en opmaak","Color y formato del texto","Mətn rəngi və forması"});
        WORDS.put("Kalın", new String[]{"Kalın","Bold","Fett","Gras","Vet","Negrita","Qalın"});
        WORDS.put("İtalik", new String[]{"İtalik","Italic","Kursiv","Italique","Cursief","Cursiva","Kursiv"});
        WORDS.put("Altı çizili", new String[]{"Altı çizili","Underline","Unterstrichen","Souligné","Onderstreept","Subrayado","Altıxətli"});
        WORDS.put("Varsayılan biçim", new String[]{"Varsayılan biçim","Default style","Standardformat","Style par défaut","Standaardopmaak","Formato predeterminado","Standart forma"});
        WORDS.put("NickServ kayıt sonucu", new String[]{"NickServ kayıt sonucu","NickServ registration result","NickServ-Registrierungsergebnis","Résultat de l’inscription NickServ","NickServ-registratieresultaat","Resultado del registro NickServ","NickServ qeydiyyat nəticəsi"});
        WORDS.put("Kullanıcı bilgileri", new String[]{"Kullanıcı bilgileri","User information","Benutzerinformationen","Informations utilisateur","Gebruikersinformatie","Información del usuario","İstifadəçi məlumatları"});
        WORDS.put("Nick tamamlama için kanal seçin", new String[]{"Nick tamamlama için kanal seçin","Select a channel for nick completion","Kanal für Nick-Vervollständigung wählen","Choisir un salon pour compléter le pseudo","Kies kanaal voor nickaanvulling","Selecciona un canal para completar el apodo","Nik tamamlamaq üçün kanal seçin"});
        WORDS.put("Eşleşen nick yok", new String[]{"Eşleşen nick yok","No matching nickname","Kein passender Nick","Aucun pseudo correspondant","Geen overeenkomende nick","No hay apodos coincidentes","Uyğun nik yoxdur"});
        WORDS.put("Mesaj çok uzun", new String[]{"Mesaj çok uzun","Message too long","Nachricht zu lang","Message trop long","Bericht te lang","Mensaje demasiado largo","Mesaj çox uzundur"});
        WORDS.put("Yazı rengi", new String[]{"Yazı rengi","Text color","Textfarbe","Couleur du texte","Tekstkleur","Color del texto","Mətn rəngi"});
        WORDS.put("Topic değiştir", new String[]{"Topic değiştir","Change topic","Thema ändern","Modifier le sujet","Onderwerp wijzigen","Cambiar tema","Mövzunu dəyişdir"});
        // The same as the "Topic değiştir" row above plus a trailing " • ". The two are separate
        // keys, and only this one yields text ready to be followed by another string.
        WORDS.put("Topic değiştir • ", new String[]{"Topic değiştir • ","Change topic • ","Thema ändern • ","Modifier le sujet • ","Onderwerp wijzigen • ","Cambiar tema • ","Mövzunu dəyişdir • "});
        WORDS.put("Ban listesi", new String[]{"Ban listesi","Ban list","Sperrliste","Liste des bans","Banlijst","Lista de bloqueos","Qadağa siyahısı"});
        WORDS.put("Sohbeti temizle", new String[]{"Sohbeti temizle","Clear chat","Chat leeren","Effacer le chat","Chat wissen","Borrar chat","Söhbəti təmizlə"});
        WORDS.put("Kanal konusu", new String[]{"Kanal konusu","Channel topic","Kanalthema","Sujet du salon","Kanaalonderwerp","Tema del canal","Kanal mövzusu"});
        WORDS.put("Tarayıcı açılamadı", new String[]{"Tarayıcı açılamadı","Could not open browser","Browser konnte nicht geöffnet werden","Impossible d’ouvrir le navigateur","Browser kon niet worden geopend","No se pudo abrir el navegador","Brauzer açılmadı"});
        WORDS.put("Bağlantı zaten açık", new String[]{"Bağlantı zaten açık","Already connected","Bereits verbunden","Déjà connecté","Al verbonden","Ya conectado","Artıq qoşulub"});
        WORDS.put("NickServ şifresi", new String[]{"NickServ şifresi","NickServ password","NickServ-Passwort","Mot de passe NickServ","NickServ-wachtwoord","Contraseña NickServ","NickServ şifrəsi"});
        WORDS.put("Sunucu şifresi (varsa)", new String[]{"Sunucu şifresi (varsa)","Server password (if any)","Serverpasswort (falls vorhanden)","Mot de passe du serveur (si nécessaire)","Serverwachtwoord (indien nodig)","Contraseña del servidor (si existe)","Server şifrəsi (varsa)"});
        WORDS.put("Şifre boşluk veya geçersiz karakter içeriyor.", new String[]{"Şifre boşluk veya geçersiz karakter içeriyor.","Password contains spaces or invalid characters.","Passwort enthält Leerzeichen oder ungültige Zeichen.","Le mot de passe contient des espaces ou des caractères invalides.","Wachtwoord bevat spaties of ongeldige tekens.","La contraseña contiene espacios o caracteres inválidos.","Şifrədə boşluq və ya etibarsız simvol var."});
        WORDS.put("Şifre güvenli olarak saklanamadı", new String[]{"Şifre güvenli olarak saklanamadı","Could not store password securely","Passwort konnte nicht sicher gespeichert werden","Impossible de stocker le mot de passe en toute sécurité","Wachtwoord kon niet veilig worden opgeslagen","No se pudo guardar la contraseña de forma segura","Şifrə təhlükəsiz saxlanmadı"});
        WORDS.put("Profil kaydedilemedi", new String[]{"Profil kaydedilemedi","Could not save profile","Profil konnte nicht gespeichert werden","Impossible d’enregistrer le profil","Profiel kon niet worden opgeslagen","No se pudo guardar el perfil","Profil saxlanmadı"});
        WORDS.put("Adres, port ve nick bilgilerini kontrol edin", new String[]{"Adres, port ve nick bilgilerini kontrol edin","Check address, port and nickname","Adresse, Port und Nick prüfen","Vérifiez l’adresse, le port et le pseudo","Controleer adres, poort en nick","Comprueba dirección, puerto y apodo","Ünvan, port və niki yoxlayın"});
        WORDS.put("Harici IRC sunucusu", new String[]{"Harici IRC sunucusu","External IRC server","Externer IRC-Server","Serveur IRC externe","Externe IRC-server","Servidor IRC externo","Xarici IRC serveri"});
        // Like the earlier "İptal" row, this one gives "Cancel" in English. The Turkish key passed
        // in decides which row is used, so the two can be changed independently.
        WORDS.put("Vazgeç", new String[]{"Vazgeç","Cancel","Abbrechen","Annuler","Annuleren","Cancelar","Ləğv et"});
        WORDS.put("Kabul et ve devam", new String[]{"Kabul et ve devam","Accept and continue","Akzeptieren und fortfahren","Accepter et continuer","Accepteren en doorgaan","Aceptar y continuar","Qəbul et və davam et"});
        WORDS.put("Devam", new String[]{"Devam","Continue","Weiter","Continuer","Doorgaan","Continuar","Davam et"});
        // The "• 18+" suffix is literal in all seven columns. The French value uses a curly
        // apostrophe, unlike the plain "Kullanım koşulları" row, which has a straight one.
        WORDS.put("Kullanım koşulları • 18+", new String[]{"Kullanım koşulları • 18+","Terms of use • 18+","Nutzungsbedingungen • 18+","Conditions d’utilisation • 18+","Gebruiksvoorwaarden • 18+","Condiciones de uso • 18+","İstifadə şərtləri • 18+"});
        WORDS.put("Koşulları oku", new String[]{"Koşulları oku","Read terms","Bedingungen lesen","Lire les conditions","Voorwaarden lezen","Leer condiciones","Şərtləri oxu"});
        WORDS.put("Harici sunucu hesabı", new String[]{"Harici sunucu hesabı","External server account","Externes Serverkonto","Compte sur serveur externe","Extern serveraccount","Cuenta de servidor externo","Xarici server hesabı"});
        WORDS.put("Kayıtlı nick", new String[]{"Kayıtlı nick","Registered nickname","Registrierter Nick","Pseudo enregistré","Geregistreerde nick","Apodo registrado","Qeydiyyatlı nik"});
        WORDS.put("Hesaba kayıtlı e-posta", new String[]{"Hesaba kayıtlı e-posta","Account email","Konto-E-Mail","E-mail du compte","Account-e-mail","Correo de la cuenta","Hesabın e-poçtu"});
        WORDS.put("Web üzerinden", new String[]{"Web üzerinden","Via website","Über die Website","Via le site web","Via website","Por la web","Veb vasitəsilə"});
        WORDS.put("Talep gönder", new String[]{"Talep gönder","Send request","Anfrage senden","Envoyer la demande","Verzoek verzenden","Enviar solicitud","Sorğu göndər"});
        WORDS.put("Nick ve geçerli e-posta gerekli", new String[]{"Nick ve geçerli e-posta gerekli","Nickname and valid email required","Nick und gültige E-Mail erforderlich","Pseudo et e-mail valide requis","Nick en geldig e-mailadres vereist","Se requieren apodo y correo válido","Nik və etibarlı e-poçt lazımdır"});
        WORDS.put("Önce bir sohbet seçin", new String[]{"Önce bir sohbet seçin","Select a conversation first","Zuerst einen Chat wählen","Sélectionnez d’abord une conversation","Kies eerst een gesprek","Selecciona primero una conversación","Əvvəlcə söhbət seçin"});
        WORDS.put("Şikâyet edilecek mesajı seçin", new String[]{"Şikâyet edilecek mesajı seçin","Select message to report","Zu meldende Nachricht wählen","Choisir le message à signaler","Kies te melden bericht","Selecciona el mensaje a denunciar","Şikayət ediləcək mesajı seçin"});
        WORDS.put("Şikâyet edilen nick", new String[]{"Şikâyet edilen nick","Reported nickname","Gemeldeter Nick","Pseudo signalé","Gemelde nick","Apodo denunciado","Şikayət edilən nik"});
        WORDS.put("Şikâyet nedeni", new String[]{"Şikâyet nedeni","Reason for report","Meldegrund","Motif du signalement","Reden van melding","Motivo de denuncia","Şikayət səbəbi"});
        WORDS.put("Şikâyet et", new String[]{"Şikâyet et","Report","Melden","Signaler","Melden","Denunciar","Şikayət et"});
        WORDS.put("Nick ve neden gerekli", new String[]{"Nick ve neden gerekli","Nickname and reason required","Nick und Grund erforderlich","Pseudo et motif requis","Nick en reden vereist","Se requieren apodo y motivo","Nik və səbəb lazımdır"});
        // Every column ends with ": " so a reference value can be appended directly. The French
        // column also puts a space before the colon, following French punctuation.
        WORDS.put("Talep alındı. Takip numarası: ", new String[]{"Talep alındı. Takip numarası: ","Request received. Reference: ","Anfrage erhalten. Referenz: ","Demande reçue. Référence : ","Verzoek ontvangen. Referentie: ","Solicitud recibida. Referencia: ","Sorğu alındı. İzləmə nömrəsi: "});
        WORDS.put("Talep gönderilemedi. İnternet bağlantısını kontrol edin veya web destek sayfasını kullanın.", new String[]{"Talep gönderilemedi. İnternet bağlantısını kontrol edin veya web destek sayfasını kullanın.","Could not send request. Check your internet connection or use web support.","Anfrage konnte nicht gesendet werden. Internetverbindung prüfen oder Web-Support nutzen.","Envoi impossible. Vérifiez votre connexion ou utilisez l’assistance web.","Verzoek niet verzonden. Controleer internet of gebruik webondersteuning.","No se pudo enviar la solicitud. Comprueba internet o usa el soporte web.","Sorğu göndərilmədi. İnterneti yoxlayın və ya veb dəstəkdən istifadə edin."});
        WORDS.put("Destek", new String[]{"Destek","Support","Support","Assistance","Ondersteuning","Soporte","Dəstək"});
        WORDS.put("Temizle", new String[]{"Temizle","Clear","Leeren","Effacer","Wissen","Borrar","Təmizlə"});
        WORDS.put("Cihazdaki kayıtlar temizlendi", new String[]{"Cihazdaki kayıtlar temizlendi","Local records cleared","Lokale Daten gelöscht","Données locales effacées","Lokale gegevens gewist","Datos locales borrados","Cihazdakı qeydlər silindi"});
        WORDS.put("Kanal / kullanıcı işlemleri", new String[]{"Kanal / kullanıcı işlemleri","Channel / user actions","Kanal-/Benutzeraktionen","Actions salon / utilisateur","Kanaal-/gebruikersacties","Acciones de canal / usuario","Kanal / istifadəçi əməliyyatları"});
        // The downward arrow is part of both key and values. Any caller must pass that exact
        // character to get a translation.
        WORDS.put("↓ Yeni mesajlar", new String[]{"↓ Yeni mesajlar","↓ New messages","↓ Neue Nachrichten","↓ Nouveaux messages","↓ Nieuwe berichten","↓ Nuevos mensajes","↓ Yeni mesajlar"});
        WORDS.put("Nick tamamla", new String[]{"Nick tamamla","Complete nickname","Nick vervollständigen","Compléter le pseudo","Nick aanvullen","Completar apodo","Niki tamamla"});
        WORDS.put("Mesaj seslerini aç", new String[]{"Mesaj seslerini aç","Enable message sounds","Nachrichtentöne aktivieren","Activer les sons des messages","Berichtgeluiden aanzetten","Activar sonidos de mensajes","Mesaj səslərini aç"});
        WORDS.put("Mesaj seslerini kapat", new String[]{"Mesaj seslerini kapat","Mute message sounds","Nachrichtentöne stummschalten","Couper les sons des messages","Berichtgeluiden dempen","Silenciar sonidos de mensajes","Mesaj səslərini söndür"});
        WORDS.put("Mesaj sesleri kapatıldı", new String[]{"Mesaj sesleri kapatıldı","Message sounds muted","Nachrichtentöne deaktiviert","Sons des messages coupés","Berichtgeluiden gedempt","Sonidos de mensajes desactivados","Mesaj səsləri söndürüldü"});
        WORDS.put("Mesaj sesleri açıldı", new String[]{"Mesaj sesleri açıldı","Message sounds enabled","Nachrichtentöne aktiviert","Sons des messages activés","Berichtgeluiden ingeschakeld","Sonidos de mensajes activados","Mesaj səsləri açıldı"});
        WORDS.put("Okunaklı renkler (önerilen)", new String[]{"Okunaklı renkler (önerilen)","Readable colors (recommended)","Lesbare Farben (empfohlen)","Couleurs lisibles (recommandé)","Leesbare kleuren (aanbevolen)","Colores legibles (recomendado)","Oxunaqlı rənglər (tövsiyə olunur)"});
        WORDS.put("Orijinal IRC renkleri", new String[]{"Orijinal IRC renkleri","Original IRC colors","Originale IRC-Farben","Couleurs IRC originales","Originele IRC-kleuren","Colores IRC originales","Orijinal IRC rəngləri"});
        // Each column starts with a space and ends with a full stop, so it is meant to be appended
        // after a nickname. The same pattern holds for the next row.
        WORDS.put(" engellendi.", new String[]{" engellendi."," blocked."," blockiert."," bloqué."," geblokkeerd."," bloqueado."," bloklandı."});
        WORDS.put(" engeli kaldırıldı.", new String[]{" engeli kaldırıldı."," unblocked."," entsperrt."," débloqué."," gedeblokkeerd."," desbloqueado."," blokdan çıxarıldı."});
        // "SSL/TLS" stays the same in every column after the leading " • ". The row begins with a
        // space so it can follow other status text directly.
        WORDS.put(" • SSL/TLS açık (sabit)", new String[]{" • SSL/TLS açık (sabit)"," • SSL/TLS enabled (locked)"," • SSL/TLS aktiv (gesperrt)"," • SSL/TLS actif (verrouillé)"," • SSL/TLS aan (vergrendeld)"," • SSL/TLS activo (fijo)"," • SSL/TLS aktiv (kilidli)"});
        // The full paragraph of four sentences is a single key. As with every long entry, any edit
        // to the Turkish text at the call site must be mirrored here, or the lookup falls back to
        // Turkish.
        WORDS.put("Bu sunucu bağımsız bir işletmeciye ait olabilir. IP adresiniz, nickiniz, mesajlarınız ve girdiğiniz kimlik doğrulama bilgileri ilgili sunucuya iletilir. Sunucunun gizlilik ve moderasyon koşullarını kontrol edin. TLS uçtan uca şifreleme değildir.", new String[]{"Bu sunucu bağımsız bir işletmeciye ait olabilir. IP adresiniz, nickiniz, mesajlarınız ve girdiğiniz kimlik doğrulama bilgileri ilgili sunucuya iletilir. Sunucunun gizlilik ve moderasyon koşullarını kontrol edin. TLS uçtan uca şifreleme değildir.","This server may be independently operated. Your IP address, nickname, messages and authentication details are sent to it. Check its privacy and moderation rules. TLS is not end-to-end encryption.","Dieser Server kann unabhängig betrieben werden. IP-Adresse, Nick, Nachrichten und Anmeldedaten werden an ihn übertragen. Prüfen Sie Datenschutz und Moderation. TLS ist keine Ende-zu-Ende-Verschlüsselung.","Ce serveur peut être indépendant. Votre adresse IP, pseudo, messages et identifiants lui sont transmis. Vérifiez sa confidentialité et sa modération. TLS n’est pas un chiffrement de bout en bout.","Deze server kan onafhankelijk zijn. Uw IP-adres, nick, berichten en inloggegevens worden erheen gestuurd. Controleer privacy en moderatie. TLS is geen end-to-end-encryptie.","Este servidor puede ser independiente. Recibe tu IP, apodo, mensajes y datos de autenticación. Revisa sus reglas de privacidad y moderación. TLS no es cifrado de extremo a extremo.","Bu server müstəqil ola bilər. IP ünvanınız, nik, mesajlar və giriş məlumatları ona ötürülür. Məxfilik və moderasiya qaydalarını yoxlayın. TLS başdan-başa şifrələmə deyil."});
        // The age 18 appears as literal text in every column, matching the "• 18+" title row.
        // Changing it means editing both rows in all seven languages.
        WORDS.put("Bu sohbet yetişkinler içindir. Taciz, tehdit, nefret, cinsel istismar, çocukların istismarı ve yasa dışı içerik yasaktır. Şikâyetler moderasyona iletilir. Devam ederek 18 yaşını doldurduğunuzu ve kullanım koşullarını kabul ettiğinizi belirtirsiniz.", new String[]{"Bu sohbet yetişkinler içindir. Taciz, tehdit, nefret, cinsel istismar, çocukların istismarı ve yasa dışı içerik yasaktır. Şikâyetler moderasyona iletilir. Devam ederek 18 yaşını doldurduğunuzu ve kullanım koşullarını kabul ettiğinizi belirtirsiniz.","Adults only. Harassment, threats, hate, sexual abuse, child abuse and illegal content are prohibited. Reports go to moderation. By continuing you confirm you are 18 or older and accept the terms.","Nur für Erwachsene. Belästigung, Drohungen, Hass, sexueller Missbrauch, Kindesmissbrauch und illegale Inhalte sind verboten. Meldungen gehen an die Moderation. Mit dem Fortfahren bestätigen Sie, mindestens 18 zu sein und die Bedingungen zu akzeptieren.","Réservé aux adultes. Harcèlement, menaces, haine, abus sexuels, maltraitance des enfants et contenus illégaux sont interdits. Les signalements sont transmis à la modération. En continuant, vous confirmez avoir 18 ans ou plus et accepter les conditions.","Alleen voor volwassenen. Intimidatie, bedreigingen, haat, seksueel misbruik, kindermisbruik en illegale inhoud zijn verboden. Meldingen gaan naar moderatie. Door verder te gaan bevestigt u 18 jaar of ouder te zijn en de voorwaarden te accepteren.","Solo adultos. Se prohíben el acoso, amenazas, odio, abuso sexual, abuso infantil y contenido ilegal. Las denuncias se envían a moderación. Al continuar confirmas tener 18 años o más y aceptar las condiciones.","Yalnız böyüklər üçün. Təhqir, təhdid, nifrət, cinsi istismar, uşaq istismarı və qanunsuz məzmun qadağandır. Şikayətlər moderasiyaya göndərilir. Davam etməklə 18 yaşınızın tamam olduğunu və şərtləri qəbul etdiyinizi təsdiqləyirsiniz."});
        WORDS.put("Bu sunucudaki IRC hesabını yalnızca ilgili sunucu işletmecisi silebilir. Sohbet.Gen.TR destek formu yalnızca kendi sunucumuzdaki hesaplar içindir.", new String[]{"Bu sunucudaki IRC hesabını yalnızca ilgili sunucu işletmecisi silebilir. Sohbet.Gen.TR destek formu yalnızca kendi sunucumuzdaki hesaplar içindir.","Only the operator of this server can delete your IRC account. Our support form is for accounts on our own server.","Nur der Betreiber dieses Servers kann Ihr IRC-Konto löschen. Unser Supportformular gilt nur für Konten auf unserem Server.","Seul l’exploitant de ce serveur peut supprimer votre compte IRC. Notre formulaire concerne uniquement les comptes de notre serveur.","Alleen de beheerder van deze server kan uw IRC-account verwijderen. Ons formulier is uitsluitend voor accounts op onze server.","Solo el operador de este servidor puede eliminar tu cuenta IRC. Nuestro formulario es solo para cuentas de nuestro servidor.","IRC hesabınızı yalnız bu serverin operatoru silə bilər. Dəstək formamız yalnız öz serverimizdəki hesablar üçündür."});
        WORDS.put("Hesap ve ilişkili verilerin silinmesini talep edin. Yönetim hesap sahipliğini doğruladıktan sonra işlem yapar. Şifrenizi göndermeyin.", new String[]{"Hesap ve ilişkili verilerin silinmesini talep edin. Yönetim hesap sahipliğini doğruladıktan sonra işlem yapar. Şifrenizi göndermeyin.","Request deletion of your account and related data. Management will verify ownership before acting. Do not send your password.","Beantragen Sie die Löschung Ihres Kontos und zugehöriger Daten. Die Verwaltung prüft vorher die Kontoinhaberschaft. Senden Sie kein Passwort.","Demandez la suppression du compte et des données associées. L’administration vérifiera la propriété du compte. N’envoyez pas votre mot de passe.","Vraag verwijdering van uw account en bijbehorende gegevens aan. Het beheer verifieert eerst het eigendom. Stuur geen wachtwoord.","Solicita eliminar tu cuenta y datos asociados. La administración verificará la titularidad. No envíes tu contraseña.","Hesabın və əlaqəli məlumatların silinməsini istəyin. İdarəetmə hesab sahibliyini yoxlayacaq. Şifrənizi göndərməyin."});
        WORDS.put("Bu talep hesabınızın ve ilgili verilerin silinmesi içindir. Devam edilsin mi?", new String[]{"Bu talep hesabınızın ve ilgili verilerin silinmesi içindir. Devam edilsin mi?","This request deletes your account and related data. Continue?","Diese Anfrage betrifft die Löschung Ihres Kontos und zugehöriger Daten. Fortfahren?","Cette demande concerne la suppression de votre compte et des données associées. Continuer ?","Dit verzoek betreft verwijdering van uw account en gegevens. Doorgaan?","Esta solicitud es para eliminar tu cuenta y datos asociados. ¿Continuar?","Bu sorğu hesabınızın və əlaqəli məlumatların silinməsi üçündür. Davam edilsin?"});
        WORDS.put("Seçilen mesaj, nick, sohbet adı ve açıklama moderasyon ekibine gönderilir. Şifre veya özel bilgi eklemeyin.", new String[]{"Seçilen mesaj, nick, sohbet adı ve açıklama moderasyon ekibine gönderilir. Şifre veya özel bilgi eklemeyin.","The selected message, nickname, chat name and explanation are sent to moderation. Do not include passwords or private information.","Nachricht, Nick, Chatname und Erklärung werden an die Moderation gesendet. Keine Passwörter oder privaten Daten hinzufügen.","Le message, le pseudo, le nom du chat et l’explication sont transmis à la modération. N’ajoutez ni mot de passe ni données privées.","Het bericht, de nick, chatnaam en toelichting gaan naar moderatie. Voeg geen wachtwoorden of privégegevens toe.","El mensaje, apodo, nombre del chat y explicación se envían a moderación. No incluyas contraseñas ni datos privados.","Seçilmiş mesaj, nik, söhbət adı və izah moderasiyaya göndərilir. Şifrə və şəxsi məlumat əlavə etməyin."});
        // The key contains semicolons and several sentences. The lookup treats them as plain
        // characters, so only an exact copy of the whole string finds this row.
        WORDS.put("Bağlantı kesilir; kayıtlı sunucular, nickler, şifreler, engeller ve bellekteki sohbetler silinir. Ana sunucu kalır. Sunucudaki hesap ve kayıtlar silinmez.", new String[]{"Bağlantı kesilir; kayıtlı sunucular, nickler, şifreler, engeller ve bellekteki sohbetler silinir. Ana sunucu kalır. Sunucudaki hesap ve kayıtlar silinmez.","Disconnects and clears saved servers, nicknames, passwords, blocks and chats in memory. The main server remains. Server accounts and records are not deleted.","Die Verbindung wird getrennt; gespeicherte Server, Nicks, Passwörter, Sperren und Chats im Speicher werden gelöscht. Der Hauptserver bleibt. Serverkonten und Aufzeichnungen bleiben erhalten.","Déconnexion et effacement des serveurs, pseudos, mots de passe, blocages et chats en mémoire. Le serveur principal reste. Les comptes et données du serveur ne sont pas supprimés.","Verbreekt de verbinding en wist opgeslagen servers, nicks, wachtwoorden, blokkades en chats in geheugen. De hoofdserver blijft. Serveraccounts en gegevens worden niet gewist.","Desconecta y borra servidores, apodos, contraseñas, bloqueos y chats en memoria. El servidor principal permanece. No elimina cuentas ni registros del servidor.","Bağlantı kəsilir; saxlanmış serverlər, niklər, şifrələr, bloklar və yaddaşdakı söhbətlər silinir. Əsas server qalır. Server hesabları və qeydləri silinmir."});
        WORDS.put("Bu kodlama bazı karakterleri desteklemiyor. Sunucu kodlamasını kontrol edin.", new String[]{"Bu kodlama bazı karakterleri desteklemiyor. Sunucu kodlamasını kontrol edin.","This encoding does not support some characters. Check the server encoding.","Diese Kodierung unterstützt einige Zeichen nicht. Prüfen Sie die Serverkodierung.","Cet encodage ne prend pas en charge certains caractères. Vérifiez l’encodage du serveur.","Deze codering ondersteunt sommige tekens niet. Controleer de servercodering.","Esta codificación no admite algunos caracteres. Revisa la codificación del servidor.","Bu kodlaşdırma bəzi simvolları dəstəkləmir. Server kodlaşdırmasını yoxlayın."});
        // The key and every value contain a "\n" escape, so the text splits into two lines where a
        // newline is rendered. The first line is identical in all columns, and only the second
        // line is translated.
        WORDS.put("Sohbet.Gen.TR IRC • v1.14\nIRC kanallarında sohbet edin, özel mesaj gönderin ve kendi sunucularınızı ekleyin.", new String[]{"Sohbet.Gen.TR IRC • v1.14\nIRC kanallarında sohbet edin, özel mesaj gönderin ve kendi sunucularınızı ekleyin.","Sohbet.Gen.TR IRC • v1.14\nChat in IRC channels, send private messages and add your own servers.","Sohbet.Gen.TR IRC • v1.14\nChatten Sie in IRC-Kanälen, senden Sie private Nachrichten und fügen Sie eigene Server hinzu.","Sohbet.Gen.TR IRC • v1.14\nDiscutez sur IRC, envoyez des messages privés et ajoutez vos serveurs.","Sohbet.Gen.TR IRC • v1.14\nChat in IRC-kanalen, stuur privéberichten en voeg eigen servers toe.","Sohbet.Gen.TR IRC • v1.14\nChatea en canales IRC, envía mensajes privados y añade tus servidores.","Sohbet.Gen.TR IRC • v1.14\nIRC kanallarında söhbət edin, şəxsi mesaj göndərin və öz serverlərinizi əlavə edin."});
        // Only the Dutch and Spanish columns differ from "Port". The row is kept so that those two
        // languages do not fall back to the Turkish key.
        WORDS.put("Port", new String[]{"Port","Port","Port","Port","Poort","Puerto","Port"});
        WORDS.put("IRC bağlantısı", new String[]{"IRC bağlantısı","IRC connection","IRC-Verbindung","Connexion IRC","IRC-verbinding","Conexión IRC","IRC bağlantısı"});
        WORDS.put("Kanal seslenmeleri (sessiz)", new String[]{"Kanal seslenmeleri (sessiz)","Channel mentions (silent)","Kanal-Erwähnungen (stumm)","Mentions en salon (silencieuses)","Kanaalvermeldingen (stil)","Menciones del canal (silenciosas)","Kanal müraciətləri (səssiz)"});
        // Every column keeps two %s placeholders in the same order: the first stands before the
        // verb and the second is the place mentioned. The same argument order therefore fills the
        // pattern correctly in all seven languages.
        WORDS.put("%s, %s kanalında size seslendi", new String[]{"%s, %s kanalında size seslendi","%s mentioned you in %s","%s hat Sie in %s erwähnt","%s vous a mentionné dans %s","%s heeft u genoemd in %s","%s te mencionó en %s","%s, %s kanalında sizə müraciət etdi"});
        // These six signed rows use "+ " to grant and the minus sign "− " to remove; the minus
        // sign is not an ASCII hyphen. A caller passing "-" instead of "−" finds no row.
        WORDS.put("+ OP ver", new String[]{"+ OP ver","+ Grant OP","+ OP geben","+ Donner OP","+ OP geven","+ Dar OP","+ OP ver"});
        WORDS.put("− OP al", new String[]{"− OP al","− Remove OP","− OP entziehen","− Retirer OP","− OP afnemen","− Quitar OP","− OP al"});
        WORDS.put("+ HalfOP ver", new String[]{"+ HalfOP ver","+ Grant HalfOP","+ HalfOP geben","+ Donner HalfOP","+ HalfOP geven","+ Dar HalfOP","+ HalfOP ver"});
        WORDS.put("− HalfOP al", new String[]{"− HalfOP al","− Remove HalfOP","− HalfOP entziehen","− Retirer HalfOP","− HalfOP afnemen","− Quitar HalfOP","− HalfOP al"});
        WORDS.put("+ Voice ver", new String[]{"+ Voice ver","+ Grant voice","+ Voice geben","+ Donner voice","+ Voice geven","+ Dar voice","+ Voice ver"});
        WORDS.put("− Voice al", new String[]{"− Voice al","− Remove voice","− Voice entziehen","− Retirer voice","− Voice afnemen","− Quitar voice","− Voice al"});
    }

    /**
     * Turns a stored language setting into one of the CODES, reading the literal "auto" as a
     * request to use the device's tag instead. The result is always one of the seven codes, so
     * passing it to translate always selects a real column. Examples: ("auto","de") gives "de";
     * ("fr","de") gives "fr"; ("auto","ja") gives "tr"; ("auto","en-US") gives "tr", because the
     * tag is compared whole and is not split at the hyphen.
     */
    static String resolve(String setting, String deviceTag) {
        // A null setting fails the equals test and is kept as null. "AUTO" or "Auto" is not
        // treated as auto, because equals is case-sensitive.
        String c = "auto".equals(setting) ? deviceTag : setting;
        // contains compares with equals against each of the seven entries, so matching is exact
        // and case-sensitive, and "EN" misses. A null c never matches, since no entry is null, and
        // falls through to the default.
        if (Arrays.asList(CODES).contains(c)) return c;
        // Every unrecognised, null or regional value ends up as Turkish, the same language the
        // table keys are written in. The caller therefore always receives a code that translate
        // can index.
        return "tr";
    }

    /**
     * Returns the text for key in the given language, or key itself when either lookup fails.
     * Examples: ("en","Kapat") finds index 1 and the row, giving "Close"; ("az","Kapat") gives
     * "Bağla"; ("ja","Kapat") gets index -1 and gives "Kapat"; ("de","Unbekannt") finds no row and
     * gives "Unbekannt". Because column 0 of every row equals its key, ("tr", any key) returns
     * that key.
     */
    static String translate(String code, String key) {
        // indexOf compares with equals and returns -1 for a code outside CODES. That includes
        // null, which the list from Arrays.asList accepts without throwing. The position found
        // here is the column index, which is why the order of CODES and the order of each row must
        // agree.
        int i = Arrays.asList(CODES).indexOf(code);
        // A key absent from the table gives a null row. A null key also gives null, because
        // HashMap allows get(null) and no null key was ever put.
        String[] row = WORDS.get(key);
        // Both checks must pass before indexing. i can reach at most 6, so every row needs at
        // least seven entries, or row[i] throws ArrayIndexOutOfBoundsException. On a miss the key
        // comes back unchanged, so untranslated text still shows in Turkish rather than as a blank
        // label.
        return (i >= 0 && row != null) ? row[i] : key;
    }
}
