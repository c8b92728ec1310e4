/*
 * Builds a fresh DynamicContestCardHelper each time it is invoked and never reuses one.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.helpers.DynamicContestCardHelper

internal object DynamicContestCardHelperFactory : () -> DynamicContestCardHelper {

    override fun invoke() = DynamicContestCardHelper()
}
