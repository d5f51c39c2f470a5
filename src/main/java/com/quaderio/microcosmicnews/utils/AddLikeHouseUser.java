package com.quaderio.microcosmicnews.utils;

import android.content.Context;

import com.quaderio.microcosmicnews.network.http.NetworkManager;
import com.quaderio.microcosmicnews.network.http.NetworkResult;
import com.quaderio.microcosmicnews.network.subscribers.ProgressSubscriber;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnErrorListener;
import com.quaderio.microcosmicnews.network.subscribers.SubscriberOnNextListener;

/**
 * Records the signed-in user as a customer interested in a house project when they call its agent.
 */
public class AddLikeHouseUser {

    /**
     * Sends floor/addCustomerInterest with the project, the user's phone from the preferences and
     * where the call was made (sourceType: 1 newest openings, 2 hot sales). It runs quietly: no
     * progress dialog and no message either way.
     */
    public static void addCustomer(Context context, String floorId, int sourceType) {
        NetworkManager.getInstance().addCustomer(new ProgressSubscriber<NetworkResult<Object>>(context, new SubscriberOnNextListener<NetworkResult<Object>>() {
            @Override
            public void onNext(NetworkResult<Object> result) {
            }
        }, new SubscriberOnErrorListener() {
            @Override
            public void OnError(Throwable e) {
            }
        }, false, ""), floorId, SPUtils.getString("sp_user_phone", ""), sourceType);
    }
}
