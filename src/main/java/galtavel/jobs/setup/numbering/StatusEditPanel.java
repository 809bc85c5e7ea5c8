/*
 * A Swing form for editing a status row whose columns are a name, a colour stored as a "#rrggbb"
 * string, a "J"/"N" initial flag and a number. The host calls setObjToGui to fill the form (null
 * means a new row, which gets a generated number), sindEingabenKorrekt to validate, and
 * setGuiToObj to write back. Ticking Initial also clears the flag on the table's other rows. The
 * table number and numbering keys are fixed at construction, so one subclass can reuse the form
 * for another table. The static helpers parse colours and check numbers without needing an
 * instance.
 */
package galtavel.jobs.setup.numbering;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JColorChooser;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import galtavel.TabellenDataCache;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmTextEdit;

public class StatusEditPanel extends JPanel implements InterfacePanel_Edit {

    private Controller controller;
    /**
     * Row last passed to setObjToGui. It stays null for a new entry and is returned unchanged by
     * getObj.
     */
    private DataboxZeile activeRow;
    private boolean initialized = false;
    /**
     * Current colour as "#rrggbb". The empty string means no colour, and the field then shows the
     * panel background.
     */
    private String farbeInHex = "";
    /**
     * Table whose rows are read, updated and numbered. It is set once by the constructor.
     */
    private int tabNr;
    private String tabPraefixKey;
    private String tabNummerKey;
    /**
     * Keys read by the public constructor when it runs, so changing them affects only panels built
     * afterwards.
     */
    public static String praefixKey = "num.praefix.1410";
    public static String nummerKey = "num.nummer.1410";

    public StatusEditPanel(Controller controller) {
        this(controller, 1410, praefixKey, nummerKey);
    }

    /** The same form for another table of this layout with its own numbering keys (priorities, 1415). */
    protected StatusEditPanel(Controller controller, int tabNr, String praefixKey, String nummerKey) {
        this.tabNr = tabNr;
        this.tabPraefixKey = praefixKey;
        this.tabNummerKey = nummerKey;
        // The components must exist before setLabelsToEditPanel touches them. The controller must
        // also be assigned before that call, because it supplies the label text.
        initGUI();
        this.controller = controller;
        setLabelsToEditPanel();
        initDefaults();
        initialized = true;
    }

    @Override
    public String getPanelTitelEdit() {
        return "";
    }

    @Override
    public String getPanelTitelNew() {
        return "";
    }

    /**
     * Replaces the designer placeholder texts with blanks. The colour field is disabled, so only
     * the chooser button can change the colour. During construction activeRow is still null, so no
     * row is loaded here.
     */
    private void setLabelsToEditPanel() {
        jLabelName.setText(controller.s("bezeichnung") + ":");
        jTextFieldName.setText("");
        jTextFieldFarbe.setText("");
        TmTextEdit.setEnabled(jTextFieldFarbe, false);
        jTextFieldNummer.setText("");
        if (activeRow != null) {
            setObjToGui(activeRow);
        }
    }

    @Override
    public void setObjToGui(DataboxZeile zeile) {
        // Stored even when null, so getObj afterwards returns null for a new-entry form.
        activeRow = zeile;
        if (zeile == null) {
            // For a new row only the number field is filled. The name, colour and checkbox keep
            // whatever the form showed before.
            String nummer = ((TabellenDataCache) controller.getData()).generateNummer(tabPraefixKey, tabNummerKey, tabNr, 3, -1);
            jTextFieldNummer.setText(nummer);
            return;
        }
        // Columns by index: 0 is the name, 1 the colour string, 2 "J" or anything else for not
        // initial, and 3 the number.
        jTextFieldName.setText(zeile.get(0));
        farbeInHex = zeile.get(1);
        refreshFarbeButton();
        jCheckBoxInitial.setSelected(zeile.get(2).equals("J"));
        jTextFieldNummer.setText(zeile.get(3));
    }

    /**
     * Writes the form back into zeile. When "Initial" is ticked, every other row of the form's table (1410)
     * that has "J" is set to "N" and stored, so at most one row stays initial.
     */
    @Override
    public void setGuiToObj(DataboxZeile zeile) {
        // Writes the same four columns that setObjToGui reads, always storing "J" or "N" in column
        // 2.
        zeile.set(0, jTextFieldName.getText());
        zeile.set(1, farbeInHex);
        if (jCheckBoxInitial.isSelected()) {
            zeile.set(2, "J");
        } else {
            zeile.set(2, "N");
        }
        zeile.set(3, jTextFieldNummer.getText());
        
        // This uses the table in tabNr. The edited row is skipped by reference, so only other row
        // objects holding "J" are reset to "N" and stored one by one.
        if(jCheckBoxInitial.isSelected()){
            List<DataboxZeile> alleZeilen = controller.getData().getTabelle(tabNr, 0).getZeilen();
            List<DataboxZeile> zeilenZumUpdate = new ArrayList();
            for (DataboxZeile dbZeile : alleZeilen) {
                if(dbZeile == zeile) continue;
                if(dbZeile.get(2).equals("J")){
                    zeilenZumUpdate.add(dbZeile);
                }
            }
            
            // Rows are collected first and updated in a second pass, so updateTabelle is never
            // called while the row list is being iterated.
            for (DataboxZeile dbZeile : zeilenZumUpdate) {
                dbZeile.set(2, "N");
                controller.getData().updateTabelle(tabNr, dbZeile);
            }
        }
    }

    @Override
    public boolean sindEingabenKorrekt() {
        // Only the name is required. Input such as "   " trims to empty, the error is shown and
        // false is returned, so the host can keep the form open.
        FehlerMeldungController fehlerMeldungController = new FehlerMeldungController(controller);
        if (jTextFieldName.getText().trim().isEmpty()) {
            fehlerMeldungController.addFehlerLeeresFeld(controller.s("bezeichnung"));
        }

        if (fehlerMeldungController.istFehlerhaft()) {
            fehlerMeldungController.showFehlermeldung();
            return false;
        }
        return true;
    }

    @Override
    public void feldeGeaendert(int feldID) {
        // These interface methods are not implemented, and a host that calls them gets an
        // exception instead of a default.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean isFormInitialisiert() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void tabClose(int tabIndex) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public DataboxZeile getObj() {
        return activeRow;
    }

    /**
     * Keine initialen Defaults vorhanden
     */
    private void initDefaults() {
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initGUI() {

        // The texts set below are placeholders that setLabelsToEditPanel overwrites right after.
        // The layout puts a right-aligned label column beside a field column, and the name field
        // can grow from 288 pixels.
        jTextFieldName = new javax.swing.JTextField();
        jLabelName = new javax.swing.JLabel();
        jLabelFarbe = new javax.swing.JLabel();
        jLabelNummer = new javax.swing.JLabel();
        jTextFieldFarbe = new javax.swing.JTextField();
        jTextFieldNummer = new javax.swing.JTextField();
        jCheckBoxInitial = new javax.swing.JCheckBox();
        jButtonFarbe = new javax.swing.JButton();

        jTextFieldName.setText("jTextField1");

        jLabelName.setText("Bezeichnung:");

        jLabelFarbe.setText("Farbe:");

        jLabelNummer.setText("Nummer:");

        jTextFieldFarbe.setText("jTextField2");

        jTextFieldNummer.setText("jTextField3");

        jCheckBoxInitial.setText("Initial");

        jButtonFarbe.setText("auswählen...");
        jButtonFarbe.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonFarbeActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jLabelNummer)
                    .addComponent(jLabelFarbe)
                    .addComponent(jLabelName))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jTextFieldName, GroupLayout.DEFAULT_SIZE, 288, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jCheckBoxInitial)
                            .addComponent(jTextFieldNummer, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jTextFieldFarbe)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButtonFarbe)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jTextFieldName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabelName))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelFarbe)
                    .addComponent(jTextFieldFarbe, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButtonFarbe))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabelNummer)
                    .addComponent(jTextFieldNummer, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jCheckBoxInitial)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents

    private void jButtonFarbeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonFarbeActionPerformed

        // If the dialog is cancelled it returns null, toHex turns that into "", and the colour is
        // cleared rather than kept.
        Color tmpColor = JColorChooser.showDialog(null, controller.s("farbe"), null);
        farbeInHex = toHex(tmpColor);
        refreshFarbeButton();
    }//GEN-LAST:event_jButtonFarbeActionPerformed

    private void refreshFarbeButton() {
        // An empty value resets the field to the panel background. This check runs before
        // parseColor, which would otherwise turn "" into white.
        if(farbeInHex.isEmpty()){
            jTextFieldFarbe.setBackground(this.getBackground());
            return;
        }
        
        Color color = parseColor(farbeInHex);
        jTextFieldFarbe.setBackground(color);
    }

    private String toHex(Color col) {
        if (col == null) {
            return "";
        }

        // For an opaque colour getRGB gives eight hex digits with alpha first, and the first two
        // are dropped. For example pure red 0xFFFF0000 gives "ffff0000", which becomes "#ff0000".
        String hex = Integer.toHexString(col.getRGB());
        return "#" + hex.substring(2, hex.length());
    }

    public static Color parseColor(String c) {
        // Strings shorter than seven characters give white. Otherwise the first character is
        // skipped and characters 1 to 6 are read as hex pairs, so "#ff8000" gives 255, 128 and 0.
        // Non-hex digits make Integer.valueOf throw NumberFormatException.
        if(c.length() < 7) return Color.WHITE;
        int r = Integer.valueOf(c.substring(1, 3), 16);
        int g = Integer.valueOf(c.substring(3, 5), 16);
        int b = Integer.valueOf(c.substring(5, 7), 16);
        return new Color(r, g, b);
    }

    public static boolean isNummerTaken(Controller controller, String nummer) {
        // Checks the default table 1410.
        return isNummerTaken(controller, 1410, nummer);
    }

    protected static boolean isNummerTaken(Controller controller, int tabNr, String nummer) {
        List<DataboxZeile> alleZeilen = controller.getData().getTabelle(tabNr, 0).getZeilen();
        for (DataboxZeile dbZeile : alleZeilen) {
            // The check is an exact, case-sensitive match on column 3 with no trimming. It
            // includes the row being edited, so a row's own unchanged number counts as taken.
            if (dbZeile.get(3).equals(nummer)) {
                return true;
            }
        }
        return false;
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButtonFarbe;
    private javax.swing.JCheckBox jCheckBoxInitial;
    private javax.swing.JLabel jLabelFarbe;
    private javax.swing.JLabel jLabelName;
    private javax.swing.JLabel jLabelNummer;
    private javax.swing.JTextField jTextFieldFarbe;
    private javax.swing.JTextField jTextFieldName;
    private javax.swing.JTextField jTextFieldNummer;
    // End of variables declaration//GEN-END:variables

    @Override
    public JPanel getPanel() {
        return this;
    }

    @Override
    public boolean tabEscFragen() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String tabFrageTitle() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String tabFrageMess() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean tabEscClickSave() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void tabEscClickCancel() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void setEnterKeyListener(IListener iListener) {
        // Only the name field gets the Enter listener, so pressing Enter in the other fields does
        // not trigger it.
        TmListeners.initEnterListener(iListener, jTextFieldName);
    }
}
