package com.instabug.commons.configurations

/**
 * A feature's handler of the features response: parse reads its keys from the raw JSON (null
 * keeps what is stored), clear drops what it stored.
 */
interface CommonsConfigurations {
    fun parse(config: String?)
    fun clear()
}
