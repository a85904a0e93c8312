package navigation

import android.os.Bundle

/**
 * A place to navigate to: the navigation-graph action or destination [id] and the arguments the
 * screen reads.
 */
class DynamicInputFragment2(val id: Int, val bundle: Bundle)
