package galtavel.connection;

import galtavel.connection.client.SocketClient;

import tmtemplate.Controller;

/**
 * Test auf gültige Verbindung durch Abfrage der Version.
 */
public class ConnectionTest {

    /**
     * Sendet das Test-Kommando an den Server und liefert dessen Antwort.
     */
    public static String requestTest(Controller c, String host, int port) {
        String command = "test";
        return SocketClient.sendMessage(c, command, host, port, true);
    }
}
