package testing

import android.app.Activity
import android.app.Dialog
import android.app.Service
import android.content.Intent
import android.os.Looper
import android.view.View
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * Drives the app as a person would: the activities and services it starts are started in turn (the
 * sign-in stand-ins answer at once), clicks go to the dialog on top or the top activity, back finishes it.
 */
class AppDriver(first: Class<out Activity>, intent: Intent? = null) {
    val stack = ArrayDeque<ActivityController<out Activity>>()
    val top: Activity get() = stack.last().get()
    /** Every intent the app started, oldest first. */
    val started = mutableListOf<Intent>()

    init {
        forgetFileProviderRoots()
        stack.addLast(Robolectric.buildActivity(first, intent).setup())
        settle()
    }

    fun click(name: String): Boolean {
        val id = top.resources.getIdentifier(name, "id", top.packageName)
        val dialog: Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        val view: View = dialog?.findViewById(id) ?: top.findViewById(id) ?: return false
        view.performClick()
        settle()
        return true
    }

    fun back() {
        top.onBackPressed()
        settle()
    }

    /** Runs the main looper a while, starting the activities asked for and ending finished ones. */
    fun settle(rounds: Int = 20) {
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idle()
            follow()
            Thread.sleep(25)
        }
    }

    private fun follow() {
        while (stack.isNotEmpty() && stack.last().get().isFinishing && stack.size > 1) {
            stack.removeLast().pause().stop().destroy()
            stack.last().resume()
        }
        val caller = stack.last().get()
        shadowOf(caller).nextStartedService?.let { service ->
            started.add(service)
            val declared = caller.packageManager.resolveService(service, 0)?.serviceInfo ?: return@let
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildService(Class.forName(declared.name) as Class<out Service>, service).create().startCommand(0, 1)
        }
        val next = shadowOf(caller).nextStartedActivityForResult ?: return
        val intent = next.intent
        started.add(intent)
        val component = intent.component ?: caller.packageManager.resolveActivity(intent, 0)?.activityInfo?.let {
            android.content.ComponentName(it.packageName, it.name)
        }
        if (component == null) {
            // An outside screen (a sign-in chooser): it answers at once with its own intent.
            if (next.requestCode >= 0) shadowOf(caller).receiveResult(intent, Activity.RESULT_OK, intent)
            return
        }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(component.className) as Class<out Activity>
        val controller = Robolectric.buildActivity(cls, intent).setup()
        if (controller.get().isFinishing && next.requestCode >= 0) {
            val shadow = shadowOf(controller.get())
            shadowOf(caller).receiveResult(intent, shadow.resultCode, shadow.resultIntent)
            controller.destroy()
        } else if (!controller.get().isFinishing) {
            stack.last().pause()
            stack.addLast(controller)
        }
    }
}
