/*
 * Wraps Android's MediaStore through the ContentResolver of the context given to the constructor.
 * It inserts images, audio and video into the shared Pictures, Music and Movies collections, lists
 * local audio as localsong entries, deletes and checks content Uris, and copies a Uri into
 * app-private storage. Each insert2* method builds a ContentValues row, using an absolute DATA
 * path below Android Q and a RELATIVE_PATH from Q on, inserts it, then passes the returned Uri to
 * write2File to stream the bytes. isContentUriExists is the shared readability check used before
 * deleting, before copying and while filtering the audio list. Context is read on every call, and
 * most methods return null, false, an empty result or nothing when it is null.
 */
package com.e5837972.kgt.util

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import android.util.Log
import android.webkit.MimeTypeMap

import com.e5837972.kgt.commonlib.utils.LogUtil
import com.e5837972.kgt.net.entity.localsong

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class MediastoreUtil(private val context: Context?) {
    private var TAG = "MediastoreUtil"
    /**
     * Gates only the Log calls in queryformaudio; the other methods log regardless of it.
     */
    private var isDebug = true

    /**
     * Looks up the extension of the url and maps it through the platform MIME table, e.g.
     * "dir/song.mp3" gives extension "mp3" and then "audio/mpeg"; an extension the table does not
     * know yields null.
     */
    fun getMimeType(url: String?): String? {
        val extension: String? = MimeTypeMap.getFileExtensionFromUrl(url)
        return extension?.let {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(it)
        }
    }

    private fun insertImageFileIntoMediaStore(
        imageName: String?,
        imageType: String?,
        relativePath: String?
    ): Uri? {
        // Returns null below Android Q or when relativePath is empty, because RELATIVE_PATH exists
        // only from Q on; otherwise it returns the Uri of the newly inserted row, or whatever
        // insert gives back.
        return if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            null
        } else {
            if (TextUtils.isEmpty(relativePath)) {
                null
            } else {
                val contentValues = ContentValues()
                val contentResolver = XimalayaKotlin.context.contentResolver
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, imageName)
                contentValues.put(MediaStore.Images.ImageColumns.DESCRIPTION, imageName)
                // imageType is the bare subtype, so "png" becomes "image/png".
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE,  "image/${imageType}")
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)

                val targetExternalMediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                contentResolver.insert(targetExternalMediaUri, contentValues)
            }
        }
    }

    fun insert2Album(inputStream: InputStream?,fileName:String) {
        // 判断插入的文件是否为空
        if (inputStream == null) {
            return
        }
        val values = ContentValues().apply {
            put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName)
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
                // Below Q the row needs a full file path, e.g. <external
                // storage>/Pictures/<fileName>; from Q on MediaStore places the file itself under
                // the relative Pictures folder.
                put(MediaStore.Images.ImageColumns.DATA, Environment.getExternalStorageDirectory().absolutePath + File.separator + Environment.DIRECTORY_PICTURES + File.separator + fileName)
            } else {
                put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }
        // Insert only creates the row; the bytes are written afterwards through the returned Uri,
        // and a null Uri makes write2File return without reading the stream.
        val insertUri: Uri? = context?.contentResolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        write2File(insertUri, inputStream)
    }

    // 向MediaStore写入数据 audio
    fun insert2audio(inputStream: InputStream?,fileName:String,mimetype:String) {
        try {
            // 判断插入的文件是否为空
            if (inputStream == null) {
                Log.d(TAG,"insert2audio: InputStream is null ")
                return
            }
            val values = ContentValues().apply {
                put(MediaStore.Audio.AudioColumns.DISPLAY_NAME, fileName)
                put(MediaStore.Audio.AudioColumns.TITLE, fileName)
                put(MediaStore.Audio.AudioColumns.MIME_TYPE, mimetype)
                // Same split as the album insert: absolute path under Music before Q, relative
                // "Music" from Q on.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
                    put(MediaStore.Audio.AudioColumns.DATA, Environment.getExternalStorageDirectory().absolutePath + File.separator + Environment.DIRECTORY_MUSIC + File.separator + fileName)
                } else {
                    put(MediaStore.Audio.AudioColumns.RELATIVE_PATH, Environment.DIRECTORY_MUSIC)
                }
            }

            val insertUri: Uri? = context?.contentResolver?.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
            write2File(insertUri, inputStream)
            // Asks the scanner to index the new item, passing the content Uri string as the path;
            // the callback only logs.
            MediaScannerConnection.scanFile(context,
                arrayOf("$insertUri"),
                null) { path, uri ->
                Log.e(TAG, "write2File: $uri , $path")

            }
        }catch (e:Exception){
            // Any failure during insert, copy or scan is logged here and not rethrown, so callers
            // get no signal of failure.
            Log.d(TAG,"insert2audio: "+e.localizedMessage)
        }
    }

    // 向MediaStore写入数据 video
    fun insert2video(inputStream: InputStream?,fileName:String) {
        // 判断插入的文件是否为空
        if (inputStream == null) {
            return
        }
        val values = ContentValues().apply {
            put(MediaStore.Video.VideoColumns.DISPLAY_NAME, fileName)
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
                put(MediaStore.Video.VideoColumns.DATA, Environment.getExternalStorageDirectory().absolutePath + File.separator + Environment.DIRECTORY_MOVIES + File.separator + fileName)
            } else {
                put(MediaStore.Video.VideoColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
            }
        }

        val insertUri: Uri? = context?.contentResolver?.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
        write2File(insertUri, inputStream)
    }

    /**
     * Copies the whole input stream to the Uri's output stream in 1 KB chunks, flushing after each
     * chunk. Both streams are closed on success and again in finally, so they are released even if
     * a read or write throws. If no output stream can be opened, the loop still drains the input
     * while the safe calls skip every write.
     */
    fun write2File(uri: Uri?, inputStream: InputStream?) {
        // 设置插入的目标两者为空，则直接退出
        if (uri == null || inputStream == null) {
            return
        }
        var outputStream: OutputStream? = null
        var length: Int
        try {
            outputStream = context?.contentResolver?.openOutputStream(uri)
            val buff = ByteArray(1024)
            do {
                length = inputStream.read(buff)
                if (length != -1) {
                    outputStream?.write(buff, 0, length)
                    outputStream?.flush()
                }
            } while (length != -1)
            inputStream.close()
            outputStream?.close()
        }catch (e:Exception){
            Log.d(TAG,"write2File: "+e.localizedMessage)
        } finally {
            try { inputStream.close() } catch (e: IOException) {}
            try { outputStream?.close() } catch (e: IOException) {}
        }
    }

    /**
     * Returns true only when the Uri is readable first and the resolver reports at least one
     * deleted row. The return inside finally means an exception during delete still yields the
     * current flag, false, rather than propagating.
     */
    fun deletefile(uri: Uri?): Boolean {
        if (isContentUriExists(uri) == false) return false
        var isDelet: Int? = null
        var isDeleteSucess = false
        try {
            uri?.let { uri ->
                context?.let {
                    it.contentResolver?.let { resolver ->
                        isDelet = resolver.delete(uri, null, null)
                    }
                }
            }
            isDelet?.let { isDels ->
                if (isDels > 0) isDeleteSucess = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            return isDeleteSucess
        }
    }

    /**
     * Lists MP3 and AAC/M4A audio larger than 100 bytes and longer than 6000 ms, newest first by
     * DATE_ADDED. Rows whose file cannot be confirmed are skipped, and at most 301 songs are
     * collected because the counter runs from 0 through 300. On any exception the songs gathered
     * so far are still returned through finally.
     */
    fun queryformaudio(): MutableList<localsong> {
        var datalist = mutableListOf<localsong>()
        try {
            val audioQurey = context?.contentResolver?.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null,
                "  (mime_type = 'audio/mpeg' or mime_type = 'audio/mp4a-latm') and  _size > 100 and duration > 6000",
                null,
                MediaStore.Audio.AudioColumns.DATE_ADDED + " DESC"
            )
            audioQurey?.use { cursor ->
                var startindx = 0
                // startindx is advanced only for rows that were actually added, so skipped missing
                // files do not use up the limit.
                while (cursor.moveToNext() && startindx <=300) {
                    val audioid = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns._ID))
                    val albumid = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ALBUM_ID))
                    var audioTitle = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.TITLE))
                    var audioTitlefromdispname =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DISPLAY_NAME))
                    val artist =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ARTIST))
                    val duration: Long
                    val bitrate: String
                    // Duration and bitrate are read only from Android R on; earlier versions get 0
                    // and "-", and a null bitrate also becomes "-".
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        duration =
                            cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DURATION))
                        bitrate =
                            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.BITRATE)) ?: "-"
                    }
                    else {
                        duration = 0
                        bitrate = "-"
                    }
                    val size =
                        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.SIZE))
                    val mimetype =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.MIME_TYPE))
                    val addtime =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATE_ADDED))
                    // apath is a content Uri from Q on and a filesystem path string before Q; the
                    // when below picks the existence check that fits each type.
                    val apath : Any?
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        apath = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, audioid)
                    } else {
                       apath =  cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA))
                    }


                    val albuomart = getAlbumArt(albumid)
                    // Built only for the debug log; albumpath on the song is set to "".
                    val albumuri =
                        ContentUris.withAppendedId(
                            Uri.parse("content://media/external/audio/albumart"),
                            albumid
                        )
                    var fileisexist:Boolean = false
                    when(apath){
                        is Uri ->{ fileisexist = isContentUriExists(apath)}
                        is String ->{ fileisexist = File(apath).exists() }

                    }
                    if (isDebug) {
                        Log.d(TAG, "fileisexist " + fileisexist) }
                    if (isDebug) {
                        Log.d(TAG, "title " + audioTitle) }
                    if (isDebug) {
                        Log.d(
                            TAG,
                            "DISPLAY_NAME " + audioTitlefromdispname
                        ) }
                    if (isDebug) {
                        Log.d(TAG, "albumimg " + albumuri) }

                    if (fileisexist == false) continue
                    val localsong = localsong()

                    val keyword = "-"
                    // Splits the display name on "-" and keeps only the second piece, e.g. "Artist
                    // - Song.mp3" becomes " Song.mp3" with its leading space and extension. A name
                    // like "Song-" leaves an empty second piece, so the name is kept unchanged.
                    if (audioTitlefromdispname.contains(keyword) == true){
                        val clSplit = audioTitlefromdispname.split(keyword)
                        if (clSplit[1] != "") {
                            audioTitlefromdispname = clSplit[1]
                        }
                    }
                    localsong?.let { local ->
                        local.singer = artist
                        local.duration = duration
                        // Falls back to the TITLE column only when the trimmed display name is
                        // empty.
                        local.songname = if(TextUtils.isEmpty(audioTitlefromdispname)) audioTitle else audioTitlefromdispname
                        local.size = size
                        local.songpath = apath
                        local.albumpath = ""
                        // Maps the MediaStore id into a negated, offset range, e.g. id 42 gives
                        // 499958 and id 600000 gives -100000.
                        local.songid = audioid*-1 +500000
                        local.addtime = addtime
                        local.mimetype = mimetype
                        local.bitrate = bitrate
                        datalist.add(local)
                    }

                    startindx = startindx + 1

                }
                cursor.close()
            }
        } catch (e: Exception) {
            if (isDebug) {
                Log.e(TAG, "queryformaudio ERROR:  " + e)
            }
        } finally {

            return datalist
        }
    }

    /**
     * Copies the content behind uri into filesDir or filesDir/newDirName and returns the new
     * file's path, or "" when the Uri is unreadable, the target would fall outside the base
     * directory, or the copy throws. The file name comes from the provider's DISPLAY_NAME with any
     * directory part stripped.
     */
    fun copyFileToInternalStorage(uri: Uri, newDirName: String): String {
        if(isContentUriExists(uri)==false) return ""
        val returnCursor = context?.contentResolver?.query(
            uri, arrayOf(
                OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE
            ), null, null, null
        )

        val nameIndex = returnCursor!!.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        val sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE)
        returnCursor.moveToFirst()

        var name: String? = returnCursor.getString(nameIndex)?.let { File(it).name }
        val size = returnCursor.getLong(sizeIndex).toString()
        returnCursor.close()
        val output:File

        // An existing "songplaytemp" or "uploadsong_temp" directory is emptied first, so each
        // holds at most the file copied last; "uploadsong_temp" also gets ".mp3" appended to the
        // name.
        if (newDirName != "") {
            val dir = File("${context?.filesDir}/$newDirName")
            if (!dir.exists()) {
                dir.mkdir()
            } else if(newDirName.equals("songplaytemp")){
                if (dir.listFiles().isNotEmpty()) {
                    for(file in dir.listFiles()) file.delete()
                }
            } else if(newDirName == "uploadsong_temp"){
                if (dir.listFiles().isNotEmpty()) {
                    for(file in dir.listFiles()) file.delete()
                }
                name += ".mp3"
            }

            output = File("${context?.filesDir}/$newDirName/$name")
        } else output = File("${context?.filesDir}/$name")

        val baseDir = if (newDirName != "") File("${context?.filesDir}/$newDirName") else File("${context?.filesDir}")
        // Canonical paths resolve "." and ".." segments, so a name such as ".." turns
        // filesDir/dir/.. into filesDir, which does not start with filesDir/dir/ and is rejected.
        if (!output.canonicalPath.startsWith(baseDir.canonicalPath + File.separator)) return ""

        try {
            val inputStream = context?.contentResolver?.openInputStream(uri)
            inputStream.use {
                val outputStream = FileOutputStream(output)
                outputStream.use {
                    var read = 0
                    val bufferSize = 1024
                    val buffers = ByteArray(bufferSize)
                    while (inputStream!!.read(buffers).also { read = it } != -1) {
                        outputStream.write(buffers, 0, read)
                    }

                    inputStream.close()
                    outputStream.close()
                }
            }

        }catch(e:Exception) {
            LogUtil.e("${e.message}")
            // Removes the partial file so a failed copy leaves nothing behind under the returned
            // name.
            output.delete()
            return ""
        }
        // The path is returned only when the copy succeeds. A copy error is logged and gives "".
        return output.getPath()
    }

    fun getAlbumArt(album_id: Long): String? {
        var mUriAlbums =
            android.net.Uri.parse("content://media/external/audio/albums")
        var projection = arrayOf("album_art")
        var album_art: String? = ""
        val cursor: Cursor?
    cursor =
            context?.contentResolver?.query(
                Uri.parse(mUriAlbums.toString() + "/" + album_id.toString()),
                projection,
                null,
                null,
                null
            )
        if (cursor != null) {
            if (cursor!!.getCount() > 0 && cursor!!.getColumnCount() > 0) {
                cursor!!.moveToNext();
                album_art = cursor!!.getString(0);
            }
            cursor!!.close();
        }
        return album_art
    }

    /**
     * Walks every image in external storage, builds each one's content Uri from its _ID and
     * decodes it, only to log the dimensions.
     */
    fun queryImageFromAlbum() {
        val imageQuery = context?.contentResolver?.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            null,
            null,
            null,
            null
        )
        imageQuery?.use { cursor ->
            while (cursor.moveToNext()) {
                val imageId =
                    cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId).let { decodeUriForBitmap(it) }
            }
        }
    }

    /**
     * Decodes the full image into memory and logs width and height; any failure, including an
     * unreadable Uri, is logged under the "test" tag.
     */
    fun decodeUriForBitmap(uri: Uri?) {
        uri ?: return
        try {
            val inputStream = context?.contentResolver?.openInputStream(uri)
            val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
            Log.d("test", "bitmap width-width:" + bitmap.width + "-" + bitmap.height)
        } catch (e: Exception) {
            Log.d("test", e.getLocalizedMessage())
        }
    }

    /**
     * Treats a Uri as existing when a read-only asset file descriptor can be opened for it. A
     * FileNotFoundException from the provider means false, as does a missing context. The
     * descriptor is closed in finally so the check does not leak it.
     */
    fun isContentUriExists(uri: Uri?): Boolean {
        val resolver = context?.contentResolver ?: return false

        var fd: AssetFileDescriptor? = null
        try {
            fd = resolver.openAssetFileDescriptor(uri!!, "r")
            return fd != null
        } catch (err: FileNotFoundException) {
            return false
        } finally {
            try {
                fd?.close()
            } catch (e: IOException) {
                // ignore
            }
        }
    }
}
