/*
 * Builds HTML fragments by string concatenation: centered and padded headings, a two-column
 * label/value table, a copy of a JTable's header and visible cells, and a history table for one
 * ticket read from data table 1452. The methods are independent and all static, so callers join
 * their results into a larger page themselves.
 */
package galtavel.editor;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.tmUtils.TmDatum;
import tmtemplate.tmUtils.TmString;
import tmtemplate.tmUtils.TmZeit;

public class ReportHtml {

    public static String headingHtml(String heading) {
        String html = "<div style=\"text-align:center;padding-top:50px;\">\n";
        html += "<h1>" + heading + "</h1>\n";
        html += "</div>";
        return html;
    }

    public static String subheadingHtml(String heading) {
        String html = "<div style=\"padding-top:20px;\">\n";
        html += "<h3>" + heading + "</h3>\n";
        html += "</div>";
        return html;
    }

    /**
     * Each item must be a TmString, with getString1 as the header cell and getString2 as the
     * value. Only the first row's header cell gets width 33%, which sets the column width for the
     * rows below. An empty list gives an empty table element.
     */
    public static String labelValueTableHtml(List labelValueList) {
        String html = "<table width=\"100%\">";
        boolean isFirst = true;
        for (Object item : labelValueList) {
            TmString entry = (TmString)item;
            html += "<tr>";
            if (isFirst) {
                html += "<th width=\"33%\">";
                isFirst = false;
            } else {
                html += "<th>";
            }
            html += entry.getString1();
            html += "</th>";
            html += "<td>";
            html += entry.getString2();
            html += "</td>";
            html += "</tr>";
        }
        html += "</table>";
        return html;
    }

    /**
     * Reads through the JTable view, so the column order, header values and rows match what is
     * displayed after moving, sorting or filtering. A null header or cell becomes the text "null".
     */
    public static String tableToHtml(JTable table) {
        String html = "<table width=\"100%\">";
        html += "<tr>";
        for (int colIndex = 0; colIndex < table.getColumnCount(); colIndex++) {
            Object columnName = table.getColumnModel().getColumn(colIndex)
                    .getHeaderValue();
            html += "<th>";
            html += columnName + "";
            html += "</th>";
        }
        html += "</tr>";
        for (int rowIndex = 0; rowIndex < table.getRowCount(); rowIndex++) {
            html += "<tr>";
            for (int colIndex = 0; colIndex < table.getColumnCount(); colIndex++) {
                Object value = table.getValueAt(rowIndex, colIndex);
                html += "<td>";
                html += value + "";
                html += "</td>";
            }
            html += "</tr>";
        }
        html += "</table>";
        return html;
    }

    /**
     * Lists rows of table 1452, sheet 0, whose field 4 equals ticketId as text. For example, 42
     * matches "42" but not "042". Cells follow the header order: date, time, field 6, fields 8 and
     * 9, field 14, field 7.
     */
    static String historyTableHtml(Controller controller, int ticketId) {
        String html = "<table width=\"100%\">";
        html += "<tr>";
        html += "<th width=\"5%\">" + controller.s("datum") + "</th>";
        html += "<th width=\"5%\">" + controller.s("uhrzeit") + "</th>";
        html += "<th width=\"5%\">" + controller.s("bearbeiter") + "</th>";
        html += "<th width=\"5%\">" + controller.s("aufwand") + "</th>";
        html += "<th width=\"5%\">" + controller.s("status") + "</th>";
        html += "<th>" + controller.s("kommentar") + "</th>";
        html += "</tr>";
        List<DataboxZeile> comments = new ArrayList();
        for (Object o : controller.getData().getTabelle(1452, 0).getZeilen()) {
            DataboxZeile b = (DataboxZeile) o;
            if (!b.get(4).equals(ticketId + "")) {
                continue;
            }
            // Inserting at index 0 reverses the source order, so the last matching row in table
            // 1452 appears first.
            comments.add(0, b);
        }
        for (DataboxZeile b : comments) {
            // Field 0 holds the timestamp that fills both the date and the time columns.
            String zeitstempel = b.get(0);
            html += "<tr>";
            html += "<td>";
            html += TmDatum.getGuiDatumAusTS(controller, zeitstempel);
            html += "</td>";
            html += "<td>";
            html += TmZeit.getGuiZeitAusTS(controller.getFormatTmZeitLang(), zeitstempel);
            html += "</td>";
            html += "<td>";
            html += b.get(6);
            html += "</td>";
            html += "<td>";
            // The effort cell stays empty when field 8 is blank; otherwise it shows field 8 and
            // field 9 joined by a space, so values 2 and h give "2 h".
            if (!b.get(8).trim().isEmpty()) {
                html += b.get(8) + " " + b.get(9);
            }
            html += "</td>";
            html += "<td>";
            html += b.get(14);
            html += "</td>";
            html += "<td>";
            html += b.get(7);
            html += "</td>";
            html += "</tr>";
        }
        html += "</table>";
        return html;
    }
}
