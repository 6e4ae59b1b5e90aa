package app.notifications

import com.evrevel.love.dating.meet.friends.notifications.internal.data.entity.remote.RemoteUser
import user.User

/** The server's user as the app's user, field for field. */
internal fun RemoteUser.toUser(): User = User(id, name, publicId, photoId, online)
