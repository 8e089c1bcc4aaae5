package dallavel.lizhen.com.dallavel.net.exception;

/**
 * A failed request as the app reports it: a code (the server's non-zero result code, an HTTP
 * status, or one of the {@link CustomerException} codes) and a message fit to show the user.
 */
public class MyNetException extends Exception {

    private final int code;

    public MyNetException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
