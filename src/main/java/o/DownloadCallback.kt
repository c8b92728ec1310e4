package o

/**
 * Written for its caller o/Downloader (the optional callback its download takes; the
 * downloader module that reports through it is not in the tree). No member of it is called here.
 */
internal interface DownloadCallback
