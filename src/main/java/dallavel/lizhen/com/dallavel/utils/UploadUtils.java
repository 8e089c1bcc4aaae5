/*
 * Declares an empty class with no fields or methods.
 */
package dallavel.lizhen.com.dallavel.utils;

public class UploadUtils {
}
