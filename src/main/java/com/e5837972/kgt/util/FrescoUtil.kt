/*
 * Loads images from URL strings into Fresco SimpleDraweeView instances in several ways: directly,
 * with progressive JPEG rendering, clipped to rounded corners or a circle with an optional border,
 * or as an auto-playing animation. The rounding variants build RoundingParams, install them on the
 * view's hierarchy and then hand off to setimageuri to attach a controller. Both setimageuri and
 * showGIFPic record the view in simpleimage and attach the shared controllerListener, which only
 * writes to the log. Controllers are built with the view's current controller as the old
 * controller, so Fresco can reuse it.
 */
package com.e5837972.kgt.util

import android.graphics.drawable.Animatable
import android.net.Uri
import android.util.Log
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequestBuilder

object FrescoUtil {
    /**
     * setImageURI lets the view build its own default controller, so no listener is attached and
     * none of the retry or retain settings from setimageuri apply.
     */
    fun showBasicPic(url: String?, simpleDraweeView: SimpleDraweeView) {
        val uri = Uri.parse(url)
        simpleDraweeView.setImageURI(uri)
    }

    fun showProgressivePic(url: String?, simpleDraweeView: SimpleDraweeView) {
        val uri = Uri.parse(url)
        // Progressive rendering lets Fresco show lower-quality scans of a progressive JPEG as they
        // arrive, before the full image has been decoded.
        val imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
            .setProgressiveRenderingEnabled(true)
            .build()
        // Passing the existing controller as the old controller lets Fresco reuse it instead of
        // allocating a new one for the same view.
        val controller = Fresco.newDraweeControllerBuilder()
            .setImageRequest(imageRequest)
            .setOldController(simpleDraweeView.controller)
            .build()
        simpleDraweeView.controller = controller
    }

    fun showfilletPic(url: String?, simpleDraweeView: SimpleDraweeView, radius: Float,width:Float,color:Int) {
        val uri = Uri.parse(url)
        val roundingParams = RoundingParams.fromCornersRadius(0f)
        // A width of 0 or less skips setBorder, so for example width 0f gives rounded corners with
        // no border at all.
        if(width > 0) {
            roundingParams.setBorder(color, width)
        }
        roundingParams.setCornersRadius(radius)
        simpleDraweeView.hierarchy.roundingParams = roundingParams
        setimageuri(uri,simpleDraweeView)
    }

    fun showYuanJiaoPic(url: String?, simpleDraweeView: SimpleDraweeView, topLeft: Float, topRight: Float, bottmLeft: Float, bottomRight: Float,width:Float,color:Int) {
        val uri = Uri.parse(url)
        val roundingParams = RoundingParams.fromCornersRadius(0f)
        if(width > 0) {
            roundingParams.setBorder(color, width)
        }
        // Fresco takes the radii clockwise from the top-left corner, so bottomRight is passed
        // before bottmLeft even though the parameters list them the other way round.
        roundingParams.setCornersRadii(topLeft, topRight, bottomRight, bottmLeft)
        simpleDraweeView.hierarchy.roundingParams = roundingParams
        setimageuri(uri,simpleDraweeView)
    }

    fun showCirclePic(url: String?, simpleDraweeView: SimpleDraweeView,width:Float,color:Int) {
        val uri = Uri.parse(url)
        val roundingParams = RoundingParams.fromCornersRadius(0f)
        if(width > 0) {
            roundingParams.setBorder(color, width)
        }
        // Circle mode clips the image to a circle and takes the place of any corner radii.
        roundingParams.setRoundAsCircle(true)
        simpleDraweeView.hierarchy.roundingParams = roundingParams
        setimageuri(uri,simpleDraweeView)
    }

    fun showGIFPic(url: String?, simpleDraweeView: SimpleDraweeView) {
        val uri = Uri.parse(url)
        // Overwritten on each call here and in setimageuri, so it holds only the most recently
        // loaded view.
        simpleimage = simpleDraweeView
        // Tap-to-retry lets the user tap a failed load to restart it, and auto-play starts an
        // animation as soon as it is ready.
        val controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setTapToRetryEnabled(true)
                .setAutoPlayAnimations(true)
                .setOldController(simpleDraweeView.controller) as PipelineDraweeControllerBuilder
        controller.setControllerListener(controllerListener) as PipelineDraweeControllerBuilder
        simpleDraweeView.controller = controller.build()
    }

    var simpleimage: SimpleDraweeView? = null
    /**
     * A single instance serves every view loaded through showGIFPic and setimageuri, so it keeps
     * no per-view state and only logs under TAG.
     */
    val controllerListener: BaseControllerListener<ImageInfo> = object : BaseControllerListener<ImageInfo>() {
        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, anim: Animatable?) {
            Log.d(TAG, "图片信息 $imageInfo")
        }

        override fun onIntermediateImageSet(id: String?, imageInfo: ImageInfo?) {
            Log.d(TAG, "图片信息 $imageInfo")
       }

        override fun onFailure(id: String?, throwable: Throwable?) {
            Log.d(TAG, "图片错误id $throwable")
        }
    }
    var TAG: String = "FrescoUtil"
    var D = true;
    fun setimageuri(uri:Uri,simpleDraweeView: SimpleDraweeView) {
        simpleimage = simpleDraweeView
        // Unlike showGIFPic, taps do not retry, the previous image stays visible on failure, and
        // animations are not started automatically.
        var controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setTapToRetryEnabled(false)
                .setRetainImageOnFailure(true)
                .setOldController(simpleDraweeView.controller) as PipelineDraweeControllerBuilder
        controller.setControllerListener(controllerListener) as PipelineDraweeControllerBuilder
        controller.setAutoPlayAnimations(false)
        simpleDraweeView.controller = controller.build()
    }

}
