package com.e5837972.kgt.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.lib.net.LoadState
import com.e5837972.kgt.lib.net.exception.ExceptionUtils
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs requests off the main thread. launch reports Start, Error and Finish through loadState;
 * launchSilent only logs a failure.
 */
open class BaseViewModel(app: Application) : AndroidViewModel(app) {

    val loadState = MutableLiveData<LoadState>()

    // launch jobs still running; screens hide the loading view on Finish only when none is left
    private val running = AtomicInteger(0)

    @get:JvmName("getStopped")
    val isStopped: Boolean get() = running.get() == 0

    fun isStopped(): Boolean = isStopped

    fun launch(block: suspend CoroutineScope.() -> Unit): Job {
        running.incrementAndGet()
        loadState.value = LoadState.Start()
        // the states are set on the main thread, so an Error is not merged away by the Finish after it
        return viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) { block() }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                LogUtil.e("launch: $e")
                loadState.value = LoadState.Error(ExceptionUtils.parseException(e) ?: e.toString())
            } finally {
                running.decrementAndGet()
                loadState.value = LoadState.Finish
            }
        }
    }

    fun launchSilent(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(Dispatchers.IO) {
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                LogUtil.e("launchSilent: $e")
            }
        }
}
