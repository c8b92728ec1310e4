package common

/** A view whose draws are reported to the performance tracker under a description label. */
interface TrackableView {
    fun setPerformanceDescriptionLabel(desc: String)
}
