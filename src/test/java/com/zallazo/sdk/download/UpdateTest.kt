/*
 * Checks the update path. With the system property standin.only.version set, agreeing on the
 * consent screen brings up the update dialog. Its positive button downloads the package through
 * OnlyDownLoadService into pluginTempApk and hands it to the installer with a VIEW intent. A
 * second download that fails must show a toast, delete the file and leave no progress dialog.
 */
package com.zallazo.sdk.download

import android.content.Intent
import android.widget.TextView
import com.quarivik.hw.core.privacy.PrivacyActivity
import com.u8.sdk.CPApplication
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.SdkServer
import testing.AppDriver
import testing.ServerRunner
import testing.waitFor

@RunWith(ServerRunner::class)
@Config(application = CPApplication::class)
class UpdateTest {
    @After
    fun noNewerVersion() {
        System.clearProperty("standin.only.version")
    }

    /** The channel's dialog showing [message] (the login the game started earlier in this process may show its own on top). */
    private fun dialog(message: String) = ShadowDialog.getShownDialogs().lastOrNull { dialog ->
        dialog.isShowing && message == dialog.findViewById<TextView>(id(dialog, "only_core_message"))?.text?.toString()
    }

    /**
     * getIdentifier returns 0 for an unknown name, so findViewById then gives null instead of a
     * view.
     */
    private fun id(dialog: android.app.Dialog, name: String) = dialog.context.resources.getIdentifier(name, "id", dialog.context.packageName)

    @Test
    fun aNewerVersionIsDownloadedCheckedAndHandedToTheInstaller() {
        System.setProperty("standin.only.version", "2")
        val driver = AppDriver(PrivacyActivity::class.java)
        driver.click("ark_privacy_bt_agree")
        waitFor("the update dialog") { dialog("检测到游戏有版本更新请下载") != null }
        val apk = File(OnlyDownLoadHelper.getInstance().pluginTempApk)
        // Stale content goes in first, so the byte comparison below proves the download replaced
        // the file.
        apk.writeText("a stale package")
        dialog("检测到游戏有版本更新请下载")!!.run { findViewById<android.view.View>(id(this, "only_core_positive"))!!.performClick() }
        driver.settle()
        waitFor("the install") { driver.started.any { it.action == Intent.ACTION_VIEW } }
        val install = driver.started.last { it.action == Intent.ACTION_VIEW }
        assertEquals("application/vnd.android.package-archive", install.type)
        // The install intent must carry a content URI from the app's file provider, with read
        // permission granted.
        assertEquals("com.quarivik.google.fileprovider", install.data!!.authority)
        assertTrue(install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertTrue("downloaded anew", driver.started.any { it.component?.className == OnlyDownLoadService::class.java.name })
        assertArrayEquals(SdkServer::class.java.getResourceAsStream("update.apk")!!.readBytes(), apk.readBytes())
        assertTrue(dialog("安装完成，点击确定请重新打开游戏") != null)

        // Second run with a URL the server is not expected to serve, so this download fails.
        OnlyDownLoadHelper.getInstance().checkVersion("http://127.0.0.1:18917/files/none.apk", driver.top, "x", 0)
        dialog("检测到游戏有版本更新请下载")!!.run { findViewById<android.view.View>(id(this, "only_core_positive"))!!.performClick() }
        driver.settle()
        waitFor("the failed download") { ShadowToast.getTextOfLatestToast() == "下载失败，请重试！" }
        assertTrue("no package is left", !apk.exists())
        assertTrue(dialog("正在下载...") == null)
    }
}
