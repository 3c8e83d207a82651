/*
 * Exercises the member's account screens under Robolectric while logged in, without going through
 * the login screen. The @Before step takes a token from StubServer.login and the userid from
 * StubServer.member, then writes both into GlobalUtil with member_islogin set. Each test opens one
 * screen with open(), types and clicks through the helpers, then polls TestServer.waitUntil until
 * the server's stored records or GlobalUtil show the result. server.login also serves as a check
 * of which password the server now accepts.
 */
package com.e5837972.kgt.member.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.e5837972.kgt.activities.MineActivity
import com.e5837972.kgt.activities.MyAttionActivity
import com.e5837972.kgt.R
import com.e5837972.kgt.TestServer
import com.e5837972.kgt.fragment.myattionFragment
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.util.XimalayaKotlin
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** The member's own screens, logged in as the seed member "test", against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class MemberAccountTest {
    private lateinit var server: StubServer

    @Before
    fun login() {
        server = TestServer.fresh()
        // Clears any member left by an earlier test before the seed member's values are written.
        GlobalUtil.member_exitlogin()
        GlobalUtil.member_token = server.login("test", "123456")
        // The server's member map holds the userid as a Number, so it is converted to Int rather
        // than cast.
        GlobalUtil.member_userid = (server.member("test")!!["userid"] as Number).toInt()
        GlobalUtil.member_islogin = true
        if (!XimalayaKotlin.checkfresco()) XimalayaKotlin.FrescoInit(RuntimeEnvironment.getApplication())
    }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.click(id: Int) = findViewById<android.view.View>(id).performClick()
    /**
     * setClass points the intent at A, so callers pass only extras; the default empty Intent opens
     * A with no extras.
     */
    private inline fun <reified A : Activity> open(intent: Intent = Intent()): A =
        Robolectric.buildActivity(A::class.java, intent.setClass(RuntimeEnvironment.getApplication(), A::class.java)).setup().get()

    @Test
    fun changingThePasswordMakesTheOldOneFail() {
        val act = open<MemberEditPwdActivity>()
        act.type(R.id.oldpwd, "123456")
        act.type(R.id.newpwd, "changed1")
        act.type(R.id.renewpwd, "changed1")
        act.click(R.id.bt_change_pwd)
        // Waits for the logout that follows the change, then checks at the server that only the
        // new password logs in.
        TestServer.waitUntil { !GlobalUtil.member_islogin }
        assertNotNull(server.login("test", "changed1"))
        assertNull(server.login("test", "123456"))
    }

    @Test
    fun editedNicknameIsStored() {
        val mine = Robolectric.buildActivity(MineActivity::class.java).setup().get()
        // The nickname editor is reached from the username view in MineActivity's first fragment.
        // The intent that this click started is then used to build MemberEditInfoActivity, with
        // its extras.
        mine.supportFragmentManager.fragments[0].requireView().findViewById<android.view.View>(R.id.username).performClick()
        val act = Robolectric.buildActivity(MemberEditInfoActivity::class.java, shadowOf(mine).nextStartedActivity).setup().get()
        act.type(R.id.idcontent, "新昵称")
        act.click(R.id.infosave)
        TestServer.waitUntil { server.member("test")!!["petname"] == "新昵称" }
    }

    @Test
    fun mobileChangesWithTheServersCode() {
        val act = open<BindMobile>(Intent().putExtra("type", "changemobile"))
        act.type(R.id.et_register_username, "13900000009")
        act.click(R.id.tv_register_sms_call)
        TestServer.waitUntil { server.lastSmsCode("13900000009") != null }
        // The code typed is the last SMS code the server recorded for that number.
        act.type(R.id.et_register_auth_code, server.lastSmsCode("13900000009"))
        act.click(R.id.bt_register_submit)
        TestServer.waitUntil { server.member("test")!!["mobile"] == "13900000009" }
    }

    @Test
    fun memberInfoChangesThePasswordByTheOlderCall() {
        val act = open<MemberInfoActivity>()
        TestServer.waitUntil { GlobalUtil.member_username == "test" }
        act.click(R.id.my_pwd)
        act.type(R.id.member_newpwd, "legacy1")
        act.click(R.id.member_btn_editpwd)
        TestServer.waitUntil { server.login("test", "legacy1") != null }
    }

    @Test
    fun noticesAreListed() {
        val act = open<MessageActivity>()
        val list = act.findViewById<RecyclerView>(R.id.pagelistRecycler)
        TestServer.waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
    }

    @Test
    fun scrollingToTheEndAsksTheNextNoticePageOnce() {
        val dj = server.login("dj_ajie", "123456")
        // Sends ten comments from dj_ajie to this member straight to the server's HTTP API, so the
        // notice list has more than one page.
        repeat(10) { java.net.URL("${server.baseUrl()}/api/memberbbs/postcomment?token=$dj&bbsuserid=${GlobalUtil.member_userid}&bbscontent=m$it").readText() }
        val act = open<MessageActivity>()
        val list = act.findViewById<RecyclerView>(R.id.pagelistRecycler)
        TestServer.waitUntil { list.adapter?.itemCount == 10 }
        // Scrolling far past the end, then back one pixel and forward one, gives a second
        // end-of-list scroll before page 2 can arrive.
        list.scrollBy(0, 100000)
        list.scrollBy(0, -1)
        list.scrollBy(0, 1) // a second scroll at the end before page 2 has come
        TestServer.waitUntil { list.adapter?.itemCount == 12 }
        // A currentPage of 2 shows that the extra scroll at the end did not move on to a further
        // page.
        assertEquals(2, act.currentPage)
    }

    @Test
    fun chatMessageIsSent() {
        val dj = (server.member("dj_ajie")!!["userid"] as Number).toInt()
        val conv = """{"id":0,"upic":"","msgcontent":"","senduserid":$dj,"userid":0,"unreadnum":0,"addtime":"","petname":"","username":"dj_ajie","issys":0}"""
        val act = open<MessageDetailActivity>(Intent().putExtra("messagetype_list", conv))
        // When haveMore turns false, the empty conversation has loaded, so the send does not race
        // that first load.
        TestServer.waitUntil { !act.haveMore } // the (empty) chat has loaded
        act.type(R.id.etContent, "你好")
        act.click(R.id.btnSend)
        TestServer.waitUntil { server.records("chats").any { it["msgcontent"] == "你好" && (it["userid"] as Number).toInt() == dj } }
        assertEquals(1, act.Dj_datalist.size)
    }

    @Test
    fun goodReviewScreenshotIsUploaded() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES")
        val png = File(app.cacheDir, "shot.png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71)) }
        val act = open<MemberUploadPhotoActivity>()
        act.click(R.id.btn_selphoto)
        shadowOf(Looper.getMainLooper()).idle()
        // Takes the picker intent that the select button started and answers it with RESULT_OK and
        // the file's Uri.
        val picker = shadowOf(act).nextStartedActivityForResult
        shadowOf(act).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        TestServer.waitUntil { server.records("notices").any { it["name"] == "截图已提交" } }
    }

    @Test
    fun followedDjIsListedAndUnfollowed() {
        val act = open<MyAttionActivity>()
        // The followed list is on the pager's third page; its RecyclerView is found through
        // whichever fragment is a myattionFragment.
        act.findViewById<ViewPager>(R.id.down_view_pager).currentItem = 2
        val list = act.supportFragmentManager.fragments.first { it is myattionFragment }.requireView()
            .findViewById<RecyclerView>(R.id.pagelistRecycler)
        TestServer.waitUntil { list.childCount == 1 }
        // Clicking the follow button in the one listed row unfollows; success shows as no follow
        // record left for this member.
        list.getChildAt(0).findViewById<android.view.View>(R.id.id_guanzhu).performClick()
        TestServer.waitUntil { server.records("follows").none { (it["userid"] as Number).toInt() == GlobalUtil.member_userid } }
    }

    @Test
    fun accountSafetyShowsBindStatesCancelsTheAccountAndLogsOut() {
        val act = open<MembersafeActivity>()
        TestServer.waitUntil { act.findViewById<TextView>(R.id.my_btn_mobile).text == "13800000000" }
        assertEquals("未绑定", act.findViewById<TextView>(R.id.my_btn_qq).text)
        act.click(R.id.my_zhuxiao)
        // Confirms the cancellation with the dialog's right button. Afterwards the member is gone
        // from the server, not only logged out.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_right).performClick()
        TestServer.waitUntil { !GlobalUtil.member_islogin }
        assertNull(server.member("test"))
    }
}
