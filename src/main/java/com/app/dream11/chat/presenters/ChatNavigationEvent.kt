/*
 * Pairs a numeric id with a flow state for chat navigation.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.model.FlowState

data class ChatNavigationEvent(val id: Int, val flowState: FlowState)
