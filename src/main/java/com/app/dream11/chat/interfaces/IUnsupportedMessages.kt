package com.app.dream11.chat.interfaces

/** A message of a type this app version cannot show; the chat shows an "update the app" row. */
interface IUnsupportedMessages : IMessage
