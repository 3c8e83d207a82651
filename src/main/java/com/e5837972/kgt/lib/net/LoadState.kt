/*
 * Sealed states of a load: started with a tip, finished, or failed.
 */
package com.e5837972.kgt.lib.net

sealed class LoadState{
    class Start(var tip:String = "正在加载中..."): LoadState()
    object Finish : LoadState()
    class Error(val msg:String): LoadState()
}
