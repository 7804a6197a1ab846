package launch

import com.quarivik.demo.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import testing.AppDriver
import testing.ServerRunner

/**
 * The demo app's start: MainActivity (application FzApplication) under Robolectric, with the
 * server stand-in. Steps (-Dsteps, space separated): a view's id name to click it in the dialog
 * on top or the top activity, "back", or "wait". Prints the app's log lines and toasts, saves
 * target/screens/demo-N.png after each step.
 * mvn -q -pl app test -Dtest=DemoLauncher -Dsteps="init login pay"
 */
@RunWith(ServerRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DemoLauncher {
    @Test
    fun run() {
        val report = StepReport("demo")
        val driver = AppDriver(MainActivity::class.java)
        report.after(driver.top, "start")
        for (step in System.getProperty("steps", "").split(" ").filter { it.isNotBlank() }) {
            when (step) {
                "back" -> driver.back()
                "wait" -> driver.settle(80)
                else -> if (!driver.click(step)) println("!! no view $step")
            }
            report.after(driver.top, step)
        }
    }
}
