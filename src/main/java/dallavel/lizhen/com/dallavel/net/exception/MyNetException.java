/*
 * Checked exception whose getMessage returns the msg passed in, ready to show to the user.
 */
package dallavel.lizhen.com.dallavel.net.exception;

/**
 * A failed request as the app reports it: a message fit to show the user. The code given with it
 * (the server's non-zero result code, an HTTP status, or one of the {@link CustomerException}
 * codes) is not kept, as nothing reads it.
 */
public class MyNetException extends Exception {

    public MyNetException(int code, String msg) {
        super(msg);
    }
}
