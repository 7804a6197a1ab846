package launch

import com.quarivik.hw.core.privacy.PrivacyActivity
import com.u8.sdk.CPApplication
import com.u8.sdk.U8SDK
import org.cocos2dx.javascript.FmodAudio
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppDriver
import testing.ServerRunner

/**
 * The game's start: CPApplication under Robolectric with the server stand-in; the consent screen
 * is agreed to, AppActivity starts the U8 layer, then the steps of -Dsteps (separated by " ; ")
 * run as the game's script would: a U8SDK static method, with ":argument" when it takes one
 * (login, pay:{json}, upRoleData:{json}, getDeviceInfo…), FmodAudio.method:argument, a view's id
 * name to click, or "back". It prints what each call returns, every result the game's script
 * receives and the screens it starts, and saves target/screens/game-N.png after each step.
 * mvn -q -pl app test -Dtest=GameLauncher -Dsteps="login ; getDeviceInfo"
 */
@RunWith(ServerRunner::class)
@Config(application = CPApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GameLauncher {
    private var seenScript = 0
    private var seenStarted = 0

    @Test
    fun run() {
        // The device's id, where U8SDK reads it (Robolectric's device has none).
        android.provider.Settings.System.putString(org.robolectric.RuntimeEnvironment.getApplication().contentResolver, "android_id", "5f3c0ffee0ddba11")
        val report = StepReport("game")
        val driver = AppDriver(PrivacyActivity::class.java)
        report.after(driver.top, "consent")
        driver.click("ark_privacy_bt_agree")
        driver.settle(60)
        printScript(driver)
        report.after(driver.top, "agree")
        for (step in System.getProperty("steps", "").split(" ; ").map { it.trim() }.filter { it.isNotEmpty() }) {
            val name = step.substringBefore(":")
            val arg = if (step.contains(":")) step.substringAfter(":") else null
            val target = if (name.startsWith("FmodAudio.")) FmodAudio::class.java else U8SDK::class.java
            val method = target.methods.firstOrNull { it.name == name.substringAfter(".") && it.parameterCount == (if (arg == null) 0 else 1) }
            when {
                step == "back" -> driver.back()
                method != null -> {
                    val value = if (arg == null) method.invoke(null) else method.invoke(null,
                        if (method.parameterTypes[0] == Int::class.javaPrimitiveType) arg.toInt()
                        else if (method.parameterTypes[0] == Float::class.javaPrimitiveType) arg.toFloat() else arg)
                    if (method.returnType != Void.TYPE) println("returned: $value")
                    driver.settle(60)
                }
                !driver.click(step) -> println("!! no such call or view: $step")
            }
            printScript(driver)
            report.after(driver.top, step)
        }
    }

    private fun printScript(driver: AppDriver) {
        driver.started.drop(seenStarted).forEach { println("started: ${it.toUri(0)}") }
        seenStarted = driver.started.size
        val lines = Cocos2dxJavascriptJavaBridge.evaluated.toList()
        lines.drop(seenScript).forEach { println("script: $it") }
        seenScript = lines.size
    }
}
