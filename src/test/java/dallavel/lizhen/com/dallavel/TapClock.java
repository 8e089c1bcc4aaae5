/*
 * A JUnit rule that hands RxJava's computation scheduler over to one TestScheduler from before()
 * to after(), so time on it moves only when pass() advances it. after() resets every RxJavaHooks
 * hook, not just this one.
 */
package dallavel.lizhen.com.dallavel;

import org.junit.rules.ExternalResource;

import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * The clock of the buttons' 2-second double-tap guards (throttleFirst on the computation
 * scheduler), set for each test: a user's pause between two taps is a step of this clock.
 */
public class TapClock extends ExternalResource {

    private final TestScheduler clock = new TestScheduler();

    @Override
    protected void before() {
        RxJavaHooks.setOnComputationScheduler(s -> clock);
    }

    @Override
    protected void after() {
        RxJavaHooks.reset();
    }

    /** A user's pause of that many seconds. */
    public void pass(int seconds) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
    }
}
