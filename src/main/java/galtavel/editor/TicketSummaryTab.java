/*
 * Renders a read-only HTML summary of one task in a scrollable editor pane. Each time the
 * component is shown, refresh asks getHtml for a new document. getHtml pulls the current values
 * from the detail panel, the effort panel and the partner table, adds the comment history for
 * ticketId from the controller, and wraps the result in the shared document template. The panels
 * passed to the constructor are read on every refresh, so they must be the live panels of the same
 * task.
 */
package galtavel.editor;

import java.awt.BorderLayout;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import galtavel.HtmlTemplates;
import tmtemplate.Controller;
import tmtemplate.tmUtils.TmString;

/**
 * Summary tab of a task: its data, partners and comment history as HTML, built afresh each time
 * the tab is shown.
 */
public class TicketSummaryTab extends JPanel {

    /**
     * Static, so it holds the localized title from whichever tab was constructed last; it is set
     * in the constructor.
     */
    public static String summaryTitle;
    private Controller controller;
    private int ticketId;
    private TicketDetailPanel detail;
    private TickListPanel partners;
    private EffortPanel effort;
    private JEditorPane htmlPane = new JEditorPane();

    public TicketSummaryTab(Controller controller, int ticketId, TicketDetailPanel detail, TickListPanel partners, EffortPanel effort) {
        this.controller = controller;
        this.ticketId = ticketId;
        this.detail = detail;
        this.partners = partners;
        this.effort = effort;
        summaryTitle = controller.s("zusammenfassung");
        htmlPane.setContentType("text/html");
        htmlPane.setEditable(false);
        setLayout(new BorderLayout());
        add(new JScrollPane(htmlPane), BorderLayout.CENTER);
        // A JTabbedPane toggles the visibility of its components when tabs switch, so this fires
        // each time the summary tab is selected.
        addComponentListener(new ComponentAdapter() {
            @Override
            public void componentShown(ComponentEvent e) {
                refresh();
            }
        });
    }

    void refresh() {
        // Keeps a charset meta tag in the template from making the HTML kit restart reading with
        // another encoding.
        htmlPane.getDocument().putProperty("IgnoreCharsetDirective", Boolean.TRUE);
        htmlPane.setText(getHtml());
        // Moves the caret to the start so the pane shows the top of the new document rather than
        // wherever setText left it.
        htmlPane.setCaretPosition(0);
    }

    String getHtml() {
        // Twelve label/value pairs in display order; labels are localized by key, and values come
        // from the panels as they are at call time.
        List<TmString> data = new ArrayList<>();
        data.add(new TmString(controller.s("nummer"), detail.getNumber()));
        data.add(new TmString(controller.s("betreff"), detail.getSubjectInput()));
        data.add(new TmString(controller.s("createdt"), detail.getCreatedDateTime()));
        data.add(new TmString(controller.s("geaendert"), detail.getChangedDateTime()));
        data.add(new TmString(controller.s("status"), detail.getStatusValue()));
        data.add(new TmString(controller.s("prioritaet"), detail.getPriorityValue()));
        data.add(new TmString(controller.s("ersteller"), detail.getCreatorText()));
        data.add(new TmString(controller.s("bearbeiter"), detail.getProcessorText()));
        data.add(new TmString(controller.s("kategorie"), detail.getCategoryName()));
        data.add(new TmString(controller.s("subkategorie"), detail.getSubcategoryName()));
        data.add(new TmString(controller.s("geschaetzter_aufwand"), effort.getEstimateWithUnit()));
        data.add(new TmString(controller.s("tatsaechlicher_aufwand"), effort.getActualWithUnit()));
        String body = ReportHtml.headingHtml(detail.getNumber() + " " + detail.getSubjectInput())
            + ReportHtml.labelValueTableHtml(data)
            + ReportHtml.subheadingHtml(controller.s("geschaeftspartner"))
            + ReportHtml.tableToHtml(partners.getTable())
            + ReportHtml.subheadingHtml(controller.s("kommentare"))
            + ReportHtml.historyTableHtml(controller, ticketId);
        // String.replace swaps every occurrence of the placeholder #doc# in the template for the
        // assembled body.
        return HtmlTemplates.getDocumentHtml().replace("#doc#", body);
    }
}
