/*
 * Wraps GPlayerRole.invoke as a singleton reader function for the GPlayerRole fragment carried by
 * a team's player role.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GUserTeamPlayerRoleFragmentsGPlayerRoleReader : Function1<ResponseReader,
        GPlayerRole> {
    /**
     * The return type is spelled fully qualified, yet it names the same GPlayerRole that the
     * interface declaration uses.
     */
    public override fun invoke(reader: ResponseReader): com.app.dream11.core.service.graphql.api.fragment.GPlayerRole =
            GPlayerRole.invoke(reader)
}
