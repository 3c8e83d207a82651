/*
 * Adapts vivo push SDK callbacks to the MixPush handler: a received registration id becomes a
 * MixPushPlatform named "vivo", and notification clicks and foreground arrivals are copied into
 * MixPushMessage objects tagged "vivo" and passed to the handler's push receiver.
 */
package com.mixpush.vivo;

import android.content.Context;
import android.util.Log;

import com.mixpush.core.MixPushClient;
import com.mixpush.core.MixPushHandler;
import com.mixpush.core.MixPushMessage;
import com.mixpush.core.MixPushPlatform;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

/**
 * 1.获取regid
 * 2.接收前台消息
 * 3.用户点击通知
 */
public class PushMessageReceiverImpl extends OpenClientPushMessageReceiver {

    /**
     * Read once when the SDK constructs this receiver, not on each callback.
     */
    MixPushHandler handler= MixPushClient.getInstance().getHandler();

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage uPSNotificationMessage) {
        Log.e("PushMessageReceiver", "onNotificationMessageClicked: ");
        com.mixpush.core.MixPushMessage mixPushMessage = new com.mixpush.core.MixPushMessage();
        mixPushMessage.setPlatform("vivo");
        // The notification's content maps to description and its skip content to payload.
        mixPushMessage.setTitle(uPSNotificationMessage.getTitle());mixPushMessage.setDescription(uPSNotificationMessage.getContent());mixPushMessage.setPayload(uPSNotificationMessage.getSkipContent());
        handler.getPushReceiver().onNotificationMessageClicked(context, mixPushMessage);
    }

    @Override
    public void onReceiveRegId(Context context, String s) {
        // 获取RegId
        Log.e("PushMessageReceiver", "onReceiveRegId11: " );
        //传递token注册成功
        MixPushPlatform platform = new MixPushPlatform("vivo", s);
        // The SDK's registration id is passed on as the platform token.
        handler.getPushReceiver().onRegisterSucceed(context, platform);
    }

    @Override
    public void onForegroundMessageArrived(UPSNotificationMessage msg) {
        // The SDK's own handling runs before the message is forwarded.
        super.onForegroundMessageArrived(msg);
        Log.e("PushMessageReceiver", "onForegroundMessageArrived" );
        com.mixpush.core.MixPushMessage mixPushMessage = new com.mixpush.core.MixPushMessage();
        mixPushMessage.setPlatform("vivo");
        mixPushMessage.setTitle(msg.getTitle());mixPushMessage.setDescription(msg.getContent());mixPushMessage.setPayload(msg.getSkipContent());
        // This callback gets no Context, so the arrival is forwarded without one.
        handler.getPushReceiver().onNotificationMessageArrived(mixPushMessage);
    }
}
