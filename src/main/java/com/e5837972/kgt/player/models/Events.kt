/*
 * Groups the event classes posted on EventBus. Each nested class only carries the values its
 * subscribers read, and posting an instance is how player, ad and private-message state reaches
 * listeners.
 */
package com.e5837972.kgt.player.models

import com.e5837972.kgt.net.entity.messageinfo

/** EventBus 事件 */
class Events {
    class TrackChanged(val track: Track?)
    class TrackStateChanged(val isPlaying: Boolean)
    class ProgressUpdated(val progress: Int)
    /**
     * seconds is the time left on the sleep timer; MusicService posts 0 when the timer ran out.
     */
    class SleepTimerChanged(val seconds: Int)
    class YoungPeopleModeCheck
    class YoungPeopleModeShowWindow
    /** 应用进入前台 1，进入后台 0 */
    class autoloadnativead(val adtype: Int)
    class autoloadfeedad(val adnum: Int)
    class autoloadbannerad(val adnum: Int)
    /** 广告 SDK 初始化成功 1，失败 0 */
    class inItAd(val inittype: Int)
    class Loadlistsucess(val pagestr: String)
    class Updatelistdata(val pagestr: String)
    /** 私信发送成功、失败、重发 */
    class postmsgsucess(val pagestr: String, val msg: messageinfo)
    class postmsgerror(val pagestr: String, val msg: messageinfo)
    class postmsgretry(val pagestr: String, val msg: messageinfo)
}
