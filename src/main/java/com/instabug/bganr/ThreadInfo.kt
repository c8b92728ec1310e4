/*
 * Parses one thread block from an ANR trace into JSON. A regex over the header line captures the
 * name, priority, tid and state as groups 1 to 4. Lines of the form "  at X(Y)" become stack
 * frames, where Y is the source location. toThreadJson builds a thread record whose stack is cut
 * to maxFrames and which reports how many frames were dropped. toErrorJson adds an error object
 * whose full stack starts with the exception text and whose location comes from the top frame.
 * Failed matches are swallowed by runCatching, so the affected fields are simply left out.
 */
package com.instabug.bganr

import org.json.JSONObject
import java.util.regex.Matcher
import java.util.regex.Pattern

internal class ThreadInfo(private val threadBlock: String) {
    /**
     * This matcher is matched once and shared by isMainThread and isTerminated. If find() failed,
     * group() throws IllegalStateException, and both callers catch it.
     */
    private val attrsMatcher: Matcher by lazy {
        val pattern =
            Pattern.compile("^\"(.*)\"(?: daemon)*(?: prio=(\\d+))*(?: tid=(\\d+))*(?: ([a-zA-Z]+))*(?: .*)*")
        val matcher = pattern.matcher(threadBlock)
        matcher.find()
        matcher
    }

    private fun findLocation(): String? {
        val className = stackFrames().firstOrNull()?.second
            ?: return null
        // A location such as "Foo.java:42" already carries its line number and is returned
        // unchanged.
        if (className.matches(Regex("(.*):(.*)"))) {
            return className
        }
        // For example, "Native Method" becomes "Native Method:-2" and "Unknown Source" becomes
        // "Unknown Source:-1".
        val lineNo = if (className.equals("Native Method", ignoreCase = true))
            -2
        else
            -1
        return "$className:$lineNo"
    }

    private fun stackFrames(): Sequence<Pair<String, String>> =
        sequence {
            // Group 1 is the whole "method(location)" text and group 2 is what sits inside the
            // parentheses. The first element of each pair is already formatted as a tab-indented
            // trace line.
            val matcher = Pattern.compile(" {2}at (.*\\((.*)\\))").matcher(threadBlock)
            try {
                while (matcher.find())
                    yield(
                        Pair(
                            String.format("\t at %s\n", matcher.group(1)),
                            matcher.group(2)
                        )
                    )
            } catch (_: Throwable) {}
        }

    private fun buildThreadJson(): JSONObject {
        @Suppress("LocalVariableName")
        val _json = JSONObject()
        val pattern =
            Pattern.compile("^\"(.*)\"(?: daemon)*(?: prio=(\\d+))*(?: tid=(\\d+))*(?: ([a-zA-Z]+))*(?: .*)*")
        var matcher = pattern.matcher(threadBlock)
        matcher.find()
        runCatching {
            matcher.group(1)?.let { _json.put("threadName", it) }
            matcher.group(3)?.toLongOrNull()?.let { _json.put("threadId", it) }
            matcher.group(2)?.toIntOrNull()?.let { _json.put("threadPriority", it) }
            matcher.group(4)?.let { _json.put("threadState", it) }
        }
        matcher = Pattern.compile("group=\"(.*)\"").matcher(threadBlock)
        matcher.find()
        runCatching {
            val threadGroup = matcher.group(1)?.let { JSONObject().put("name", it) }
            // If no group= text was found, group(1) throws, so the threadGroup key is omitted.
            _json.put("threadGroup", threadGroup)
        }
        return _json
    }

    fun isMainThread(): Boolean {
        // A null group, a missing match or a thrown exception all end up compared with true and
        // yield false.
        return runCatching {
            attrsMatcher.group(1)?.equals("main", ignoreCase = true)
        }.getOrDefault(false) == true
    }

    fun isTerminated(): Boolean {
        return runCatching {
            attrsMatcher.group(4)?.equals(
                Thread.State.TERMINATED.name, ignoreCase = true
            )
        }.getOrDefault(false) == true
    }

    fun toThreadJson(includeMain: Boolean, maxFrames: Int): JSONObject {
        @Suppress("LocalVariableName")
        val _json = JSONObject()
        val thread = buildThreadJson()
        val (stackTrace, droppedFrames) = collectStack(maxFrames = maxFrames)
        // isMain is true only when the header names "main" and the caller passed includeMain.
        thread.put("isMain", isMainThread() && includeMain)
        thread.put("isCrashing", false)
        thread.put("stackTrace", stackTrace)
        thread.put("droppedFrames", droppedFrames)
        _json.put("thread", thread)
        return _json
    }

    fun toErrorJson(message: String, exception: String): JSONObject {
        @Suppress("LocalVariableName")
        val _json = JSONObject()
        _json.put("thread", buildThreadJson())
        val error = JSONObject()
        error.put("name", message)
        error.put("exception", exception)
        // The error stack uses the default maxFrames of Int.MAX_VALUE, so it is never truncated.
        error.put("stackTrace", collectStack(exception = exception).first)
        findLocation()?.let { error.put("location", it) }
        _json.put("error", error)
        return _json
    }

    private fun collectStack(
        maxFrames: Int = Int.MAX_VALUE,
        exception: String? = null
    ): Pair<String, Int> {
        var frameCount = 0
        val builder = StringBuilder()
        exception?.run { builder.append(this).append('\n') }
        // Every frame is counted; only the first maxFrames are kept.
        stackFrames().onEach { frameCount++ }
            .filter { frameCount <= maxFrames }
            .forEach { builder.append(it.first) }

        // For example, 12 frames with maxFrames 10 give 2 dropped frames, while 5 frames give -5,
        // which is clamped to 0.
        val droppedFrames = frameCount - maxFrames
        return Pair(builder.toString(), if (droppedFrames > 0) droppedFrames else 0)
    }
}
