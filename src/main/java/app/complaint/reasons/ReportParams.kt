/*
 * Holds one user report's fields; toString prints all three, including the message.
 */
package app.complaint.reasons

data class ReportParams(
    val publicId: String,
    val complaintId: Int? = null,   // reportType
    val message: String? = null
) {
    override fun toString(): String =
        "Params(publicId=$publicId, complaintId=$complaintId, message=$message)"
}
