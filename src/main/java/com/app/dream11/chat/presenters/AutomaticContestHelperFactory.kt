/*
 * Builds a fresh AutomaticContestHelper each time it is invoked and never reuses one.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.helpers.AutomaticContestHelper

internal object AutomaticContestHelperFactory : () -> AutomaticContestHelper {

    override fun invoke() = AutomaticContestHelper()
}
