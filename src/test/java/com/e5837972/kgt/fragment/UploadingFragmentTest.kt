/*
 * Checks UploadingFragment in UploadActivity with an upload the server refuses because the token
 * has expired, then retries it through start-all once a valid token is set. An older finished
 * upload is put into UploadDatabase first, so the list holds two rows and the new one is found by
 * its name. The test builds UploadService itself and feeds it the add intent, then the start-all
 * intent the fragment's dialog started. forgetFileRoots clears FileProvider's cache before and
 * after the test.
 */
package com.e5837972.kgt.fragment

import android.content.Intent
import android.os.Looper
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.e5837972.kgt.R
import com.e5837972.kgt.TestServer
import com.e5837972.kgt.activities.UploadActivity
import com.e5837972.kgt.activities.UploadSongActivity
import com.e5837972.kgt.db.UploadDatabase
import com.e5837972.kgt.model.uploadsongItem
import com.e5837972.kgt.uploadmusic.UploadService
import com.e5837972.kgt.util.GlobalUtil
import java.io.File
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class UploadingFragmentTest {
    // FileProvider keeps the files root of the first test that used it for the whole JVM.
    @Before @After
    fun forgetFileRoots() = (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    @Test
    fun aRefusedUploadShowsItsErrorAndStartAllSendsItAgain() {
        val server = TestServer.fresh()
        val app = RuntimeEnvironment.getApplication()
        GlobalUtil.member_islogin = true
        // A token the server does not accept, so the first attempt fails.
        GlobalUtil.member_token = "expired"
        val file = File(app.filesDir, "refused.mp3")
        file.writeBytes(URL(server.baseUrl() + "/media/song/101.mp3").readBytes())
        val uri = FileProvider.getUriForFile(app, "com.e5837972.kgt.provider", file).toString()
        // An upload finished earlier, the newest row.
        val done = uploadsongItem().apply { uploadId = "1"; fileName = "早先上传的舞曲"; uploadStatus = 5; addTime = Long.MAX_VALUE }
        UploadDatabase.getInstance(app).uploadsongDao().insertUploadSong(done)

        val activity = Robolectric.buildActivity(UploadActivity::class.java).setup().get()
        val frag = activity.supportFragmentManager.fragments.filterIsInstance<UploadingFragment>().first()
        frag.mBinding.addsong.performClick()
        // The add button only opens UploadSongActivity; the task is added to the service directly
        // below.
        assertEquals(UploadSongActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        val name = "我的第一首车载慢摇串烧舞曲作品"
        val service = Robolectric.buildService(UploadService::class.java).create().get()
        // Extras: the file's content URI, the song name, the form as JSON and the server's
        // add-song endpoint, with startId 1.
        service.onStartCommand(Intent(UploadService.ADD_UPLOADTASK).putExtra("uploadpath", uri).putExtra("uploadname", name)
            .putExtra("formvalue", "{\"songname\":\"$name\"}").putExtra("url", server.baseUrl() + "/api/songlist/appaddsong"), 0, 1)
        val list = frag.mBinding.recyclerview
        // Finds the row by its title, since the finished upload's row is also in the list; returns
        // null while no such row is attached.
        val status = { (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.down_top_text).text == name }?.findViewById<TextView>(R.id.down_count)?.text }
        // The row shows the server's refusal message.
        TestServer.waitUntil { status() == "上传出错:未登录或权限不足" }

        // A valid token is set before the retry; the failed task is not added again.
        GlobalUtil.member_token = server.login("test", "123456")
        // The toolbar click opens the task dialog.
        frag.mBinding.toolbar.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<RadioButton>(0)!!.performClick() // 启动任务
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Delivered with startId 2 to the same service.
        service.onStartCommand(generateSequence { shadowOf(app).nextStartedService }.first { it.action == UploadService.START_ALL_UPLOADTASK }, 0, 2)
        TestServer.waitUntil { status() == "上传完成" }
        // Exactly one stored song has that name, so the refused attempt stored none.
        assertEquals(1, server.records("songs").count { it["songname"] == name })
    }
}
