package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader as OnBackPressedDispatcherOwner

/**
 * Delegates to SkillScore.invoke, so parsing rules live there, not here.
 */
object ProfileQuerySkillScoreMapper : Function1<OnBackPressedDispatcherOwner, ProfileQuery.SkillScore> {
  override fun invoke(reader: OnBackPressedDispatcherOwner): ProfileQuery.SkillScore {
    return ProfileQuery.SkillScore.invoke(reader)
  }
}
