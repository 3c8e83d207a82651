/*
 * Collects a song upload form made of single-choice option buttons, a picked audio file and a song
 * name, checks it, and hands the upload to a background service by intent. Picking a file goes
 * from the file button through a runtime permission request and the GetContent launcher to
 * select_result. select_result looks the file up in the upload database and reports through
 * viewModel.mSelectURI, and the initEvent observer fills in the path and suggests a name. The
 * upload button asks for notification permission on newer systems, then uploadsong checks the
 * integer selection fields and starts the service. Those fields use sentinel values to mean
 * nothing is chosen yet.
 */
package com.e5837972.kgt.activities

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.e5837972.commons.extensions.toast
import com.e5837972.commons.helpers.isOreoPlus
import com.e5837972.kgt.R
import com.e5837972.kgt.activities.vm.UploadViewModel
import com.e5837972.kgt.base.BaseVmActivity
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.databinding.ActivityUploadsongBinding
import com.e5837972.kgt.db.UploadDatabase
import com.e5837972.kgt.net.BaseConfit
import com.e5837972.kgt.util.Dialog_confirm
import com.e5837972.kgt.util.FileUtils
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.util.XimalayaKotlin
import com.google.gson.Gson
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implementing View.OnClickListener lets every option view, the file field and the upload button
 * share the single onClick dispatch, which branches on the view id.
 */
class UploadSongActivity : BaseVmActivity<ActivityUploadsongBinding, UploadViewModel>(),
    View.OnClickListener {
    private val FILE_SELECT_CODEB = 1
    private lateinit var launcherPm: ActivityResultLauncher<String>
    private lateinit var launcherContent: ActivityResultLauncher<String>
    /**
     * Style choice from songfg1 to songfg4, set to 1 through 4. The value 0 means nothing is
     * chosen, and uploadsong rejects it.
     */
    private var songfg: Int = 0
    /**
     * Category choice from djtext1 to djtext3, set to 1 through 3. It is sent under the form key
     * "sortid", and 0 means nothing is chosen.
     */
    private var songtype: Int = 0
    /**
     * Price choice from songgetk0 to songgetk10, set to 0 through 10. Because 0 is a real choice,
     * -1 marks nothing chosen, and uploadsong tests for a value below 0.
     */
    private var songgetk: Int = -1
    /**
     * Set to 1 by djcheck1 and to 0 by djcheck2, so the second button stores the lower value. The
     * value -1 means nothing is chosen.
     */
    private var djcheck: Int = -1
    /**
     * Set to 0 by onlyone1 and to 1 by onlyone2. uploadsong does not check this field, so -1 goes
     * into the form when neither button was tapped.
     */
    private var onlyone: Int = -1
    private var TAG = "UploadSongActivity"

    override fun bindView(): ActivityUploadsongBinding {
        return ActivityUploadsongBinding.inflate(layoutInflater)
    }

    override fun initData() {

    }

    override fun initView() {

        // The layout comes from the binding returned by bindView. The activity shows its root here
        // instead of a layout resource id.
        setContentView(mBinding!!.root)

        setTitle("上传作品");

        // A logged-out user gets the login prompt and the activity closes 5000 ms later. The rest
        // of initView still runs, so the form stays usable until then.
        if (!GlobalUtil.member_islogin) {
            GlobalUtil.alert_login(this)
            mBinding!!.root.postDelayed({
                finish()
            }, 5000)
        }

        initListener()

        // The launcher is created in setup rather than in the click handler, because an activity
        // result launcher must be registered before the activity is started. A picked Uri, or null
        // on cancel, goes to select_result.
        launcherContent = registerForActivityResult(
            ActivityResultContracts.GetContent()
        ) { uri: Uri? ->
            // Handle the returned Uri
            select_result(uri)
        }
    }


    override fun prepareData(intent: Intent?) {

    }

    /**
     * Every option group, the file field and the upload button send their clicks to this
     * activity's onClick. Tapping the file field is how a file is picked.
     */
    private fun initListener() {
        mBinding!!.djtext1.setOnClickListener(this)
        mBinding!!.djtext2.setOnClickListener(this)
        mBinding!!.djtext3.setOnClickListener(this)
        mBinding!!.songfg1.setOnClickListener(this)
        mBinding!!.songfg2.setOnClickListener(this)
        mBinding!!.songfg3.setOnClickListener(this)
        mBinding!!.songfg4.setOnClickListener(this)
        mBinding!!.songgetk0.setOnClickListener(this)
        mBinding!!.songgetk1.setOnClickListener(this)
        mBinding!!.songgetk2.setOnClickListener(this)
        mBinding!!.songgetk3.setOnClickListener(this)
        mBinding!!.songgetk4.setOnClickListener(this)
        mBinding!!.songgetk5.setOnClickListener(this)
        mBinding!!.songgetk6.setOnClickListener(this)
        mBinding!!.songgetk7.setOnClickListener(this)
        mBinding!!.songgetk8.setOnClickListener(this)
        mBinding!!.songgetk9.setOnClickListener(this)
        mBinding!!.songgetk10.setOnClickListener(this)
        mBinding!!.djcheck1.setOnClickListener(this)
        mBinding!!.djcheck2.setOnClickListener(this)
        mBinding!!.onlyone1.setOnClickListener(this)
        mBinding!!.onlyone2.setOnClickListener(this)
        mBinding!!.songnameTxt.setOnClickListener(this)
        mBinding!!.uploadfilepath.setOnClickListener(this)
        mBinding!!.btnUpload.setOnClickListener(this)

    }


    /**
     * Resets all three category buttons to the unselected background. onClick calls this before
     * highlighting the tapped one, so only one button in the group ever looks selected.
     */
    fun basesongtype() {
        mBinding!!.djtext1.setBackground(
            ContextCompat.getDrawable(
                this,
                R.drawable.hot_words_background
            )
        )
        mBinding!!.djtext2.setBackground(
            ContextCompat.getDrawable(
                this,
                R.drawable.hot_words_background
            )
        )
        mBinding!!.djtext3.setBackground(
            ContextCompat.getDrawable(
                this,
                R.drawable.hot_words_background
            )
        )
    }

    /**
     * Resets both djcheck buttons to unselected, giving the pair the same one-choice behavior as
     * the other groups.
     */
    fun basedjcheck() {
        mBinding!!.djcheck1.setBackground(
            ContextCompat.getDrawable(
                this,
                R.drawable.hot_words_background
            )
        )
        mBinding!!.djcheck2.setBackground(
            ContextCompat.getDrawable(
                this,
                R.drawable.hot_words_background
            )
        )
    }

    /**
     * Resets both onlyone buttons to unselected before onClick highlights the tapped one.
     */
    fun baseonlyone() {
        mBinding!!.onlyone1.setBackground(
            ContextCompat.getDrawable(
                this,
                R.drawable.hot_words_background
            )
        )
        mBinding!!.onlyone2.setBackground(
            ContextCompat.getDrawable(
                this,
                R.drawable.hot_words_background
            )
        )
    }

    /**
     * Resets the four style buttons to unselected before onClick highlights the tapped one.
     */
    fun basesongfg() {
        mBinding!!.songfg1.setBackground(
            ContextCompat.getDrawable(
                this,
                R.drawable.hot_words_background
            )
        )
        mBinding!!.songfg2.setBackground(
            ContextCompat.getDrawable(
                this,
                R.drawable.hot_words_background
            )
        )
        mBinding!!.songfg3.setBackground(
            ContextCompat.getDrawable(
                this,
                R.drawable.hot_words_background
            )
        )
        mBinding!!.songfg4.setBackground(
            ContextCompat.getDrawable(
                this,
                R.drawable.hot_words_background
            )
        )
    }

    /**
     * Resets all eleven price buttons to unselected.
     */
    fun basesonggetk() {
        mBinding!!.songgetk0.setBackground(
            ContextCompat.getDrawable(
                this,
                R.drawable.hot_words_background
            )
        )
        mBinding!!.songgetk1.setBackground(
            ContextCompat.getDrawable(
                this,
                R.drawable.hot_words_background
            )
        )
        mBinding!!.songgetk2.setBackground(
            ContextCompat.getDrawable(
                this,
                R.drawable.hot_words_background
            )
        )
        mBinding!!.songgetk3.setBackground(
            ContextCompat.getDrawable(
                this,
                R.drawable.hot_words_background
            )
        )
        mBinding!!.songgetk4.setBackground(
            ContextCompat.getDrawable(
                this,
                R.drawable.hot_words_background
            )
        )
        mBinding!!.songgetk5.setBackground(
            ContextCompat.getDrawable(
                this,
                R.drawable.hot_words_background
            )
        )
        mBinding!!.songgetk6.setBackground(
            ContextCompat.getDrawable(
                this,
                R.drawable.hot_words_background
            )
        )
        mBinding!!.songgetk7.setBackground(
            ContextCompat.getDrawable(
                this,
                R.drawable.hot_words_background
            )
        )
        mBinding!!.songgetk8.setBackground(
            ContextCompat.getDrawable(
                this,
                R.drawable.hot_words_background
            )
        )
        mBinding!!.songgetk9.setBackground(
            ContextCompat.getDrawable(
                this,
                R.drawable.hot_words_background
            )
        )
        mBinding!!.songgetk10.setBackground(
            ContextCompat.getDrawable(
                this,
                R.drawable.hot_words_background
            )
        )
        // This scroll is unlike the other reset helpers: each tap on a price button also scrolls
        // the page to its bottom.
        mBinding!!.pagescroll.fullScroll(View.FOCUS_DOWN);
    }


    /**
     * Each option branch follows the same three steps: reset its group, give the tapped view the
     * selected background, then record the matching value in that group's field. uploadsong reads
     * only the fields, never the backgrounds.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.djtext1 -> {
                basesongtype()
                mBinding!!.djtext1.setBackground(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.hot_words_selected_background
                    )
                )
                songtype = 1
            }
            R.id.djtext2 -> {
                basesongtype()
                mBinding!!.djtext2.setBackground(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.hot_words_selected_background
                    )
                )
                songtype = 2
            }
            R.id.djtext3 -> {
                basesongtype()
                mBinding!!.djtext3.setBackground(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.hot_words_selected_background
                    )
                )
                songtype = 3
            }
            R.id.songfg1 -> {
                basesongfg()
                mBinding!!.songfg1.setBackground(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.hot_words_selected_background
                    )
                )
                songfg = 1
            }
            R.id.songfg2 -> {
                basesongfg()
                mBinding!!.songfg2.setBackground(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.hot_words_selected_background
                    )
                )
                songfg = 2
            }
            R.id.songfg3 -> {
                basesongfg()
                mBinding!!.songfg3.setBackground(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.hot_words_selected_background
                    )
                )
                songfg = 3
            }
            R.id.songfg4 -> {
                basesongfg()
                mBinding!!.songfg4.setBackground(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.hot_words_selected_background
                    )
                )
                songfg = 4
            }
            // This is why songgetk starts at -1 rather than 0: this button stores 0 as a valid
            // price.
            R.id.songgetk0 -> {
                basesonggetk()
                mBinding!!.songgetk0.setBackground(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.hot_words_selected_background
                    )
                )
                songgetk = 0
            }
            R.id.songgetk1 -> {
                basesonggetk()
                mBinding!!.songgetk1.setBackground(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.hot_words_selected_background
                    )
                )
                songgetk = 1
            }
            R.id.songgetk2 -> {
                basesonggetk()
                mBinding!!.songgetk2.setBackground(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.hot_words_selected_background
                    )
                )
                songgetk = 2
            }
            R.id.songgetk3 -> {
                basesonggetk()
                mBinding!!.songgetk3.setBackground(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.hot_words_selected_background
                    )
                )
                songgetk = 3
            }
            R.id.songgetk4 -> {
                basesonggetk()
                mBinding!!.songgetk4.setBackground(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.hot_words_selected_background
                    )
                )
                songgetk = 4
            }
            R.id.songgetk5 -> {
                basesonggetk()
                mBinding!!.songgetk5.setBackground(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.hot_words_selected_background
                    )
                )
                songgetk = 5
            }
            R.id.songgetk6 -> {
                basesonggetk()
                mBinding!!.songgetk6.setBackground(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.hot_words_selected_background
                    )
                )
                songgetk = 6
            }
            R.id.songgetk7 -> {
                basesonggetk()
                mBinding!!.songgetk7.setBackground(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.hot_words_selected_background
                    )
                )
                songgetk = 7
            }
            R.id.songgetk8 -> {
                basesonggetk()
                mBinding!!.songgetk8.setBackground(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.hot_words_selected_background
                    )
                )
                songgetk = 8
            }
            R.id.songgetk9 -> {
                basesonggetk()
                mBinding!!.songgetk9.setBackground(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.hot_words_selected_background
                    )
                )
                songgetk = 9
            }
            R.id.songgetk10 -> {
                basesonggetk()
                mBinding!!.songgetk10.setBackground(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.hot_words_selected_background
                    )
                )
                songgetk = 10
            }
            R.id.djcheck1 -> {
                basedjcheck()
                mBinding!!.djcheck1.setBackground(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.hot_words_selected_background
                    )
                )
                djcheck = 1
            }
            // The second button stores 0, not 2, so the form sends 1 or 0 for this group.
            R.id.djcheck2 -> {
                basedjcheck()
                mBinding!!.djcheck2.setBackground(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.hot_words_selected_background
                    )
                )
                djcheck = 0
            }
            // The first button stores 0 and the second stores 1.
            R.id.onlyone1 -> {
                baseonlyone()
                mBinding!!.onlyone1.setBackground(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.hot_words_selected_background
                    )
                )
                onlyone = 0
            }
            R.id.onlyone2 -> {
                baseonlyone()
                mBinding!!.onlyone2.setBackground(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.hot_words_selected_background
                    )
                )
                onlyone = 1
            }
            // The permission depends on the platform level. READ_MEDIA_AUDIO is used from API 33
            // (TIRAMISU) upward, and WRITE_EXTERNAL_STORAGE below that.
            R.id.uploadfilepath -> {


                val permissionListForUser = ArrayList<String>()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissionListForUser.add(android.Manifest.permission.READ_MEDIA_AUDIO)
                } else {
                    permissionListForUser.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }


                // explainReasonBeforeRequest shows the rationale dialog before the system prompt.
                // onForwardToSettings covers permissions the user has blocked, sending them to
                // system settings. The picker opens only when every permission in the list is
                // granted; otherwise nothing else happens.
                PermissionX.init(this)
                    .permissions(
                        permissionListForUser
                    )
                    .onExplainRequestReason { scope, deniedList ->
                        val message = getString(R.string.permission_request_upload)
                        val ok = getString(R.string.confirm)
                        val no = getString(R.string.cancel)
                        scope.showRequestReasonDialog(deniedList, message, ok, no)
                    }.onForwardToSettings { scope, deniedList ->
                        val message = getString(R.string.permission_request_upload_confirm)
                        val ok = getString(R.string.confirm)
                        val no = getString(R.string.cancel)
                        scope.showForwardToSettingsDialog(deniedList, message, ok, no)
                    }.explainReasonBeforeRequest().request { allGranted, grantedList, deniedList ->
                        if (allGranted) {
                            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                            intent.setType("audio/*")
                            launcherContent.launch("audio/*")
                        }
                    }
            }
            // Notification permission is requested only from API 33 upward. Below that, the upload
            // starts at once.
            R.id.btn_upload -> {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val permissionListForUser = ArrayList<String>()
                    permissionListForUser.add(android.Manifest.permission.POST_NOTIFICATIONS)
                    PermissionX.init(this)
                        .permissions(
                            permissionListForUser
                        )
                        .onExplainRequestReason { scope, deniedList ->
                            val message =
                                getString(R.string.permission_request_upload_postNotification)
                            val ok = getString(R.string.confirm)
                            val no = getString(R.string.cancel)
                            scope.showRequestReasonDialog(deniedList, message, ok, no)
                        }.onForwardToSettings { scope, deniedList ->
                            val message =
                                getString(R.string.permission_request_upload_postNotification_confirm)
                            val ok = getString(R.string.confirm)
                            val no = getString(R.string.cancel)
                            scope.showForwardToSettingsDialog(deniedList, message, ok, no)
                        }.explainReasonBeforeRequest()
                        .request { allGranted, grantedList, deniedList ->
                            if (allGranted) {
                                // The upload goes ahead only if notification permission is
                                // granted. A denial shows an error toast and queues nothing.
                                uploadsong()
                            } else {
                                val toastMsg = getString(R.string.permission_request_error)
                                showToast(toastMsg)
                            }
                        }
                } else {
                    uploadsong()
                }


            }


        }

    }

    /**
     * The checks run in a fixed order: category, style, price, original flag, file, empty name,
     * name length. The first failure shows a toast and returns, so the user sees one problem at a
     * time and nothing is sent.
     */
    private fun uploadsong() {


        if (songtype == 0) {
            toast("请选择舞曲分类")
            return
        }
        if (songfg == 0) {
            toast("请选择舞曲曲风")
            return
        }
        if (songgetk < 0) {
            toast("请选择下载所需虚拟币")
            return
        }
        if (djcheck < 0) {
            toast("请选择舞曲是否原创")
            return
        }
        if (mBinding!!.uploadfilepath.text == "") {
            toast("请选择待上传舞曲文件")
            return
        }
        if (mBinding!!.songname.text.toString() == "") {
            toast("请输入舞曲名")
            return
        }
        // The name must be 15 to 200 characters long, inclusive, counted as UTF-16 characters. For
        // example, 14 characters is rejected and 15 is accepted. Focus moves to the name field so
        // the user can edit it.
        if (mBinding!!.songname.text.toString().length > 200 || mBinding!!.songname.text.toString().length < 15) {
            toast("舞曲名限制15字符到200字符")
            mBinding!!.songname.requestFocus()
            return
        }

        // Every value is sent as a string. The category goes under "sortid", and the fixed
        // "action" and "category" entries are added alongside the user's choices.
        val stringMap: MutableMap<String, String> = HashMap()
        stringMap["songname"] = mBinding!!.songname.text.toString()
        stringMap["sortid"] = songtype.toString()
        stringMap["songfg"] = songfg.toString()
        stringMap["songgetk"] = songgetk.toString()
        stringMap["djcheck"] = djcheck.toString()
        stringMap["onlyone"] = onlyone.toString()
        stringMap["action"] = "newsong"
        stringMap["category"] = "song"

        var uploadurl: String
        // The endpoint is the configured base URL with the song-add API path appended.
        uploadurl = BaseConfit().baseUrl

        uploadurl += "/api/songlist/appaddsong";


        // The intent targets the app's own package through setPackage and is matched by its custom
        // action. It carries the form as a JSON string, the content URI string held in
        // uploadfilepath, the endpoint URL, and the trimmed song name.
        val service_intent = Intent()
        service_intent.setAction("com.e5837972.kgt.uploadtaskadd")
        service_intent.putExtra("formvalue", Gson().toJson(stringMap).toString())
        service_intent.putExtra("uploadpath", mBinding!!.uploadfilepath.text.toString())
        service_intent.putExtra("url", uploadurl)
        service_intent.putExtra("uploadname", mBinding!!.songname.text.toString().trim())
        service_intent.setPackage(GlobalUtil.appPackage);

        // From Oreo onward the service is started as a foreground service, and on older systems as
        // a plain service. An exception is only logged, and the queued toast below is shown either
        // way.
        try {
            if (isOreoPlus()) {
                startForegroundService(service_intent)
            } else {
                startService(service_intent)
            }
        } catch (e: Exception) {
            LogUtil.e(e.toString())
        }
        toast("已加入上传队列")

        // After queuing, the dialog asks whether to upload another file, with its center button
        // hidden.
        val loginalert = Dialog_confirm(this)
        loginalert.setTitle("是否继续上传？")
        loginalert.setRightbtntext("继续")
        loginalert.setLeftbtntext("不传了")
        loginalert.setHidden_centerbtn(true)
        loginalert.show()
        loginalert.setClickListener(object : Dialog_confirm.ClickInterface {
            // Clears only the file path and the name. The option fields and their highlighted
            // buttons stay as they are, so the next upload reuses the same choices.
            override fun doCofirm() {
                mBinding!!.uploadfilepath.setText("")
                mBinding!!.songname.setText("")
                loginalert.dismiss()
            }

            // Dismisses the dialog and closes the activity 300 ms later.
            override fun doCancel() {
                loginalert.dismiss()
                mBinding!!.root.postDelayed({
                    finish()
                }, 300)
            }

            override fun doCenter() {

            }
        })
    }


    /**
     * The duplicate check keys on the hash code of the URI, turned into a string. Picking the same
     * URI again gives the same id, so a file already in the upload table is reported as "have".
     */
    private fun select_result(datas: Uri?) {
        if (datas != null) {
            val uploadid = datas.hashCode().toString();
            // The database lookup runs on Dispatchers.IO to keep it off the main thread. postValue
            // is used because LiveData allows setValue only on the main thread, and the observer
            // in initEvent receives the value on the main thread.
            lifecycleScope.launch(Dispatchers.IO) {
                val music = UploadDatabase.getInstance(XimalayaKotlin.context).uploadsongDao()
                    .getUploadSongById(uploadid)
                if (music == null) {
                    viewModel.mSelectURI.postValue(datas.toString())
                } else {
                    viewModel.mSelectURI.postValue("have")
                }
            }
        } else {
            // A null Uri means the picker was closed without choosing anything. The user gets a
            // toast, and the form is left unchanged.
            toast("请选择待上传文件哦")
        }
    }

    override fun initEvent() {
        // Handles each value that select_result posts. The "have" sentinel only shows a toast and
        // leaves the form as it is; any other value is a content URI string for a new file.
        viewModel.mSelectURI.observe(this, Observer {
            if (it == "have") {
                toast("此文件已经上传过或在上传队列中")
            } else {
                // The field holds the URI string itself, not a file path. uploadsong checks this
                // text and sends it as the "uploadpath" extra.
                mBinding!!.uploadfilepath.setText(it.toString().trim())
                val fileUtils: FileUtils = FileUtils()
                // getDataColumn resolves the content URI to a file path. When it returns null or
                // an empty string, the name field keeps whatever the user typed.
                val path = fileUtils.getDataColumn(this, Uri.parse(it), null, null)
                if (path != null && path.length != 0) {
                    // This takes the text between the last "/" and the last "." of the file name,
                    // or up to the end when the file name has no ".". For example,
                    // "/storage/music/My Song.mp3" gives "My Song", which is then passed through
                    // rep_songname.
                    val nameStart = path.lastIndexOf("/") + 1
                    val filename: String = path.substring(nameStart, path.lastIndexOf(".").let { if (it < nameStart) path.length else it })
                    // Replaces the name field with the derived file name after passing it through
                    // GlobalUtil.rep_songname. This overwrites any name already typed.
                    mBinding!!.songname.setText(GlobalUtil.rep_songname(filename))
                }
            }

        })
    }

}
