package o

import com.google.android.gms.tasks.Task

/** What SuccessChain continues with: the one member it calls. */
interface RotationSource {
    fun task(): Task<Any>
}
