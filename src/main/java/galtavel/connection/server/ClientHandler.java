/*
 * Serves one accepted connection. It reads lines until the "<tm_e>" marker, splits them into a
 * command, a target argument and a newline-joined payload, and passes them to
 * RequestHandler.handleCommand. It then writes the reply framed by the same markers and closes the
 * socket. SocketServer creates one handler per connection and runs each handler on its own thread.
 */
package galtavel.connection.server;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import galtavel.AppController;

/**
 * Diese Klasse ist ein Thread, der laufen muss, damit er Client-Daten über eine
 * Socket-Verbindung empfangen kann. Für jede Client-Anfrage wird ein eigener
 * Thread gestartet.
 */
public class ClientHandler implements Runnable {

    private AppController app;
    /**
     * Closed in the finally block of run, so each handler serves exactly one request.
     */
    protected Socket socket = null;

    public ClientHandler(AppController app, Socket clientSocket, String threadname) {
        this.app = app;
        this.socket = clientSocket;
    }

    @Override
    public void run() {
        try {
            Scanner scanner = new Scanner(socket.getInputStream(), "UTF-8");
            PrintWriter printWriter = new PrintWriter(new OutputStreamWriter(socket.getOutputStream(),
                    StandardCharsets.UTF_8), true);
            // Client-Message zusammen bauen und auswerten
            String cmd = "";
            String execArg = "";
            String clientPayload = "";
            while (scanner.hasNextLine()) {
                String readLine = scanner.nextLine();
                // Marker lines are skipped wherever they appear; every other line is treated as
                // data.
                if (!readLine.equals("<tm_b>") && !readLine.equals("<tm_e>")) {
                    // Slots are chosen by emptiness. The lines "test", "" and "x" therefore give
                    // cmd "test" and execArg "x", because the empty line leaves execArg empty.
                    if (cmd.isEmpty()) {
                        // 1. Zeile ist Kommando
                        cmd = readLine;
                    } else if (execArg.isEmpty()) {
                        // 2. Zeile ist ausführendes Objekt
                        execArg = readLine;
                    } else {
                        // Nutzdaten anhängen
                        if (clientPayload.isEmpty()) {
                            clientPayload = readLine;
                        } else {
                            // Later payload lines are joined with "\n": "a" then "b" gives "a\nb".
                            clientPayload += "\n" + readLine;
                        }
                    }
                }
                // Stops at the end marker instead of waiting for end of stream, because the client
                // keeps its socket open to read the reply.
                if (readLine.equals("<tm_e>")) {
                    break;
                }
            }
            // If the stream ends before any end marker, whatever was collected is still handed to
            // the command handler.
            String reply = RequestHandler.handleCommand(app, cmd, execArg, clientPayload);
            printWriter.println("<tm_b>");
            printWriter.println(reply);
            printWriter.println("<tm_e>");
        } catch (IOException ex) {
            // On an I/O error the exception is only printed and no reply is written.
            ex.printStackTrace();
            System.out.println("Error: " + ex);
        } finally {
            try {
                if (socket != null) {
                    socket.close();
                }
            } catch (IOException ex) {
            }
        }
    }
}
