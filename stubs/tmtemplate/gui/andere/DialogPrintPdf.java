// Stand-in for the maker's tmtemplate framework, written from the program's own calls.
package tmtemplate.gui.andere;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.util.List;
import javax.swing.JTable;
import tmtemplate.Controller;
import tmtemplate.tmUtils.TmExportTabelle;

/** Prints a table or saves it as PDF, with the title as header. */
public class DialogPrintPdf {

  private final Controller c;
  private final JTable t;
  private final String titel;
  private final InterfaceWaitCursor wc;

  public DialogPrintPdf(Controller c, JTable t, String titel, InterfaceWaitCursor wc) {
    this.c = c;
    this.t = t;
    this.titel = titel;
    this.wc = wc;
  }

  /** Print dialog, then prints the table fitted to the page width. */
  public void drucken() {
    try {
      t.print(JTable.PrintMode.FIT_WIDTH, new MessageFormat(titel.replace("'", "''").replace("{", "'{'")), new MessageFormat("{0}"));
    } catch (Exception ex) {
      c.showFehler(ex);
    }
  }

  /** Asks for a file (title + ".pdf") and writes the PDF there. */
  public void speichernAlsPdf() {
    File f = TmExportTabelle.waehleDatei(c, titel, ".pdf");
    if (f == null)
      return;
    wc.setCursorWait();
    try {
      schreibePdf(f);
    } catch (Exception ex) {
      wc.setCursorDefault();
      c.showFehler(ex);
    }
    wc.setCursorDefault();
  }

  /** Title, then the visible columns and rows as shown (landscape A4). */
  public void schreibePdf(File f) throws Exception {
    List<String[]> zellen = TmExportTabelle.zellen(t);
    Document doc = new Document(PageSize.A4.rotate(), 30, 30, 30, 30);
    try (OutputStream out = new FileOutputStream(f)) {
      PdfWriter.getInstance(doc, out);
      doc.open();
      doc.add(new Paragraph(titel, FontFactory.getFont(FontFactory.HELVETICA_BOLD, 14)));
      doc.add(new Paragraph(" "));
      int n = zellen.get(0).length;
      if (n > 0) {
        PdfPTable pt = new PdfPTable(n);
        pt.setWidthPercentage(100);
        pt.setHeaderRows(1);
        for (int r = 0; r < zellen.size(); r++) {
          Font font = FontFactory.getFont(r == 0 ? FontFactory.HELVETICA_BOLD : FontFactory.HELVETICA, 8);
          for (String s : zellen.get(r))
            pt.addCell(new PdfPCell(new Phrase(s, font)));
        }
        doc.add(pt);
      }
      doc.close();
    }
  }
}
