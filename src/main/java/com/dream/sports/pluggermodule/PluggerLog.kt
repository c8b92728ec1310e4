/*
 * Provides a process-wide logger that forwards leveled messages to a single callback registered
 * through begin. Each log method packs its text, a prefixed tag and the shared trace id into a
 * LogDetail. It then invokes the callback inside a coroutine on the IO dispatcher, so delivery
 * happens off the calling thread and the order between calls is not guaranteed. Until begin runs,
 * logger is null and messages are dropped. setLevel filters error, info and debug, while warn and
 * exception are delivered at every level.
 */
package com.dream.sports.pluggermodule

import java.lang.ref.WeakReference
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class PluggerLog {
    enum class LogType { EXCEPTION, ERROR, WARN, INFO, DEBUG }

    companion object {
        internal var logger: ((type: LogType, detail: LogDetail) -> Unit)? = null

        internal var traceId = ""

        /**
         * The level defaults to 1, so only error passes the filter (warn and exception are never
         * filtered) until setLevel raises it. DEBUG maps to 4 and lets every level through.
         */
        private var minLevel = 1

        fun setLevel(level: LogType) {
            minLevel = when (level) {
                LogType.EXCEPTION -> 0
                LogType.ERROR     -> 1
                LogType.WARN      -> 2
                LogType.INFO      -> 3
                LogType.DEBUG     -> 4
            }
        }

        // Only the first call takes effect; a blank trace id is replaced by the current time.
        fun begin(
            traceId: String = "",
            callback: ((type: LogType, detail: LogDetail) -> Unit)
        ) {

            // A non-empty traceId shows that begin has already run. For example, begin("", cb)
            // stores the current millis, and any later begin call returns here.
            if (this.traceId.isNotEmpty()) return
            logger = WeakReference(callback).get()

            this.traceId = when {
                traceId.isBlank() -> System.currentTimeMillis().toString()
                else -> traceId
            }
        }

        /**
         * A String is used as given and a Class gives its simple name. Any other object gives its
         * runtime class's simple name, so passing an instance of Foo yields "Plugger::Foo".
         */
        private fun formatTag(tag: Any):String {
            return when (tag) {
                is String ->"Plugger::$tag"
                is Class<*> -> "Plugger::${tag.simpleName}"
                else ->"Plugger::${tag::class.java.simpleName}"
            }
        }

        fun error(tag :Any ="Core" , log: String , metaDetail: HashMap<String, String>? =null) {
            if (minLevel >= 1) {
                GlobalScope.launch(Dispatchers.IO) {
                    // Both logger and traceId are read when the coroutine runs, not at the moment
                    // error is called.
                    logger?.invoke(
                        LogType.ERROR,
                        LogDetail(
                            tag = formatTag(tag),
                            traceId = traceId,
                            description = log,
                            meta = metaDetail
                        )
                    )
                }
            }
        }

        fun exception(tag :Any ="Core", e: Exception , meta: HashMap<String, String>? =null) {
            GlobalScope.launch(Dispatchers.IO) {
                logger?.invoke(
                    LogType.EXCEPTION,
                    LogDetail(
                        tag = formatTag(tag),
                        traceId = traceId,
                        description = "${e.message}",
                        exception = e,
                        meta = meta
                    )
                )
            }
        }

        fun info(tag :Any ="Core", log: String, meta: HashMap<String, String>? =null) {
            // INFO messages pass only at level 3 or above, that is after setLevel(INFO) or
            // setLevel(DEBUG).
            if (minLevel >= 3) {
                GlobalScope.launch(Dispatchers.IO) {
                    logger?.invoke(
                        LogType.INFO,
                        LogDetail(
                            tag = formatTag(tag),
                            traceId = traceId,
                            description = log,
                            meta = meta
                        )
                    )
                }
            }
        }

        fun debug(tag :Any ="Core",log: String, meta: HashMap<String, String>? =null) {
            if (minLevel >= 4) {
                GlobalScope.launch(Dispatchers.IO) {
                    logger?.invoke(
                        LogType.DEBUG,
                        LogDetail(
                            tag = formatTag(tag),
                            traceId = traceId,
                            description = log,
                            meta = meta
                        )
                    )
                }
            }
        }

        fun warn(tag :Any ="Core", log: String, meta: HashMap<String, String>? =null) {
            GlobalScope.launch(Dispatchers.IO) {
                logger?.invoke(
                    LogType.WARN,
                    LogDetail(
                        tag = formatTag(tag),
                        traceId = traceId,
                        description = log,
                        meta = meta
                    )
                )
            }
        }

    }

    data class LogDetail(
        val tag : String,
        val traceId : String,
        val description: String,
        val exception: Exception = Exception("PLUGGER_EMPTY_EXCEPTION"),
        val meta: HashMap<String, String>? = null
    )

}
