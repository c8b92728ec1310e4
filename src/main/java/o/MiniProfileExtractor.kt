package o

import com.app.dream11.core.service.graphql.api.profile.MiniProfileQuery
import kotlin.jvm.internal.Lambda
import o.isEnabled
import o.majorAxisDistance

/**
 * Returns the MiniProfileQuery data unchanged, or null when none arrived.
 */
object MiniProfileExtractor : Lambda<MiniProfileQuery.Data?>(1),
    majorAxisDistance<isEnabled<MiniProfileQuery.Data>, MiniProfileQuery.Data?> {
    override fun invoke(it: isEnabled<MiniProfileQuery.Data>): MiniProfileQuery.Data? {
        return it.valueOf()
    }
}
