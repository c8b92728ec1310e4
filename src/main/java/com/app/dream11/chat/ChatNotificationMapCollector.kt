package com.app.dream11.chat

import android.graphics.Bitmap

/**
 * Accumulator that puts each loaded image into the map under its key, used by
 * ChatNotificationHelper.prepareAndSendNotification()
 */
internal object ChatNotificationMapCollector : Function2<HashMap<String, Bitmap?>, Pair<String, Bitmap?>, Unit> {
    override fun invoke(map: HashMap<String, Bitmap?>, pair: Pair<String, Bitmap?>) {
        // Null pictures are stored too. A repeated key overwrites the earlier picture.
        map.put(pair.first, pair.second)
    }
}
