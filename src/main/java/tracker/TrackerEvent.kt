/*
 * Event value made of an id and optional extra text, compared by id reference and by extra
 * content.
 */
package tracker

class TrackerEvent(

    val id: AliveEvent,

    val extra: String?

) {

    override fun equals(other: Any?): Boolean {

        if (this === other) {
            return true
        }

        return if (other is TrackerEvent) {
            // Distinct id objects never match, even when equal by equals.
            this.id === other.id && extra == other.extra
        } else {
            false
        }
    }

    override fun hashCode(): Int {

        var h = id.hashCode() * 31 + if (extra == null) 0 else extra.hashCode()

        return h
    }

    override fun toString(): String {

        return "TrackerEvent(id=$id, extra=$extra)"
    }
}
