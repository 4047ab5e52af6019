package com.daltebex.network;

/**
 * The listener of ApiManager's calls: the payload of a successful reply, or the failed reply and
 * its message, each with the caller's request code.
 */
public interface ApiResponseInterface {

    void isSuccess(Object response, int requestCode);

    void isError(Object response, String errorMessage, int requestCode);
}
