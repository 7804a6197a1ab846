/*
 * Keeps three counters across calls, so each after() reports only what is new since the last call:
 * log lines at INFO or above, the latest toast, and a numbered screenshot.
 */
package launch

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Log
import java.io.File
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** Prints what a step made the app log and toast, and saves the screen as target/screens/NAME-N.png. */
class StepReport(private val name: String) {
    private var seenLogs = 0
    private var seenToasts = 0
    private var step = 0

    fun after(activity: Activity, what: String) {
        println("== step $step: $what (${activity.javaClass.simpleName})")
        val logs = ShadowLog.getLogs()
        logs.drop(seenLogs).filter { it.type >= Log.INFO }.forEach { println("log ${it.tag}: ${it.msg}") }
        seenLogs = logs.size
        if (ShadowToast.shownToastCount() > seenToasts) println("toast: ${ShadowToast.getTextOfLatestToast()}")
        seenToasts = ShadowToast.shownToastCount()
        val root = activity.window.decorView
        // createBitmap rejects a zero size, so a view that has not been measured still gets a 1×1
        // bitmap.
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { dialog ->
            canvas.translate((bitmap.width - dialog.width) / 2f, (bitmap.height - dialog.height) / 2f)
            dialog.draw(canvas)
        }
        // Post-increment, so the first file is NAME-0.png, matching the step number printed above.
        val file = File("target/screens/$name-${step++}.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${file.absolutePath}")
    }
}
