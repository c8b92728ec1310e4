/*
 * Stores early crashes as JSON files in one directory, one file per crash id, using the file-store
 * operations to create, write, read and delete them. The directory object is created once through
 * the factory and then cached. Every public method runs ensureDirectory inside the supplied
 * execution mode and returns whatever that block yields. Only save creates the directory on disk;
 * reads and deletes go through takeIfExists and fall back to an empty list, null or no action when
 * it yields null.
 */
package com.instabug.early_crash.caching

import com.instabug.early_crash.model.EarlyCrashModel
import com.instabug.early_crash.threading.EarlyCrashThreading as ExecutionMode
import com.instabug.library.internal.filestore.CreateNewFile
import com.instabug.library.internal.filestore.DeleteFile
import com.instabug.library.internal.filestore.DeleteOldestFilesOnLimit
import com.instabug.library.internal.filestore.FileSelector
import com.instabug.library.internal.filestore.JSONObjectAggregator
import com.instabug.library.internal.filestore.MostRecentFileSelector
import com.instabug.library.internal.filestore.OperationScopeBuilder
import com.instabug.library.internal.filestore.ReadJSONFromFile
import com.instabug.library.internal.filestore.WriteJSONToFile
import com.instabug.library.map.Mapper
import com.instabug.library.util.extenstions.deleteRecursivelyDefensive
import com.instabug.library.util.extenstions.mkdirsDefensive
import com.instabug.library.util.extenstions.takeIfExists
import org.json.JSONObject
import java.io.File

internal class CrashFileCache(
    private val mapper: Mapper<EarlyCrashModel, JSONObject>,
    private val directoryFactory: EarlyCrashDirectory.EarlyCrashDirectoryFactory
) : EarlyCrashCache {

    /**
     * Null until the first ensureDirectory call, after which the same object is reused.
     */
    private var directory: EarlyCrashDirectory? = null

    private fun ensureDirectory() {
        if (directory == null) {
            directory = directoryFactory.create()
        }
    }

    /**
     * Wraps getFile in a selector so that file-store operations can locate the file for id inside
     * the directory they are given.
     */
    private fun getFileSelector(id: String) = FileSelector<EarlyCrashDirectory> { getFile(it, id) }

    private fun getFile(dir: EarlyCrashDirectory, id: String): File? {
        ensureDirectory()
        return directory?.takeIfExists()?.getFile(id)
    }

    override fun getAll(execMode: ExecutionMode): List<String> =
        execMode {
            ensureDirectory()
            // Returns names without their extension, the same form that getMostRecent uses as its
            // key.
            directory?.takeIfExists()?.listFiles()?.map { file -> file.nameWithoutExtension } ?: emptyList()
        }

    override fun clear(execMode: ExecutionMode) {
        execMode {
            ensureDirectory()
            directory?.takeIfExists()?.deleteRecursivelyDefensive()
        }
    }

    override fun delete(id: String, execMode: ExecutionMode) {
        execMode {
            ensureDirectory()
            val dir = directory?.takeIfExists()
            if (dir != null) {
                DeleteFile(getFileSelector(id)).invoke(dir)
            }
        }
    }

    override fun save(crash: EarlyCrashModel, execMode: ExecutionMode) {
        execMode {
            ensureDirectory()
            val dir = directory
            if (dir != null) {
                if (!dir.exists()) {
                    dir.mkdirsDefensive()
                }
                // The crash id string selects the file, so getJson and delete must be given that
                // same id later.
                val fileSelector = getFileSelector(crash.id.toString())

                // CreateNewFile runs first, then WriteJSONToFile writes the crash mapped to JSON;
                // both run against dir.
                OperationScopeBuilder(CreateNewFile(fileSelector))
                    .continueWith(WriteJSONToFile(fileSelector, mapper.map(crash)))
                    .buildAndExecute(dir)
            }
        }
    }

    override fun getJson(id: String, execMode: ExecutionMode): JSONObject? =
        execMode {
            ensureDirectory()
            val dir = directory?.takeIfExists()
            if (dir == null) {
                null
            } else {
                val fileSelector = getFileSelector(id)
                val aggregator = JSONObjectAggregator()
                ReadJSONFromFile(fileSelector, aggregator)(dir)
            }
        }

    override fun getMostRecent(execMode: ExecutionMode): Pair<String, JSONObject>? =
        execMode {
            ensureDirectory()
            directory?.takeIfExists()?.let {
                val mostRecentFile = MostRecentFileSelector<EarlyCrashDirectory>()(it)
                // Returns null when MostRecentFileSelector finds no file; a read that yields null
                // also makes the whole result null.
                if (mostRecentFile != null) {
                    ReadJSONFromFile(
                        FileSelector<EarlyCrashDirectory> { mostRecentFile },
                        JSONObjectAggregator()
                    )(it)?.let { jsonObj -> Pair(mostRecentFile.nameWithoutExtension, jsonObj) }
                } else {
                    null
                }
            }
        }

    override fun deleteOlder(n: Int, execMode: ExecutionMode) {
        execMode {
            ensureDirectory()
            directory?.takeIfExists()?.let {
                // n is passed as the limit to DeleteOldestFilesOnLimit; the listener calls this
                // with the configured maxSize.
                DeleteOldestFilesOnLimit<EarlyCrashDirectory>(n)(it)
            }
        }
    }
}
