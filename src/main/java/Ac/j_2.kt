/*
 * Error subclass whose message defaults to an operation not being implemented.
 */
package Ac

public class j_2(message: String = "An operation is not implemented.") : Error(message)
