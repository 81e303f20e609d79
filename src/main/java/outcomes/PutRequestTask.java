package outcomes;

import org.json.JSONObject;

/** Sends one PUT through RestClient on the thread that runs it. */
public class PutRequestTask implements Runnable {
    public final String url;
    public final JSONObject json;
    public final ResponseHandler responseHandler;

    public PutRequestTask(String url, JSONObject json, ResponseHandler responseHandler) {
        this.url = url;
        this.json = json;
        this.responseHandler = responseHandler;
    }

    @Override
    public void run() {
        RestClient.put(url, json, responseHandler);
    }
}
