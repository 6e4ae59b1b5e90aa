package net.dramenia.submit

import net.dramenia.FeedbackServiceHolder

/** Where user reports go: the feedback service that [feedbackServiceHolder] holds. */
class FeedbackSubmitter(val feedbackServiceHolder: FeedbackServiceHolder)
