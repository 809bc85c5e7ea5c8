// Stand-in for the maker's tmtemplate framework, written from the program's own calls.
package tmtemplate.tmUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParsePosition;
import tmtemplate.Controller;

/** Decimal amount; operations return new values. DB text is a plain decimal ("12.50"). */
public class TmBetrag {

  private final BigDecimal wert;

  public TmBetrag() {
    this(BigDecimal.ZERO);
  }

  private TmBetrag(BigDecimal wert) {
    this.wert = wert;
  }

  public static TmBetrag parseDbToTmbetrag_OhneException(String db) {
    try {
      return new TmBetrag(new BigDecimal(db.trim()));
    } catch (Exception e) {
      return new TmBetrag();
    }
  }

  public static TmBetrag parseGuiToTmbetrag_OhneException(Controller c, String gui) {
    try {
      return getGuiToTmbetrag(c, gui);
    } catch (Exception e) {
      return new TmBetrag();
    }
  }

  /** Locale number without grouping ("2,5" / "2.5") or plain decimal; throws NumberFormatException on bad input. */
  public static TmBetrag getGuiToTmbetrag(Controller c, String gui) {
    String s = gui.trim();
    DecimalFormat f = guiFormat();
    f.setParseBigDecimal(true);
    ParsePosition pos = new ParsePosition(0);
    Number n = f.parse(s, pos);
    if (n != null && pos.getIndex() == s.length())
      return new TmBetrag((BigDecimal) n);
    return new TmBetrag(new BigDecimal(s.replace(',', '.')));
  }

  public TmBetrag multiplizieren(long faktor) {
    return new TmBetrag(wert.multiply(BigDecimal.valueOf(faktor)));
  }

  public TmBetrag dividieren(long divisor) {
    return new TmBetrag(wert.divide(BigDecimal.valueOf(divisor), Math.max(wert.scale(), 8), RoundingMode.HALF_UP));
  }

  public TmBetrag plus(TmBetrag b) {
    return new TmBetrag(wert.add(b.wert));
  }

  public String getTmbetragToDb() {
    BigDecimal s = wert.stripTrailingZeros();
    return s.setScale(Math.max(2, s.scale())).toPlainString();
  }

  /** Default locale, two decimals, no grouping (so the text parses back). */
  public String getTmbetragToGui(Controller c) {
    DecimalFormat f = guiFormat();
    f.setMinimumFractionDigits(2);
    f.setMaximumFractionDigits(2);
    f.setRoundingMode(RoundingMode.HALF_UP);
    return f.format(wert);
  }

  private static DecimalFormat guiFormat() {
    DecimalFormat f = (DecimalFormat) DecimalFormat.getInstance();
    f.setGroupingUsed(false);
    return f;
  }

  public double toDouble() {
    return wert.doubleValue();
  }
}
