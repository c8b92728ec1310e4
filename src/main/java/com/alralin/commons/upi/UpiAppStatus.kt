package com.alralin.commons.upi

data class UpiAppStatus(val appName: String, val isAvailable: Boolean)
