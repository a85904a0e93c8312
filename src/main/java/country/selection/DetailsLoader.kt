package country.selection

internal interface DetailsLoader {

    /**
     * Returns null when there are no error details for this flow and provider.
     */
    suspend fun loadDetails(flowId: String, provider: String): ErrorDetails?
}
