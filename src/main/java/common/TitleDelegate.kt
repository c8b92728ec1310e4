package common

/** A parent fragment that owns the toolbar title; its child fragments leave the toolbar alone. */
interface TitleDelegate
