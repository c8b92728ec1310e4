/*
 * Whatever result arrives, continues the chain with the task returned by source.task().
 */
package o

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task

class SuccessChain(val source: RotationSource) : SuccessContinuation<Any, Any> {

    @Throws(Exception::class)
    override fun then(result: Any?): Task<Any> = source.task()
}
