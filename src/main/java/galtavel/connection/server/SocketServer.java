/*
 * Listens on the configured port on a background thread and hands each accepted connection to a
 * new ClientHandler thread. start reads the port from the DB settings, creates the server and
 * launches its thread. run records the current thread, opens the socket and accepts connections
 * until the stopped flag is set. A failure to open the port sets that flag, so the accept loop is
 * skipped.
 */
package galtavel.connection.server;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

import galtavel.AppController;

import tmtemplate.Controller;
import tmtemplate.tmUtils.TmLog;

/**
 * Server-Programm ist ein Thread, der die Server-Verbindung managed.
 */
public class SocketServer implements Runnable {

    private AppController app;
    /**
     * The default 8080 is always replaced by the constructor's port argument.
     */
    protected int port = 8080;
    protected ServerSocket serverSocket = null;
    protected boolean stopped = false;
    /**
     * Assigned under the object's lock at the start of run.
     */
    protected Thread serverThread = null;

    /**
     * Socket-Server-Dienst starten.
     *
     */
    public static void start(AppController app) {
        int port = app.getDBEinstellungInt("server.port");
        SocketServer server = new SocketServer(app, port);
        new Thread(server).start();
    }

    public SocketServer(AppController app, int port) {
        this.app = app;
        this.port = port;
    }

    @Override
    public void run() {
        synchronized (this) {
            this.serverThread = Thread.currentThread();
        }
        // If opening fails, stopped becomes true and the loop below never runs, so accept is not
        // called on a missing socket.
        openServerSocket();
        while (!isStopped()) {
            Socket clientSocket = null;
            try {
                clientSocket = this.serverSocket.accept();
            } catch (IOException e) {
                // Accept errors after a stop end the thread quietly. Any other accept error
                // escapes as a RuntimeException and ends the server thread.
                if (isStopped()) {
                    System.out.println("Server Stopped.");
                    return;
                }
                throw new RuntimeException(
                        "Error accepting client connection", e);
            }
            // Each connection gets its own thread, so the accept loop does not wait for a request
            // to finish.
            new Thread(new ClientHandler(app, clientSocket, "Multithreaded Server")).start();
        }
        System.out.println("Server Stopped.");
    }

    private synchronized boolean isStopped() {
        return this.stopped;
    }

    /**
     * Server-Socket auf dem konfigurierten Port öffnen.
     */
    private void openServerSocket() {
        try {
            this.serverSocket = new ServerSocket(this.port);
            String greeting = "Socket server started: 1.1";
            TmLog.log(greeting);
            System.out.println(greeting);
        } catch (IOException e) {
            // On macOS the failure is only logged, with no message shown to the user.
            if (!Controller.isMacOs()) {
                app.showFehler(app.s("serverdienst_konnte_nicht_gestartet_werden._bitte_versuchen_sie_mit_einer_anderen_portnummer."));
            }
            TmLog.log("Cannot open port " + this.port + "\n" + e);
            // Marks the server as stopped so run skips the accept loop.
            this.stopped = true;
        }
    }
}
