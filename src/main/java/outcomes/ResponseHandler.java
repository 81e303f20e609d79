package outcomes;

/** Told how a RestClient request ended. */
public interface ResponseHandler {
    void onSuccess(String response);

    void onFailure(int statusCode, String response, Throwable error);
}
