/*
 * Checks the download dialog DownloadInfoFragment against the test server in three cases: buying a
 * song with coins, refusing a member with too few coins, and the options shown when dialogs for
 * two songs are opened one after the other. buyByCoins logs in, shows the dialog for song 102 on a
 * DownloadActivity, waits for the song's info, picks the coins option and presses download.
 * Balances are read back from the server through coins. The download itself runs only when a test
 * builds DownloadService from the intent the dialog started.
 */
package com.e5837972.kgt.fragment

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import com.e5837972.kgt.R
import com.e5837972.kgt.TestServer
import androidx.recyclerview.widget.RecyclerView
import com.e5837972.kgt.activities.DownloadActivity
import com.e5837972.kgt.activities.MainActivity
import com.e5837972.kgt.db.DownloadDatabase
import com.e5837972.kgt.downmusic.DownloadService
import com.e5837972.kgt.util.Dialog_confirm
import com.e5837972.kgt.util.GlobalUtil
import com.e5837972.kgt.util.Preference
import com.e5837972.kgt.util.XimalayaKotlin
import java.io.File
import java.net.URL
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class DownloadInfoFragmentTest {
    private lateinit var server: StubServer
    /**
     * A getter, so each read fetches the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = TestServer.fresh()
    }

    /**
     * Reads usercount from the server's record for that member; the !! fails the test if no such
     * member exists.
     */
    private fun coins(user: String) = (server.member(user)!!["usercount"] as Number).toInt()

    /** Opens the download dialog of song 102 (2 coins) for [user] and buys it with coins. */
    private fun buyByCoins(user: String): DownloadInfoFragment {
        GlobalUtil.member_token = server.login(user, "123456")
        GlobalUtil.member_islogin = true
        val activity = Robolectric.buildActivity(DownloadActivity::class.java).setup().get()
        val frag = DownloadInfoFragment.newInstance(102)
        frag.show(activity.supportFragmentManager, "DownloadInfoFragment")
        val view = { id: Int -> frag.requireView().findViewById<TextView>(id) }
        // Waits until the fragment has a view and the size text from the server is filled, so the
        // option and button below belong to a loaded dialog.
        TestServer.waitUntil { frag.view != null && view(R.id.songsize).text.isNotEmpty() }
        (view(R.id.download_bykb) as RadioButton).isChecked = true
        view(R.id.btn_download).performClick()
        return frag
    }

    @Test
    fun buyingWithCoinsDeductsThemAndTheFileArrivesComplete() {
        val frag = buyByCoins("test")
        TestServer.waitUntil { frag.requireView().findViewById<Button>(R.id.btn_download).text == "已加入下载" }
        // Song 102 costs 2 coins, so the member's 20 drop to 18.
        assertEquals(18, coins("test"))

        // first throws if no ADD_DOWNLOADTASK intent was started.
        val intent = generateSequence { shadowOf(app).nextStartedService }.first { it.action == DownloadService.ADD_DOWNLOADTASK }
        // Started by hand with startId 1, because Robolectric only records service starts.
        Robolectric.buildService(DownloadService::class.java, intent).create().startCommand(0, 1)
        val dao = DownloadDatabase.getInstance(app).downloadDao()
        TestServer.waitUntil { dao.getdownloadlistById("102")?.downnloadStatus == 5 }
        val item = dao.getdownloadlistById("102")!!
        // The finished file is saveDirPath plus fileName plus .mp3; its bytes must equal the
        // server's song 102, and the .temp file of the same name must be gone.
        val file = File(item.saveDirPath + item.fileName + ".mp3")
        assertArrayEquals(URL(server.baseUrl() + "/media/song/102.mp3").readBytes(), file.readBytes())
        assertTrue(!File(item.saveDirPath + item.fileName + ".temp").exists())
    }

    @Test
    fun tooFewCoinsAreRefusedAndTheScreenSaysSo() {
        // sharer's balance is 0, and it must still be 0 after the attempt.
        buyByCoins("sharer")
        TestServer.waitUntil { ShadowDialog.getLatestDialog() is Dialog_confirm }
        assertTrue((ShadowDialog.getLatestDialog() as Dialog_confirm).title.contains("金币不足"))
        assertEquals(0, coins("sharer"))
        // none drains every started service, so the check covers every start in the test.
        assertTrue(generateSequence { shadowOf(app).nextStartedService }.none { it.action == DownloadService.ADD_DOWNLOADTASK })
    }

    @Test
    fun aSongsDialogShowsItsOwnOptionsAfterAnExclusiveSongsDialog() {
        // Accepts the agreement as StartTest's agreed() does, so home opens straight away.
        var isshow_xieyi by Preference("isshow_xieyi", true)
        isshow_xieyi = false
        XimalayaKotlin.initialize(app)
        GlobalUtil.member_token = server.login("test", "123456")
        GlobalUtil.member_islogin = true
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        // The controller is kept so home can be paused and stopped at the end.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        val rows = home.get().findViewById<RecyclerView>(R.id.songlist_recycler)
        TestServer.waitUntil { rows.childCount > 0 }
        /** Taps the download button of [title]'s row on home and waits for its dialog's info. */
        fun dialogOf(title: String): View {
            val row = (0 until rows.childCount).map { rows.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.id_title_tv)?.text == title }
            row.findViewById<View>(R.id.songdownload).performClick()
            var view: View? = null
            TestServer.waitUntil {
                // Looks the dialog up by tag on every poll; the title check tells the new dialog
                // apart from the one just closed.
                view = home.get().supportFragmentManager.findFragmentByTag("DownloadInfoFragment")?.view
                view?.findViewById<TextView>(R.id.toolbar_title)?.text == title
            }
            return view!!
        }

        // Opened first, the exclusive song offers only the coins option, at 3 coins.
        val exclusive = dialogOf("中文伤感慢摇")
        assertEquals("[高音质mp3][独家作品]需3金币下载", exclusive.findViewById<TextView>(R.id.download_bykb).text)
        assertEquals(View.GONE, exclusive.findViewById<View>(R.id.download_byjf).visibility)
        exclusive.findViewById<View>(R.id.close).performClick()
        // Runs the main looper so the closed dialog is gone before the next row is tapped.
        shadowOf(Looper.getMainLooper()).idle()

        // The plain song must show its points option again, so nothing from the exclusive dialog
        // carries over.
        val plain = dialogOf("劲爆电音嗨曲连版")
        assertEquals(View.VISIBLE, plain.findViewById<View>(R.id.download_byjf).visibility)
        assertEquals("[高音质mp3]需200积分下载", plain.findViewById<TextView>(R.id.download_byjf).text)
        home.pause().stop()
    }
}
