package com.app.dream11.dream11.messagepool

/** The kinds of app-wide notices sent through the message pool (o.Publisher). */
enum class NotifyType { LOG_OUT, UPDATE_FOLLOW_STATUS, REACT_CALLBACK }
