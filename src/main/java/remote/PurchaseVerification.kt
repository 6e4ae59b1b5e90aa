package remote

import app.retry.TaskRunner
import request.AcknowledgeRequest

/** Asks the server to verify a store purchase through the verifier (TaskRunner kind 3). */
suspend fun TaskRunner.submitAcknowledgement(request: AcknowledgeRequest) = this(request)
