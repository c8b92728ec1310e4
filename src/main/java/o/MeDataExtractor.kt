package o

import com.app.dream11.core.service.graphql.api.MeQuery
import kotlin.jvm.internal.Lambda
import o.isEnabled
import o.majorAxisDistance

/**
 * Returns the MeQuery data unchanged, or null when absent.
 */
object MeDataExtractor : Lambda<MeQuery.Data?>(1),
    majorAxisDistance<isEnabled<MeQuery.Data>, MeQuery.Data?> {
    override fun invoke(it: isEnabled<MeQuery.Data>): MeQuery.Data? {
        return it.valueOf()
    }
}
