package galtavel.connection;

/**
 * Hält die aktuelle Versionsnummer für Server und GUI-Client. Versionen müssen
 * übereinstimmen, sonst kann der Client nicht auf den Server zugreifen.
 */
public class VersionInfo {

    public static String getVersion() {
        return "1.1";
    }
}
