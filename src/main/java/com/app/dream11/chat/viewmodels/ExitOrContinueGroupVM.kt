/*
 * Backs a group-invitation prompt: the title is the invited_contest_group string filled with the
 * invitor's name. The exit and continue lambdas forward clicks to the optional handler and do
 * nothing when it is null.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable

import com.app.dream11.R
import com.app.dream11.ui.databinding.RxObservableField

import o.DeprecatedSinceApi

class ExitOrContinueGroupVM(val handler: ExitOrContinueGroupHandler?,
                            val resourceProvider: DeprecatedSinceApi,
                            val invitorId: Int,
                            val invitorName: String,
                            val status: Boolean) : BaseObservable() {

    val title: RxObservableField<String> = RxObservableField(resourceProvider.getString(R.string.invited_contest_group, invitorName))

    val exitClick = { handler?.onGroupExitClicked() }

    val continueClick = { handler?.onContinueClicked() }
}
