/*
 * Posts an outcome measurement JSON body to the outcomes/measure REST endpoint and passes the
 * response handler on.
 */
package outcomes;

import org.json.JSONObject;

public class OutcomeSender {

    public void sendMeasure(JSONObject requestData, ResponseHandler responseHandler) {
        RestClient.post("outcomes/measure", requestData, responseHandler);
    }
}
