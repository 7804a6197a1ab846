/*
 * Builds consent text in which the user agreement and privacy policy phrases become blue,
 * clickable links. Each click opens the URL held in Global in an external viewer through startWeb.
 */
package com.quarivik.hw.core.privacy

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.quarivik.hw.base.common.Global
import com.quarivik.hw.core.R

object PrivacySpannableTool {

    /**
     * An empty URL does nothing. Null URLs from Global reach here as "", so a link whose URL is
     * unset is silently ignored.
     */
    fun startWeb(activity: Activity, url: String) {
        if (url.isNotEmpty()) {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(url)
                )
            )
        }
    }

    fun makePrivacySpannable(
        activity: Activity,
        content: String
    ): SpannableString {
        val spannable = SpannableString(content)
        // A phrase that is not found starts at 0, so the span falls on the first characters of
        // content, as many as the phrase has. For example, a 14-character phrase found at index 9
        // spans 9..23.
        val userAgreementIndex =
            content.indexOf(activity.getString(R.string.ark_user_agreement)).let { if (it == -1) 0 else it }
        val userAgreementEndIndex = userAgreementIndex + activity.getString(R.string.ark_user_agreement).length
        val privacyIndex =
            content.indexOf(activity.getString(R.string.ark_privacy_policy)).let { if (it == -1) 0 else it }
        val privacyEndIndex = privacyIndex + activity.getString(R.string.ark_privacy_policy).length

        // The URL is read from Global on each click, not when the span is built, so a later change
        // to Global is picked up.
        val gotoUserAgreementSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                startWeb(activity, Global.userAgreementUrl ?: "")
            }
        }

        val gotoPrivacySpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                startWeb(activity, Global.privacyProtocolUrl ?: "")
            }
        }
        val userAgreementSpan = ForegroundColorSpan(activity.resources.getColor(R.color.ark_text_blue))
        val privacySpan = ForegroundColorSpan(activity.resources.getColor(R.color.ark_text_blue))

        // Each phrase gets a clickable span and a colour span over the same range.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        spannable.setSpan(gotoUserAgreementSpan, userAgreementIndex, userAgreementEndIndex, SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(gotoPrivacySpan, privacyIndex, privacyEndIndex, SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(userAgreementSpan, userAgreementIndex, userAgreementEndIndex, SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(privacySpan, privacyIndex, privacyEndIndex, SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannable
    }



}
