/*
 * Downloads the HTML pages at Global's two URLs and trims each to its body element. It returns ""
 * when the URL is null or empty, or when either body marker is missing.
 */
package com.quarivik.hw.core.ui.agreement

import androidx.lifecycle.ViewModel
import com.quarivik.hw.base.common.Global
import com.quarivik.hw.core.http.Request

class AgreementViewModel : ViewModel() {

    suspend fun initUserAgreement(): String {
        if (Global.userAgreementUrl.isNullOrEmpty()) {
            return ""
        }
        val text = Request.getHtmlText(Global.userAgreementUrl!!)
        // Searching for "<body" without ">" also matches a tag with attributes, such as "<body
        // class=x>".
        val bodyIndex = text.indexOf("<body")
        val bodyEndIndex = text.indexOf("</body>")
        // bodyEndIndex + 7 == 6 means "</body>" was not found. Only the body element is kept,
        // closing tag included. For example, "<html><body>x</body>" yields 6..20,
        // "<body>x</body>".
        return if (bodyIndex == -1 || bodyEndIndex + 7 == 6) {
            ""
        } else text.subSequence(bodyIndex, bodyEndIndex + 7).toString()
    }

    /**
     * Applies the same trimming as initUserAgreement to the privacy protocol page.
     */
    suspend fun initPrivacyProtocol(): String {
        if (Global.privacyProtocolUrl.isNullOrEmpty()) {
            return ""
        }
        val text = Request.getHtmlText(Global.privacyProtocolUrl!!)
        val bodyIndex = text.indexOf("<body")
        val bodyEndIndex = text.indexOf("</body>")
        return if (bodyIndex == -1 || bodyEndIndex + 7 == 6) {
            ""
        } else text.subSequence(bodyIndex, bodyEndIndex + 7).toString()
    }
}
