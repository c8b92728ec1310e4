package com.alralin.commons

/** The request's auth model, for callers that pass the request instead of calling it on it. */
fun asAuthModel(base64Request: String): AuthModel = base64Request.asAuthModel()
