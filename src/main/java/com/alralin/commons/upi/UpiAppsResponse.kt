package com.alralin.commons.upi

data class UpiAppsResponse(val upiApps: ArrayList<UpiApp>)
