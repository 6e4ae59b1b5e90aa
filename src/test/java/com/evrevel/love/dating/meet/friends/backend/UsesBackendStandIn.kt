package com.evrevel.love.dating.meet.friends.backend

import org.junit.AfterClass
import org.junit.BeforeClass

/**
 * A test class that runs against the stand-in backend: started before its first test and stopped
 * after its last (JUnit runs a superclass's class methods; Robolectric applies no class rule).
 */
abstract class UsesBackendStandIn {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandIn() = BackendStandInTest.startStandIn()

        @AfterClass
        @JvmStatic
        fun stopStandIn() = BackendStandInTest.stopStandIn()
    }
}
