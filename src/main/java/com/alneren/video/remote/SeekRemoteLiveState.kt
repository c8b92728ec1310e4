package com.alneren.video.remote

/** Progress of a seek to the live edge on a remote (cast) session. */
enum class SeekRemoteLiveState { IDLE, START, COMPLETED }
