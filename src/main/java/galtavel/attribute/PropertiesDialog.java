/*
 * Modal dialog that lets the user tick which rows of table 1430 are linked to one category or one
 * subcategory, and stores the ticks as link rows in table 1425. The constructor builds the
 * widgets, then loadItems fills a CheckList with one ListItem per table-1430 row, ticked where
 * existsRow finds a matching link row. Save runs saveSelection, which deletes link rows for
 * unticked items, adds rows for newly ticked ones, notifies the caller's IListener and hides the
 * dialog. The add button opens a PropertyEditDialog whose PropertiesReloadListener calls loadItems
 * again.
 */
package galtavel.attribute;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;

import tmtemplate.Controller;
import tmtemplate.databox.DataboxZeile;
import tmtemplate.einstellungen.IListener;
import tmtemplate.tmUtils.TmTextEdit;
import tmtemplate.tmUtils.TmUtils;

@SuppressWarnings("serial")
public class PropertiesDialog extends JDialog {
    private Controller controller;
    private CheckList list;
    /**
     * Table whose rows become the checklist items: each item's id is the row id and its text is
     * the row's column 0.
     */
    private int propertyTableId = 1430;
    /**
     * When category is null, subcategory must be non-null, because loadItems and saveSelection
     * then read it; setLabels instead branches on subcategory == null.
     */
    private DataboxZeile category, subcategory;
    private IListener listener;
    
    //aufbau, kategorie hat keine zugehoerigkeit, subkategorie hat eine zugehoerigkeit
    public PropertiesDialog(Controller controller, DataboxZeile kategorie, DataboxZeile subkategorie, IListener listener) {
        // Modal, so the owner window is blocked until the dialog is hidden.
        super(controller.getGui(), true);

        // initComponents must run first: setLabels, loadItems and centerOnScreen all use the
        // widgets it creates, and centerOnScreen relies on the size set by its pack().
        initComponents();
        
        this.controller    = controller;
        this.category    = kategorie;
        this.subcategory= subkategorie;
        this.listener    = listener;
        
        centerOnScreen();
        setLabels();
        // Needs controller and the mode fields, so it runs only after they are assigned above.
        loadItems();
        listPanel.requestFocus();
    }
    
    private void setLabels(){
        setTitle(controller.s("eigenschaften"));
        categoryLabel.setText(controller.s("kategorie") + ":");
        subcategoryLabel.setText(controller.s("subkategorie") + ":");
        
        categoryField.setText("");
        subcategoryField.setText("");
        
        TmTextEdit.setEnabled(categoryField, false);
        TmTextEdit.setEnabled(subcategoryField, false);
        
        // Category mode shows category column 0 and hides the subcategory row; subcategory mode
        // shows subcategory columns 1 and 3, the same columns saveSelection copies into new link
        // rows.
        if(subcategory == null){
            subcategoryLabel.setVisible(false);
            subcategoryField.setVisible(false);
            
            categoryField.setText(category.get(0));
        }else{
            categoryField.setText(subcategory.get(1));
            subcategoryField.setText(subcategory.get(3));
        }
        
        cancelButton.setText(controller.s("abbrechen"));
        saveButton.setText(controller.s("speichern"));
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        listPanel = new JPanel();
        cancelButton = new JButton();
        saveButton = new JButton();
        addButton = new JButton();
        categoryLabel = new JLabel();
        categoryField = new JTextField();
        subcategoryLabel = new JLabel();
        subcategoryField = new JTextField();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        javax.swing.GroupLayout listPanelLayout = new javax.swing.GroupLayout(listPanel);
        listPanel.setLayout(listPanelLayout);
        // The panel starts empty with a preferred height of 498; loadItems later replaces its
        // content with the scrolling checklist.
        listPanelLayout.setHorizontalGroup(
            listPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        listPanelLayout.setVerticalGroup(
            listPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 498, Short.MAX_VALUE)
        );

        cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        cancelButton.setText("Abbrechen");
        // These listeners capture this before controller and the mode fields are assigned; they
        // only use the dialog when a button is pressed, after construction has finished.
        cancelButton.addActionListener(new PropertiesCancelListener(this));


        saveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
        saveButton.setText("Speichern");
        saveButton.addActionListener(new PropertiesSaveListener(this));
        
        addButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        addButton.setToolTipText("");
        addButton.setName("");
        addButton.addActionListener(new PropertiesAddListener(this));
                
        categoryLabel.setText("Kategorie:");

        categoryField.setText("jTextField1");

        subcategoryLabel.setText("Subkategorie:");

        subcategoryField.setText("jTextField2");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(listPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(addButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 90, Short.MAX_VALUE)
                        .addComponent(saveButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(subcategoryLabel)
                            .addComponent(categoryLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(categoryField)
                            .addComponent(subcategoryField))))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(categoryLabel)
                    .addComponent(categoryField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(subcategoryLabel)
                    .addComponent(subcategoryField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(listPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(cancelButton)
                        .addComponent(saveButton))
                    .addComponent(addButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        // The size set here is what centerOnScreen uses to compute the dialog position.
        pack();
    }
    
    //canel gedrueckt
    final void onCancel(ActionEvent e) {
        // Hides without calling saveSelection, so table 1425 and the caller's listener are left
        // untouched.
        setVisible(false);
    }

    final void onSave(ActionEvent e) {
        // saveSelection itself notifies the listener and hides the dialog.
        saveSelection();
    }
    
    final void onAdd(ActionEvent e) {
        // When the edit dialog reports back, loadItems rebuilds the ticks from the stored link
        // rows, so ticks changed here but not yet saved are reset.
        new PropertyEditDialog(controller, null, new PropertiesReloadListener(this)).setVisible(true);
    }

    private void centerOnScreen() {
        // The Escape binding is set up here, once, as part of positioning.
        registerEscape();

        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        // Example: on a 1920x1080 screen a 500x600 dialog lands at (710, 240).
        this.setLocation((dim.width - this.getWidth()) / 2, (dim.height - this.getHeight()) / 2);
    }
    

    private void registerEscape(){
        ActionListener escapeListener = new EscapeKeyListener(this);
        KeyStroke escapeKey = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        // WHEN_IN_FOCUSED_WINDOW makes Escape hide the dialog whichever child component has focus.
        getRootPane().registerKeyboardAction(escapeListener, escapeKey, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }
    
    final void loadItems() {
        JPanel liste = listPanel;
        
        DefaultListModel model = new DefaultListModel();
        // Each call builds a fresh CheckList and model; the list field always points at the latest
        // one, which selectedIds reads on save.
        list = new CheckList();
        list.setModel(model);

        ListItem item;
        
        // Item order follows the row order of table 1430.
        for (DataboxZeile dto : controller.getData().getTabelle(propertyTableId, 0).getZeilen()) {
            item = new ListItem(dto.get(0), dto.getId());
            
            if(category != null){
                // Category-level link rows match on column 0 = category id, column 2 empty, column
                // 4 = item id; e.g. category id 12 and item 7 look for ("12", "", "7").
                if(existsRow("" + category.getId(), "", "" + dto.getId())){
                    item.setSelected(true);
                }
            }else{
                // Subcategory link rows match on column 0 = subcategory column 0 and column 2 =
                // subcategory id.
                if(existsRow(subcategory.get(0), "" + subcategory.getId(), "" + dto.getId())){
                    item.setSelected(true);
                }
            }
            
            model.addElement(item);
        }
               
        JPanel container = new JPanel();
        JScrollPane scroller = new JScrollPane(container, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        scroller.getVerticalScrollBar().setUnitIncrement(24);
        container.setLayout(new BorderLayout());
        container.add(list);

        // Removing the previous scroller keeps reloads from stacking lists; revalidate and repaint
        // make the new children appear in an already visible panel.
        liste.removeAll();

        liste.setLayout(new BorderLayout());
        liste.add(scroller);
        liste.revalidate();
        liste.repaint();
    }
    
    /**
     * Linear scan; every element must be a ListItem.
     */
    private boolean containsItemId(List liste, int id) {
        for (Object item : liste) {
            if (((ListItem)item).getId() == id) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Returns boxed Integer row ids in table order; a checked item whose row has since left table
     * 1430 is dropped.
     */
    private List selectedIds() {
        List ids = new ArrayList();
        List items = list.selectedItems();
    
        for (DataboxZeile dto : controller.getData().getTabelle(propertyTableId, 0).getZeilen()) {
            if (containsItemId(items, dto.getId())) {
                ids.add(dto.getId());
            }
        }
    
        return ids;
    }
    
    /**
     * Every element must be an Integer, as built by selectedIds.
     */
    private boolean containsIntegerId(List liste, int id) {
        for (Object item : liste) {
            if (((Integer)item).intValue() == id) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Exact string comparison on columns 0, 2 and 4 of every row in table 1425, so loadItems
     * performs one full scan per item.
     */
    private boolean existsRow(String categoryValue, String subcategoryValue, String itemValue){
        for (DataboxZeile dto : controller.getData().getTabelle(1425, 0).getZeilen()) {
            if(dto.get(0).equals(categoryValue) && dto.get(2).equals(subcategoryValue) && dto.get(4).equals(itemValue)){
                return true;
            }
        }
        
        return false;
    }
    
    //die checkliste wird ausgewertet und entsprechend dem ausgewaehlten/nicht ausgewaehlten
    //in die daten eingepflegt
    private void saveSelection() {
        //die ausgefuellten items werden beachtet
        List ids = selectedIds();

        // Worked example: linked items {3, 5} and ticked items {5, 7} delete the row for 3, add a
        // row for 7 and leave the row for 5 untouched.
        if(category != null){
        
        
            // Rows to delete are collected first and removed after the loop, so no row is removed
            // while getZeilen() is being iterated.
            List loeschen = new ArrayList();
            for (DataboxZeile dto : controller.getData().getTabelle(1425, 0).getZeilen()) {
                // Only category-level rows with a filled column 0 and an empty column 2 are
                // candidates; subcategory rows of the same category are never deleted here.
                if (dto.get(0).isEmpty() || !dto.get(2).isEmpty()) {
                    continue;
                }

                if(!dto.get(0).equals("" + category.getId())){
                    continue;
                }

                // Rows whose item id is still ticked are kept.
                if (containsIntegerId(ids, TmUtils.pars(dto.get(4), 0))) {
                    continue;
                }

                loeschen.add(dto);
            }

            for (Object dto : loeschen) {
                controller.getData().remove(1425, (DataboxZeile) dto);
            }

            // existsRow stops a second link row for an item that already has one.
            for(Object zeile : ids){
                if(!existsRow("" + category.getId(), "", "" + zeile)){
                    DataboxZeile dto = controller.newDto();

                    dto.set(0, category.getId());
                    dto.set(1, category.get(0));
                    dto.set(2, "");
                    dto.set(3, "");
                    dto.set(4, ((Integer) zeile).intValue());
                    // Column 5 copies the item's column 0 text from table 1430; the id comes from
                    // that same table, read in selectedIds.
                    dto.set(5, controller.getData().getTabelle(propertyTableId, 0).getObjById(((Integer) zeile).intValue()).get(0));

                    controller.getData().add(1425, dto);
                }
            }
        }else{
        
            List loeschen = new ArrayList();
            for (DataboxZeile dto : controller.getData().getTabelle(1425, 0).getZeilen()) {
                // Mirror of the category branch: only rows with a filled column 2 belong to a
                // subcategory.
                if (dto.get(0).isEmpty() || dto.get(2).isEmpty()) {
                    continue;
                }

                if(!dto.get(0).equals("" + subcategory.get(0))){
                    continue;
                }

                if(!dto.get(2).equals("" + subcategory.getId())){
                    continue;
                }

                if (containsIntegerId(ids, TmUtils.pars(dto.get(4), 0))) {
                    continue;
                }

                loeschen.add(dto);
            }

            for (Object dto : loeschen) {
                controller.getData().remove(1425, (DataboxZeile) dto);
            }

            for(Object zeile : ids){
                if(!existsRow(subcategory.get(0), "" + subcategory.getId(), "" + zeile)){
                    DataboxZeile dto = controller.newDto();

                    dto.set(0, subcategory.get(0));
                    dto.set(1, subcategory.get(1));
                    dto.set(2, subcategory.getId());
                    dto.set(3, subcategory.get(3));
                    dto.set(4, ((Integer) zeile).intValue());
                    dto.set(5, controller.getData().getTabelle(propertyTableId, 0).getObjById(((Integer) zeile).intValue()).get(0));

                    controller.getData().add(1425, dto);
                }
            }
        }
        
        // The listener receives null, after all removals and additions are done.
        listener.updateListener(null);
        setVisible(false);
    }

    // Variables declaration
    private JButton cancelButton;
    private JButton saveButton;
    private JButton addButton;
    private JLabel categoryLabel;
    private JLabel subcategoryLabel;
    private JPanel listPanel;
    private JTextField categoryField;
    private JTextField subcategoryField;
    // End of variables declaration
}
