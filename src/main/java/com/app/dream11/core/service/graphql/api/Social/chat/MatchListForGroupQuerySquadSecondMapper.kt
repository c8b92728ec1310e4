package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveExplicitSuperQualifier", "RedundantVisibilityModifier", "RedundantExplicitType",
    "CanBeVal", "EXPERIMENTAL_API_USAGE")
/**
 * ResponseFieldMapper form of SquadSecond parsing; it only forwards to SquadSecond.invoke, so
 * field reading is changed there instead.
 */
public class MatchListForGroupQuerySquadSecondMapper : ResponseFieldMapper<MatchListForGroupQuery.SquadSecond> {
  public override fun map(responseReader: ResponseReader): MatchListForGroupQuery.SquadSecond =
      MatchListForGroupQuery.SquadSecond.invoke(responseReader)}
