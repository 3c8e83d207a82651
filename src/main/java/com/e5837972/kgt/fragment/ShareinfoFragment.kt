/*
 * A dialog anchored at the bottom that shares a song as a web link through two WeChat options and
 * two QQ options (chat and Qzone). The song id and name come from the bundle built by newInstance
 * and are read in onCreate. onViewCreated then builds the share URL and text from them, so
 * onCreate must fill them first. The window has no title, sits at bottom center, is sized full
 * width by 700 px in onStart, and closes when touched outside. Qqapi.baseset is called with the
 * hosting activity on every create, before any share button is shown.
 */
package com.e5837972.kgt.fragment

import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.e5837972.kgt.R
import com.e5837972.kgt.databinding.ShareinfoFragmentBinding
import com.e5837972.kgt.qqapi.Qqapi
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.wxapi.Wechatapi

class ShareinfoFragment  : DialogFragment() {

    /**
     * The binding accessor below throws if it is read before onCreateView sets this.
     */
    private var _binding: ShareinfoFragmentBinding? = null
    /**
     * Read from the key "id", which newInstance never puts, so getLong returns its default of 0.
     */
    private var args: Long = 0
    private lateinit var songid : String
    private lateinit var songname : String
    private var wxapi = Wechatapi

    private val binding get() = _binding!!

    companion object {
        private const val TAG: String ="ShareinfoFragment"
        /**
         * Stores songid and songname under those keys for onCreate to read.
         */
        fun newInstance(songid: String,songname: String): ShareinfoFragment {
            val args = Bundle()
            args.putString("songid", songid)
            args.putString("songname", songname)
            val fragment = ShareinfoFragment()
            fragment.setArguments(args)
            return fragment
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.CustomDatePickerDialog)
        // With no arguments, the dialog dismisses itself instead of reading the song fields.
        if (arguments == null) {
            dismiss()
        } else {
            // Calling toString on a missing value gives the text "null" rather than throwing.
            songid = arguments?.getString("songid").toString()
            songname = arguments?.getString("songname").toString()
        }
        Qqapi.baseset(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (dialog != null) {
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        } // 设计底部显示 弹窗无边框
        val params = dialog?.window?.attributes
        // Anchors the dialog at bottom center; the changed attributes are written back to the
        // window a few lines below.
        params?.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        if (dialog != null) {
            if (dialog!!.window != null) dialog!!.window!!
                .requestFeature(Window.FEATURE_NO_TITLE)
        }
        if (dialog != null) {
            if (dialog != null) {
                if (dialog!!.window != null) {
                    dialog!!.window!!.attributes = params
                }
            }
        }
        arguments?.let {
            args = it.getLong("id")
        }
        _binding = ShareinfoFragmentBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onStart() {
        super.onStart()
        // 设置宽高,点击外部可取消弹窗
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, 700)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The share link carries the song id and the device brand; for a logged-in member, the
        // URL-encoded username is appended as u.
        var shareweburl = "http://api.musicshare.example/share/index.html?playsrc=share&id=$songid&deviceModel=${GlobalUtil.getDeviceBrand()}"
        if (GlobalUtil.member_islogin) {
            shareweburl += "&u=" + Uri.encode(GlobalUtil.member_username.toString())
        }
        var sharecontent = "一首爆好听的DJ舞曲，$songname"
        // The two WeChat buttons send the same link, title and text and differ only in the scene
        // string passed to shareWeb.
        binding.wx.setOnClickListener {
            wxapi.shareWeb(context, "friend", shareweburl, songname, sharecontent, null)
        }
        binding.wxfriend.setOnClickListener {
            wxapi.shareWeb(context, "friendcircle", shareweburl, songname, sharecontent, null)
        }
        binding.QQ.setOnClickListener {
            // QQ shares need the hosting Activity, so clicks made while the fragment is detached
            // do nothing.
            activity?.let { it1 -> Qqapi.qqShare(it1, songname, sharecontent, shareweburl, "") }
        }
        binding.qzone.setOnClickListener {
            activity?.let { it1 -> Qqapi.qqQzoneShare(it1, songname, sharecontent, shareweburl, ArrayList()) }
        }
    }

}
