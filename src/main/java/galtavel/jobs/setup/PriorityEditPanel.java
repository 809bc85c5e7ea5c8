package galtavel.jobs.setup;

import galtavel.jobs.setup.numbering.StatusEditPanel;

import tmtemplate.Controller;

/**
 * Edit form for a row of table 1415 (priorities): the status form with its layout (0 name, 1 colour,
 * 2 initial "J"/"N", 3 number), on table 1415 and its own numbering keys.
 */
public class PriorityEditPanel extends StatusEditPanel {

    public static String prefixKey = "num.praefix.1415";
    public static String numberKey = "num.nummer.1415";

    public PriorityEditPanel(Controller controller) {
        super(controller, 1415, prefixKey, numberKey);
    }

    /** Exact string match of column 3 against every row of table 1415. */
    public static boolean isNumberTaken(Controller controller, String number) {
        return isNummerTaken(controller, 1415, number);
    }
}
