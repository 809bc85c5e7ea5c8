package galtavel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import galtavel.connection.ConnectionSettings;
import galtavel.connection.client.SocketClient;
import galtavel.connection.server.RowCodec;

import tmtemplate.Controller;
import tmtemplate.Data;
import tmtemplate.databox.DataboxTabelle;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUUID;
import tmtemplate.tmUtils.TmUtils;

/**
 * Cache fuer Tabellen-, Zeilen- und Sperrendaten.
 * Lokale Tabellen werden ueber die H2-Helfer gelesen, entfernte Tabellen per
 * Anfrage ueber {@link SocketClient}. Zusaetzlich werden Sperren und
 * Nummernvergaben ueber dieselbe Infrastruktur bereitgestellt.
 */
public class TabellenDataCache extends Data {

  /**
   * Lock rows live only in this table: column 0 is the table number, 1 the owner, 2 the creation
   * timestamp, 3 the row id and 4 the free text.
   */
  private DataboxTabelle sperrenTabelle = new DataboxTabelle();
  private String instanceId;

  /**
   * Erzeugt einen Cache fuer die uebergebene Controller-Instanz.
   * Im Serverbetrieb wird ein fester Owner fuer globale Sperren verwendet,
   * im Clientbetrieb wird ein eindeutiger UUID-basierter Owner erzeugt.
   *
   * @param controller Laufzeit-Controller fuer Persistierung und Remote-Zugriffe.
   */
  public TabellenDataCache(Controller controller){
    super(controller);
    // The lock table is flagged not to be persisted, so locks exist only in memory.
    this.sperrenTabelle.setNichtPersistieren(true);
    // On the server every lock made here gets the owner "server". Each client gets its own UUID,
    // so isOwnSperre and removeOwnSperre can tell clients apart.
    if (ConnectionSettings.isServerMode(controller)) {
      this.instanceId = "server";
    } else {
      this.instanceId = TmUUID.getUUID();
    }
  }


  /**
   * Liefert eine Tabelle aus dem Cache oder laedt sie bei Bedarf exakt fuer die
   * angeforderte Kombination aus Tabellennummer und {@code tabVariante}.
   * In beiden Faellen wird die Konsistenz der Tabelle geprueft.
   *
   * @param tabNummer gesuchte Tabellennummer.
   * @param tabVariante Tabellenvariante, deren Daten zurueckgegeben werden sollen.
   * @return bereits geladene oder neu initialisierte Tabelle.
   */
  @Override
  public synchronized DataboxTabelle getTabelle(int tabNummer, int tabVariante){
    // A table is cached once per pair of number and variant, so a match on the number alone is not
    // enough.
    for (DataboxTabelle tab : this.tabellen) {
      if (tab.getTabNummer() == tabNummer) {
        if (tab.getTabVariante() == tabVariante) {
          // The consistency check also runs on a cache hit, using the current row count.
          pruefeKonsistenz(tabNummer, tabVariante, tab.getZeilen().size());
          return tab;
        }
      }
    }
    //die Tabelle ist noch nicht vorhanden, sie wird geladen und abgespeichert
    TabellenSortierung sortierung = null;
    // If no sort definitions are loaded, the new table is built with a null sort.
    if (controller.getData().getTabellenSortierungen()!=null) {
      sortierung = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tabNummer,tabVariante);
    }
    // The constructor loads all rows at once, from H2 or by a server request, while this cache's
    // lock is held.
    DataTabelle tab = new DataTabelle(controller, tabNummer,tabVariante, sortierung);
    this.tabellen.add(tab);

    pruefeKonsistenz(tabNummer, tabVariante, tab.getZeilen().size());
    return tab;
  }
   
  /**
   * Laedt ausschliesslich Remote-Tabellen vollstaendig neu aus der Datenquelle.
   * Lokale Tabellen bleiben unveraendert.
   *
   * @param tabNummer Tabelle, die neu geladen werden soll.
   */
  public synchronized void refreshTabelle(int tabNummer){
    // Local tables are never reloaded here, so the call does nothing for them.
    if (DataTabelle.isLocalTabelle(controller, tabNummer)) {
      //  lokale Tabellen werden nicht neu geladen
    } else {
      // Every cached variant of the number is replaced by a fresh instance. Callers still holding
      // an old instance keep its old rows.
      for (int i = 0; i < tabellen.size(); i++) {
        DataTabelle tab = (DataTabelle)tabellen.get(i);
        int tabVariante = tab.getTabVariante();
          if (tab.getTabNummer() == tabNummer) {
            TabellenSortierung sortierung = null;
            if (controller.getData().getTabellenSortierungen()!=null) {
              sortierung = controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tabNummer,tabVariante);
            }
            DataTabelle neu = new DataTabelle(controller,tabNummer,tabVariante, sortierung);
            // Replacing in place keeps the list size and positions, so the index loop stays valid.
            tabellen.set(i,neu);
          }
      }
    }
  }

  /**
   * Uebergibt das neue {@link DataboxZeile} synchronisiert an {@link Data#add(int, DataboxZeile)}.
   * @param tabNummer Tabelle, in der der Datensatz abgelegt werden soll
   * @param ds Datensatz, der uebernommen werden soll
   */
  @Override
  public synchronized void add(int tabNummer, DataboxZeile ds){
    super.add(tabNummer,ds);
  }

  /**
   * Delegiert das Entfernen an {@link Data#remove(int, DataboxZeile)}.
   * Synchronisation verhindert zeitgleiche Aenderungen durch parallele Aufrufer.
   * @param tabNummer Tabelle, aus der der Datensatz entfernt wird
   * @param ds Datensatz, der geloescht werden soll
   */
  @Override
  public synchronized void remove(int tabNummer, DataboxZeile ds){
    super.remove(tabNummer,ds);
  }

  /**
   * Leitet synchronisiert an {@link Data#updateTabelle(int, DataboxZeile)} weiter.
   * @param tabNummer Tabelle, deren Darstellung aktualisiert werden soll
   * @param ds Datensatz, der geaendert wurde
   */
  @Override
  public synchronized void updateTabelle(int tabNummer, DataboxZeile ds){
    super.updateTabelle(tabNummer,ds);
  }

  /**
   * Leitet an {@link Data#removeAlleZeilen(int)} weiter und synchronisiert dabei den Zugriff.
   * @param tabNummer Tabelle, deren Inhalt geloescht werden soll
   */
  @Override
  public synchronized void removeAlleZeilen(int tabNummer){
    super.removeAlleZeilen(tabNummer);
  }
  
  /**
   * Liefert eine Zeile anhand der technischen ID. Lokale Tabellen werden direkt
   * durchsucht, Remote-Tabellen per RPC abgefragt und das Ergebnis mit dem
   * Cache abgeglichen.
   * @param tabNummer Tabelle, in der gesucht wird
   * @param objId technische ID des Datensatzes
   * @return Zeile oder {@code null}, falls nichts gefunden wurde.
   */
  public synchronized DataboxZeile getZeile(int tabNummer, int objId){
    // Any cached variant of the number serves for the lookup. Variant 0 is loaded only when none
    // is cached.
    DataboxTabelle dbTabelle = null;
    for (DataboxTabelle table : this.tabellen) {
      if (table.getTabNummer() == tabNummer) {
        dbTabelle = table;
        break;
      }
    }
    if (dbTabelle == null) {
      //die Tabelle ist noch nicht vorhanden, sie wird geladen
      dbTabelle = this.getTabelle(tabNummer, 0);
    }

    if (DataTabelle.isLocalTabelle(controller, tabNummer)) {
      return dbTabelle.getObjById(objId);
    } else {
      // The request is "GET", the table number and the id, one per line.
      String msg = "GET";
      msg += "\n" + tabNummer;
      msg += "\n" + objId;
      String message = SocketClient.sendRequest(controller, msg);
      DataboxZeile msgZeile = RowCodec.decodeRow(message);

      // A null row makes syncZeile remove objId from every cached variant. Otherwise the cached
      // row takes over the received values.
      syncZeile(tabNummer, msgZeile, objId);

      return msgZeile;
    }
  }


  /**
   * Durchsucht Tabellen nach allen Zeilen, deren Spalte den Soll-Wert enthaelt.
   * Abhaengig vom Kontext werden lokale Tabellen direkt gelesen oder per RPC
   * abgefragt und anschliessend mit der Cache-Tabelle abgeglichen.
   * @param tabNummer Tabelle, in die gesucht wird
   * @param feld Spalte, die ueberprueft wird
   * @param sollWert gesuchter Wert
   * @return Liste passender Zeilen.
   */
  public synchronized List findZeilen(int tabNummer, int feld, String sollWert){
    DataboxTabelle dbTabelle = null;
    for (DataboxTabelle table : this.tabellen) {
      if (table.getTabNummer() == tabNummer) {
        dbTabelle = table;
        break;
      }
    }
    if (dbTabelle == null) {
      //die Tabelle ist noch nicht vorhanden, sie wird geladen
      dbTabelle = this.getTabelle(tabNummer, 0);
    }

    if (DataTabelle.isLocalTabelle(controller, tabNummer)) {
      List alleFundZeilen = new ArrayList();
      List alleZeilen = dbTabelle.getZeilen();
      for (Iterator iterator = alleZeilen.iterator(); iterator.hasNext();) {
        DataboxZeile msgZeile = (DataboxZeile)iterator.next();
        // The match is an exact string comparison of the field value.
        if (msgZeile.get(feld).equals(sollWert)) {
          alleFundZeilen.add(msgZeile);
        }
      }

      return alleFundZeilen;
    } else {
      // Field and value share one line joined by "%"; for example, field 3 and value "abc" give
      // "3%abc".
      String msg = "UPTTAB" + "\n" + tabNummer + "\n" + feld + "%" + sollWert;

      String message = SocketClient.sendRequest(controller, msg);
      List alleAktuellenFundZeilen = RowCodec.decodeRows(message);

      //  noetige Loeschungen
      List msgNichtMehr = findZeilenNotIn(tabNummer,feld,sollWert,alleAktuellenFundZeilen);
      for (Iterator iter = msgNichtMehr.iterator();iter.hasNext();) {
        DataboxZeile aweg = (DataboxZeile)iter.next();
        syncZeile(tabNummer, null, aweg.getId());
      }
      //  noetige Neuladungen
      List msgUnbekannt = findMissingZeilen(tabNummer,alleAktuellenFundZeilen);
      for (Iterator iter = msgUnbekannt.iterator();iter.hasNext();) {
        DataboxZeile hinzu = (DataboxZeile)iter.next();
        syncZeile(tabNummer, hinzu, -1);
      }

      // Finally every returned row overwrites the values of its cached row. Rows just appended are
      // updated from a copy of their own values.
      for (Iterator iter = alleAktuellenFundZeilen.iterator();iter.hasNext();) {
        DataboxZeile msgZeile = (DataboxZeile)iter.next();
        syncZeile(tabNummer, msgZeile, msgZeile.getId());
      }

      return alleAktuellenFundZeilen;
    }
  }

  /**
   * Sucht Cache-Zeilen, die nicht in der Ergebnisliste des Servers enthalten sind.
   * Wird beim Synchronisieren verwendet, um Eintraege zu identifizieren, die lokal
   * entfernt werden muessen.
   * @param tabNummer Tabelle, deren Cache-Inhalt abgeglichen wird
   * @param feld Spalte, die geprueft wird
   * @param sollWert erwarteter Spaltenwert
   * @param msgZeilen vom Server gelieferte Zeilen
   * @return Liste der Zeilen, die im Cache liegen, aber serverseitig nicht mehr zutreffen.
   */
  private List findZeilenNotIn(int tabNummer, int feld, String sollWert, List msgZeilen){
    List resultat = new ArrayList();

    // Only the first cached variant of the number is compared.
    DataboxTabelle dbTabelle = null;
    for (DataboxTabelle table : this.tabellen) {
      if (table.getTabNummer() == tabNummer) {
        dbTabelle = table;
        break;
      }
    }
    // With no cached table the list stays empty, so nothing is removed.
    if (dbTabelle == null) {
      //die Tabelle ist noch nicht vorhanden
      return resultat;
    }

    //  alle die hier nicht drin vorkommen, dafuer aber in der Tabelle auftreten
    for (DataboxZeile dbZeile : dbTabelle.getZeilen()) {
      // Only cached rows whose field still equals sollWert are candidates; they are compared with
      // the server list by id.
      if (dbZeile.get(feld).equals(sollWert)) {
        boolean drin = false;
        for (Iterator iterator = msgZeilen.iterator();iterator.hasNext();) {
          DataboxZeile msgZeile = (DataboxZeile)iterator.next();
          if (msgZeile.getId() == dbZeile.getId()) {
            drin = true;
            break;
          }
        }
        if (!drin) {
          resultat.add(dbZeile);
        }
      }
    }

    return resultat;
  }

  /**
   * Sucht vom Server gelieferte Zeilen, die noch nicht im Cache liegen.
   * @param tabNummer Tabelle, deren Cache-Inhalt abgeglichen wird
   * @param msgZeilen vom Server gelieferte Zeilen
   * @return Liste der im Cache unbekannten Zeilen.
   */
  private List findMissingZeilen(int tabNummer, List msgZeilen){
    List unbekannt = new ArrayList();

    DataboxTabelle dbTabelle = null;
    for (DataboxTabelle table : this.tabellen) {
      if (table.getTabNummer() == tabNummer) {
        dbTabelle = table;
        break;
      }
    }
    // With no cached table nothing counts as missing, so nothing is appended.
    if (dbTabelle == null) {
      //die Tabelle ist noch nicht vorhanden
      return unbekannt;
    }

    //  hier auf einmal auftretende Missing Zeilen
    for (Iterator iterator = msgZeilen.iterator();iterator.hasNext();) {
      DataboxZeile msgZeile = (DataboxZeile)iterator.next();
      if (dbTabelle.getObjById(msgZeile.getId())==null) {
        unbekannt.add(msgZeile);
      }
    }

    return unbekannt;
  }

  /**
   * Gleicht eine Zeile in allen Varianten der Tabelle ab: mit Zeile und Id wird
   * aktualisiert, mit Zeile und Id -1 hinzugefuegt, ohne Zeile geloescht.
   */
  private void syncZeile(int tabNummer ,DataboxZeile msgZeile, int objId){
    // The id -1 marks an insert. A null row always means delete, whatever the id.
    if (msgZeile != null && objId != -1) {
      for (DataboxTabelle table : this.tabellen) {
        if (table.getTabNummer() == tabNummer) {
          List dbZeilen = table.getZeilen();
          for (Iterator iterator = dbZeilen.iterator();iterator.hasNext();) {
            DataboxZeile dbZeile = (DataboxZeile)iterator.next();
            // Per variant, only the first row with this id is updated.
            if (dbZeile.getId() == objId) {
              dbZeile.setWerte(msgZeile.cloneWerte());
              break;
            }
          }

          //  damit Zeile auch an richtiger Stelle
          if (controller.getData().getTabellenSortierungen()!=null) {
            table.sortListe(controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tabNummer,table.getTabVariante()));
          }
        }
      }
    } else if (msgZeile != null && objId == -1) {
      //  neue einsortieren
      for (DataboxTabelle table : this.tabellen) {
        if (table.getTabNummer() == tabNummer) {
          // The same row instance is added to every cached variant of the number, so a later
          // change to it shows in all of them.
          table.getZeilen().add(msgZeile);

          //  damit Zeile auch an richtiger Stelle
          if (controller.getData().getTabellenSortierungen()!=null) {
            table.sortListe(controller.getData().getTabellenSortierungen().getTabellenSortierungNachTabNr(tabNummer,table.getTabVariante()));
          }
        }
      }
    } else {
      //  loeschen
      for (DataboxTabelle table : this.tabellen) {
        if (table.getTabNummer() == tabNummer) {
          List dbZeilen = table.getZeilen();
          for (Iterator iterator = dbZeilen.iterator();iterator.hasNext();) {
            DataboxZeile dbZeile = (DataboxZeile)iterator.next();
            if (dbZeile.getId() == objId) {
              // The break right after removing is required, since calling next() on the iterator
              // after List.remove would throw ConcurrentModificationException.
              table.getZeilen().remove(dbZeile);
              break;
            }
          }
        }
      }
    }
  }


  /**
   * Liefert eine Kombination aus Praefix und fortlaufender Nummer.
   * Im Server-Modus wird direkt auf die Einstellungen zugegriffen, im Client-Modus
   * geschieht dies per Socket-Request.
   * @param einstellungNrKey Key der Praefix-Einstellung
   * @param einstellungZaehlerNrKey Key des Zaehlers
   * @param tabNummer Tabelle, in der die Nummer geprueft wird
   * @param feld Spalte, in der auf doppelte Nummern geprueft wird
   * @param diffId Id der Zeile, die bei der Pruefung ignoriert wird
   * @return neue, eindeutige Nummer.
   */
  public synchronized String generateNummer(String einstellungNrKey, String einstellungZaehlerNrKey, int tabNummer, int feld, int diffId){
    if (ConnectionSettings.isServerMode(controller)) {
      String praefix = controller.getDBEinstellung(einstellungNrKey);
      if (praefix == null) {
        praefix = "";
      }
      // Within this instance, synchronized keeps reading, raising and storing the counter from
      // interleaving.
      int zaehlerStand = controller.getDBEinstellungInt(einstellungZaehlerNrKey);
      zaehlerStand++;
      String nummer = "" + zaehlerStand;
      // Example: prefix "A" and stored counter 41 first try "A42". If another row already holds
      // "A42", "A43" is tried, then "43" is stored and "A43" returned. The counter is stored
      // without its prefix.
      while (hasDuplicate(tabNummer, feld, praefix + nummer, diffId)) {
        zaehlerStand++;
        nummer = "" + zaehlerStand;
      }
      controller.setDBEinstellung(einstellungZaehlerNrKey, nummer);
      return praefix + nummer;
    } else {
      // In client mode the server does the counting; all five values go on one line joined by "%".
      String msg = "NUMMER" + "\n" + einstellungNrKey + "%" + einstellungZaehlerNrKey + "%" + tabNummer + "%" + feld + "%" + diffId;
      return SocketClient.sendRequest(controller, msg);
    }
  }

  /**
   * Prueft, ob eine Zeile mit demselben Nummernwert, aber unterschiedlicher Id
   * existiert. Dient als Duplicate-Check bei der automatischen Nummernvergabe.
   * @param tabNummer Tabelle, die geprueft wird
   * @param feld Spalte, die den Zaehler enthaelt
   * @param sollWert neuer Nummernwert
   * @param diffId Id, die ignoriert werden soll
   * @return {@code true}, wenn ein Duplikat existiert.
   */
  private boolean hasDuplicate(int tabNummer, int feld, String sollWert, int diffId){
    // Only variant 0 of the table, fetched through the controller's data, is searched.
    DataboxTabelle tab = controller.getData().getTabelle(tabNummer,0);
    List zeilen = tab.getZeilen();
    for (Iterator iterator = zeilen.iterator();iterator.hasNext();) {
      DataboxZeile zeile = (DataboxZeile)iterator.next();
      String feldWert = zeile.get(feld);
      if (feldWert.equals(sollWert)) {
        // Skipping diffId lets a row keep its own number when it is numbered again.
        if (zeile.getId() != diffId) {
          return true;
        }
      }
    }
    return false;
  }



  /**
   * Legt eine Sperre fuer den aktuell selektierten Eintrag an und verwendet dafuer
   * die Owner-Id dieses Caches.
   * @param tabNummer Tabelle, deren Eintrag gesperrt werden soll
   * @return angelegte Sperre.
   */
  public synchronized DataboxZeile createOwnSperre(int tabNummer){
    //         (Tab,Owner,ID)
    DataboxZeile zeile = addSperre(tabNummer, instanceId, SelectedRow.getSelected().getId(), SelectedRow.getSelected().get(6));
    // The returned lock may belong to another owner, because addSperre hands back any existing
    // lock of the table; check it with isOwnSperre.
    return zeile;
  }


  /**
   * Traegt eine neue Sperre ein. Im Serverbetrieb wird lokal geprueft,
   * ob eine passende Sperre bereits vorhanden ist, im Clientbetrieb wird sie
   * ueber den Server angelegt.
   * @param tabNummer Tabelle, die gesperrt werden soll
   * @param owner Owner der Sperre
   * @param id Id des Datensatzes
   * @param freierText frei erfassbarer Text/Grund
   * @return Sperre-Daten-Zeile.
   */
  public synchronized DataboxZeile addSperre(int tabNummer, String owner, int id, String freierText){
    if (ConnectionSettings.isServerMode(controller)) {

      DataboxZeile result = null;
      List sperren = this.sperrenTabelle.getZeilen();
      for (Iterator iter = sperren.iterator();iter.hasNext();) {
        DataboxZeile sperre = (DataboxZeile)iter.next();
        // At most one lock exists per table number, matched by its string form whatever the row
        // id. An existing lock is returned unchanged even if owner or id differ.
        if (sperre.get(0).equals("" + tabNummer)) {
          //  there is a sperre already
          result = sperre;
          break;
        }
      }

      if (result == null) {
        DataboxZeile sperre = controller.newDto();
        sperre.set(0, tabNummer);
        sperre.set(1, owner);
        sperre.set(2, TmTimestamp.getCurTimeStamp());
        sperre.set(3, id);
        sperre.set(4, freierText);

        this.sperrenTabelle.getZeilen().add(sperre);

        result = sperre;
      }

      return result;

    } else {
      // Table number, owner, id and text are joined by "%" on one line.
      String msg = "ADDSPERRE" + "\n" + tabNummer + "%" + owner + "%" + id + "%" + freierText;

      String message = SocketClient.sendRequest(controller, msg);
      return RowCodec.decodeRow(message);
    }
  }

  /**
   * Liefert eine vorhandene Sperrzeile anhand des Schluessels ({@code tabNummer}).
   * Lokale Sperren werden direkt aus der Sperrenliste gesucht, Client-Aufrufe
   * nutzen ein RPC zur Serverabfrage.
   * @param tabNummer Tabelle, deren Sperre gesucht wird
   * @return gefundene Sperre oder {@code null}.
   */
  public synchronized DataboxZeile getSperre(String tabNummer){
    if (ConnectionSettings.isServerMode(controller)) {

      List sperren = this.sperrenTabelle.getZeilen();
      for (Iterator iterator = sperren.iterator();iterator.hasNext();) {
        DataboxZeile dbZeile = (DataboxZeile)iterator.next();
        // The number is compared as given, without parsing, so "012" does not find the lock of
        // table 12. deleteSperre parses first.
        if (dbZeile.get(0).equals(tabNummer)) {
          //  Treffer
          return dbZeile;
        }
      }
      return null;

    } else {
      String msg = "GETSPERRE" + "\n" + tabNummer;

      String message = SocketClient.sendRequest(controller, msg);
      return RowCodec.decodeRow(message);
    }
  }

  /**
   * Entfernt die Sperre dieses Caches fuer die uebergebene Tabelle.
   * @param tabNummer Tabelle, deren Sperre geloescht wird.
   */
  public synchronized void removeOwnSperre(int tabNummer){
    deleteSperre("" + tabNummer, this.instanceId);
  }

  /**
   * Loescht eine Sperre, wenn der Owner uebereinstimmt.
   * Im Serverbetrieb erfolgt die Suche lokal, im Clientbetrieb wird ein
   * RPC-Aufruf abgesetzt.
   * @param tabNummer Tabelle, deren Sperre geloescht wird
   * @param owner Owner der Sperre
   */
  public synchronized void deleteSperre(String tabNummer, String owner){
    if (ConnectionSettings.isServerMode(controller)) {

      // Parsing normalises the number, for example "012" to 12; unparsable text becomes -1.
      int intTabNummer = TmUtils.pars(tabNummer,-1);

      List sperren = this.sperrenTabelle.getZeilen();
      for (int i = 0; i < sperren.size(); i++) {
        DataboxZeile sperre = (DataboxZeile)sperren.get(i);
        // Only a matching owner deletes; locks of other owners stay.
        if (sperre.get(1).equals(owner) && sperre.get(0).equals("" + intTabNummer)) {
          this.sperrenTabelle.getZeilen().remove(sperre);
          // Returning right after the removal avoids walking the shifted list; addSperre keeps at
          // most one lock per number anyway.
          return;
        }
      }

    } else {
      String msg = "DELSPERRE" + "\n" + tabNummer + "\n" + owner;

      SocketClient.sendRequest(controller, msg);
    }
  }

  /**
   * Prueft, ob eine uebergebene Sperre zu dieser Instanz gehoert.
   * @param sperre Zeile aus der Sperrentabelle
   * @return {@code true}, wenn die Sperre von diesem Cache stammt.
   */
  public boolean isOwnSperre(DataboxZeile sperre){
    // sperre must not be null, and getSperre returns null when no lock exists.
    return sperre.get(1).equals(instanceId);
  }

  /**
   * @return Owner-Kennung des aktuellen Caches (z.B. UUID oder {@code "server"}).
   */
  public String getInstanceId(){
    return this.instanceId;
  }

  /**
   * @return Tabelle, in der alle aktuell bekannten Sperren abgelegt sind.
   */
  public DataboxTabelle getSperrenTabelle(){
    return this.sperrenTabelle;
  }

  /**
   * Raeumt alle Sperren eines bestimmten Owners auf.
   * @param owner Owner, dessen Sperren entfernt werden sollen
   */
  public synchronized void removeSperrenFor(String owner){
    // This works on the local lock table in both modes; no server request is sent.
    List sperren = this.sperrenTabelle.getZeilen();
    for (int i = 0; i < sperren.size(); i++) {
      DataboxZeile sperre = (DataboxZeile)sperren.get(i);
      if (sperre.get(1).equals(owner)) {
        this.sperrenTabelle.getZeilen().remove(sperre);
        // Stepping back after a removal checks the row that moved into index i. For example, two
        // adjacent locks of the owner at 3 and 4 are both removed.
        i--;
      }
    }
  }

}
