package app.media

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore

import java.io.File

class VideoMediaRegistrar {
    companion object {
        val instance: VideoMediaRegistrar? = null
        var pendingPath: String = ""
        var currentPath: String = ""

        val videosFolder: File = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            "Dual Camera/Videos"
        )

        /**
         * Registers a video in MediaStore and broadcasts a media scan
         * intent.
         * @param context A valid context
         * @param videoPath The path of the video file to register
         */
        fun registerVideo(context: Context, videoPath: String) {
            // Add the video to the MediaStore
            val values = ContentValues(2)
            values.put(MediaStore.Files.FileColumns.MIME_TYPE, "video/mp4")
            values.put(MediaStore.Files.FileColumns.DATA, videoPath)
            context.contentResolver.insert(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values
            )

            // Ask the media scanner to scan the file
            context.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://$videoPath")
                )
            )
        }

        /**
         * Scans the given file with [MediaScannerConnection], then deletes the
         * MediaStore entry that the scan produced.
         * @param context A valid context
         * @param filePath The path of the file to scan
         */
        fun scanFileThenDelete(context: Context, filePath: String) {
            MediaScannerConnection.scanFile(
                context,
                arrayOf(filePath), null
            ) { _, uri ->
                if (uri != null) context.contentResolver.delete(uri, null, null)
            }
        }
    }
}
