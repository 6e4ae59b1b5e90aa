package request

/** What the server verifies a store purchase by: the same three values as the verifier's params. */
typealias AcknowledgeRequest = purchase.PurchaseParams
