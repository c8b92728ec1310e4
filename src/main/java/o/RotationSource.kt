package o

import com.google.android.gms.tasks.Task

/** What SuccessChain continues with (the first commit does not hold it): the one member it calls. */
interface RotationSource {
    fun task(): Task<Any>
}
