/*
 * Opens one socket per call and sends a message framed between a "<tm_b>" line and a "<tm_e>" line
 * in UTF-8. The reply lines between the same markers are joined with newlines into one string.
 * sendRequest and sendCloseApp read host and port from the DB settings and delegate to
 * sendMessage. The close notice suppresses error dialogs.
 */
package galtavel.connection.client;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import galtavel.TabellenDataCache;
import galtavel.connection.ErrorDialog;

import tmtemplate.Controller;
import tmtemplate.tmUtils.TmUtils;

/**
 * Sende Nachricht an Server und warte auf Antwort.
 *
 *
 */
public class SocketClient {

    public static String sendRequest(Controller c, String request) {
        // Host and port come from the keys written by ConnectionSettings.enableClientMode, with
        // 9000 handed to TmUtils.pars alongside the stored port.
        return sendMessage(c, request, c.getDBEinstellung("client.host"),
                TmUtils.pars(c.getDBEinstellung("client.port"), 9000), true);
    }

    public static String sendCloseApp(Controller c) {
        String host = c.getDBEinstellung("client.host");
        int port = TmUtils.pars(c.getDBEinstellung("client.port"), 9000);

        // The command is on the first line and the instance id on the second, which ClientHandler
        // splits into cmd and execArg.
        String cmd = "CLOSEAPP" + "\n" + ((TabellenDataCache) c.getData()).getInstanceId();
        // Passing false means a network failure returns "" silently instead of opening the error
        // dialog.
        return sendMessage(c, cmd, host, port, false);
    }

    public static String sendMessage(Controller c, String msg, String host, int port, boolean showFehler) {
        StringBuilder answer = new StringBuilder();
        Socket socket = null;

        try {
            socket = new Socket(host, port);
            // Both directions use UTF-8, as ClientHandler does on the server side.
            Scanner scanner = new Scanner(socket.getInputStream(), "UTF-8");

            // Autoflush sends each println at once. Without it, the server's read loop would not
            // see the end marker while this side waits for the reply.
            PrintWriter printWriter = new PrintWriter(new OutputStreamWriter(socket.getOutputStream(),
                    StandardCharsets.UTF_8), true);

            // Build new message
            printWriter.println("<tm_b>");
            printWriter.println(msg);
            printWriter.println("<tm_e>");

            // Wait for incoming reply 
            boolean startFound = false;
            boolean endFound = false;
            String separator = "";
            // The loop ends when the server closes the connection, which ClientHandler does right
            // after writing its reply.
            while (scanner.hasNextLine()) {
                String line = scanner.nextLine();
                // Wait for StartMarker
                if (!startFound) {
                    if (line.equals("<tm_b>")) {
                        startFound = true;
                    } else {
                        // A first line other than the start marker yields null rather than "", so
                        // a malformed reply is distinguishable from a failed connection.
                        return null;
                    }
                } else // Wait for EndMarker
                {
                    if (endFound) {
                        // Any line arriving after the end marker also makes the whole reply null.
                        return null;
                    } else {
                        if (line.equals("<tm_e>")) {
                            endFound = true;
                        } else // Collect anser data
                        {
                            // The separator is empty before the first line and "\n" afterwards, so
                            // the lines "a" and "b" become "a\nb".
                            answer.append(separator).append(line);
                            separator = "\n";
                        }
                    }
                }
            }

        } catch (UnknownHostException ex) {
            // Without dialogs a failure returns "" at once; the finally block still closes the
            // socket.
            if (!showFehler) {
                return "";
            }
            String txt = c.s("die_verbindung_konnte_nicht_hergestellt_werden.");
            String detailText = "" + ex;
            // The modal dialog blocks here. After retry, execution continues and returns whatever
            // was collected, normally "".
            ErrorDialog dialog = new ErrorDialog(c, txt, detailText);
            dialog.setVisible(true);
        } catch (IOException ex) {
            if (!showFehler) {
                return "";
            }
            String txt = c.s("die_verbindung_konnte_nicht_hergestellt_werden.");
            String detailText = "" + ex;
            ErrorDialog dialog = new ErrorDialog(c, txt, detailText);
            dialog.setVisible(true);
        } finally {
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                }
            }
        }
        // If the stream ended before the end marker, the partial answer collected so far is
        // returned.
        return answer.toString();
    }

}
