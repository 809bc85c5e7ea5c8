/*
 * Starts two child JVMs through ChildJvm, each on its own new temporary home directory, so the
 * first run's stored date cannot reach the second. The first run stores no date of its own and
 * must print RUNS followed by a date and time in the shown pattern. The second starts with a
 * first-start date 40 days back and must end without RUNS after a message containing "demo_v:".
 */
package galtavel;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.jupiter.api.Test;

/** J5: the demo build stores its first-start date and refuses to run a month later. */
class DemoExpiryTest{

  @Test
  void firstStartDateStoredAndOldOneRefused() throws Exception{
    Path home = Files.createTempDirectory("galtavel");
    // "-" makes the child store no date itself, so the timestamp after RUNS is the one the trial
    // check wrote.
    Process p = ChildJvm.start(home, "demo", "-");
    String out = ChildJvm.output(p, home, "RUNS");
    assertTrue(out.matches("(?s).*RUNS \\d{4}\\.\\d\\d\\.\\d\\d \\d\\d:\\d\\d:\\d\\d.*"), out);

    Calendar alt = Calendar.getInstance();
    // 40 days back is more than a month, so the stored first start must count as expired.
    alt.add(Calendar.DAY_OF_MONTH, -40);
    home = Files.createTempDirectory("galtavel");
    p = ChildJvm.start(home, "demo", new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(alt.getTime()));
    out = ChildJvm.output(p, home, "RUNS");
    // output returns as soon as the child has ended, so a refused child is already dead here; a
    // still living one means it hung on a dialog or passed the check.
    assertFalse(p.isAlive(), out);
    assertTrue(out.contains("demo_v:"), out);
    assertFalse(out.contains("RUNS"), out);
  }
}
