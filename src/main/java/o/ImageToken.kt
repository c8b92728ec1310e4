package o

import com.fentavio.storyly.data.managers.product.feed.f

/**
 * A product image placeholder ("p_<group>_image_<n>"): index is n, 1-based, so index 2 reads the
 * product's second image URL (o/ProductFeedBuilder).
 */
class ImageToken(override val placeholder: String, val index: Int) : PlaceholderToken(placeholder, f.Image)
