/*
 * Reports that a notification was received by PUTting the app and device ids to
 * notifications/<id>/report_received on a new thread, so the caller does not wait; a JSON build
 * failure is logged and nothing is sent.
 */
package outcomes;

import org.json.JSONException;
import org.json.JSONObject;

public class ReceiveReceiptSender {

    public void sendReceiveReceipt(String appId, String deviceId, String notificationId, ResponseHandler responseHandler) {
        try {
            JSONObject json = new JSONObject()
                    .put("app_id", appId)
                    .put("player_id", deviceId);

            String url = "notifications/" + notificationId + "/report_received";

            new Thread(new PutRequestTask(url, json, responseHandler), "OS_REST_ASYNC_PUT").start();
        } catch (JSONException e) {
            PushSdk.log(PushSdk.LogLevel.ERROR, "Generating direct receive receipt:JSON Failed.", e);
        }
    }
}
