package documentnames

import android.content.Context
import app.resources.StringResources

/**
 * The label shown for a document type, looked up by its id; an unknown id (a custom document)
 * is shown as it is.
 */
object DocumentNames {

    fun getName(context: Context, id: String): String = when (id) {
        "passport" -> context.getString(StringResources.metamap_label_passport)
        "national-id" -> context.getString(StringResources.metamap_label_national_id)
        "driving-license" -> context.getString(StringResources.metamap_label_drivers_license)
        "proof-of-residency" -> context.getString(StringResources.metamap_label_proof_of_address)
        else -> id
    }
}
