/*
 * Keeps the app's media on disk: folders made on first use under the cache and files directories,
 * names for downloaded files taken from urls, copies of content uris, unpacked zip archives and
 * exports to the public Downloads collection. Each folder is a lazy property, and the playlist and
 * video folders sit inside the wallpaper folder, so reading them makes that folder first.
 * BUFFER_SIZE is worked out once, when the object is first used, and sets the buffer for the
 * copies. Export takes one of two paths, split by API level, and on Q and later the new entry is
 * pending until its content has been written.
 */
package app.storage

import android.app.ActivityManager
import android.content.ContentValues
import android.content.Context
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.core.net.toUri
import com.dravinor.video.wallpapers.App
import com.dravinor.video.wallpapers.utils.baseName
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

object MediaStorage {
    /**
     * Lazy, so App.getInstance() is only called the first time a folder path is needed.
     */
    private val cacheDir by lazy {
        App.getInstance().cacheDir
    }

    /**
     * Made with a single mkdir, which works because the cache directory already exists; after
     * clearRootDir removes it, this cached File still points at the deleted path.
     */
    @get:JvmName("rootDirFile") private val rootDir by lazy {
        File(cacheDir, "wall_paper_app_cache_dir").apply {
            if (!exists()) mkdir()
        }
    }
    @get:JvmName("wallpaperDirFile") private val wallpaperDir by lazy {
        App.getInstance().filesDir.run {
            File(this, "Wallpaper").apply {
                if (!exists()) mkdir()
            }
        }
    }
    private val playlistDir by lazy {
        File(getWallpaperDir(), "Playlist").apply {
            if (!exists()) mkdir()
        }
    }
    val videoDir by lazy {
        File(getWallpaperDir(), "Video").apply {
            if (!exists()) mkdir()
        }
    }
    val videoCacheDir by lazy { getRootFile("exoplayer_video_cached") }

    // Devices with more than 2 GB of RAM get a larger copy buffer
    @JvmField val BUFFER_SIZE = run {
        // Runs when the object is first touched, so App must already have an instance before any
        // member of this object is read.
        val app = App.getInstance()
        val activityManager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        // For example, 3,221,225,472 bytes is 3.0 GB and gives 8192; exactly 2.0 GB is not above 2
        // and gives 4096.
        val totalMemGb = memoryInfo.totalMem / (1024.0 * 1024.0 * 1024.0)
        if (totalMemGb > 2) {
            8 * 1024
        } else {
            4 * 1024
        }
    }

    /**
     * The folder is made again here because clearRootDir may have deleted it while the lazy value
     * stayed cached; only the folder is created, not the returned file.
     */
    fun getRootFile(fileName: String): File {
        if (!getRootDir().exists()) {
            getRootDir().mkdir()
        }
        return File(getRootDir(), fileName)
    }

    /**
     * Copies the uri into the video folder under a name with the current milliseconds in front,
     * for example 1000_clip.mp4 for display name clip.mp4; any exception gives null.
     */
    fun downloadToCache(uriString: String): File? {
        return try {
            // A plain file path (the detail page's cached video) is read as a file uri.
            val uri = uriString.toUri().let { if (it.scheme == null) Uri.fromFile(File(uriString)) else it }
            // With no display name, the name is the time plus the extension MimeTypeMap reads from
            // the uri text.
            val fileName = getDisplayName(uri) ?: kotlin.run {
                System.currentTimeMillis()
                    .toString() + "." + MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            }
            // File(fileName).name keeps only the last part, so a display name holding folder parts
            // cannot place the copy outside the video folder.
            val file =
                File(videoDir, System.currentTimeMillis().toString() + "_" + File(fileName).name)
            if (file.exists()) {
                file.delete()
            }
            val fos = FileOutputStream(file)
            // When openInputStream returns null, the stream is closed unused, and an empty
            // file is returned.
            App.getInstance().contentResolver.openInputStream(uri)?.use { inputStream ->
                fos.use { outputStream ->
                    inputStream.copyTo(outputStream, BUFFER_SIZE)
                }
            }
                ?: fos.close()
            return file
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Deletes the cache root with everything under it; getRootFile makes the folder again on its
     * next call.
     */
    fun clearRootDir() {
        getRootDir().deleteRecursively()
    }

    /** The name a download from [url] is cached under. */
    fun getFileName(url: String) = getCachedFileName(url)

    /** A file named [fileName] in the cache folder. */
    fun createCacheFile(fileName: String) = File(cacheDir, fileName)

    /** A local (content uri) wallpaper copied into the video folder, or null when it cannot be read. */
    fun getLocalFile(url: String) = downloadToCache(url)

    /**
     * Keeps everything after the last slash and adds the prefix, for example a/b/clip.mp4 gives
     * ahaa_clip.mp4; a url with no slash is used whole.
     */
    fun getCachedFileName(url: String): String {
        return url.substring(url.lastIndexOf("/") + 1).run {
            "ahaa_$this"
        }
    }

    /**
     * Same name as getCachedFileName, placed in the wallpaper folder.
     */
    fun getWallpaperFile(url: String): File {
        return url.substring(url.lastIndexOf("/") + 1).run {
            "ahaa_$this"
        }.let {
            File(getWallpaperDir(), it)
        }
    }

    /**
     * Same name as getCachedFileName, placed in the playlist folder.
     */
    fun getPlaylistFile(url: String): File {
        return File(playlistDir, getCachedFileName(url))
    }

    // Last path segment of the url, without the query part
    fun getFileNameFromUrl(url: String): String {
        // The query is cut off before looking for the slash, so a slash inside the query is
        // ignored: for dir/clip.mp4?x=a/b the start is 4, the next ? is at 12, and the result is
        // clip.mp4.
        val index = url.substringBefore("?").lastIndexOf("/") + 1
        return url.substring(
            index,
            if (url.contains("?")) url.indexOf("?", index) else url.length
        )
    }

    /**
     * Unpacks the archive into a folder of that name in the wallpaper folder and returns that File
     * even when extraction failed and the folder was removed, so callers can tell the two cases
     * apart only by checking whether it exists.
     */
    fun unzipTo(inputStream: InputStream, folderName: String): File {
        val folderFile = File(getWallpaperDir(), folderName)

        // An existing folder is returned untouched, so an archive is only unpacked the first time
        // a folder name is used; a run that failed part way leaves no folder behind.
        if (folderFile.exists()) {
            return folderFile
        }

        folderFile.mkdir()

        try {
            ZipInputStream(inputStream).use { zipIn ->
                var entry: ZipEntry?
                val buffer = ByteArray(2048)
                // nextEntry moves to the next entry and is kept in entry; the loop ends when it is
                // null.
                while (zipIn.nextEntry.also { entry = it } != null) {
                    val fileName = entry!!.name
                    val extractedFile = File(folderFile, fileName)
                    // Entries that would land outside the target folder are skipped
                    if (!extractedFile.canonicalPath.startsWith(folderFile.canonicalPath + File.separator)) {
                        continue
                    }
                    // A folder entry only makes its folder; a file's folders are made first.
                    if (entry!!.isDirectory) {
                        extractedFile.mkdirs()
                        continue
                    }
                    extractedFile.parentFile?.mkdirs()
                    if (!extractedFile.exists()) {
                        extractedFile.createNewFile()
                    }
                    FileOutputStream(extractedFile).use { fos ->
                        try {
                            // read on the zip stream returns only the current entry's bytes and -1
                            // at that entry's end.
                            var len = zipIn.read(buffer)
                            while (len != -1) {
                                fos.write(buffer, 0, len)
                                len = zipIn.read(buffer)
                            }
                        } catch (e: Exception) {
                            // A read error fails the whole archive, and its folder is removed
                            throw e
                        }
                        fos.flush()
                        fos.close()
                    }
                    // Closes the current entry before the loop asks for the next one.
                    zipIn.closeEntry()
                }
            }
        } catch (e: Exception) {
            // Any failure removes the folder so the next call unpacks again rather than returning
            // a partial folder.
            folderFile.deleteRecursively()
        }
        return folderFile
    }

    fun saveToGallery(fileExport: File, url: String?): File {
        // The name comes from the last url segment, or from fileExport.baseName() when url is
        // null, with the same prefix as the cached names.
        val fileName = url?.let {
            "ahaa_${url.substring(url.lastIndexOf("/") + 1)}"
        } ?: run {
            "ahaa_${fileExport.baseName()}"
        }
        // Any name containing .mp4 is saved as video/mp4, and every other name as image/jpeg.
        val isVideo = fileName.contains(".mp4")
        val contentValues = ContentValues().apply {
            // MediaStore date columns are in seconds, so milliseconds are divided by 1000.
            val currentTimeSecond = System.currentTimeMillis() / 1000
            put(MediaStore.MediaColumns.DATE_ADDED, currentTimeSecond)
            put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000)
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, if (isVideo) "video/mp4" else "image/jpeg")
        }

        val contentResolver = App.getInstance().contentResolver

        // Before Q the file is copied straight into the public Downloads folder, overwriting any
        // file of the same name, and then registered by path in the video or images collection.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val saveLocation =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            val file = File(saveLocation, fileName)
            file.setReadable(true)
            file.setWritable(true)
            fileExport.copyTo(file, true, BUFFER_SIZE)
            contentValues.put(MediaStore.MediaColumns.DATA, file.path)
            contentResolver.insert(
                if (isVideo) MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                else MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues
            )
            return file
        } else {
            // On Q and later the entry is made in the Downloads collection, in its Downloads
            // folder.
            contentValues.put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_DOWNLOADS
            )
            // The entry stays pending until the content has been written
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1)
            val collection =
                MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            // A null uri means nothing is written and the pending flag is never cleared.
            val uriSaveMeme = contentResolver.insert(collection, contentValues)

            try {
                // The content is written in w mode, then the entry is opened again in rw mode
                // because ExifInterface must read and rewrite the file in place; any exception
                // from either step is caught, so the pending flag is still cleared below.
                uriSaveMeme?.let { uri ->
                    App.getInstance().contentResolver.openFileDescriptor(uri, "w")
                        ?.use {
                            ParcelFileDescriptor.AutoCloseOutputStream(it)
                                .use { outputStream ->
                                    val buf = ByteArray(BUFFER_SIZE)
                                    FileInputStream(fileExport).use { inputStream ->
                                        var len: Int
                                        while (inputStream.read(buf).also { len = it } != -1) {
                                            outputStream.write(buf, 0, len)
                                        }
                                    }
                                }
                        }
                    App.getInstance()
                        .contentResolver.openFileDescriptor(uri, "rw")
                        ?.use { parcelFileDescriptor ->
                            val exif = ExifInterface(parcelFileDescriptor.fileDescriptor)
                            // Locale.US keeps the digits in the colon-separated pattern that EXIF
                            // date fields use.
                            val currentDate =
                                SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US)
                                    .format(
                                        Date()
                                    )
                            exif.setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, currentDate)
                            exif.setAttribute(ExifInterface.TAG_DATETIME, currentDate)
                            exif.setAttribute(ExifInterface.TAG_DATETIME_DIGITIZED, currentDate)
                            exif.saveAttributes()
                        }
                }
            } catch (e: Exception) {
            }
            // Cleared so the update changes only the pending flag.
            contentValues.clear()
            contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
            uriSaveMeme?.let { contentResolver.update(it, contentValues, null, null) }
        }
        // On Q and later the source file is returned, not the exported entry.
        return fileExport
    }

    fun getRootDir(): File {
        return rootDir
    }

    fun getWallpaperDir(): File {
        return wallpaperDir
    }

    /**
     * Gives null for a null uri, a null cursor or any exception; an empty cursor or a missing name
     * column makes getString throw, which also ends in null.
     */
    fun getDisplayName(uri: Uri?): String? {
        if (uri == null) return null
        return try {
            val cursor = App.getInstance().contentResolver.query(
                uri,
                null,
                null,
                null,
                null,
            ) ?: return null
            cursor.use {
                val nameColumnIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                it.moveToFirst()
                it.getString(nameColumnIndex)
            }
        } catch (e: Exception) {
            null
        }
    }
}
