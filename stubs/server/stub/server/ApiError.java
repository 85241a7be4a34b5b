// Stand-in for the app's backend API (the real server can't be had): an error answer.
package stub.server;

/** A non-2xx answer; the status is also the envelope's errorCode. */
final class ApiError extends RuntimeException {
    final int status;

    ApiError(int status, String message) {
        super(message);
        this.status = status;
    }
}
