package com.quarivik.hw.core.ui.agreement

import androidx.lifecycle.ViewModel
import com.quarivik.hw.base.common.Global
import com.quarivik.hw.core.http.Request

class AgreementViewModel : ViewModel() {

    /**
     * Returns "" when no URL is configured, without a request.
     */
    suspend fun initUserAgreement(): String {
        if (Global.userAgreementUrl.isNullOrEmpty()) {
            return ""
        }
        val text = Request.getHtmlText(Global.userAgreementUrl!!)
        val headIndex = text.indexOf("<head>")
        val headEndIndex = text.indexOf("</head>")
        // headEndIndex + 7 == 6 means "</head>" was not found. Only the head element is kept,
        // closing tag included. For example, "<html><head>x</head>" yields 6..20,
        // "<head>x</head>".
        return if (headIndex == -1 || headEndIndex + 7 == 6) {
            ""
        } else text.subSequence(headIndex, headEndIndex + 7).toString()
    }

    suspend fun initPrivacyProtocol(): String {
        if (Global.privacyProtocolUrl.isNullOrEmpty()) {
            return ""
        }
        val text = Request.getHtmlText(Global.privacyProtocolUrl!!)
        val headIndex = text.indexOf("<head>")
        val headEndIndex = text.indexOf("</head>")
        return if (headIndex == -1 || headEndIndex + 7 == 6) {
            ""
        } else text.subSequence(headIndex, headEndIndex + 7).toString()
    }
}
