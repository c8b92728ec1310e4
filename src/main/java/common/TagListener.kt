package common

/** Told once a view carries its event tag (the eventTag binding adapter). */
interface TagListener {
    fun onTagSet(tag: String)
}
