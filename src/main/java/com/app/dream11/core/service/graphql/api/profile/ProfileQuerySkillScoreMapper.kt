/*
 * Turns a ResponseReader into a SkillScore by forwarding it unchanged to SkillScore.invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

object ProfileQuerySkillScoreMapper : Function1<ResponseReader, ProfileQuery.SkillScore> {
  override fun invoke(reader: ResponseReader): ProfileQuery.SkillScore {
    return ProfileQuery.SkillScore.invoke(reader)
  }
}
