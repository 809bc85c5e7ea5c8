/*
 * Shows a modal Swing dialog, owned by the controller's main window, with a localized headline, a
 * one-line message and a non-editable detail text. It offers either to end the process or to close
 * the dialog and go on. The constructor builds the components, centers the window, resets the
 * cursor and replaces the placeholder texts with localized ones before filling in the caller's
 * message. Both buttons reach back into the dialog through small package-private listener classes.
 * Because the dialog is modal, the caller's setVisible(true) blocks until one button is pressed or
 * the window is closed.
 */
package galtavel.connection;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

import galtavel.GaltaVel;

import tmtemplate.Controller;
import tmtemplate.tmUtils.TmTextArea;

/**
 * Eigener Errordialog mit Details.
 * 
 */
public class ErrorDialog extends JDialog {

    /**
     * Assigned only after initComponents, so component building must not touch it; localize runs
     * after the assignment and depends on it.
     */
    private Controller controller;
    /**
     * Set true only as the last step of construction.
     */
    private boolean initialized = false;

    /**
     * Creates new form ErrorDialog
     */
    public ErrorDialog(Controller controller, String msg, String error) {
        // The true flag makes the dialog modal, so the caller's setVisible(true) waits here until
        // the dialog is hidden or disposed.
        super(controller.getGui(), true);
        GaltaVel.setDialogIcon(this);
        initComponents();
        this.controller = controller;
        // Centering depends on the size that pack() set at the end of initComponents, so it must
        // come after that call.
        centerOnScreen();
        // Resets the controller's cursor so that no busy cursor remains while the dialog waits for
        // the user.
        controller.setCursorDefault();
        localize();
        // Runs after localize so the caller's message replaces the placeholder text of the error
        // label.
        showDetails(msg, error);
        initialized = true;
    }

    /**
     * Userinterface im jeweiligen Sprach-Locale mit Inhalt füllen.
     */
    private void localize() {
        setTitle(controller.s("fehler"));
        messageLabel.setText(controller.s("es_ist_ein_fehler_aufgetreten."));
        ((TitledBorder) detailsPanel.getBorder()).setTitle(controller.s("details"));
        retryButton.setText(controller.s("nochmal_veruchen"));
        exitButton.setText(controller.s("programm_beenden"));
        TmTextArea.setEnabled(detailsArea, false);
    }

    private void showDetails(String msg, String error) {
        errorLabel.setText(msg);
        detailsArea.setText(error);
    }

    /**
     * Builds the layout with German placeholder texts that localize() later overwrites. The final
     * pack() fixes the size that centerOnScreen uses.
     */
    private void initComponents() {
        messageLabel = new JLabel();
        errorLabel = new JLabel();
        detailsPanel = new JPanel();
        scrollPane = new JScrollPane();
        detailsArea = new JTextArea();
        exitButton = new JButton();
        retryButton = new JButton();

        // Closing the window disposes the dialog, which, like retry, returns control to the caller
        // instead of exiting.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        messageLabel.setText("Ein Fehler ist aufgetreten.");

        errorLabel.setText("Fehlermeldung.");

        detailsPanel.setBorder(BorderFactory.createTitledBorder("Details"));

        detailsArea.setColumns(20);
        detailsArea.setFont(UIManager.getFont("TextField.font"));
        // Word wrapping keeps long exception texts within the dialog width, and the scroll pane
        // handles any vertical overflow.
        detailsArea.setLineWrap(true);
        detailsArea.setRows(1);
        detailsArea.setWrapStyleWord(true);
        scrollPane.setViewportView(detailsArea);

        GroupLayout detailsPanelLayout = new GroupLayout(detailsPanel);
        detailsPanel.setLayout(detailsPanelLayout);
        detailsPanelLayout.setHorizontalGroup(
                detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(detailsPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(scrollPane)
                                .addContainerGap())
        );
        detailsPanelLayout.setVerticalGroup(
                detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(detailsPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 93, Short.MAX_VALUE)
                                .addContainerGap())
        );

        exitButton.setText("Programm beenden");
        exitButton.addActionListener(new ExitListener(this));

        retryButton.setText("Nochmal veruchen");
        retryButton.addActionListener(new RetryListener(this));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(detailsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addGroup(layout.createSequentialGroup()
                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(messageLabel)
                                                        .addComponent(errorLabel))
                                                .addGap(0, 0, Short.MAX_VALUE))
                                        .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                                .addGap(0, 434, Short.MAX_VALUE)
                                                .addComponent(retryButton)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(exitButton)))
                                .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(messageLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(errorLabel)
                                .addGap(18, 18, 18)
                                .addComponent(detailsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(exitButton)
                                        .addComponent(retryButton))
                                .addContainerGap())
        );

        // pack sizes the dialog from its components' preferred sizes.
        pack();
    }

    // Variables declaration
    private JButton exitButton;
    private JButton retryButton;
    private JLabel messageLabel;
    private JLabel errorLabel;
    private JPanel detailsPanel;
    private JScrollPane scrollPane;
    private JTextArea detailsArea;
    // End of variables declaration

    final void onExit(ActionEvent evt) {
        // Ends the JVM at once, so the caller's blocked setVisible(true) never returns.
        System.exit(0);
    }

    final void onRetry(ActionEvent evt) {
        // Hiding the modal dialog lets the caller's setVisible(true) return. The dialog is hidden
        // here, not disposed.
        setVisible(false);
    }

    private void centerOnScreen() {
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // For example, a 1920x1080 screen and a 600x300 dialog give the location (660, 390).
        this.setLocation((screenSize.width - this.getWidth()) / 2, (screenSize.height - this.getHeight()) / 2);
    }
}
