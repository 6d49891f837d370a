package app.net.core;

/**
 * A reply whose code is not the success code. Carries the server's code, message and data.
 */
public class ApiException extends RuntimeException {
    public final int code;
    public final String msg;
    public final Object data;

    public ApiException(int code, String msg, Object data) {
        super(msg);
        this.code = code;
        this.msg = msg;
        this.data = data;
    }
}
