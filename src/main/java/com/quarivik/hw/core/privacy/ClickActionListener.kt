/*
 * Routes a click to one of three handlers chosen by kind: 0 calls
 * PrivacyConfirmFragment.onAgreeClick with the clicked view, 1 calls cancel() on the target, and
 * any other value calls c().
 */
package com.quarivik.hw.core.privacy

import android.view.View
import com.facebook.internal.b1
import com.facebook.login.k

// Shared click listener; kind selects which target handles the click.
class ClickActionListener(val target: View.OnCreateContextMenuListener, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The target is cast without a check, so pairing a kind with the wrong target type throws
        // ClassCastException on click.
        when (kind) {
            0 -> {
                PrivacyConfirmFragment.onAgreeClick(target as PrivacyConfirmFragment, view)
            }
            1 -> {
                (target as b1).cancel()
            }
            else -> {
                (target as k).c()
            }
        }
    }
}
