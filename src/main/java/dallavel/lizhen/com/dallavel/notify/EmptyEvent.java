/*
 * Declares an empty class with no fields, methods or constructor.
 */
package dallavel.lizhen.com.dallavel.notify;

public class EmptyEvent {
}
