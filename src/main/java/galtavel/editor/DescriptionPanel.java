/*
 * Swing panel that edits one text value, column 6 of a row, in a text area. loadRow copies that
 * column into the area, and saveRow writes the area's text back into the given row and keeps that
 * row. The constructor builds the components, sets the static title, hooks the text area to the
 * edit panel's change listener, and loads the row. Only then does it mark the form initialised,
 * which is what isFormInitialisiert reports.
 */
package galtavel.editor;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.andere.InterfaceWaitCursor;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmListenersInterface;
import tmtemplate.tmUtils.TmTextArea;

public class DescriptionPanel extends javax.swing.JPanel implements InterfaceWaitCursor, TmListenersInterface {

    /**
     * initComponents must run first, because the later steps all use textArea. initialised is set
     * last, so isFormInitialisiert still returns false while loadRow fills the area.
     */
    public DescriptionPanel(Controller controller, InterfacePanel_Edit panel, DataboxZeile row, int id, TicketEditPanel listener) {
        initComponents();
        this.controller = controller;
        this.editPanel = panel;
        this.row = row;
        this.rowId = id;
        this.listener = listener;
        initTexts();
        initListeners();
        loadRow(row);
        initialised = true;
    }

    private void initTexts() {
        // title is static, so each new panel overwrites the single value shared by all instances.
        title = controller.s("detaillierte_beschreibung");
        TmTextArea.turnOffTabs(textArea);
    }

    public void loadRow(DataboxZeile dto) {
        // A null row leaves both rowId and the text area unchanged.
        if (dto != null) {
            rowId = dto.getId();
        }
        if (dto == null) {
            return;
        }
        textArea.setText(dto.get(6));
    }

    /**
     * dto must not be null: it is stored first and then dereferenced, which would throw a
     * NullPointerException.
     */
    public void saveRow(DataboxZeile dto) {
        this.row = dto;
        dto.set(6, textArea.getText());
    }

    private void initListeners() {
        TmListeners.initListener(editPanel, textArea, 0);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        groupOne = new javax.swing.ButtonGroup();
        groupTwo = new javax.swing.ButtonGroup();
        scrollPane = new javax.swing.JScrollPane();
        textArea = new javax.swing.JTextArea();

        textArea.setColumns(20);
        textArea.setFont(javax.swing.UIManager.getFont("TextField.font"));
        textArea.setRows(5);
        scrollPane.setViewportView(textArea);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 654, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 374, Short.MAX_VALUE)
        );
    }

    @Override
    public boolean isFormInitialisiert() {
        return initialised;
    }

    @Override
    public void feldeGeaendert(int changeCode) {
    }

    @Override
    public void setCursorWait() {
    }

    @Override
    public void setCursorDefault() {
    }

    public static String title;
    private Controller controller;
    private InterfacePanel_Edit editPanel;
    private DataboxZeile row;
    private TicketEditPanel listener;
    private int rowId;
    private boolean initialised = false;

    /**
     * True disables the text area and false enables it.
     */
    void setReadOnly(boolean readOnly) {
        TmTextArea.setEnabled(textArea, !readOnly);
    }

    private javax.swing.ButtonGroup groupOne;
    private javax.swing.ButtonGroup groupTwo;
    private javax.swing.JScrollPane scrollPane;
    private javax.swing.JTextArea textArea;
}
