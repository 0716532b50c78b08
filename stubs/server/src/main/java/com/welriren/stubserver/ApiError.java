// The server stand-in: an error answer (code and Chinese message in the JsonResponse envelope).
package com.welriren.stubserver;

public class ApiError extends RuntimeException {
    public final String code;

    public ApiError(String code, String message) {
        super(message);
        this.code = code;
    }

    /** A bad-input answer. */
    public static ApiError bad(String message) {
        return new ApiError(StubServer.BAD_INPUT, message);
    }
}
