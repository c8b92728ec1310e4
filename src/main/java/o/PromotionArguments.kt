package o

import com.app.dream11.core.service.graphql.api.type.FeedBannerType
import com.app.dream11.core.service.graphql.api.type.Size
import java.util.Date

/**
 * The optional arguments of a promotions request, in MyPromotionsQuery's order: banner size,
 * banner types, start date, end date, tour id (written from GraphQLApiService.myPromotions). Callers such
 * as chat/chatlist/ChatListBannerVM build it with builder().
 */
class PromotionArguments(
    private val bannerSize: Size?,
    private val types: List<FeedBannerType>?,
    private val startDate: Date?,
    private val endDate: Date?,
    private val tourId: Int?
) {
    fun firstValue(): Size? = bannerSize
    fun secondValue(): List<FeedBannerType>? = types
    fun thirdValue(): Date? = startDate
    fun fourthValue(): Date? = endDate
    fun fifthValue(): Int? = tourId

    class Builder {
        private var bannerSize: Size? = null
        private var types: List<FeedBannerType>? = null

        fun setSize(size: Size?) = apply { bannerSize = size }

        fun setBannerType(types: List<FeedBannerType>?) = apply { this.types = types }

        fun build() = PromotionArguments(bannerSize, types, null, null, null)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
