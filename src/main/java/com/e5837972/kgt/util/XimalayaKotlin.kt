/*
 * Keeps the application context in a process-wide singleton and sets up the Fresco image pipeline
 * and the ad SDK once the GlobalUtil flags allow it. initialize must run first, because
 * getContext, getPackageName and initializeAD read the lateinit context, and reading it earlier
 * throws UninitializedPropertyAccessException. FrescoInit sets memory, encoded and disk cache
 * limits, initializes Fresco, then rebuilds it with native code disabled if the native library
 * fails to load.
 */
package com.e5837972.kgt.util

import android.app.Application
import android.content.Context
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.panglead.TTAdManagerHolder
import com.facebook.cache.disk.DiskCacheConfig
import com.facebook.common.internal.Supplier
import com.facebook.common.util.ByteConstants
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.cache.MemoryCacheParams
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.nativecode.ImagePipelineNativeLoader
import java.util.Locale

object XimalayaKotlin
{
    //Application上下文
    @get:JvmName("context")
    lateinit var context: Context
    fun getContext(): Context = context
    // Stops initialize from running FrescoInit twice; a direct FrescoInit call does not set it.
    var isload_base = false

    fun initialize(c: Application) {
        context = c.applicationContext
        // While the flag is false nothing loads and isload_base stays false, so a later initialize
        // call can still load Fresco.
        if (GlobalUtil.appcontrol_isagreexieyi && !isload_base) {
            isload_base = true
            FrescoInit(context)
        }
    }
    fun getPackageName(): String {
        return context.packageName
    }
    fun initializeAD(c: Application) {
        LogUtil.e("初始化广告插件 initialize 开始")
        var s = ChannelUtils.getChannel(c).toString()
        // Pipes around the channel make the match whole-token: " Huawei" becomes "huawei" and is
        // looked up as "|huawei|", so a listed "huawei2" does not exclude it.
        s = s.lowercase(Locale.getDefault()).trim()
        if (GlobalUtil.appcontrol_isagreexieyi && GlobalUtil.appcontrol_alladcontrol
                && GlobalUtil.appcontrol_show_noad_channel.indexOf("|$s|") == -1) {
            // Reads the stored context rather than c, so initialize must have run first.
            TTAdManagerHolder.init(context.applicationContext)
        }
    }
    fun checkfresco(): Boolean {
        return Fresco.hasBeenInitialized()
    }

    fun FrescoInit(context: Context) {
        // Create the Supplier for the bitmap cache
        val bitmapCacheCloseableReferenceMemoryCacheParamsSupplier = Supplier {
            val MAX_CACHE_ENTRICS = 256
            val MAX_CACHE_SIZE = 30 * ByteConstants.MB
            val MAX_EVICTION_QUEUE_SIZE = 15 * ByteConstants.MB
            // Bitmap cache: 30 MB total, 256 entries and a 15 MB eviction queue; the two
            // Int.MAX_VALUE arguments leave eviction-queue entries and single-entry size
            // unbounded.
            MemoryCacheParams(MAX_CACHE_SIZE,
                    MAX_CACHE_ENTRICS,
                    MAX_EVICTION_QUEUE_SIZE,
                    Int.MAX_VALUE,
                    Int.MAX_VALUE)
        }

        // Create the Supplier for the encoded cache
        val encodedCacheParamsSupplier = Supplier {
            val MAX_CACHE_ENTRICS = Int.MAX_VALUE // 最多缓存图片数量
            val MAX_CACHE_SIZE = 10 * ByteConstants.MB // 缓存的总数据大小10M左右
            val MAX_HALF_CACHE_SIZE = 8 * ByteConstants.MB
            // Encoded cache: 10 MB total and 10 MB eviction queue, no entry-count limit, and no
            // single image above 8 MB.
            MemoryCacheParams(MAX_CACHE_SIZE, MAX_CACHE_ENTRICS, MAX_CACHE_SIZE, Int.MAX_VALUE, MAX_HALF_CACHE_SIZE)
        }

        // Create custom disk cache config
        val mainDiskCacheConfig = DiskCacheConfig.newBuilder(context.applicationContext)
                .setBaseDirectoryPath(context.applicationContext.cacheDir)
                .setMaxCacheSize((20 * ByteConstants.MB).toLong())
                .setMaxCacheSizeOnLowDiskSpace((10 * ByteConstants.MB).toLong())
                .setMaxCacheSizeOnVeryLowDiskSpace((5 * ByteConstants.MB).toLong())
                .build()

        // Create the config builder
        val builder = ImagePipelineConfig.newBuilder(context)
                .setDownsampleEnabled(true)
                .setBitmapMemoryCacheParamsSupplier(bitmapCacheCloseableReferenceMemoryCacheParamsSupplier)
                .setEncodedMemoryCacheParamsSupplier(encodedCacheParamsSupplier)
                .setMainDiskCacheConfig(mainDiskCacheConfig)
        Fresco.initialize(context, builder.build())

        // Re-initialize with native code disabled if the native library cannot be loaded
        try {
            ImagePipelineNativeLoader.load()
        } catch (e: UnsatisfiedLinkError) {
            // Fresco is already initialized at this point, so it is shut down before being
            // initialized again.
            Fresco.shutDown()
            builder.experiment().setNativeCodeDisabled(true)
            Fresco.initialize(context, builder.build())
        }
    }
}
