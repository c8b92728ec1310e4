package o

/** Something that runs JavaScript in its page (the SDK's web view screens). */
interface ScriptRunner {
    fun runScript(javaScript: String)
}
