package com.zenrodor.vivo;

import android.content.Context;
import android.util.Log;

import com.zenrodor.core.ZenroDorClient;
import com.zenrodor.core.ZenroDorHandler;
import com.zenrodor.core.ZenroDorMessage;
import com.zenrodor.core.ZenroDorPlatform;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

/**
 * 1.获取regid
 * 2.接收前台消息
 * 3.用户点击通知
 */
public class PushMessageReceiverImpl extends OpenClientPushMessageReceiver {

    /**
     * The handler is read once, when this receiver is built, so a handler set on the client
     * afterwards is not seen by this instance.
     */
    ZenroDorHandler handler= ZenroDorClient.getInstance().getHandler();

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage uPSNotificationMessage) {
        Log.e("PushMessageReceiver", "onNotificationMessageClicked: ");
        com.zenrodor.core.ZenroDorMessage zenroDorMessage = new com.zenrodor.core.ZenroDorMessage();
        zenroDorMessage.setPlatform("vivo");
        // The vivo skip content becomes the payload. Title and content map to title and
        // description.
        zenroDorMessage.setTitle(uPSNotificationMessage.getTitle());zenroDorMessage.setDescription(uPSNotificationMessage.getContent());zenroDorMessage.setPayload(uPSNotificationMessage.getSkipContent());
        handler.getPushReceiver().onNotificationMessageClicked(context, zenroDorMessage);
    }

    @Override
    public void onReceiveRegId(Context context, String s) {
        // 获取RegId
        Log.e("PushMessageReceiver", "onReceiveRegId11: " );
        //传递token注册成功
        ZenroDorPlatform platform = new ZenroDorPlatform("vivo", s);
        // The vivo regid is reported as this platform's token.
        handler.getPushReceiver().onRegisterSucceed(context, platform);
    }

    @Override
    public void onForegroundMessageArrived(UPSNotificationMessage msg) {
        super.onForegroundMessageArrived(msg);
        Log.e("PushMessageReceiver", "onForegroundMessageArrived" );
        com.zenrodor.core.ZenroDorMessage zenroDorMessage = new com.zenrodor.core.ZenroDorMessage();
        zenroDorMessage.setPlatform("vivo");
        zenroDorMessage.setTitle(msg.getTitle());zenroDorMessage.setDescription(msg.getContent());zenroDorMessage.setPayload(msg.getSkipContent());
        // A foreground arrival is forwarded as "arrived", not "clicked".
        handler.getPushReceiver().onNotificationMessageArrived(zenroDorMessage);
    }
}
