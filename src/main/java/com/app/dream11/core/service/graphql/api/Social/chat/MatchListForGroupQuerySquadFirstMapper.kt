package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveExplicitSuperQualifier", "RedundantVisibilityModifier", "RedundantExplicitType",
    "CanBeVal", "EXPERIMENTAL_API_USAGE")
/**
 * ResponseFieldMapper form of SquadFirst parsing; it only forwards to SquadFirst.invoke, so field
 * reading is changed there.
 */
public class MatchListForGroupQuerySquadFirstMapper : ResponseFieldMapper<MatchListForGroupQuery.SquadFirst> {
  public override fun map(responseReader: ResponseReader): MatchListForGroupQuery.SquadFirst =
      MatchListForGroupQuery.SquadFirst.invoke(responseReader)}
