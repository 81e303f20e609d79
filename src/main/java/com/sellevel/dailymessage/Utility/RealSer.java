/*
 * Firebase calls onTokenRefresh when the instance id token changes, and the new token is fetched
 * but not kept.
 */
package com.sellevel.dailymessage.Utility;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class RealSer extends FirebaseInstanceIdService
{
    @Override
    public void onTokenRefresh()
    {
        FirebaseInstanceId.getInstance().getToken();
    }
}
