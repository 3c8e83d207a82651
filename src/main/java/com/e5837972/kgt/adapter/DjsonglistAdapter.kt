/*
 * A RecyclerView adapter over one mixed list in which Songinfo entries are shown as song rows and
 * every other entry, null placeholders or ads, is shown as an ad row. Callers append with saveData
 * or replace with savedefaultData, may leave null slots for saveAd to fill later with express ads,
 * and move the playing highlight with reset_cursong. Song row clicks go to an
 * IKotlinItemClickListener, which is lateinit and so must be set before any bound row is clicked.
 * Ad rows are rendered through bindData, which attaches the ad view when rendering succeeds and
 * drops the ad from the list when a dislike reason is chosen.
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
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.e5837972.kgt.R
import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.databinding.DjListSimpleitemBinding
import com.e5837972.kgt.databinding.ListitemAdNativeSimpleexpressBinding
import com.e5837972.kgt.net.data.songlist.Songinfo
import com.e5837972.kgt.panglead.LoadAd
import com.e5837972.kgt.util.GlobalUtil
import com.facebook.drawee.view.SimpleDraweeView

class DjsonglistAdapter(private var mContext: Context) :
	RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	/**
	 * Holds Songinfo objects, ad objects and null placeholders in display order; adapter positions
	 * index straight into it.
	 */
	private var datalist: MutableList<Any?> = mutableListOf()
	/**
	 * Starts at -1, so until reset_cursong runs, the negated-id match highlights a song whose id
	 * is 1 or -1.
	 */
	private var cursongid = -1
	/**
	 * Any entry that is not a Songinfo, null included, gets ITEM_VIEW_TYPE_SMALL_PIC_AD.
	 */
	private var ITEM_VIEW_TYPE_NORMAL = 0
	private val ITEM_VIEW_TYPE_SMALL_PIC_AD = 2
	
	/**
	 * Builds a new list of only the Songinfo entries, in order, skipping nulls and ads; getalldate
	 * filters the same way.
	 */
	fun getdate(): List<Songinfo> {
		val r: MutableList<Songinfo> = mutableListOf()
		for (obj in datalist) {
			if (obj is Songinfo) {
				r.add(obj)
			}
		}
		return r
	}
	
	fun getalldate(): List<Songinfo> {
		val r: MutableList<Songinfo> = mutableListOf()
		for (obj in datalist) {
			if (obj is Songinfo) {
				r.add(obj)
			}
		}
		return r
	}
	
	/**
	 * Appends to the current entries without clearing them, then rebinds every row.
	 */
	fun saveData(mlist: List<Any?>) {
		LogUtil.e("saveData mlist " + mlist.size)
		
		datalist.addAll(mlist)
		notifyDataSetChanged()
	}
	
	/**
	 * Ads that are not express-rendered are only logged and are never stored in the list.
	 */
	fun saveAd(ads: List<TTNativeAd>) {
		for (ad in ads) {
			//是否为模板渲染
			if (ad.mediationManager.isExpress) {
				// Each express ad takes one null slot, searching from the end down. Once all
				// placeholders are filled, later ads find none.
				for (i in datalist.size - 1 downTo 0) {
					if (datalist[i] == null) {
						datalist[i] = ad
						LogUtil.i("onFeedAdLoad: 模版广告 " + i)
						// Only the filled row is rebound, and getItemViewType gives it the ad type
						// as before, so it reuses an ad holder.
						notifyItemChanged(i)
						break
					}
				}
			} else LogUtil.i("onFeedAdLoad: 普通广告")
		}
	}
	
	/**
	 * Replaces all entries, including any ads saveAd placed earlier.
	 */
	fun savedefaultData(mlist: List<Any?>) {
		LogUtil.e("savedefaultData mlist " + mlist.size)
		
		datalist.clear()
		datalist.addAll(mlist)
		notifyDataSetChanged()
	}
	
	/**
	 * A song matches by its id or the negated id, the same rule onBindViewHolder uses. The old row
	 * is refreshed even when the new id is not in the list, and cursongid always takes the new id.
	 */
	fun reset_cursong(songid: Int) {
		var oldpos = -1
		var nowpos = -1
		// If several songs match, the last matching index wins for both the old and the new
		// position.
		for (i in datalist.indices) {
			if (datalist[i] is Songinfo) {
				val songinfo = datalist[i] as Songinfo
				if (songinfo.songid == songid || songinfo.songid == -songid) {
					nowpos = i
				}
				if (songinfo.songid == cursongid || songinfo.songid == -cursongid) {
					oldpos = i
				}
			}
		}
		// Both rows are rebound after cursongid has changed, so the old row loses its highlight
		// and the new row gains it.
		if (oldpos >= 0) {
			notifyItemChanged(oldpos)
		}
		cursongid = songid
		if (nowpos >= 0) {
			notifyItemChanged(nowpos)
		}
	}
	
	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int,
	): RecyclerView.ViewHolder {
		// Type 0 inflates a song row; any other type inflates the express ad container.
		return if (viewType == ITEM_VIEW_TYPE_NORMAL) {
			ViewHolder(
				DjListSimpleitemBinding.inflate(
					LayoutInflater.from(mContext),
					parent,
					false
				).root
			)
		} else {
			adViewHolder(
				ListitemAdNativeSimpleexpressBinding.inflate(
					LayoutInflater.from(mContext),
					parent,
					false
				).root
			)
		}
	}
	
	/**
	 * Hides the close panel and its three buttons; showad shows the same four views.
	 */
	fun hidead(holder: adViewHolder) {
		holder.closead_byshipin.visibility = View.GONE
		holder.closead_byvip.visibility = View.GONE
		holder.closeaditem.visibility = View.GONE
		holder.closead_one.visibility = View.GONE
	}
	
	fun showad(holder: adViewHolder) {
		holder.closeaditem.visibility = View.VISIBLE
		holder.closead_byshipin.visibility = View.VISIBLE
		holder.closead_byvip.visibility = View.VISIBLE
		holder.closead_one.visibility = View.VISIBLE
	}
	
	override fun onBindViewHolder(
		holder: RecyclerView.ViewHolder,
		position: Int,
	) {
		LogUtil.i("onBindViewHolder: " + position)
		// Any exception while binding is logged and the row keeps whatever its views last showed.
		try {
			val data = datalist[position]
			
			if (holder is adViewHolder) {
				holder.closead_byvip.setOnClickListener {
					itemClickListener.closead_byvip()
				}
				holder.closead_byshipin.setOnClickListener {
					itemClickListener.closead_byshipin()
				}
				// Clears only this holder's views and leaves the ad in datalist, so a later rebind
				// finds the container empty and renders the ad again.
				holder.closead_one.setOnClickListener {
					holder.ivadview.removeAllViews()
					holder.closeaditem.visibility = View.GONE
				}
				
				// Close controls start hidden on every bind; only onAdShow shows them again.
				hidead(holder)
				
				// A null placeholder keeps the container hidden until saveAd puts an ad in that
				// slot and rebinds it.
				if (data == null) {
					LogUtil.e("onBindViewHolder: TTfeedad null")
					holder.ivadview.visibility = View.GONE
				} else if (data is TTFeedAd) {
					Log.e(TAG, "onBindViewHolder: TTfeedad")
					holder.ivadview.visibility = View.VISIBLE
					// A recycled holder that already holds this ad's view keeps it; another ad's
					// view is removed and this ad is rendered.
					if (holder.ivadview.childCount <= 0 || holder.ivadview.getChildAt(0) != data.adView) {
						holder.ivadview.removeAllViews()
						bindData(ad = data, holder)
					}
				}
			}
			if (holder is ViewHolder && data is Songinfo) {
				
				holder.textViewTitle.text = data.songname
				
				holder.imageCover.setImageURI(data.djinfo.upic.trim())
				// Matches by id or negated id: with cursongid 42, a song whose songid is 42 or -42
				// is highlighted.
				if (cursongid == data.songid || cursongid == data.songid * -1) {
					
					holder.song_play.visibility = View.VISIBLE
					holder.mysongtool.visibility = View.VISIBLE
					
					holder.list_item.setBackgroundColor(
						ContextCompat.getColor(
							mContext,
							R.color.half_grey
						)
					)
				} else {
					holder.song_play.visibility = View.GONE
					holder.mysongtool.visibility = View.GONE
					holder.list_item.setBackgroundColor(
						ContextCompat.getColor(
							mContext,
							R.color.normal_bgcolor
						)
					)
				}
				
				// An empty petname falls back to the username.
				holder.textViewIntro.text =
					(if (data.djinfo.petname == "") data.djinfo.username else data.djinfo.petname)
				holder.textViewsongsort.text = data.songtype
				holder.textViewsongheat.text =
					"热度:" + data.heat
				holder.textViewsongfav.text =
					"关注:" + data.songfav
				holder.textViewplaytime.text = GlobalUtil.playtimetostr(data.songtime)
				
				// tj and onlyone are compared as the string "1", while djcheck is compared as the
				// integer 1.
				if (data.tj == "1") {
					holder.isrecommend.visibility = View.VISIBLE
				} else {
					holder.isrecommend.visibility = View.GONE
				}
				if (data.djcheck == 1) {
					holder.isyc.visibility = View.VISIBLE
				} else {
					holder.isyc.visibility = View.GONE
				}
				if (data.onlyone == "1") {
					holder.isonlyone.visibility = View.VISIBLE
				} else {
					holder.isonlyone.visibility = View.GONE
				}
				
				// Each callback passes the position captured at bind time, not the holder's
				// current adapter position.
				holder.imageCover.setOnClickListener {
					itemClickListener.todjblog(data, position)
				}
				holder.songfav_.setOnClickListener {
					itemClickListener.songfav(data, position)
				}
				holder.songshare_.setOnClickListener {
					itemClickListener.songshare(data, position)
				}
				holder.songdownload_.setOnClickListener {
					itemClickListener.songdownload(data, position)
				}
				holder.songcomment.setOnClickListener {
					itemClickListener.songcomment(data, position)
				}
				
				// Shows the playing views at once but does not change cursongid; the highlight
				// moves only when reset_cursong is called.
				holder.list_item.setOnClickListener {
					itemClickListener.onItemClickListener(data, position)
					holder.song_play.visibility = View.VISIBLE
					holder.mysongtool.visibility = View.VISIBLE
				}
			}
		} catch (e: Exception) {
			LogUtil.e("onBindViewHolder $e")
		}
	}
	
	override fun getItemCount(): Int {
		return datalist.size
	}
	
	override fun getItemViewType(position: Int): Int {
		// The view type depends only on the entry's class, and onCreateViewHolder relies on
		// exactly these two values.
		return if (datalist[position] is Songinfo) {
			ITEM_VIEW_TYPE_NORMAL
		} else {
			ITEM_VIEW_TYPE_SMALL_PIC_AD
		}
	}
	
	/**
	 * 设置adapter的item点击事件
	 *
	 * @param itemClickListener IKotlinItemClickListener
	 */
	fun setOnKotlinItemClickListener(itemClickListener: IKotlinItemClickListener) {
		this.itemClickListener = itemClickListener
	}
	
	//维护item点击事件在当前Activity中的回调方法
	private lateinit var itemClickListener: IKotlinItemClickListener
	
	//添加有关item的点击事件的接口回调
	interface IKotlinItemClickListener {
		fun onItemClickListener(
			data: Songinfo,
			position: Int,
		)
		
		fun songfav(
			data: Songinfo,
			position: Int,
		)
		
		fun songshare(
			data: Songinfo,
			position: Int,
		)
		
		fun songdownload(
			data: Songinfo,
			position: Int,
		)
		
		fun songcomment(
			data: Songinfo,
			position: Int,
		)
		
		fun todjblog(
			data: Songinfo,
			position: Int,
		)
		
		/**
		 * Called without arguments by the close buttons of ad rows.
		 */
		fun closead_byvip()
		fun closead_byshipin()
	}
	
	/**
	 * Looks up every child view once, when the holder is created, so binding only sets values.
	 */
	class ViewHolder(albumItemView: View) :
		RecyclerView.ViewHolder(albumItemView) {
		var imageCover: SimpleDraweeView = albumItemView.findViewById(R.id.id_image_cover)
		var songfav_: ImageView = albumItemView.findViewById(R.id.songfav)
		var song_play: ProgressBar = albumItemView.findViewById(R.id.song_play)
		var songdownload_: ImageView = albumItemView.findViewById(R.id.songdownload)
		var songshare_: ImageView = albumItemView.findViewById(R.id.songshare)
		var textViewTitle: TextView = albumItemView.findViewById(R.id.id_title_tv)
		var textViewIntro: TextView = albumItemView.findViewById(R.id.id_singer_tv)
		var textViewsongsort: TextView = albumItemView.findViewById(R.id.id_songsort)
		var textViewplaytime: TextView = albumItemView.findViewById(R.id.id_playtime)
		var textViewsongheat: TextView = albumItemView.findViewById(R.id.id_heat_tv)
		var textViewsongfav: TextView = albumItemView.findViewById(R.id.id_songfav)
		var list_item: ConstraintLayout = albumItemView.findViewById(R.id.list_item)
		var songcomment: ImageView = albumItemView.findViewById(R.id.songcomment)
		var isyc: ImageView = albumItemView.findViewById(R.id.id_isyc)
		var isrecommend: ImageView = albumItemView.findViewById(R.id.is_recommend)
		var isonlyone: ImageView = albumItemView.findViewById(R.id.id_onlyone)
		var mysonginfo: Group = albumItemView.findViewById(R.id.songinfo)
		var mysongtool: Group = albumItemView.findViewById(R.id.songtool)
	}
	
	/**
	 * ivadview is the container the rendered express ad view is added to.
	 */
	class adViewHolder(albumItemView: View) :
		RecyclerView.ViewHolder(albumItemView) {
		var ivadview: FrameLayout = albumItemView.findViewById(R.id.iv_listitem_express)
		var closead_byvip: Button = albumItemView.findViewById(R.id.closead_byvip)
		var closead_byshipin: Button = albumItemView.findViewById(R.id.closead_byshipin)
		var closead_one: Button = albumItemView.findViewById(R.id.closead_one)
		var closeaditem: RelativeLayout = albumItemView.findViewById(R.id.closeaditem)
	}
	
	
	/**
	 * 绑定数据 具体实现
	 */
	private fun bindData(ad: TTFeedAd, holder: adViewHolder) {
		
		try {
			// mContext is cast to Activity; if it is not one, the catch below hides the close
			// controls and the ad is not rendered.
			ad.setDislikeCallback(
				mContext as Activity,
				object : TTAdDislike.DislikeInteractionCallback {
					override fun onShow() {
					
					}
					
					override fun onSelected(
						position: Int,
						value: String?,
						enforce: Boolean,
					) {
						
						// Choosing a dislike reason removes the ad row and destroys the ad.
						holder.ivadview.removeAllViews()
						// remove deletes the first equal entry, and the full refresh runs only
						// when something was actually removed.
						if (datalist.remove(ad)) notifyDataSetChanged()
						ad.destroy()
					}
					
					override fun onCancel() {
					
					}
				})
			
			// 模板渲染
			ad.setExpressRenderListener(
				object : MediationExpressRenderListener {
					
					override fun onAdClick() {
						// Reports a click under the same feed ad name as onAdShow, which passes
						// its 1 in a different argument position.
						GlobalUtil.ad_count(
							LoadAd.feedadname,
							0,
							1,
							0,
							0,
							0,
							""
						)
					}
					
					override fun onAdShow() {
						LogUtil.i("onAdShow: ")
						// The close controls appear only while this global flag is set.
						if (GlobalUtil.appcontrol_ad_showRewardVideoAd) {
							showad(holder)
						}
						GlobalUtil.ad_count(
							LoadAd.feedadname,
							1,
							0,
							0,
							0,
							0,
							""
						)
					}
					
					override fun onRenderFail(
						view: View?,
						msg: String?,
						code: Int,
					) {
						LogUtil.i("onRenderFail: $msg")
						
						// A failed render leaves the close controls hidden and reports the code
						// and message in the last argument.
						hidead(holder)
						GlobalUtil.ad_count(
							LoadAd.feedadname,
							0,
							0,
							0,
							0,
							0,
							"$code" + "msg:" + msg
						)
					}
					
					override fun onRenderSuccess(
						view: View?,
						width: Float,
						height: Float,
						once: Boolean,
					) {
						LogUtil.i("onRenderSuccess: ")
						val adView = ad.adView
						if (adView != null) {
							// A view can have only one parent, so the ad view is detached from any
							// earlier container, such as a recycled row, before addView.
							if (adView.parent != null) {
								val parent = adView.parent as ViewGroup
								parent.removeView(adView)
							}
							holder.ivadview.addView(adView)
						}
					}
				})
			
			
			// Starts rendering; the result arrives later through onRenderSuccess or onRenderFail
			// above.
			ad.render()
		} catch (e: Exception) {
			hidead(holder)
			LogUtil.e("$e")
		}
	}
	
	companion object {
		/**
		 * Log tag used for the direct Log.e call when a TTFeedAd row is bound.
		 */
		val TAG: String = "DjsonglistAdapter"
		
	}
	
}
