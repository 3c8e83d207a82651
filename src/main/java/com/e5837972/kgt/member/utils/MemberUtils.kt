/*
 * Lets an activity pick or capture a profile photo, and handles the steps around it: runtime
 * permissions, result routing, shrinking JPEG files, cropping and copying into the cache.
 * pop_photo_select opens a popup whose two actions first check permissions through the
 * checkPermission_* methods. If a permission is missing, those methods show a confirm dialog and
 * request it, so the user has to tap again once it is granted. The gallery and camera intents are
 * started with request codes that getPhotoFromActivity later matches, so the host activity has to
 * forward its results there. getPhotoFromCamera and startBigPhotoZoom record their output
 * locations in the object's mutable fields, which are shared by every caller.
 */
package com.e5837972.kgt.member.utils

import android.Manifest
import android.app.Activity
import android.content.ComponentCallbacks
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.e5837972.kgt.R
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.util.DateUtil
import com.e5837972.kgt.util.Dialog_confirm
import com.e5837972.kgt.util.GlobalUtil

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * A singleton, so the popup, path and URI fields below hold one value for the whole process; a
 * later call overwrites what an earlier one stored.
 */
object MemberUtils {
    /**
     * Authority passed to FileProvider.getUriForFile; it has to match the provider authority
     * declared in the manifest, or getUriForFile throws.
     */
    const val fileprivider = "com.e5837972.kgt.provider"
    const val person_photo_maxsize = 300L
    /**
     * Public activity request codes; getPhotoFromActivity switches on the same values, so changing
     * one here changes what that handler matches.
     */
    const val REQUEST_IMAGE_GET = 101;
    const val REQUEST_BIG_IMAGE_CUTTING = 151;
    const val REQUEST_IMAGE_CAMERA_GET = 102;
    /**
     * Permission request codes used by the checkPermission_* dialogs and matched by
     * getPhotoFromActivity and getAudioFromActivity; requestCode_Microphone is only matched here,
     * never requested.
     */
    private val requestCode_Storage = 200
    private val requestCode_Camera = 201
    private val requestCode_Microphone = 202
    private val requestCode_Storage_audio = 300
    /**
     * Written by startBigPhotoZoom and getPhotoFromCamera so their outputs can be found after the
     * activity result arrives.
     */
    var cuttingImagepath = "";
    var cameraImagePath = "";
    /**
     * lateinit: reading it before startBigPhotoZoom has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cuttingImageUri: Uri
    lateinit var camearImageUri: Uri
    var TAG = "MemberUtils"

    //选择图片的或相机
    lateinit var mPhotoPopupWindow: PhotoPopupWindow

    /**选择图片的或相机 */
    fun pop_photo_select(selbtn: View, mcontext: Activity, rootview: View) {
        // Each click builds a new PhotoPopupWindow and replaces the previous one in
        // mPhotoPopupWindow; the first listener is the album action and the second is the camera
        // action.
        selbtn!!.setOnClickListener {
            //实例化PhotoPopupWindow
            mPhotoPopupWindow =
                PhotoPopupWindow(mcontext, object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        // The album path needs only the image-storage permission; while it is
                        // missing, the dialog appears, this returns false and the popup stays
                        // open.
                        if (MemberUtils.checkPermission_Storage(
                                mcontext,
                                true,
                                GlobalUtil.getString(R.string.Permission_Storge_Get_By_Head_Picture)
                            )
                        ) {
                            mPhotoPopupWindow!!.dismiss();
                            MemberUtils.getPhotoFromAlbum(mcontext)
                        }
                    }
                }, object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        // The && short-circuits, so the storage check and its dialog run only once
                        // the camera permission is already granted; a user lacking both needs two
                        // taps after granting.
                        if (MemberUtils.checkPermission_Camera(
                                mcontext,
                                true,
                                GlobalUtil.getString(
                                    R.string.Permission_Camera_Get_By_Head_Picture
                                )
                            ) && MemberUtils.checkPermission_Storage(
                                mcontext,
                                true,
                                GlobalUtil.getString(R.string.Permission_Storge_Get_By_Camera)
                            )
                        ) {
                            mPhotoPopupWindow!!.dismiss();
                            MemberUtils.getPhotoFromCamera(mcontext);
                        }
                    }
                })
            //显示窗口
            mPhotoPopupWindow!!.showAtLocation(
                rootview,
                Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0
            )

        }
    }

    //获取图片
    fun getPhotoFromAlbum(mcontext: Activity) {
        var intent: Intent? = Intent();
        intent!!.setAction(Intent.ACTION_GET_CONTENT);
        intent!!.setType("image/*");// 设置类型
        if (intent!!.resolveActivity(mcontext.getPackageManager()) != null) {
            mcontext.startActivityForResult(intent, REQUEST_IMAGE_GET);
        } else {
            Toast.makeText(mcontext, "未找到图片查看器", Toast.LENGTH_SHORT).show();
        }
    };

    //检查存储权限
    fun checkPermission_Storage(
        mcontext: Activity,
        isget: Boolean,
        detail: String
    ): Boolean {
        // Below API 33 this checks WRITE_EXTERNAL_STORAGE; from API 33 it checks
        // READ_MEDIA_IMAGES, which the same request branch below asks for.
        var grant: Boolean =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) ContextCompat.checkSelfPermission(
                mcontext, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED else ContextCompat.checkSelfPermission(
                mcontext, Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED;//true为已经授予
        // With isget false this is a pure query with no UI, which is how the result handler
        // rechecks the state.
        if (!isget) {
            return grant;
        }
        if (grant) {
            return grant;
        }
        // The dialog is asynchronous: this method returns false right away, and any grant arrives
        // later through the activity's permission callback with requestCode_Storage.
        lateinit var loginalert: Dialog_confirm
        loginalert = Dialog_confirm(mcontext)
        loginalert.setTitle(detail)
        loginalert.setRightbtntext(GlobalUtil.getString(R.string.Permission_confirm))
        loginalert.setHidden_centerbtn(true)
        loginalert.show()
        loginalert.setClickListener(object : com.e5837972.kgt.util.Dialog_confirm.ClickInterface {
            override fun doCancel() {
                loginalert.dismiss();
            }

            override fun doCofirm() {
                // The permission requested depends on the same API 33 split as the check above, so
                // a grant makes the next check return true.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) ActivityCompat.requestPermissions(
                    mcontext,
                    arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    requestCode_Storage
                ) else ActivityCompat.requestPermissions(
                    mcontext,
                    arrayOf<String>(Manifest.permission.READ_MEDIA_IMAGES),
                    requestCode_Storage
                );
                loginalert.dismiss();
            }

            override fun doCenter() {
            }
        });
        return false;
    };

    //检查语音存储权限
    fun checkPermission_Storage_audio(
        mcontext: Activity,
        isget: Boolean,
        detail: String
    ): Boolean {
        // Same flow as checkPermission_Storage, but for READ_MEDIA_AUDIO from API 33 and with
        // requestCode_Storage_audio, which only getAudioFromActivity matches.
        var grant: Boolean =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) ContextCompat.checkSelfPermission(
                mcontext, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED else ContextCompat.checkSelfPermission(
                mcontext, Manifest.permission.READ_MEDIA_AUDIO
            ) == PackageManager.PERMISSION_GRANTED;//true为已经授予
        if (!isget) {
            return grant;
        }
        if (grant) {
            return grant;
        }
        lateinit var loginalert: Dialog_confirm;
        loginalert = Dialog_confirm(mcontext);
        loginalert.setTitle(detail)
        loginalert.setRightbtntext(GlobalUtil.getString(R.string.Permission_confirm))
        loginalert.setHidden_centerbtn(true)
        loginalert.show()
        loginalert.setClickListener(object : com.e5837972.kgt.util.Dialog_confirm.ClickInterface {
            override fun doCancel() {
                loginalert.dismiss();
            }

            override fun doCofirm() {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) ActivityCompat.requestPermissions(
                    mcontext,
                    arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    requestCode_Storage_audio
                ) else ActivityCompat.requestPermissions(
                    mcontext,
                    arrayOf<String>(Manifest.permission.READ_MEDIA_AUDIO),
                    requestCode_Storage_audio
                );
                loginalert.dismiss();
            }

            override fun doCenter() {
            }
        });
        return false;
    };

    //检查照相机权限
    fun checkPermission_Camera(mcontext: Activity, isget: Boolean, detail: String): Boolean {
        // The camera permission has no version split; the same permission is checked and requested
        // on every API level.
        var grant: Boolean =
            ContextCompat.checkSelfPermission(
                mcontext,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED;//true为已经授予
        if (!isget) {
            return grant;
        }
        if (grant) {
            return grant;
        }
        lateinit var loginalert: Dialog_confirm;
        loginalert = Dialog_confirm(mcontext);
        loginalert.setTitle(detail)
        loginalert.setRightbtntext(GlobalUtil.getString(R.string.Permission_confirm))
        loginalert.setHidden_centerbtn(true)
        loginalert.show()
        loginalert.setClickListener(object : com.e5837972.kgt.util.Dialog_confirm.ClickInterface {
            override fun doCancel() {
                loginalert.dismiss();
            }

            override fun doCofirm() {
                ActivityCompat.requestPermissions(
                    mcontext,
                    arrayOf<String>(Manifest.permission.CAMERA),
                    requestCode_Camera
                );
                loginalert.dismiss();
            }

            override fun doCenter() {
            }
        });
        return false;
    };

    //从摄像头获取图片
    fun getPhotoFromCamera(mcontext: Activity) {
        // Any failure while building the file, URI or intent is caught and reported with a toast,
        // so the caller gets no signal back.
        try {
            //调用系统相机
            var intentCamera: Intent? = Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            //指定照片保存路径
            var timestamp: Long =
                DateUtil.transToTimeStamp(DateUtil.getNowDateTime());
            // The name is "JPEG_" plus the timestamp, so a timestamp T gives the file
            // images/JPEG_T.jpg inside the app's external files directory.
            var imageName = "JPEG_" + timestamp.toString()

            // 文件名
            val file = File(
                mcontext.getExternalFilesDir("images"),
                "$imageName.jpg"
            )
            // Stored because a capture with EXTRA_OUTPUT writes to the given location rather than
            // returning the image in the result intent.
            cameraImagePath = file.path;

            val uri: Uri =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {    //通过FileProvider创建一个content类型的Uri
                    intentCamera!!.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    FileProvider.getUriForFile(
                        mcontext,
                        fileprivider,
                        file
                    );

                } else {
                    Uri.fromFile(file)
                }
            camearImageUri = uri;
            Log.e(TAG, "uri: " + uri);
            // EXTRA_OUTPUT tells the camera app where to write the full-size photo.
            intentCamera!!.putExtra(MediaStore.EXTRA_OUTPUT, uri);

            mcontext.startActivityForResult(intentCamera, REQUEST_IMAGE_CAMERA_GET);
        } catch (e: Exception) {
            Log.e(TAG, "getPhotoFromCamera: " + e)
            Toast.makeText(mcontext, "拍照时出错:" + e, Toast.LENGTH_SHORT)
                .show();
        }
    };

    //接收权限回调和拍照,选择图片功能回调
    fun getPhotoFromActivity(requestCode: Int, resultCode: Int, data: Intent?, mcontext: Activity) {
        LogUtil.i("getPhotoFromActivity: " + requestCode)
        LogUtil.i("getPhotoFromActivity: " + resultCode)
        LogUtil.i("getPhotoFromActivity: " + data)
        // The branch is chosen by requestCode alone; resultCode is not consulted. The permission
        // branches query the live permission state instead of reading the grant results, and
        // unknown codes fall through to the empty else.
        when (requestCode) {
            requestCode_Storage -> if (checkPermission_Storage(
                    mcontext,
                    false,
                    ""
                )
            ) Toast.makeText(
                mcontext,
                "存储权限授权成功",
                Toast.LENGTH_SHORT
            ).show() else Toast.makeText(mcontext, "存储权限授权失败", Toast.LENGTH_SHORT).show()

            requestCode_Camera -> if (checkPermission_Camera(
                    mcontext,
                    false,
                    ""
                )
            ) Toast.makeText(mcontext, "相机授权成功", Toast.LENGTH_SHORT).show() else Toast.makeText(
                mcontext,
                "相机未获授权",
                Toast.LENGTH_SHORT
            ).show()

            // The microphone branch calls checkSelfPermission directly, since this object has no
            // checkPermission_* helper for RECORD_AUDIO.
            requestCode_Microphone -> if (ContextCompat.checkSelfPermission(
                    mcontext,
                    Manifest.permission.RECORD_AUDIO
                ) == PackageManager.PERMISSION_GRANTED
            ) Toast.makeText(
                mcontext,
                "麦克风授权成功",
                Toast.LENGTH_SHORT
            ).show() else Toast.makeText(mcontext, "麦克风授权失败", Toast.LENGTH_SHORT).show()

            REQUEST_IMAGE_CAMERA_GET -> {
                LogUtil.i("getPhotoFromActivity: " + data)
                if (cameraImagePath.length > 0) {
                    File(cameraImagePath).exists()
                }
            }
            REQUEST_IMAGE_GET -> try {
                LogUtil.i("getPhotoFromActivity: " + data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            else -> {}
        }
    };

    //接收权限回调
    fun getAudioFromActivity(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        mcontext: Activity,
        callbacks: ComponentCallbacks
    ) {
        // Only requestCode_Storage_audio is handled; this when has no else, so every other code
        // does nothing.
        when (requestCode) {
            requestCode_Storage_audio -> if (checkPermission_Storage_audio(
                    mcontext,
                    false,
                    ""
                )
            ) Toast.makeText(
                mcontext,
                "存储权限授权成功",
                Toast.LENGTH_SHORT
            ).show() else Toast.makeText(
                mcontext,
                "存储权限授权失败",
                Toast.LENGTH_SHORT
            ).show()
        }
    };


    //压缩到指定大小
    fun compressBmpFileToTargetSize(file: File, targetSize: Long) {
        // Sizes are in bytes, because targetSize is compared with file.length() and the encoded
        // stream size. A file at or below the target is left untouched.
        Log.d(
            TAG,
            String.format("compressBmpFileToTargetSize start file.length():%d", file.length())
        )
        if (file.length() > targetSize) {
            //图片解析成Bitmap对象
            val opts = BitmapFactory.Options()
            // The !! on the next use requires a decodable image; if decodeFile returns null, the
            // NullPointerException is thrown outside the try and reaches the caller.
            var bitmap = BitmapFactory.decodeFile(file.absolutePath, opts)
            // The first pass always halves both sides; for example, a 4000x3000 image is first
            // encoded at 2000x1500.
            var width = opts.outWidth / 2
            var height = opts.outHeight / 2

            //创建内存输出流
            var baos = ByteArrayOutputStream()
            bitmap = generateScaledBmp(bitmap!!, width, height, baos, 100)
            var i = 0
            // Each extra pass halves again, for example 1000x750, then 500x375, until the JPEG
            // fits, eleven extra passes have run (i reaching 11), or a further halving would reach
            // zero. The result is written even if it is still over the target.
            while (baos.size() > targetSize && i <= 10 && width / 2 > 0 && height / 2 > 0) {
                width = width / 2
                height = height / 2
                i++
                //重置内存输出流
                baos.reset()
                // baos is reset before each pass because generateScaledBmp appends to it, and the
                // previous bitmap is recycled inside that call.
                bitmap = generateScaledBmp(bitmap, width, height, baos, 100)
            }
            try {
                // The compressed bytes overwrite the original file; a write failure is only
                // printed, and the end log then shows whatever length remains.
                FileOutputStream(file).use { fos ->
                    fos.write(baos.toByteArray())
                    fos.flush()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        Log.d(
            TAG,
            String.format("compressBmpFileToTargetSize end file.length():%d", file.length())
        )
    }

    /**
     * Stretches srcBmp into a new ARGB_8888 bitmap of the target size, recycles the source, and
     * appends a JPEG of the result to baos. The returned bitmap becomes the source for the next
     * round, so callers must not reuse srcBmp afterwards.
     */
    private fun generateScaledBmp(
        srcBmp: Bitmap,
        targetWidth: Int, targetHeight: Int,
        baos: ByteArrayOutputStream,
        quality: Int
    ): Bitmap {
        val bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(
            srcBmp,
            null,
            Rect(0, 0, bitmap.width, bitmap.height),
            null
        )
        if (!srcBmp.isRecycled) srcBmp.recycle()

        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
        return bitmap
    }

    //大图切割
    fun startBigPhotoZoom(mcontext: Activity, uri: Uri): Boolean {
        try {

            // If storage is not mounted, no new output URI is set. cuttingImageUri then keeps the
            // previous value, or on the first call reading it below throws, which the catch turns
            // into the toast and false.
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {    //检查sd卡是否存在

                val sdcardTempFile: File = File(
                    mcontext.getExternalFilesDir("images"),
                    System.currentTimeMillis()
                        .toString() + ".jpg"
                )
                cuttingImagepath = sdcardTempFile.path

                // Before API 29 the crop output is a FileProvider URI for the app-private file.
                // From API 29 it is a new MediaStore image row, so the cropped image goes to that
                // row rather than to cuttingImagepath.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    //通过FileProvider创建一个content类型的Uri
                    val contentUri: Uri = FileProvider.getUriForFile(
                        mcontext,
                        fileprivider,
                        sdcardTempFile
                    );
                    cuttingImageUri = contentUri;
                } else {
                    val contentValues = ContentValues()
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "")
                    contentValues.put(MediaStore.Images.ImageColumns.DESCRIPTION, "")
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                    // insert can return null; the !! then throws, and the outer catch reports the
                    // crop as unsupported.
                    cuttingImageUri = mcontext.contentResolver.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        contentValues
                    )!!
                };

            }

            // These extras ask for a square 1:1 crop scaled to 300x300, with return-data false so
            // the image is written to EXTRA_OUTPUT instead of being returned in the result intent.
            val intent = Intent("com.android.camera.action.CROP")
            intent.setDataAndType(uri, "image/jpeg")
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.putExtra("crop", "true")
            intent.putExtra("aspectX", 1)    //X方向上的比例
            intent.putExtra("aspectY", 1)    //Y方向上的比例
            intent.putExtra("outputX", 300)
            intent.putExtra("outputY", 300)
            intent.putExtra("scale", true)
            intent.putExtra("return-data", false)
            intent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                cuttingImageUri
            )
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())

            if (intent!!.resolveActivity(mcontext.getPackageManager()) != null) {
                // Before API 29 the output is a FileProvider URI, and the intent carries only the
                // read flag. Write access is therefore granted to every activity that can handle
                // the crop intent.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    for (info in mcontext.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
                        mcontext.grantUriPermission(info.activityInfo.packageName, cuttingImageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    }
                }
                // The result comes back with REQUEST_BIG_IMAGE_CUTTING, a code the
                // getPhotoFromActivity handler shown here does not match.
                mcontext.startActivityForResult(intent, REQUEST_BIG_IMAGE_CUTTING);
                return true;
            } else {
                Toast.makeText(mcontext, "设备不支持裁剪", Toast.LENGTH_SHORT).show();
                return false;
            }
        } catch (e: Exception) {
            Toast.makeText(
                mcontext,
                "设备不支持裁剪",
                Toast.LENGTH_SHORT
            ).show();
            return false;
        }
    }

    //复制用户公共文件
    fun copyjpgfrompublic(context: Context, newDirName: String, uri: Uri): String {

// 文件名
        val file: File
        // With a non-empty newDirName the file goes into that subfolder of the cache directory,
        // created with mkdir, which makes only one level. Otherwise it goes directly into the
        // cache directory, named with the current milliseconds plus .jpg.
        if (newDirName != "") {
            val dir = File(context.cacheDir.toString() + "/" + newDirName);
            if (!dir.exists()) {
                dir.mkdir();
            }

            file = File(
                context.cacheDir.toString() + "/" + newDirName + "/" + System.currentTimeMillis() + ".jpg"
            );
        } else {
            file = File(context.cacheDir.toString() + "/" + System.currentTimeMillis() + ".jpg");
        }
        try {
            // The content is copied in 1 KB chunks. If openInputStream returns null or throws, the
            // exception is only logged: with a null stream the output file has already been
            // created empty, and with a throw no file is created.
            val `in`: InputStream? = context.contentResolver?.openInputStream(uri);
            `in`.use {
                FileOutputStream(file).use { out ->
                    val buff = ByteArray(1024);
                    var len: Int;
                    while (`in`!!.read(buff).also { len = it } != -1) {
                        out.write(buff, 0, len)
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("Exception", e.toString());
        }

        // The path is returned whether or not the copy succeeded, so callers cannot tell an empty
        // or missing file from a successful copy by the return value.
        return file.path;
    }; //END copyjpgfrompublic

}
