/*
 * Checks that starting the activity alone initialises the SDK exactly once, and that Util then
 * answers with the channel and the game name.
 */
package com.dorsabex.quadraticelement;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void startingInitialisesTheSdkAndUtilAnswersTheScript() {
        assertEquals(1, logged("onInitResult code is 1"));
        assertEquals("APP_PROMOTER", Util.getChannel());
        assertEquals("Quadratic Element", Util.getGameName());
    }
}
