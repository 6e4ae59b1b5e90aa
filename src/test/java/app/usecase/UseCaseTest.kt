/*
 * Drives UseCase's invoke with Halve: a returned value arrives as Right and a thrown exception as
 * Left, but a CancellationException is rethrown.
 */
package app.usecase

import either.Left
import either.Right
import either.asEnd
import either.asEndOrDefault
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class UseCaseTest {

    private class Halve : UseCase<Int, Int>() {
        override suspend fun execute(params: Int): Int {
            // The odd check comes before the sign check, so -3 fails here as odd, while -2 reaches
            // the cancellation below.
            if (params % 2 != 0) throw IllegalArgumentException("odd")
            if (params < 0) throw CancellationException("stop")
            return params / 2
        }
    }

    @Test
    fun aResultIsRightAndAFailureIsLeft() = runBlocking {
        assertEquals(Right(2), Halve()(4))
        val failed = Halve()(3)
        assertTrue(failed is Left && failed.a is IllegalArgumentException)
        // asEndOrDefault gives the default for a Left; asEnd throws the exception that the Left
        // holds.
        assertEquals(7, Halve()(3).asEndOrDefault(7))
        assertTrue(runCatching { Halve()(3).asEnd() }.exceptionOrNull() is IllegalArgumentException)
    }

    @Test
    fun cancellationIsNotTurnedIntoAResult() = runBlocking {
        assertTrue(runCatching { Halve()(-2) }.exceptionOrNull() is CancellationException)
    }
}
