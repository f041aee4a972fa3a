// The README's start command: the host's part only. It starts the backend stand-in, launches the
// app's launcher activity under Robolectric, runs the steps given in -Dsteps (separated by ';'),
// and prints each screen reached.
// mvn -B -q test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false -Dsteps="click:Login;back"
package host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void run() throws Exception {
        Host.startBackend();
        Host host = new Host().launch();
        System.out.print(host.describe());
        for (String step : System.getProperty("steps", "").split(";")) {
            if (step.isBlank()) continue;
            System.out.println("> " + step.trim());
            System.out.print(host.step(step.trim()).describe());
        }
    }
}
