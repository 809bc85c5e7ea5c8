/*
 * Validates a host and port, probes the server with a test command and compares the returned
 * version string with the local one. It also records client or server mode as "J"/"N" flags in the
 * controller's DB settings. The mode checks read those flags back. The title-bar description is
 * built from whichever mode is set, so a mode must be enabled before it can be described.
 */
package galtavel.connection;

import java.net.InetAddress;
import java.net.UnknownHostException;

import tmtemplate.Controller;

/**
 * Speichert Einstellungen für Client und Servermodus in der DB.
 */
public class ConnectionSettings {

    /**
     * Verbindung zum Scocket-Server herstellen und Version testen.
     *
     * @return OK, wenn Version zu Client passt.
     */
    public static boolean checkConnection(Controller c, String host, int port) {
        // An empty host stops before any network attempt. The host must not be null, because
        // isEmpty is called on it directly.
        if (host.isEmpty()) {
            c.showFehler(c.s("bitte_geben_sie_einen_host-namen_an."));
            return false;
        }
        // Only ports 1 to 9999 inclusive pass; for example, 0 and 10000 both get the error
        // message.
        if (port < 1 || port > 9999) {
            c.showFehler(c.s("bitte_geben_sie_eine_gueltige_portnummer_an."));
            return false;
        }
        // Verbindungstest
        String version = ConnectionTest.requestTest(c, host, port);
        // An empty reply means the socket call has already shown its error dialog, so no second
        // message is shown here.
        if (version.isEmpty()) {
            // Fehler wurde bereits beim Senden behandelt
            return false;
        }
        // Versions must match as exact strings: "1.1" against "1.1" passes, but "1.10" against
        // "1.1" does not.
        if (version.equals(VersionInfo.getVersion())) {
            // gleiche Version - ok
            return true;
        } else {
            // A mismatched version ends the whole process after the message, so the following
            // return is never reached.
            c.showFehler(c.s("verbindung_ist_nicht_moeglich._server_hat_eine_andere_version."));
            System.exit(0);
            return false;
        }
    }

    /**
     * Client-Modus aktivieren.
     */
    public static void enableClientMode(Controller c, String host, int port) {
        // Client mode clears the server flag and stores host and port. SocketClient later reads
        // these same keys back for every request.
        c.setDBEinstellung("server.ist_server", "N");
        c.setDBEinstellung("client.angebunden", "J");
        c.setDBEinstellung("client.host", host);
        c.setDBEinstellung("client.port", port);
    }

    /**
     * Server-Modus aktivieren
     */
    public static void enableServerMode(Controller c, int port) {
        // Only the server flag and port are written here; the client flag keeps its previous
        // value, so both mode checks can report true at once.
        c.setDBEinstellung("server.ist_server", "J");
        c.setDBEinstellung("server.port", port);
    }

    /**
     * Only the exact value "J" counts; null or any other stored value means not in server mode.
     */
    public static boolean isServerMode(Controller c) {
        String server = c.getDBEinstellung("server.ist_server");
        if (server != null && server.equals("J")) {
            return true;
        }
        return false;
    }

    public static boolean isClientMode(Controller c) {
        String cl = c.getDBEinstellung("client.angebunden");
        if (cl != null && cl.equals("J")) {
            return true;
        }
        return false;
    }

    /**
     * Verbindungsart für TitleBar beschreiben.
     */
    public static String describeConnection(Controller c) {
        String txt = "";
        String host, port;
        // Server mode is tested first, so it wins when both flags are set.
        if (isServerMode(c)) {
            host = "";
            port = c.getDBEinstellung("server.port");
            try {
                InetAddress ip = InetAddress.getLocalHost();
                // If the local host name cannot be resolved, host stays empty and the text shows
                // only "/" followed by the port.
                host = ip.getHostName();
            } catch (UnknownHostException ex) {
            }
            txt = " (" + c.s("servermodus") + ": " + host + "/" + port + ")";
        } else {
            host = c.getDBEinstellung("client.host");
            port = c.getDBEinstellung("client.port");
            // With host "srv" and port "9000", the result is " (" plus the localized host label,
            // ": srv ", the localized port label and ": 9000)".
            txt = " (" + c.s("host") + ": " + host + " " + c.s("port") + ": " + port + ")";
        }
        return txt;
    }

}
