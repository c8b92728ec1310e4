package app

import kotlin.NoWhenBranchMatchedException

class ExtrasMapper internal constructor(private val result: ValueTransform) :
    (Choice) -> Maybe<Any?> {
    /**
     * First values are wrapped unchanged; only Second values go through the transform.
     */
    override fun invoke(it: Choice): Maybe<Any?> {
        if (it is Choice.First) {
            return Maybe.of(it.value)
        } else if (it is Choice.Second) {
            return Maybe.of(it.value).transform(this.result)
        } else throw NoWhenBranchMatchedException()
    }
}
