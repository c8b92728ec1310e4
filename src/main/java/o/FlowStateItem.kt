package o

import com.app.dream11.dream11.BaseFragment
import com.app.dream11.model.FlowState

/** One page of a flow-state pager (o/FlowPagerAdapter): its flow state, its fragment once made, its titles. */
class FlowStateItem @JvmOverloads constructor(
    val flowState: FlowState,
    var fragment: BaseFragment? = null,
    val title: String? = null,
    val tabName: String? = null
)
