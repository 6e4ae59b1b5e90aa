/*
 * Wraps a FeedbackService and exposes it unchanged as self.
 */
package net.dramenia

class FeedbackServiceHolder(service: FeedbackService) {

    val self = service
}
