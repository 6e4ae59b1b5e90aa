package authflow

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult

/** Once the user's token is fresh, gives the account the e-mail address. */
class UserFlowContinuation(
    private val user: FirebaseUser,
    private val email: String,
) : Continuation<GetTokenResult, Task<Void>> {

    override fun then(task: Task<GetTokenResult>): Task<Void> = user.updateEmail(email)
}
