/*
 * Creates a SelectReasonFragment and passes it the public id, reason and source through its
 * arguments bundle under fixed string keys, so any code reading those arguments must use the same
 * keys.
 */
package app.complaint2

import android.os.Bundle
import app.complaint.SelectReasonFragment
import kotlin.reflect.KClass
import com.evrevel.love.dating.meet.friends.complaint.internal.domain.entity.Reason

class ComplaintFragmentFactory {

    companion object {
        @JvmStatic
        fun newInstance(reason: Reason, publicId: String, source: String): SelectReasonFragment {
            val fragment = SelectReasonFragment()
            val bundle = Bundle()
            bundle.putString("public_id", publicId)
            // Reason has to be Parcelable for this call to compile.
            bundle.putParcelable("reason", reason)
            bundle.putString("source", source)
            fragment.arguments = bundle
            return fragment
        }
    }

    // Intentionally does nothing.
    fun validateSerializers(kClass: KClass<*>, typeArgumentsSerializers: List<*>) {
    }
}
