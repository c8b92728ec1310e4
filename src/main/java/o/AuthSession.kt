package o

import com.alralin.commons.AuthModel

/** The decoded request of the card payment in progress, set when the payment starts loading. */
object AuthSession {
    var authModel: AuthModel? = null
}
