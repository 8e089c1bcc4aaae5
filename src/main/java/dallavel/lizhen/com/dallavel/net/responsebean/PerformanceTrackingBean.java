/*
 * Declares a type with no fields or methods of its own.
 */
package dallavel.lizhen.com.dallavel.net.responsebean;

public class PerformanceTrackingBean {
}
