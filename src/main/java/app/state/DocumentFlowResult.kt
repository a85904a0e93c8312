package app.state

/**
 * State of the document hint screen's skip / omit call: idle, loading, skipped or failed.
 */
public abstract class DocumentFlowResult
