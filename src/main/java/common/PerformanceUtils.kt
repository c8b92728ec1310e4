package common

import android.os.Bundle
import com.app.dream11.model.FlowState
import java.util.UUID

/** Builds the load id and the source that a screen's performance events carry. */
object PerformanceUtils {
  /** One id per load of the component: its name and a random suffix. */
  @JvmStatic
  fun buildLoadId(componentName: String): String = componentName + "_" + UUID.randomUUID()

  /** The screen the flow came from, else the "source" argument, else defaultSource. */
  @JvmStatic
  fun buildSource(flowState: FlowState?, arguments: Bundle?, defaultSource: String): String =
    flowState?.getSourceState()?.getFlowState()?.toString()
      ?: arguments?.getString("source")
      ?: defaultSource
}
