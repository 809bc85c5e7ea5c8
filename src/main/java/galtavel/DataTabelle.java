package galtavel;

import java.util.Arrays;
import java.util.List;

import galtavel.connection.ConnectionSettings;
import galtavel.connection.client.SocketClient;
import galtavel.connection.server.RowCodec;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxTabelle;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.databox.tabelle.TabellenSortierung;
import tmtemplate.dto.DtoUtilsH2;

/**
 * Tabellenimplementierung, die je nach Datenzugriff (lokal ueber H2 oder
 * entfernt per Anfrage an den Server) die passenden Persistenzmechanismen nutzt.
 */
public class DataTabelle extends DataboxTabelle{

  private Controller controller;

  // Tabellen, die immer lokal verwaltet werden
  private static final List localTabNummern = Arrays.asList(new Integer[]{
     111,
     10201,
     10250,
     10251,
     10252,
     10253,
     });

  /**
   * Prueft, ob die aktuelle Instanz direkt auf H2 zugreifen kann.
   * @return {@code true}, wenn lokale {@link DtoUtilsH2}-Methoden verwendet
   *         werden sollen.
   */
  public boolean isLocal(){
    // This relies on controller and tabNummer, which the constructor sets before loading.
    return isLocalTabelle(controller, tabNummer);
  }

  /**
   * Statische Version der Lokalitaetspruefung, die bei der Entscheidung hilft,
   * ob Serverzugriffe noetig sind.
   * @param controller aktueller Laufzeit-Controller
   * @param tabelle Tabellennummer
   * @return {@code true}, wenn die Tabelle lokal verwaltet wird.
   */
  public static boolean isLocalTabelle(Controller controller, int tabelle){

    // Listed numbers are always local, even on a client. In server mode every table is local.
    if (localTabNummern.contains(tabelle)) {
      return true;
    }

    if (ConnectionSettings.isServerMode(controller)) {
      return true;
    }
    return false;
  }

  /**
   * Laedt die Zeilen der Tabelle lokal ueber H2 oder per Anfrage an den Server
   * und sortiert sie anschliessend.
   * @param controller aktueller Prozess-Controller
   * @param tabNummer angeforderte Tabelle
   * @param tabVariante Tabellenvariante
   * @param tabellenSortierung Sortierdefinition der Tabelle
   */
  public DataTabelle(Controller controller, int tabNummer, int tabVariante, TabellenSortierung tabellenSortierung){
    // controller and tabNummer must be set before isLocal is called below.
    this.controller = controller;
    this.tabNummer = tabNummer;
    this.tabVariante = tabVariante;
    if (isLocal()) {
      // Rows are loaded by number only, and the remote "TAB" request carries no variant either, so
      // the variants of a number differ only in sort order.
      this.zeilen = DtoUtilsH2.ladeDataboxTabelle(this.tabNummer);
    } else {
      String msgBase = "TAB";  //  Command
      msgBase += "\n" + this.tabNummer;
      String reply = SocketClient.sendRequest(controller, msgBase);
      this.zeilen = RowCodec.decodeRows(reply);
    }

    // Rows are sorted once after loading, using the given definition.
    this.sortListe(tabellenSortierung);
  }
  
  /**
   * Persistiert eine neue Zeile lokal ueber H2 oder per Anfrage an den Server.
   * @param ds neu einzufuegende Zeile
   */
  public void insertDataboxZeile(DataboxZeile ds){
    // Number 0 means the table was never set, so the row is neither stored nor sent.
    if (this.tabNummer == 0) {
      System.out.println("TABELLE ist nicht gesetzt!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
    } else {
      // With nichtPersistieren set nothing is stored, and this method does not touch the in-memory
      // rows either.
      if (!nichtPersistieren) {
        if (isLocal()) {
          DtoUtilsH2.insertDataboxZeile(this.tabNummer,ds);
        } else {
          String msgBase = "INS";  //  Command
          msgBase += "\n" + this.tabNummer;
          String msgZeile = RowCodec.encodeRow(ds);
          msgBase += "\n" + msgZeile;
          SocketClient.sendRequest(controller, msgBase);
        }
      }
    
    }
  }
  
  /**
   * Stores a changed row in H2 or sends "UPD" with the encoded row. The same rules for number 0
   * and nichtPersistieren apply as in insertDataboxZeile.
   */
  public void updateDataboxZeile(DataboxZeile ds){
    if (this.tabNummer == 0) {
      System.out.println("TABELLE ist nicht gesetzt!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
    } else {
      if (!nichtPersistieren) {
        if (isLocal()) {
          DtoUtilsH2.updateDataboxZeile(this.tabNummer,ds);
        } else {
          String msgBase = "UPD";  //  Command
          msgBase += "\n" + this.tabNummer;
          String msgZeile = RowCodec.encodeRow(ds);
          msgBase += "\n" + msgZeile;
          SocketClient.sendRequest(controller, msgBase);
        }
      }
    }
  }

  /**
   * Deletes a row in H2 or sends "DEL". Only the id goes to the server, not the row.
   */
  public void deleteDataboxZeile(DataboxZeile ds){
    if (this.tabNummer == 0) {
      System.out.println("TABELLE ist nicht gesetzt!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
    } else {
      if (!nichtPersistieren) {
        if (isLocal()) {
          DtoUtilsH2.deleteDataboxZeile(this.tabNummer,ds);
        } else {
          String msgBase = "DEL";  //  Command
          msgBase += "\n" + this.tabNummer;
          msgBase += "\n" + ds.getId();
          SocketClient.sendRequest(controller, msgBase);
        }
      }
    }
  }
}
