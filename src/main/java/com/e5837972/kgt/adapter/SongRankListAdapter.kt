/*
 * Shows a ranked song list in a RecyclerView, with feed-ad slots mixed in among the songs. Song
 * rows, ad slots and loaded ads all share one list, datalist. Callers fill that list with saveData
 * or savedefaultData, and saveAd later puts express ads into the null entries at the end of the
 * list. onBindViewHolder either fills a song row or hands an ad to bindData, which attaches the
 * dislike and render listeners and then renders the ad. cursongid is the shared state that marks
 * the playing row, and reset_cursong changes it. All row actions go to IKotlinItemClickListener,
 * which must be set before the user taps anything.
 */
package com.e5837972.kgt.adapter

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.e5837972.kgt.R
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.databinding.DjListSimpleitemBinding
import com.e5837972.kgt.databinding.ListitemAdNativeSimpleexpressBinding
import com.e5837972.kgt.net.data.songlist.Songinfo
import com.e5837972.kgt.panglead.LoadAd
import com.e5837972.kgt.util.GlobalUtil
import com.facebook.drawee.view.SimpleDraweeView

/**
 * mContext is used for inflation and colors, and bindData casts it to Activity. If it is not an
 * Activity, that cast throws inside bindData's try block, and every ad row stays empty.
 */
class SongRankListAdapter(private var mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        val TAG = "SongRankListAdapter"
    }

    /**
     * There are only two layouts: this value for songs and ITEM_VIEW_TYPE_SMALL_PIC_AD for
     * everything else.
     */
    private var ITEM_VIEW_TYPE_NORMAL = 0
    /**
     * lateinit: this is read only inside the click lambdas. A tap before
     * setOnKotlinItemClickListener is called throws UninitializedPropertyAccessException.
     */
    private lateinit var itemClickListener: IKotlinItemClickListener  //声明一个接口变量
    /**
     * This list holds Songinfo rows, TTFeedAd objects and null entries that stand for ad slots not
     * yet filled. Adapter positions are indexes into this list.
     */
    private var datalist = mutableListOf<Any>()
    /**
     * -1 means no song is highlighted. A row matches when its songid equals this value or its
     * negative.
     */
    private var cursongid=-1
    private val ITEM_VIEW_TYPE_SMALL_PIC_AD=2
    /**
     * Returns a new list with only the Songinfo entries, so its indexes can differ from adapter
     * positions. For [A, null, B], B is at adapter position 2 but at index 1 in the result.
     */
    fun getdate(): List<Songinfo> {
        var data = arrayListOf<Songinfo>()
        for (i in datalist){
            if (i is Songinfo){
                data.add(i)
            }
        }
        return data
    }

    /**
     * Appends the items and redraws the whole list. Existing entries, including ads already
     * placed, are kept.
     */
    fun saveData( mlist: List<Any> ) {
        LogUtil.e("saveData mlist ${mlist.size}")
        datalist.addAll(mlist)
        notifyDataSetChanged()
    }
    /**
     * Replaces all content, so any ads placed earlier by saveAd are dropped along with the old
     * songs.
     */
    fun savedefaultData( mlist: List<Any> ) {
        LogUtil.e("savedefaultData mlist ${mlist.size}")
        datalist.clear()
        datalist.addAll(mlist)
        notifyDataSetChanged()
    }
    /**
     * With datalist [s0, null, s2, null] and two express ads, the first ad goes to index 3 and the
     * second to index 1. An ad that finds no null slot left is dropped without notice.
     */
    fun saveAd( ads: List<TTFeedAd> ) {
        for (ad in ads){
            if (ad.mediationManager.isExpress) {
                // The last slot that is still null is given this ad, scanning from the end.
                // Non-express ads are only logged and never placed in the list.
                for (i in datalist.size-1 downTo 0){
                    if (datalist[i] ==null){
                        datalist[i]=ad
                        LogUtil.i("onFeedAdLoad: 模版广告 $i")
                        notifyItemChanged(i)
                        break
                    }
                }
            } else {
                LogUtil.i("onFeedAdLoad: 普通广告")
            }
        }


    }

    /**
     * Compares the new id and the current cursongid against each Songinfo, in both signs. If
     * several rows match, the last index wins. Both the old and the new row are refreshed so they
     * rebind with the new highlight.
     */
    fun reset_cursong(songid: Int) {
        var index_old=-1
        var index_new=-1
        datalist.forEachIndexed{index,it->
            if (it is Songinfo) {
                if (it.songid==songid||it.songid==-songid){
                    index_new=index
                }
                if (it.songid==cursongid||it.songid==-cursongid){
                    index_old=index
                }

            }
        }
        // Example: cursongid 5, songid 7. The row with songid 5 or -5 rebinds without the
        // highlight, and the row with 7 or -7 rebinds with it.
        if (index_old>=0){
            notifyItemChanged(index_old)
        }
        // cursongid always takes the requested song, so the old row loses its highlight even
        // when the new song is not in the list.
        cursongid=songid
        if (index_new>=0){
            notifyItemChanged(index_new)
        }

    }
    /**
     * viewType 0 inflates the song layout; any other value inflates the ad layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType==ITEM_VIEW_TYPE_NORMAL){
            val binding = DjListSimpleitemBinding.inflate(LayoutInflater.from(mContext), parent, false)
            val view: View = binding.root
            return ViewHolder(view)
        }else{

            val binding = ListitemAdNativeSimpleexpressBinding.inflate(LayoutInflater.from(mContext), parent, false)
            val view: View = binding.root
            return adViewHolder(view)
        }


    }
    /**
     * Hides all close controls on an ad row. This runs on every bind, on render failure and on
     * exceptions.
     */
    fun hidead(holder: adViewHolder){
        holder.closead_byshipin.visibility=View.GONE
        holder.closead_byvip.visibility=View.GONE
        holder.closeaditem.visibility=View.GONE
        holder.closead_one.visibility=View.GONE
    }
    /**
     * Shows the close controls. It is called only from onAdShow, and only when the app-control
     * flag allows it.
     */
    fun showad(holder:adViewHolder){
        holder.closeaditem.visibility=View.VISIBLE
        holder.closead_byshipin.visibility=View.VISIBLE
        holder.closead_byvip.visibility=View.VISIBLE
        holder.closead_one.visibility=View.VISIBLE
    }
    /**
     * Click listeners are set again on every bind because holders are reused for different
     * positions.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data =datalist[position]
        if (holder is adViewHolder){
            holder.closead_byvip.setOnClickListener {
                itemClickListener.closead_byvip()
            }
            holder.closead_byshipin.setOnClickListener {
                itemClickListener.closead_byshipin()
            }
            holder.closead_one.setOnClickListener {
                holder.ivadview.removeAllViews()
                holder.closeaditem.visibility=View.GONE
            }
            // The close controls stay hidden until the ad actually shows; onAdShow may then reveal
            // them.
            hidead(holder)

            // A null slot hides the ad container, so the row stays an empty placeholder until
            // saveAd fills it and notifies that position.
            if (data==null){
                Log.e(TAG, "onBindViewHolder: TTfeedad null")
                holder.ivadview.visibility = View.GONE
                return
            }
            if (data is TTFeedAd) {
                Log.e(TAG, "onBindViewHolder: TTfeedad")
                holder.ivadview.visibility = View.VISIBLE
                // Rendering happens into an empty container, or one holding another ad's view. A
                // holder that already holds this ad's view keeps it, and a container emptied by
                // closead_one is rendered again on the next bind.
                if (holder.ivadview.childCount<=0 || holder.ivadview.getChildAt(0) != data.adView) {
                    holder.ivadview.removeAllViews()
                    bindData(data, holder)
                }
            }
        }
        // The song branch needs both checks: a song holder bound to a non-Songinfo item is left
        // unchanged.
        if (holder is ViewHolder && data is Songinfo) {
            holder.textViewTitle.text = data.songname
            holder.imageCover.setImageURI(data.djinfo.upic.trim())
            LogUtil.i(data.djinfo.upic)
            // The highlight shows the progress spinner and tool group and sets a grey background.
            // Every other row resets them, because reused holders may still carry the highlight.
            if (cursongid==data.songid||cursongid==data.songid*-1){
                holder.song_play.visibility = View.VISIBLE
                holder.mysongtool.visibility=View.VISIBLE
                holder.list_item.setBackgroundColor(ContextCompat.getColor(mContext, R.color.half_grey));
            }else{
                holder.song_play.visibility = View.GONE
                holder.mysongtool.visibility=View.GONE
                holder.list_item.setBackgroundColor(ContextCompat.getColor(mContext, R.color.normal_bgcolor));
            }
            // If petname is an empty string, the row falls back to username.
            holder.textViewIntro.text = if (data.djinfo.petname=="") data.djinfo.username else data.djinfo.petname
            holder.textViewsongsort.text = data.songtype
            holder.textViewsongheat.text = "热度:${data.heat}"
            holder.textViewsongfav.text = "关注:${data.songfav}"
            holder.textViewplaytime.text =  GlobalUtil.playtimetostr(data.songtime)
            // tj and onlyone are compared as the string "1", and djcheck as the integer 1; any
            // other value hides the badge.
            if (data.tj=="1"){
                holder.isrecommend.visibility = View.VISIBLE
            }else{
                holder.isrecommend.visibility = View.GONE
            }
            if (data.djcheck==1){
                holder.isyc.visibility = View.VISIBLE
            }else{
                holder.isyc.visibility = View.GONE
            }
            if (data.onlyone=="1"){
                holder.isonlyone.visibility = View.VISIBLE
            }else{
                holder.isonlyone.visibility = View.GONE
            }
            // Each lambda captures the position from bind time and passes it on as an adapter
            // position, which counts ad slots.
            holder.imageCover.setOnClickListener {
                itemClickListener.todjblog(data,position) //回调方法
            }
            holder.songfav_.setOnClickListener {
                itemClickListener.songfav(data,position) //回调方法
            }
            holder.songshare_.setOnClickListener {
                itemClickListener.songshare(data,position) //回调方法
            }
            holder.songdownload_.setOnClickListener {
                itemClickListener.songdownload(data,position) //回调方法
            }
            holder.songcomment.setOnClickListener {
                itemClickListener.songcomment(data,position) //回调方法
            }
            // The tap shows the spinner and tool group on this holder right away, without changing
            // cursongid. The highlight only lasts across rebinds after reset_cursong is called.
            holder.list_item.setOnClickListener {
                itemClickListener.onItemClickListener(data,position) //回调方法
                holder.song_play.visibility = View.VISIBLE
                holder.mysongtool.visibility=View.VISIBLE
            }
        }
    }
    override fun getItemCount(): Int {
        return datalist.size
    }
    /**
     * Any entry that is not a Songinfo, whether null or a TTFeedAd, gets the ad layout.
     */
    override fun getItemViewType(position: Int): Int {
        return  if (datalist[position] is Songinfo  ) ITEM_VIEW_TYPE_NORMAL else ITEM_VIEW_TYPE_SMALL_PIC_AD
    }
    fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    /**
     * Looks up every child view once when the holder is created, so binding does not search the
     * layout again.
     */
    class ViewHolder(albumItemView: View) :  RecyclerView.ViewHolder(albumItemView) {
        var imageCover: SimpleDraweeView
        var songfav_: ImageView
        var song_play: ProgressBar
        var songdownload_: ImageView
        var songshare_: ImageView
        var textViewTitle: TextView
        var textViewIntro: TextView
        var textViewsongsort: TextView
        var textViewplaytime: TextView
        var textViewsongheat: TextView
        var textViewsongfav: TextView
        var list_item: ConstraintLayout
        var songcomment: ImageView
        var isyc: ImageView
        var isrecommend: ImageView
        var isonlyone: ImageView
        var mysonginfo:Group
        var mysongtool:Group
        init {
            imageCover = albumItemView.findViewById(R.id.id_image_cover)
            songfav_ =  albumItemView.findViewById(R.id.songfav)
            song_play =  albumItemView.findViewById(R.id.song_play)
            songdownload_ =  albumItemView.findViewById(R.id.songdownload)
            songshare_=albumItemView.findViewById(R.id.songshare)
            textViewTitle = albumItemView.findViewById(R.id.id_title_tv)
            textViewIntro = albumItemView.findViewById(R.id.id_singer_tv)
            textViewsongsort = albumItemView.findViewById(R.id.id_songsort)
            textViewplaytime = albumItemView.findViewById(R.id.id_playtime)
            textViewsongheat = albumItemView.findViewById(R.id.id_heat_tv)
            textViewsongfav = albumItemView.findViewById(R.id.id_songfav)
            list_item = albumItemView.findViewById(R.id.list_item)
            songcomment =  albumItemView.findViewById(R.id.songcomment)
            isyc =  albumItemView.findViewById(R.id.id_isyc)
            isrecommend =  albumItemView.findViewById(R.id.is_recommend)
            isonlyone =  albumItemView.findViewById(R.id.id_onlyone)
            mysonginfo=albumItemView.findViewById(R.id.songinfo)
            mysongtool=albumItemView.findViewById(R.id.songtool)
        }
    }
    /**
     * ivadview is the container that receives the rendered ad view; closeaditem is the bar that
     * holds the three close buttons.
     */
    class adViewHolder(albumItemView: View) : RecyclerView.ViewHolder(albumItemView){
        var ivadview:FrameLayout=albumItemView.findViewById(R.id.iv_listitem_express)
        var closead_byvip:Button=albumItemView.findViewById(R.id.closead_byvip)
        var closead_byshipin:Button=albumItemView.findViewById(R.id.closead_byshipin)
        var closead_one:Button=albumItemView.findViewById(R.id.closead_one)
        var closeaditem: RelativeLayout =albumItemView.findViewById(R.id.closeaditem)
    }
    //点击事件回调
    //回调接口中方法的定义（回调接口）
    interface IKotlinItemClickListener {
        /**
         * For every callback that takes data and a position, the position includes ad slots, so it
         * is not an index into getdate().
         */
        fun onItemClickListener(data: Songinfo, position: Int)
        fun todjblog(data: Songinfo, position: Int)
        fun closead_byvip()
        fun closead_byshipin()
        fun songfav(data: Songinfo, position: Int)
        fun songshare(data: Songinfo, position: Int)
        fun songdownload(data: Songinfo, position: Int)
        fun songcomment(data: Songinfo, position: Int)
    }
    /**
     * Rendering is started by ad.render() at the end. The ad view is added only inside
     * onRenderSuccess, so the container stays empty until that callback runs.
     */
    private fun bindData(ad: TTFeedAd, adHolder: adViewHolder) {
        try {
            // The dislike dialog needs an Activity. A failed cast lands in the catch block below.
            ad.setDislikeCallback(mContext as Activity, object : TTAdDislike.DislikeInteractionCallback {
                override fun onShow() {
                }

                override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                    // Choosing a dislike reason removes the ad row and destroys the ad.
                    val index = datalist.indexOf(ad)
                    // indexOf gives -1 if the ad was already removed, so a second selection only
                    // clears the container and destroys the ad again.
                    if (index >= 0) {
                        datalist.removeAt(index)
                        notifyDataSetChanged()
                    }
                    adHolder.ivadview.removeAllViews()
                    ad.destroy()

                }

                override fun onCancel() {

                }
            });
            ad.setExpressRenderListener(object : MediationExpressRenderListener {
                // A View can only have one parent. Without detaching it first, addView would throw
                // when the ad view is still attached to the holder that showed it earlier.
                override fun onRenderSuccess(view: View?, p1: Float, p2: Float, p3: Boolean) {
                    //返回view的宽高 单位 dp
                    Log.e(TAG, "onRenderSuccess: " )
                    ad.adView?.let {
                            if (it.parent != null) {
                                (it.parent as ViewGroup).removeView(it)
                            }
                            adHolder.ivadview.addView(it)
                        }


                }

                // The failed ad stays in datalist, so a later bind of this row will try to render
                // it again.
                override fun onRenderFail(view: View?, msg: String?, code: Int) {
                    Log.e(TAG, "onRenderFail: "+msg )
                    hidead(adHolder)
                    // Sends the failure code and message text through GlobalUtil.ad_count, under
                    // the feed ad name.
                    GlobalUtil.ad_count(LoadAd.feedadname,0,0,0,0,0,code.toString()+ "msg:"+msg)

                }

                override fun onAdClick() {
                    GlobalUtil.ad_count(LoadAd.feedadname,0,1,0,0,0,"")
                }
                override fun onAdShow() {
                    Log.e(TAG, "onAdShow: " )
                    // The close buttons appear only after the ad has been shown, and only if
                    // GlobalUtil.appcontrol_ad_showRewardVideoAd is true.
                    if (GlobalUtil.appcontrol_ad_showRewardVideoAd) {
                        showad(adHolder)
                    }
                    GlobalUtil.ad_count(LoadAd.feedadname,1,0,0,0,0,"")
                }

            })

            ad.render();
        } catch (e: Exception) {
            hidead(adHolder)
            e.printStackTrace()
        }

    }
}
