package state

/**
 * State of a screen's single action (an upload, a button): loading, done or failed.
 */
interface State
