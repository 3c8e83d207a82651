/*
 * Walks the upload form of UploadSongActivity against the test server. It picks a local copy of a
 * server song through the file picker, submits a name that is refused and then a valid one, and
 * checks both the song the server stores and the upload record in UploadDatabase. Submitting the
 * form only starts an UploadService intent, and Robolectric records service starts without running
 * them. The test therefore builds the service from that intent and starts it itself.
 */
package com.e5837972.kgt.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import com.e5837972.kgt.TestServer
import com.e5837972.kgt.db.UploadDatabase
import com.e5837972.kgt.uploadmusic.UploadService
import com.e5837972.kgt.util.GlobalUtil
import java.io.File
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UploadSongActivityTest {

    @Test
    fun aShortNameIsRefusedAndAValidOneIsUploaded() {
        val server = TestServer.fresh()
        val app = RuntimeEnvironment.getApplication()
        GlobalUtil.member_token = server.login("test", "123456")
        GlobalUtil.member_islogin = true
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        val file = File(app.filesDir, "mysong.mp3")
        // Fills the file with the bytes the server serves for song 101, read over its base URL.
        file.writeBytes(URL(server.baseUrl() + "/media/song/101.mp3").readBytes())
        // A content URI from the provider authority, the kind a picker returns.
        val uri = FileProvider.getUriForFile(app, "com.e5837972.kgt.provider", file)

        val activity = Robolectric.buildActivity(UploadSongActivity::class.java).setup().get()
        val b = activity.mBinding
        listOf(b.djtext2, b.songfg1, b.songgetk3, b.djcheck1, b.onlyone1).forEach { it.performClick() }
        b.uploadfilepath.performClick()
        // The picker is started for a result; peek leaves the request in place for the line below.
        TestServer.waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val pick = shadowOf(activity).nextStartedActivityForResult
        // Answers the picker's request with RESULT_OK and the file's URI.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        TestServer.waitUntil { b.uploadfilepath.text.toString() == uri.toString() }

        // 6 characters, which is refused; the valid name below has 15.
        b.songname.setText("短名字的舞曲")
        b.btnUpload.performClick()
        TestServer.waitUntil { ShadowToast.getTextOfLatestToast() == "舞曲名限制15字符到200字符" }
        // Drains the started services and keeps only ADD_UPLOADTASK intents; draining consumes
        // them, so a second call sees only intents started after the first.
        val uploads = { generateSequence { shadowOf(app).nextStartedService }.filter { it.action == UploadService.ADD_UPLOADTASK }.toList() }
        assertTrue(uploads().isEmpty())

        val name = "我的第一首车载慢摇串烧舞曲作品"
        b.songname.setText(name)
        b.btnUpload.performClick()
        // single() requires exactly one upload intent from the valid submit; the service is
        // started with startId 1.
        Robolectric.buildService(UploadService::class.java, uploads().single()).create().startCommand(0, 1)
        TestServer.waitUntil { server.records("songs").any { it["songname"] == name } }
        val song = server.records("songs").first { it["songname"] == name }
        // The fields are stored as numbers and compared as Ints; their values come from the
        // options tapped earlier.
        assertEquals(listOf(2, 3), listOf(song["sortid"], song["songgetk"]).map { (it as Number).toInt() })
        val dao = UploadDatabase.getInstance(app).uploadsongDao()
        // The record's id is the URI string's hashCode written as a decimal string.
        TestServer.waitUntil { dao.getUploadSongById(uri.toString().hashCode().toString())?.uploadStatus == 5 }
    }
}
