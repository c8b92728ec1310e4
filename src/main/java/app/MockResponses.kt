/*
 * Keeps mock response data that fetch loads asynchronously and serves key lookups from it. value
 * and find use !!, so they throw while no successful response has been stored; findOrNull returns
 * null instead.
 */
package app

object MockResponses {
    private var mockData: MockData? = null
    /**
     * Built by EnforcementLambda on the first logger() call, then reused.
     */
    private val loggerHolder = lazy(EnforcementLambda)

    @JvmStatic
    fun updateMockData(data: MockData?) {
        mockData = data
    }

    @JvmStatic
    fun logger(): TaggedLogger =
        loggerHolder.value

    // Loads the mock responses, only on automator or perf builds
    @JvmStatic
    fun fetch(deviceId: String) {
        if (!BuildFlags.isAutomatorBuild && !BuildFlags.isPerfBuild) {
            return
        }
        MockApiService().mockResponse(deviceId).enqueue(object : ApiCallback<MockData> {
            override fun onResponse(call: ApiCall<MockData>, response: ApiResponse<MockData>) {
                if (response.isSuccessful()) {
                    // A successful response with a null body clears previously stored data.
                    updateMockData(response.body())
                }
            }

            override fun onFailure(call: ApiCall<MockData>, t: Throwable) {
                logger().log("Sendbird mock response fetching failed")
            }
        })
    }

    @JvmStatic
    fun value(key: String): MockValue? =
        mockData!!.value(key)

    @JvmStatic
    fun findOrNull(key: String): MockData? =
        mockData?.section(key)

    @JvmStatic
    fun find(key: String): MockData? =
        mockData!!.section(key)
}
