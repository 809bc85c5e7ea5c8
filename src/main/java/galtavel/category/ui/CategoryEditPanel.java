/*
 * Swing form that edits one row of table 1420 for a host that calls the InterfacePanel_Edit
 * methods. The constructor builds the widgets, writes localized label texts through the controller
 * and empties both fields. The host then calls setObjToGui: with null for a new entry, so the next
 * number is proposed from TabellenDataCache, or with an existing row, whose two columns are copied
 * in. Before saving, sindEingabenKorrekt checks the input and setGuiToObj copies the field texts
 * back into a row.
 */
package galtavel.category.ui;

import javax.swing.JPanel;

import galtavel.TabellenDataCache;
import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.einstellungen.miListe.InterfacePanel_Edit;
import tmtemplate.gui.FehlerMeldungController;
import tmtemplate.tmUtils.TmListeners;
import tmtemplate.tmUtils.TmUtils;

/**
 * Edit form for one row of table 1420. Column 0 of the row holds the designation and column 1
 * holds the number.
 */
public class CategoryEditPanel extends javax.swing.JPanel implements InterfacePanel_Edit {

  /**
   * Source of localized texts via s(), of the data cache used for numbering, and the context for
   * error messages.
   */
  private Controller controller;
  /**
   * Row last shown by setObjToGui and returned by getObj; null stands for a new, unsaved entry.
   */
  private DataboxZeile obj;
  private boolean initialisiert = false;
  /**
   * Static and not final, so both keys are shared by every instance and a change here affects all
   * later number proposals.
   */
  public static String praefixKey = "num.praefix.1420";
  public static String nummerKey = "num.nummer.1420";

  /**
   * initComponents must run first because refreshGui writes into the fields it creates. The flag
   * turns true only after all setup steps have finished.
   */
  public CategoryEditPanel(Controller controller) {
    initComponents();
    this.controller = controller;
    refreshGui();
    initListeners();
    initialisiert = true;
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
   * Both fields are cleared before copying from obj, so no stale text survives when obj is null.
   * At construction obj is still null, so no number is proposed here.
   */
  private void refreshGui() {
    // The colon is appended here, so the translated texts supply only the bare word.
    bezeichnungLabel.setText(controller.s("bezeichnung") + ":");
    nummerLabel.setText(controller.s("nummer") + ":");
    bezeichnungField.setText("");
    nummerField.setText("");
    if (obj != null) {
      setObjToGui(obj);
    }
  }

  @Override
  public void setObjToGui(DataboxZeile obj) {
    // obj is stored before branching, so after a null call getObj still returns null even though a
    // number has been proposed.
    this.obj = obj;
    if (obj == null) {
      // new entry: propose the next number
      String neueNummer = ((TabellenDataCache) controller.getData()).generateNummer(praefixKey, nummerKey, 1420, 1, -1);
      // Only the number field is written on this path; the designation field keeps whatever text
      // it already held.
      nummerField.setText(neueNummer);
    }
    else {
      // Column order must stay in step with setGuiToObj.
      bezeichnungField.setText(obj.get(0));
      nummerField.setText(obj.get(1));
    }
  }

  /**
   * Writes into the row the caller passes, not into this.obj. Text is stored untrimmed and
   * unchecked; checking is left to sindEingabenKorrekt.
   */
  @Override
  public void setGuiToObj(DataboxZeile obj) {
    obj.set(0, bezeichnungField.getText());
    obj.set(1, nummerField.getText());
  }

  @Override
  public boolean sindEingabenKorrekt() {
    // Errors are collected first and shown together in one message, so an empty designation and an
    // empty number give two entries at once.
    FehlerMeldungController fc = new FehlerMeldungController(controller);
    if (bezeichnungField.getText().trim().isEmpty()) {
      fc.addFehlerLeeresFeld(controller.s("kategorie"));
    }
    // Because of the else, an empty number gets only the empty-field error. A non-empty text
    // counts as incorrect whenever TmUtils.pars returns its fallback -1, so even a text that pars
    // reads as -1 is rejected.
    if (nummerField.getText().trim().isEmpty()) {
      fc.addFehlerLeeresFeld(controller.s("nummer"));
    }
    else if (TmUtils.pars(nummerField.getText(), -1) == -1) {
      fc.addFehlerInkorrektesFeld(controller.s("nummer"));
    }
    // The message appears only on failure; true means no error was collected.
    if (fc.istFehlerhaft()) {
      fc.showFehlermeldung();
      return false;
    }
    return true;
  }

  private void initListeners() {
  }

  /**
   * The placeholder texts set here are replaced by refreshGui right after construction.
   */
  @SuppressWarnings("unchecked")
  private void initComponents() {

    bezeichnungField = new javax.swing.JTextField();
    bezeichnungLabel = new javax.swing.JLabel();
    nummerLabel = new javax.swing.JLabel();
    nummerField = new javax.swing.JTextField();

    bezeichnungField.setText("jTextField1");

    bezeichnungLabel.setText("Bezeichnung:");

    nummerLabel.setText("Nummer:");

    nummerField.setText("jTextField2");

    // The labels share a right-aligned column. The designation field starts at 321 and stretches,
    // while the number field stays 100 wide and a gap absorbs the rest.
    javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
    this.setLayout(layout);
    layout.setHorizontalGroup(
      layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
        .addContainerGap()
        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
          .addComponent(nummerLabel)
          .addComponent(bezeichnungLabel))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
          .addComponent(bezeichnungField, javax.swing.GroupLayout.DEFAULT_SIZE, 321, Short.MAX_VALUE)
          .addGroup(layout.createSequentialGroup()
            .addComponent(nummerField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addGap(0, 0, Short.MAX_VALUE)))
        .addContainerGap())
    );
    // Two baseline-aligned rows, designation above number, with any extra height left below them.
    layout.setVerticalGroup(
      layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
        .addContainerGap()
        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(bezeichnungField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
          .addComponent(bezeichnungLabel))
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(nummerLabel)
          .addComponent(nummerField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );
  }

  @Override
  public JPanel getPanel() {
    // The panel itself is the component the host embeds.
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
  public void feldeGeaendert(int e_ID) {
    throw new UnsupportedOperationException("Not supported yet.");
  }

  @Override
  public boolean isFormInitialisiert() {
    throw new UnsupportedOperationException("Not supported yet.");
  }

  @Override
  public void tabClose(int rcClosingDialog) {
    throw new UnsupportedOperationException("Not supported yet.");
  }

  @Override
  public DataboxZeile getObj() {
    return obj;
  }

  /**
   * Enter in either field fires the same listener.
   */
  @Override
  public void setEnterKeyListener(IListener listener) {
    TmListeners.initEnterListener(listener, bezeichnungField);
    TmListeners.initEnterListener(listener, nummerField);
  }
  /**
   * These widgets are created only in initComponents, so they are null until the constructor has
   * called it.
   */
  private javax.swing.JTextField bezeichnungField;
  private javax.swing.JLabel bezeichnungLabel;
  private javax.swing.JLabel nummerLabel;
  private javax.swing.JTextField nummerField;

}
