package galtavel.jobs.timer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import galtavel.AppController;
import galtavel.editor.TicketDetailPanel;

import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmBetrag;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmLog;
import tmtemplate.tmUtils.TmTimestamp;
import tmtemplate.tmUtils.TmUtils;

public class RecurringTaskGenerator { // Hauptklasse

	private AppController app = null;

	public RecurringTaskGenerator(AppController app) { // Konstruktor

		this.app = app; // MainController merken

	} // Konstruktor

	public void generateTasks() { // Aufgaben erzeugen

		// Rows are copied into a separate list first, so the loop runs over a snapshot while
		// createTask writes table 1460 back through updateTabelle.
		List<DataboxZeile> serienListe = new ArrayList<>(); // DTO-Liste

		for (DataboxZeile dto : app.getData().getTabelle(1460, 0).getZeilen()) { // Regelmäßige Aufgaben in den Gesamtdaten durchgehen
			serienListe.add(dto); // Dto kopieren
		} // for

		// The while loop catches up on every missed occurrence, not just one. Each createTask call
		// updates fields 52, 53 and 54 of dtoSerie, which the next computeNextDate call reads. The
		// loop ends once the next date lies after now, the count or end limit is hit, or no date
		// can be computed.
		for (DataboxZeile dtoSerie : serienListe) { // Regelmäßige Aufgaben durchgehen

			Date neuesDat = computeNextDate(dtoSerie); // Neue Daten hoffentlich berechnen

			while (neuesDat != null) {
				createTask(neuesDat, dtoSerie); // Gegebenfalls neue Auftraege / Erinnerungen erzeugen
				neuesDat = computeNextDate(dtoSerie); // Nächstes neues Datum hoffentlich berechnen
			}

		} // for

	} // Aufgaben erzeugen

	private void createTask(Date date, DataboxZeile dtoSerie) { // Einen Auftrag / Erinnerung / beides erzeugen

		DataboxZeile dto = app.newDto(); // Neuer Auftrag

		// Both timestamps use the scheduled date, not the current time, so caught-up tasks carry
		// the date they were due.
		dto.set(0, TmTimestamp.getCurTimeStamp(date)); // 00 - Erstell-TS
		dto.set(2, TmTimestamp.getCurTimeStamp(date)); // 02 - Bearbeitet-TS
		String nextNumber = TicketDetailPanel.nextTicketNumber(app, -1); // 03 - Nächste freie Nummer
		dto.set(4, nextNumber); // 04 - Nummer
		dto.set(5, app.s("aufgabe") + " " + nextNumber); // 05 - Betreff
		dto.set(6, ""); // 06 - Optionale Beschreibung
		dto.set(7, dtoSerie.get(45)); // 07 - Gruppe
		dto.set(8, dtoSerie.get(46)); // 08 - Kategorie
		dto.set(9, dtoSerie.get(47)); // 09 - Erstellt-Beschreibung
		dto.set(10, dtoSerie.get(48)); // 10 - Beschreibung des Auftragsverlaufs
		dto.set(11, dtoSerie.get(35)); // 11 - Auftraggeber
		dto.set(12, dtoSerie.get(36)); // 12 - Auftragnehmer
		dto.set(13, dtoSerie.get(37)); // 13 - Status
		dto.set(14, dtoSerie.get(38)); // 14 - Art
		dto.set(15, dtoSerie.get(39)); // 15 - Priorität
		dto.set(16, dtoSerie.get(40)); // 16 - Priorität Auftragnehmer
		dto.set(17, dtoSerie.get(41)); // 17 - Auftragnehmer-Status
		dto.set(18, dtoSerie.get(42)); // 18 - Abnahmestatus
		dto.set(19, dtoSerie.get(43)); // 19 - Faellig am
		dto.set(20, dtoSerie.get(44)); // 20 - Noch nicht erledigt
		dto.set(21, dtoSerie.get(49)); // 21 - Geschätzte Zeit
		dto.set(22, dtoSerie.get(50)); // 22 - Geschätzte Zeit Einheit
		if (dtoSerie.get(49).isEmpty()) { // Zeit nicht gesetzt
			dto.set(23, ""); // 23 - Zeit Minuten
			dto.set(24, ""); // 24 - Zeit Stunden
			dto.set(25, ""); // 25 - Zeit Tage
		} else {
			try { // Probieren
				TmBetrag betragMinuten = new TmBetrag(); // Betrag in Minuten
				// Unit 50 selects minutes ("0"), hours ("1") or days ("2"). Example: 2 with unit
				// "1" gives 120 minutes, 2 hours and 120 / 60 / 24 days. Any exception blanks all
				// three fields.
				TmBetrag betragAktuell = TmBetrag.parseGuiToTmbetrag_OhneException(app, dtoSerie.get(49)); // Eingabe-Betrag
				if (dtoSerie.get(50).equals("0")) { // Minuten
					betragMinuten = betragAktuell; // Minuten übernehmen
				} else if (dtoSerie.get(50).equals("1")) { // Stunden
					betragMinuten = betragAktuell.multiplizieren(60); // Minuten berechnen
				} else if (dtoSerie.get(50).equals("2")) { // Tage
					betragMinuten = betragAktuell.multiplizieren(60 * 24); // Minuten berechnen
				} // if
				dto.set(23, betragMinuten.getTmbetragToDb()); // 23 - Zeit Minuten
				dto.set(24, betragMinuten.dividieren(60).getTmbetragToDb()); // 24 - Zeit Stunden
				dto.set(25, betragMinuten.dividieren(60).dividieren(24).getTmbetragToDb()); // 25 - Zeit Tage
			} catch (Exception ex) { // Fehler
				dto.set(23, ""); // 23 - Zeit Minuten
				dto.set(24, ""); // 24 - Zeit Stunden
				dto.set(25, ""); // 25 - Zeit Tage
			} // try
		} // if
		// The new task points back to its recurring task through field 31.
		dto.set(31, dtoSerie.getId()); // 31 - Regelmäßige Aufgabe
		app.getData().add(1450, dto); // Dto zu den Gesamtdaten hinzufügen/speichern

		DataboxZeile dto1450d = app.newDto(); // Neuer Auftrag Detail
		dto1450d.set(0, TmTimestamp.getCurTimeStamp(date)); // 00 - Erstell-TS
		dto1450d.set(2, TmTimestamp.getCurTimeStamp(date)); // 02 - Bearbeitet-TS
		dto1450d.set(4, dto.getId()); // 04 - Auftrag
		dto1450d.set(5, dtoSerie.get(41)); // Datum der Erstellung : neue Auftragnehmer-Status
		dto1450d.set(6, dtoSerie.get(42)); // Zeit der Erstellung : neuer Abnahmestatus
		// The detail text is the recurring task's subject in brackets, then a line break and field
		// 51.
		dto1450d.set(7, "[" + dtoSerie.get(5) + "]\n" + dtoSerie.get(51)); // Ersteller : Betreff + Text
		dto1450d.set(8, ""); // Abgleich
		dto1450d.set(9, ""); // Abnahme
		dto1450d.set(10, "0"); // Auftraggeber wird nicht informiert
		dto1450d.set(11, "0"); // Auftragnehmer wird nicht informiert
		dto1450d.set(12, "0"); // Bedarf kein Einsehen
		dto1450d.set(13, dtoSerie.get(35)); // Auftraggeber
		dto1450d.set(14, dtoSerie.get(36)); // Auftragnehmer
		dto1450d.set(15, dtoSerie.get(37)); // Status
		app.getData().add(1452, dto1450d); // Dto zu den Gesamtdaten hinzufügen/speichern

		// An empty or unparsable counter counts as 0, so the first task sets it to 1.
		dtoSerie.set(52, TmUtils.pars(dtoSerie.get(52), 0) + 1); // 52 - Anzahl anelegter Aufträge/Erinnerungen erhöhen
		dtoSerie.set(53, TmDatum.dateToDb(date)); // 53 - Datum des letzten neu angelegten Auftrag/Erinnerung
		dtoSerie.set(54, dto.getId()); // 54 - Auftrag/Erinnerung, der zuletzt aus dieser Regelmäßigen Aufgabe erzeugt wurde
		app.getData().updateTabelle(1460, dtoSerie); // Regelmäßige Aufgabe im Zusammenhang abspeichern
		TmLog.log("Aufgabe erzeugt: " + TmDatum.dateToDb(date) + " Nr: " + dto.get(4));

	} // Einen Auftrag / Erinnerung / beides erzeugen

	/**
	 * Returns the next due date that is not after now, or null when nothing is due yet. Field 6
	 * selects days ("0"), weeks ("1"), months ("2") or years ("3"). Fields 7, 10, 20 and 24 switch
	 * each unit to the offset calculation in computeOffsetDate. An interval below 1 counts as 1, so
	 * each next date lies after the last run.
	 */
	private Date computeNextDate(DataboxZeile dtoA) { // Neues Datum berechnen

		Date datNeu = null; // Neues Datum

		Date datStart = TmDatum.dbToDate(dtoA.get(29)); // 29 - Datum des Starts
		// A recurring task whose start lies in the future never produces anything.
		if (datStart.after(new Date())) { // Datum in der Zukunft
			return null; // Abbruch
		} // if
		Date datAlt = TmDatum.dbToDate(dtoA.get(53)); // 53 - Datum des letzten neu angelegten Auftrag/Erinnerung
		String letzteAufgabe = dtoA.get(54); // 54 - Auftrag/Erinnerung, der zuletzt aus dieser Regelmäßigen Aufgabe erzeugt wurde

		if (dtoA.get(31).equals("1")) { // 31 - Zwang: Anzahl
			int zahl = TmUtils.pars(dtoA.get(32), 0); // 32 - Maximale Anzahl
			// If field 32 is empty or unparsable, the limit is 0, so no task is ever created in
			// count mode.
			if (TmUtils.pars(dtoA.get(52), 0) >= zahl) {
				return null; // Anzahl ist erreicht: Abbruch
			} // if
		} // if

		if (dtoA.get(6).equals("0") && dtoA.get(7).equals("0")) { // 6 - Tage / 7 - Absoluter Tage, getrennte Behandlung
			// IstAuftrag : Erinnerung : ganz normaler Auftrag
			if (datAlt == null) { // Niemals gelaufen
				datNeu = datStart; // alter Auftrag wird nicht ermittelt: Neuen Termin setzen
			} else { // war schon mal gelaufen: Kontrolle
				datNeu = TmDatum.getDatum_Plus(datAlt, Calendar.DATE, Math.max(1, TmUtils.pars(dtoA.get(8), 1))); // 8 - Anzahl der Tage
			} // if
		} else if (dtoA.get(6).equals("0") && dtoA.get(7).equals("1")) { // 6 - Tage / 7 - Absoluter Tage, getrennte Behandlung
			// IstAuftrag : Erinnerung mit Aufgabe ID/ObjektNummer
			datNeu = computeOffsetDate(datStart, datAlt, letzteAufgabe, Calendar.DATE, Math.max(1, TmUtils.pars(dtoA.get(9), 1))); // 9 - Anzahl / Tage-Nr
		} else if (dtoA.get(6).equals("1") && dtoA.get(10).equals("0")) { // 6 - Wochen / 10 - Absolute Wochen
			// IstAuftrag : Erinnerung : ganz normaler Auftrag
			int anzWocheAbst = Math.max(1, TmUtils.pars(dtoA.get(11), 1)); // 11 - Anzahl der Wochen

			if (datAlt == null) {
				// On the first run the start day itself is checked (i = 0). If no weekday flag is
				// set, datNeu stays null and nothing is generated.
				for (int i = 0; i <= 7; i++) {
					Date datTemp = TmDatum.getDatum_Plus(datStart, Calendar.DATE, i);
					if (this.isWeekdayEnabled(dtoA, datTemp)) {
						datNeu = datTemp; // Ersten Tag nach Startdatum
						break;
					} // if
				} // for
			} else {
				// One candidate is collected per enabled weekday. After sorting, the earliest one
				// is the next date.
				List<Date> terminListe = new ArrayList<>(); // Terminliste

				if (dtoA.get(13).equals("1")) { // 13 - Montag
					Date termin = findNextWeekday(datStart, datAlt, 1, anzWocheAbst);
					if (termin != null) {
						terminListe.add(termin); // Nächsten nach Start / Datum der letzten Aufgabe
					}
				} // if
				if (dtoA.get(14).equals("1")) { // 14 - Dienstag
					Date termin = findNextWeekday(datStart, datAlt, 2, anzWocheAbst);
					if (termin != null) {
						terminListe.add(termin); // Nächsten nach Start / Datum der letzten Aufgabe
					}
				} // if
				if (dtoA.get(15).equals("1")) { // 15 - Mittwoch
					Date termin = findNextWeekday(datStart, datAlt, 3, anzWocheAbst);
					if (termin != null) {
						terminListe.add(termin); // Nächsten nach Start / Datum der letzten Aufgabe
					}
				} // if
				if (dtoA.get(16).equals("1")) { // 16 - Donnerstag
					Date termin = findNextWeekday(datStart, datAlt, 4, anzWocheAbst);
					if (termin != null) {
						terminListe.add(termin); // Nächsten nach Start / Datum der letzten Aufgabe
					}
				} // if
				if (dtoA.get(17).equals("1")) { // 17 - Freitag
					Date termin = findNextWeekday(datStart, datAlt, 5, anzWocheAbst);
					if (termin != null) {
						terminListe.add(termin); // Nächsten nach Start / Datum der letzten Aufgabe
					}
				} // if
				if (dtoA.get(18).equals("1")) { // 18 - Samstag
					Date termin = findNextWeekday(datStart, datAlt, 6, anzWocheAbst);
					if (termin != null) {
						terminListe.add(termin); // Nächsten nach Start / Datum der letzten Aufgabe
					}
				} // if
				if (dtoA.get(19).equals("1")) { // 19 - Sonntag
					Date termin = findNextWeekday(datStart, datAlt, 7, anzWocheAbst);
					if (termin != null) {
						terminListe.add(termin); // Nächsten nach Start / Datum der letzten Aufgabe
					}
				} // if
				Collections.sort(terminListe); // Liste sortieren
				if (!terminListe.isEmpty()) { // nicht leer
					datNeu = terminListe.get(0); // Datum wird geschrieben
				} // if
			} // if
		} else if (dtoA.get(6).equals("1") && dtoA.get(10).equals("1")) { // 6 - Wochen / 10 - Absolute Wochen
			// IstAuftrag : Erinnerung mit Aufgabe ID/ObjektNummer
			datNeu = computeOffsetDate(datStart, datAlt, letzteAufgabe, Calendar.DATE, Math.max(1, TmUtils.pars(dtoA.get(12), 1)) * 7); // 12 - Anzahl / Wochen-Nr
		} else if (dtoA.get(6).equals("2") && dtoA.get(20).equals("0")) {
			// IstAuftrag : Erinnerung : ganz normaler Auftrag
			if (datAlt == null) { // Niemals gelaufen
				// First run: the day from field 23 is placed in the start month. Example: start on
				// the 20th with day 5 gives the 5th of the following month.
				datNeu = TmDatum.getDateFrom_String(dtoA.get(23), TmDatum.getMM_ausDate(datStart), TmDatum.getYYYY_ausDate(datStart)); // 23 - Tag der Monate
				if (datNeu.before(datStart)) { // Vor dem Start
					datNeu = TmDatum.getDatum_Plus(datNeu, Calendar.MONTH, 1); // einen Monat später
				} // if
			} else {
				datNeu = TmDatum.getDatum_Plus(datAlt, Calendar.MONTH, Math.max(1, TmUtils.pars(dtoA.get(21), 1))); // 21 - Anzahl der Monate
			} // if
		} else if (dtoA.get(6).equals("2") && dtoA.get(20).equals("1")) { // 6 - Monate / 20 - Absolute Monate
			// IstAuftrag : Erinnerung mit Aufgabe ID/ObjektNummer
			datNeu = computeOffsetDate(datStart, datAlt, letzteAufgabe, Calendar.MONTH, Math.max(1, TmUtils.pars(dtoA.get(22), 1))); // 22 - Anzahl / Monats-Nr
		} else if (dtoA.get(6).equals("3") && dtoA.get(24).equals("0")) { // 6 - Jahre / 24 - Absolute Jahre
			// IstAuftrag : Erinnerung : ganz normaler Auftrag
			if (datAlt == null) { // niemals gelaufen
				int monat = TmUtils.pars(dtoA.get(28), 0);
				// First run: day 27 and month 28 are placed in the start year, then moved one year
				// on if that falls before the start.
				datNeu = TmDatum.getDateFrom_String(dtoA.get(27), "" + monat, TmDatum.getYYYY_ausDate(datStart)); // 27 - Tag des Monats / 28 - Monat
				if (datNeu.before(datStart)) { // Vor dem Start
					datNeu = TmDatum.getDatum_Plus(datNeu, Calendar.YEAR, 1); // ein Jahr spaeter
				} // if
			} else { // schon mal gelaufen
				datNeu = TmDatum.getDatum_Plus(datAlt, Calendar.YEAR, Math.max(1, TmUtils.pars(dtoA.get(25), 1))); // 25 - Anzahl der Jahre
			} // if
		} else if (dtoA.get(6).equals("3") && dtoA.get(24).equals("1")) { // 6 - Jahre / 24 - Absolute Jahre
			// IstAuftrag : Erinnerung mit Aufgabe ID/ObjektNummer
			datNeu = computeOffsetDate(datStart, datAlt, letzteAufgabe, Calendar.YEAR, Math.max(1, TmUtils.pars(dtoA.get(26), 1))); // 26 - Anzahl / Jahres-Nr
		} // if

		if (dtoA.get(31).equals("2")) { // 31 - Zwang: Enden am
			Date datEnd = TmDatum.dbToDate(dtoA.get(33)); // 33 - Enden am
			if (datNeu == null) { // Neues Datum noch nicht da
				return null; // Neues Datum hat noch keine vernuenftige Berechnung zugelassen
			} else if (datEnd.before(datNeu)) { // End-Datum vor Neuem Datum
				return null; // Neues Datum ist zu weit in der Zukunft
			} // if
		} // if

		if (datNeu == null) { // Neues Datum nicht angegeben
			return null; // Abbruch
		} // if
		// A date after now is left for a later run. Because of this check, generateTasks never
		// creates future tasks.
		if (datNeu.after(new Date())) { // Datum in der Zukunft
			return null; // Abbruch
		} // if

		return datNeu; // Neues Datum zurueck

	} // Neues Datum berechnen

	/**
	 * If there has never been a run, this returns the start date. If the last created task no
	 * longer exists, it returns the last run date plus the offset. If the task still exists, a
	 * date is returned only when hasLinkedEntry finds a match; otherwise the result is null and
	 * the series waits.
	 */
	private Date computeOffsetDate(Date datStart, Date datAlt, String letzteAufgabe, int Calendar_ART, int Offset) { // Berechnung des neuen Termins, wenn absolute Anzahl gwünscht

		Date datNeu = null; // Neues Datum
		if (datAlt == null) { // Niemals gelaufen
			datNeu = datStart; // alter Auftrag wird nicht ermittelt: Neuen Termin setzen
		} else { // alter Auftrag ermitteln
			DataboxZeile dtoAlteAufgabe = app.getData().getTabelle(1450, 0).getObjById(letzteAufgabe); // Letzte Aufgabe holen: null/not found, eine Erinnerung
			if (dtoAlteAufgabe == null) { // Alte Erinnerung gelöscht
				datNeu = TmDatum.getDatum_Plus(datAlt, Calendar_ART, Offset); // Letztes DatumAuftrag + Anzahl der Tage/Wochen/Monate/Jahre oder Absoluter Tag/Woche/Monat/Jahr
			} else { // alte Erinnerung noch da
				boolean schonRelativerAuftrag = hasLinkedEntry(dtoAlteAufgabe); // schonRelativer Auftrag ja/nein
				if (schonRelativerAuftrag) {
					datNeu = TmDatum.getDatum_Plus(getLastCreatedDate(dtoAlteAufgabe), Calendar_ART, Offset); // Datum des letzten Auftrags + Anzahl d. Tage/Wochen/Monate/Jahre
				} // if
			} // if
		} // if
		return datNeu;

	} // Berechnung des neuen Termins, wenn absolute Anzahl gwünscht

	/**
	 * Compares field 11 of the task with column 0 of every row in table 1411. Returns true on the
	 * first match.
	 */
	private boolean hasLinkedEntry(DataboxZeile dtoA) { // Check, ob ein verlinkter Eintrag vorliegt

		String auftraggeber = dtoA.get(11); // 11 - Auftraggeber

		for (DataboxZeile dtoT : app.getData().getTabelle(1411, 0).getZeilen()) { // Einträge der Tabelle 1411 durchgehen
			if (dtoT.get(0).equals(auftraggeber)) { // Passender Eintrag
				return true; // Eintrag wurde gefunden
			} //
		} // for
		return false; // Eintrag nicht gefunden

	} // Check, ob ein verlinkter Eintrag vorliegt

	/**
	 * Takes the latest edit timestamp (field 2) among the task's details in table 1452. Equal
	 * timestamps keep the first one found, and unreadable ones are skipped. With no usable detail,
	 * the task's own field 2 is used.
	 */
	private Date getLastCreatedDate(DataboxZeile dtoA) { // DAtum des letzten verlinkten Auftrags

		Date erg = null; // Ergebnis

		for (DataboxZeile dtoAD : app.getData().getTabelle(1452, 0).getZeilen()) { // Auftragdetails in den Gesamtdaten durchgehen
			if (!dtoAD.get(4).equals("" + dtoA.getId())) { // Eintrag nicht für unseren Auftrag
				continue; // Ist ein uninteressanter Eintrag
			} //
			Date datTemp = TmDatum.getDateAusTS(app, dtoAD.get(2)); // Datum holen
			if (datTemp == null) { // Datum ungültig
				continue; // Uninteressanter Eintrag
			} else if (erg != null && !datTemp.after(erg)) { // Nicht neueres Datum
				continue; // Nicht interessanter Eintrag
			} //
			erg = datTemp; // Größeres Datum gefunden
		} // for

		if (erg == null) { // Datum nicht gefunden
			erg = TmDatum.getDateAusTS(app, dtoA.get(2)); // Eigene Änderung
		} // if

		return erg; // . zurückgeben

	} // DAtum des letzten verlinkten Auftrags

	/**
	 * Weekday numbers run 1 (Monday) to 7 (Sunday), matching flags 13 to 19. Any other value
	 * yields false.
	 */
	private boolean isWeekdayEnabled(DataboxZeile dtoA, Date datum) { // Den Wochentag checken/aktiv?

		boolean checken_Gefunden = false; // Erg-merken

		int wochentag = TmDatum.getWochentag_int_ausDate(datum); // Aktueller Wochentag
		if (wochentag == 1) { // Montag
			// MONTAG - Tag
			if (dtoA.get(13).equals("1")) { // 13 - Montag
				checken_Gefunden = true;
			} // if
		} else if (wochentag == 2) { // Dienstag
			// DIENSTAG - Tag
			if (dtoA.get(14).equals("1")) { // 14 - Dienstag
				checken_Gefunden = true;
			} // if
		} else if (wochentag == 3) { // Mittwoch
			// MITTWOCH - Tag
			if (dtoA.get(15).equals("1")) { // 15 - Mittwoch
				checken_Gefunden = true;
			} // if
		} else if (wochentag == 4) { // Donnerstag
			// DONNERSTAG - Tag
			if (dtoA.get(16).equals("1")) { // 16 - Donnerstag
				checken_Gefunden = true;
			} // if
		} else if (wochentag == 5) { // Freitag
			// FREITAG - Tag
			if (dtoA.get(17).equals("1")) { // 17 - Freitag
				checken_Gefunden = true;
			} // if
		} else if (wochentag == 6) { // Samstag
			// SAMSTAG - Tag
			if (dtoA.get(18).equals("1")) { // 18 - Samstag
				checken_Gefunden = true;
			} // if
		} else if (wochentag == 7) { // Sonntag
			// SONNTAG - Tag
			if (dtoA.get(19).equals("1")) { // 19 - Sonntag
				checken_Gefunden = true;
			} // if
		} // if

		return checken_Gefunden; // . Ergebnis zurück

	} // Den Wochentag checken/aktiv?

	/**
	 * First finds the weekday within the seven days after the start date; the start day itself
	 * only counts as start + 7. Then it steps forward by whole intervals until the date is
	 * strictly after datAlt. Example: start Monday, Wednesday wanted, interval 2, and datAlt equal
	 * to that first Wednesday; the result is start + 16 days.
	 */
	private Date findNextWeekday(Date startDatum, Date datAlt, int weekdayTyp, int anzWocheAbst) { // Nächsten passenden Wochentag finden

		Date datTemp = null; // Temporärer Datum-Rechner
		int wochentag = 0; // Wochentag als integer
		for (int i = 1; i <= 7; i++) { // Die nächste Woche durchgehen
			datTemp = TmDatum.getDatum_Plus(startDatum, Calendar.DATE, i); // Test-Datum
			wochentag = TmDatum.getWochentag_int_ausDate(datTemp); // Wochentag holen
			if (wochentag == weekdayTyp) { // Passender Tag
				break; // Gefunden
			} // if
		} // for
		// This terminates only when anzWocheAbst is at least 1 and datAlt is not null.
		while (!datTemp.after(datAlt)) { // Solange machen, bis das Datum nach dem letzten Durchlauf ist
			datTemp = TmDatum.getDatum_Plus(datTemp, Calendar.DATE, 7 * anzWocheAbst); // n Wochen spaeter
		} // while

		return datTemp; // Neues Datum zurück

	} // Nächsten passenden Wochentag finden

} // Hauptklasse
