package galtavel;

import galtavel.connection.client.SocketClient;

/**
 * Shutdown-Hook, der vor Beendigung des Clients den Server benachrichtigt.
 */
final class ShutdownHook extends Thread {
    final AppController app;
    /**
     * Bindet den Controller, der beim Beenden abgemeldet wird.
     * @param app Hauptanwendungssteuerung
     */
    ShutdownHook(AppController app) { this.app = app; }
    /**
     * Sendet eine CloseApp-Nachricht über den Socket-Client.
     */
    @Override
    public void run() {
        System.out.println("Application pre-closed.");
        // This runs while the JVM shuts down; the second message appears only after sendCloseApp
        // has returned normally.
        SocketClient.sendCloseApp(app);
        System.out.println("Application closed.");
    }
}
