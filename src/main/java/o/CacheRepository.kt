/*
 * Resolves a ScrollResult by trying the in-memory, optional backup and bundled fallback sources in
 * turn, returning the first entry at most one day old and copying its raw value into the earlier
 * caches. Otherwise it consults the network: a non-entry result falls back to the newest cached
 * entry if under seventy days old, else wraps it. Older network entries merge with the cached one,
 * stale ones expire, and accepted ones are stored.
 */
package o

import java.security.PublicKey
import java.time.Duration
import java.time.Instant

class CacheRepository(
    private val inMemoryCache: LocalSource,
    private val backupSource: BackupSource?,
    private val resourcesCache: FallbackSource,
    private val networkCache: NetworkSource,
    publicKey: PublicKey,
    private val transformer: EntryTransformer = EntryTransformer(publicKey),
    private val now: () -> Instant
) : Repository<ScrollResult> {
    val asRepository : Repository<ScrollResult> get() = Repository.wrap(this)

    override suspend fun clear(key: Any?) = Unit

    override suspend fun fetch(): ScrollResult {

        val local = this.inMemoryCache.fetch()?.convert()
        if(local?.isFresh(ONE_DAY) == true) return local

        val backupRaw = this.backupSource?.fetch()
        val backup = backupRaw?.convert()
        // Checking backupRaw as well as backup lets the raw value be stored without a null check.
        if(backupRaw != null && backup?.isFresh(ONE_DAY) == true) {
            this.inMemoryCache.store(backupRaw)
            return backup
        }

        val fallbackRaw = this.resourcesCache.fetch()
        val fallback = fallbackRaw.convert()
        if(fallback?.isFresh(ONE_DAY) == true) {
            this.inMemoryCache.store(fallbackRaw)
            this.backupSource?.store(fallbackRaw)
            return fallback
        }

        // Newest stale candidate by timestamp, or null when no source produced an entry.
        val latest = listOf(backup, local, fallback).filterNotNull().maxByOrNull { it.timestamp }

        val remoteRaw = this.networkCache.fetch()
        val remote = this.transformer.transform(remoteRaw)
        if (remote !is ScrollResult.Entry) return when (latest) {
            null -> remote
            else -> when {
                latest.isFresh(SEVENTY_DAYS) -> latest
                else -> ScrollResult.Wrapped(latest.timestamp, remote)
            }
        }

        // For example, a network entry stamped day 10 against a cached day 12 yields Merged with
        // the cached timestamp and items.
        if(latest != null && remote.timestamp < latest.timestamp) {
            return ScrollResult.Entry.Merged(latest.timestamp, latest.items, remote)
        }

        // Expired entries return before the stores below, so they never reach the caches.
        if(remote.timestamp.plus(SEVENTY_DAYS) < now()) return ScrollResult.Failure.Expired(remote)

        this.inMemoryCache.store(remoteRaw)
        this.backupSource?.store(remoteRaw)

        return when {
            // Example: a 20-day-old entry is stored but returned Truncated, while a 10-day-old one
            // returns unchanged.
            remote.timestamp.plus(TWO_WEEKS) < now() -> ScrollResult.Entry.Truncated(remote.timestamp, remote.items)
            else -> remote
        }

    }

    /**
     * Yields null for non-Valid raw values or transforms that are not an Entry.
     */
    private fun RawValue.convert() : ScrollResult.Entry? =
        this.takeIf { it is RawValue.Valid }
            ?.let { this@CacheRepository.transformer.transform(it) }
            ?.takeIf { it is ScrollResult.Entry }?.let { it as ScrollResult.Entry }

    /**
     * A null entry counts as stale, and an age exactly equal to the window still counts as fresh.
     */
    private fun ScrollResult.Entry?.isFresh(window : Duration) =
        this != null && this.timestamp.plus(window) >= this@CacheRepository.now()

    private val ONE_DAY =
        Duration.ofDays(1)

    private val SEVENTY_DAYS =
        Duration.ofDays(70)

    private val TWO_WEEKS =
        Duration.ofDays(14)

}
