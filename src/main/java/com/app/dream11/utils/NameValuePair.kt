package com.app.dream11.utils

/** A named value (a UTM parameter: "utm_source" and its value). */
class NameValuePair(val name: String, val value: String?)
