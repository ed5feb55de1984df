package com.melleria.shop.yz;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Surefire listener: starts the stand-in server (stubs/) once, before the first test and outside
 * Robolectric's sandbox, so its TLS side initialises before Conscrypt is installed; each test then
 * starts from the server's seed state.
 */
public class StandinListener extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        standin.Server.start(8856);
    }

    @Override
    public void testStarted(Description description) throws Exception {
        standin.Server.reset();
    }
}
