package webview

/**
 * Load state of the web step's page: not loaded, load started, load finished.
 */
enum class WebState {
    Idle,
    Started,
    Loaded,
}
