/*
 * Models one termination incident, identified by its metadata and numeric id, with mutable session
 * id, description, state-file Uri and an in-memory State. The Factory either builds an incident
 * from live data, writing the State as JSON into the incident's saving directory and attaching
 * repro screenshots, or applies a caller-supplied initializer. loadState reads from whatever Uri
 * setStateUri last stored, so the Uri must be set first. clearState drops only the in-memory copy.
 */
package com.instabug.terminations.model

import android.content.Context
import android.net.Uri

import com.instabug.commons.AttachmentsHolder
import com.instabug.commons.BasicAttachmentsHolder
import com.instabug.commons.caching.DiskHelper
import com.instabug.commons.models.Incident
import com.instabug.commons.models.IncidentMetadata
import com.instabug.library.internal.storage.DiskUtils
import com.instabug.library.internal.storage.operation.WriteStateToFileDiskOperation
import com.instabug.library.model.Attachment
import com.instabug.library.model.State

import java.io.File
import java.io.IOException

import org.json.JSONException

/**
 * Attachment storage and lookup are delegated to a fresh BasicAttachmentsHolder per instance.
 */
class TerminationIncident(
    override val metadata: IncidentMetadata,
    private val incidentId: Long,
) : Incident, AttachmentsHolder by BasicAttachmentsHolder() {

    override val type: Incident.Type = Incident.Type.Termination

    private var stateUri: Uri? = null
    private var description: String? = null
    private var sessionId: String? = null
    private var state: State? = null

    fun getIncidentId() = incidentId

    /**
     * Starts at 1; nothing in this class changes it, so any counting happens in callers.
     */
    var attempts: Int = 1

    fun getSessionId() = sessionId

    fun getState() = state

    fun getStateUri() = stateUri

    fun getDescription() = description

    /**
     * The directory depends on the type name and incidentId, so each incident id gets its own
     * folder.
     */
    override fun getSavingDirOnDisk(ctx: Context): File {
        return DiskHelper.getIncidentSavingDirectory(ctx, type.name, incidentId.toString())
    }

    fun setStateUri(stateUri: Uri?) {
        this.stateUri = stateUri
    }

    fun setDescription(description: String?) {
        this.description = description
    }

    fun setSessionId(sessionId: String?) {
        this.sessionId = sessionId
    }

    fun loadState(context: Context) {
        state = State.getState(context, stateUri)
    }

    fun clearState() {
        state = null
    }

    object Factory {
        @Throws(IOException::class, JSONException::class)
        fun create(
            context: Context?,
            incidentId: Long,
            sessionId: String,
            state: State?,
            pendingReproFile: File?,
            metadata: IncidentMetadata = IncidentMetadata.Factory.create(),
        ): TerminationIncident {
            return TerminationIncident(metadata, incidentId).apply {
                // The state file is written only when both context and state exist; otherwise
                // stateUri stays null.
                stateUri = if (context != null && state != null) {
                    writeStateToFile(state, context, getSavingDirOnDisk(context))
                } else {
                    null
                }
                // Screenshots are attached only when both the repro file and a context are given.
                if (pendingReproFile != null && context != null) {
                    attachReproScreenshots(context, pendingReproFile)
                }
                setSessionId(sessionId)
            }
        }

        /**
         * No file is written here; the creator lambda runs with the new incident as receiver and
         * sets whatever fields it needs.
         */
        fun createWith(
            incidentId: Long,
            metadata: IncidentMetadata,
            creator: TerminationIncident.() -> Unit,
        ): TerminationIncident {
            return TerminationIncident(metadata, incidentId).apply(creator)
        }

        @Throws(IOException::class, JSONException::class)
        private fun writeStateToFile(state: State, context: Context, folder: File): Uri {
            // The returned Uri is the result of executing the write operation; state.toJson or the
            // write may throw the declared exceptions.
            return DiskHelper.getIncidentStateFile(folder, "app_termination_state").let { stateFile ->
                DiskUtils.with(context)
                    .writeOperation(WriteStateToFileDiskOperation(stateFile, state.toJson()))
                    .execute()
            }
        }

        private fun TerminationIncident.attachReproScreenshots(context: Context, file: File) {
            val id = getIncidentId()
            val incidentDir = getSavingDirOnDisk(context)
            // The helper returns a path plus a temp flag; a null path means nothing is attached.
            val (path, isTempAttachment) = DiskHelper.getReproScreenshotsZipPath(context, id.toString(), incidentDir, file)
            if (path != null) {
                addAttachment(Uri.parse(path), Attachment.Type.VISUAL_USER_STEPS, isTempAttachment)
            }
        }
    }

    override fun toString(): String {
        return "Termination(metadata=$metadata, id=$incidentId)"
    }

    /**
     * Only metadata and incidentId count, so session, description, state, attempts and attachments
     * never affect equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TerminationIncident) return false
        if (metadata != other.metadata) return false
        if (incidentId != other.incidentId) return false

        return true
    }

    /**
     * Combines the same two fields as equals with the usual 31 multiplier, keeping hashCode
     * consistent with it.
     */
    override fun hashCode(): Int {
        var result = metadata.hashCode()
        result = 31 * result + incidentId.hashCode()
        return result
    }
}
