/*
 * Lets a logged-in member pick an image from the device and upload it as their photo. initView
 * sets up the toolbar, a PermissionX request and a GetContent launcher. A picked URI is previewed
 * at once and passed to the view model's uploadfile with the action "givecommont". initEvent
 * observes the upload result and the load state. A successful result shows the server copy through
 * Fresco, and the matching action opens a dialog whose confirm button closes the screen.
 */
package com.e5837972.kgt.member.activities

import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.e5837972.kgt.R
import com.e5837972.kgt.base.BaseVmActivity
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.databinding.ActivityUploadimageBinding
import com.e5837972.kgt.lib.extension.toast
import com.e5837972.kgt.lib.net.LoadState
import com.e5837972.kgt.member.vm.MemViewModel
import com.e5837972.kgt.util.Dialog_confirm
import com.e5837972.kgt.util.FrescoUtil
import com.e5837972.kgt.util.GlobalUtil
import com.permissionx.guolindev.PermissionX

class MemberUploadPhotoActivity : BaseVmActivity<ActivityUploadimageBinding, MemViewModel>() {
    var TAG = "MemberUploadPhotoActivity"

    private lateinit var launcherPm: ActivityResultLauncher<String>
    private lateinit var launcherContent: ActivityResultLauncher<String>
     var MEMBER_UPIC=""
    override fun bindView()= ActivityUploadimageBinding.inflate(layoutInflater)

    override fun prepareData(intent: Intent?) {
    }
   
    /**
     * Shows a one-button dialog with the waiting-for-review text, with the left and center buttons
     * hidden. Confirming sets GlobalUtil.appcontrol_showcommont_clicknum to 1000, then finishes
     * the activity and dismisses the dialog.
     */
    private fun alert_suc() {

        var dialog = Dialog_confirm(this)
        dialog.setTitle(GlobalUtil.getString(R.string.activity_vip_waitcheck))
        dialog.setRightbtntext("确定")
        dialog.setTitle_align("left")
        dialog.setHidden_centerbtn(true)
        dialog.setHidden_leftbtn(true)
        dialog.show()

        dialog.setClickListener(object : Dialog_confirm.ClickInterface {
            override fun doCancel() {

                dialog.dismiss()
            }

            override fun doCenter() {
                dialog.dismiss()
            }

            override fun doCofirm() {

                try {
                    GlobalUtil.appcontrol_showcommont_clicknum = 1000
                    finish()
                    dialog.dismiss()
                } catch (e: Exception) {
                    LogUtil.e("doCofirm: $e")
                }


            }

        })

    }

    override fun initView() {
        setContentView(mBinding!!.root)
        hideTitleBar()
        // The login prompt does not stop setup, so the rest of the screen is still built when the
        // member is logged out.
        if (!GlobalUtil.member_islogin)
            GlobalUtil.alert_login(this)


        //隐藏所有小窗口
        showQuickControl(false)
       
        //支持返回按钮
        setSupportActionBar(mBinding!!.settingToolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        
        mBinding!!.settingToolbar.setNavigationOnClickListener() {
            
            finish()
        }

        // Pick an image and upload it as the member photo.
        launcherContent =
            registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
                if (uri != null) {
                    // The local image is shown right away and stays unless a successful upload
                    // later supplies a non-empty fullurl.
                    mBinding!!.myUpic.setImageURI(uri)
                    // The content URI string, not a file path, is what gets handed to the upload.
                    var resultstring = uri.toString()
                    upload_member_photo(resultstring)


                } else {
                    toast(this, "请选择待上传文件哦")
                }
            }
       
        mBinding!!.btnSelphoto.setOnClickListener {
            var request_per = ArrayList<String>()
            // Android 13 and later ask for READ_MEDIA_IMAGES, and older versions ask for
            // WRITE_EXTERNAL_STORAGE. Exactly one permission is requested either way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                request_per.add("android.permission.READ_MEDIA_IMAGES")
            } else {
                request_per.add("android.permission.WRITE_EXTERNAL_STORAGE")
            }
            PermissionX.init(this)
                .permissions(request_per)
                .onExplainRequestReason { scope, deniedList ->
                    val message = getString(R.string.permission_request_photo)
                    // Shown before the system prompt because of explainReasonBeforeRequest, and
                    // again for any permission denied without "don't ask again".
                    scope.showRequestReasonDialog(
                        deniedList, message, getString(R.string.confirm),
                        getString(R.string.cancel)
                    )
                }.onForwardToSettings { scope, deniedList ->
                    val message = getString(R.string.permission_request_playaudio_confirm)
                    // Reached for permanently denied permissions, where the only remaining route
                    // is the app's system settings page.
                    scope.showForwardToSettingsDialog(
                        deniedList,
                        message,
                        getString(R.string.confirm),
                        getString(R.string.cancel)
                    )

                }
                .explainReasonBeforeRequest()
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        Intent(Intent.ACTION_OPEN_DOCUMENT).setType("image/*")
                        // The picker opens only when every requested permission is granted. A
                        // partial or full denial does nothing further.
                        launcherContent.launch("image/*")
                    }

                }
        }
        
    }

    override fun initEvent() {
      
        this.viewModel.mUploadState.observe(this) {
           
            if (it.code == 1) {
               

                // Only a non-empty fullurl replaces the preview. An empty one leaves the locally
                // picked image in place.
                if (it.data!!.fullurl.length > 0) {
                  
                    FrescoUtil.showBasicPic(it.data?.fullurl, mBinding!!.myUpic)
                    
                }
                // This is the same action string that upload_member_photo sends, so only uploads
                // started from this screen open the dialog.
                if (it.action == "givecommont") {
                    alert_suc()
                }

               
            } else {
                // Any code other than 1 is treated as a failure and shows the server's message.
                showToast(it.msg)
            }
        }
        this.viewModel.loadState.observe(this) {
            when (it) {
                is LoadState.Start -> {
                    showLoading(true, it.tip)

                }
                is LoadState.Error -> {
                    toast(this, it.msg)
                }
                is LoadState.Finish -> {
                    // The loading indicator is hidden only when isStopped() returns true.
                    // Otherwise it stays visible after this Finish.
                    if (this.viewModel.isStopped()) {
                        showLoading(false)
                    }

                }
                else -> {

                }
            }
        }
    
    }

    override fun initData() {
    
    }
   
   
    fun upload_member_photo(uploadpath: String) {

        // Both string arguments are "givecommont". The action comes back in mUploadState and
        // decides whether alert_suc runs.
        this.viewModel.uploadfile(uploadpath,"givecommont","givecommont")
    }

   
}
