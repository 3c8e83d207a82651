/*
 * Puts a paused download of song 103 straight into DownloadDatabase together with a partial .temp
 * file. It then drives DownloadingFragment in DownloadActivity: resuming the task through the
 * row's dialog, checking the finished file and deleting the task. Each dialog choice only starts a
 * DownloadService intent. The test finds that intent among the started services and delivers it to
 * one service instance it builds itself, with startId 1 for resume and 2 for cancel. status reads
 * the first list row and returns null once that row is gone.
 */
package com.e5837972.kgt.fragment

import android.os.Environment
import android.os.Looper
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.e5837972.kgt.R
import com.e5837972.kgt.TestServer
import com.e5837972.kgt.activities.DownloadActivity
import com.e5837972.kgt.db.DownloadDatabase
import com.e5837972.kgt.downmusic.DownloadService
import com.e5837972.kgt.model.downsongItem
import java.io.File
import java.net.URL
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DownloadingFragmentTest {

    @Test
    fun aPausedDownloadResumesFromItsTempLengthAndCanBeDeleted() {
        val server = TestServer.fresh()
        val app = RuntimeEnvironment.getApplication()
        // The full song, used to write a partial copy and later to compare the finished file.
        val bytes = URL(server.baseUrl() + "/media/song/103.mp3").readBytes()
        // Paused after 1000 bytes reached the .temp file; the record holds a later count.
        val item = downsongItem()
        item.downloadId = "103"
        item.url = server.baseUrl() + "/media/song/103.mp3"
        item.fileName = "经典老歌重混合集"
        item.saveDirPath = app.getExternalFilesDir(Environment.DIRECTORY_MUSIC)!!.absolutePath + File.separator
        item.downnloadStatus = 6
        // 5000 in the record against 1000 bytes on disk; the test name holds that resuming starts
        // from the file's 1000 bytes, not from 5000.
        item.completedSize = 5000
        item.totalSize = bytes.size.toLong()
        val dao = DownloadDatabase.getInstance(app).downloadDao()
        dao.insertdownloadlist(item)
        // copyOf(1000) keeps the first 1000 bytes of the song.
        File(item.saveDirPath + item.fileName + ".temp").writeBytes(bytes.copyOf(1000))

        val activity = Robolectric.buildActivity(DownloadActivity::class.java).setup().get()
        val frag = activity.supportFragmentManager.fragments.filterIsInstance<DownloadingFragment>().first()
        val status = { frag.mBinding.recyclerview.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.down_count)?.text?.toString() }
        // The row exists only once the list has loaded from the database.
        TestServer.waitUntil { status() != null }
        assertEquals("已暂停", status())

        frag.mBinding.recyclerview.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        (dialog.findViewById<RadioButton>(0))!!.performClick() // 启动任务
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs the main looper so work posted by the click has run before the started services are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val intent = generateSequence { shadowOf(app).nextStartedService }.first { it.action == DownloadService.RESUME_DOWNLOADTASK }
        // Kept so the later cancel reaches the same service instance.
        val service = Robolectric.buildService(DownloadService::class.java, intent).create().startCommand(0, 1).get()

        TestServer.waitUntil { status() == "下载完成" }
        // The .mp3 must hold every byte of the server's file.
        assertArrayEquals(bytes, File(item.saveDirPath + item.fileName + ".mp3").readBytes())

        frag.mBinding.recyclerview.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val delete = ShadowDialog.getLatestDialog() as AlertDialog
        (delete.findViewById<RadioButton>(4))!!.performClick() // 删除任务
        delete.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The cancel is delivered to that service with startId 2.
        service.onStartCommand(generateSequence { shadowOf(app).nextStartedService }.first { it.action == DownloadService.CANCLE_DOWNLOADTASK }, 0, 2)
        TestServer.waitUntil { status() == null }
        // The record is removed from the database along with the row.
        assertNull(dao.getdownloadlistById("103"))
    }
}
