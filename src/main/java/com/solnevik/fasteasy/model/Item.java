/*
 * Describes one media entry by id, MIME type, content Uri, size and duration, with an optional
 * path, remote video URL, dimensions and bitmap. Entries read from a MediaStore cursor go through
 * valueOf, which derives the Uri from the MIME type, while other entries are built directly with a
 * Uri or path the caller supplies. Instances pass between components as Parcelables. Equality
 * rests on id, MIME type, Uri, size and duration alone.
 */
package com.solnevik.fasteasy.model;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import androidx.annotation.Nullable;

/**
 * Represents a media item.
 */
public class Item implements Parcelable {

    /**
     * An id of -1 marks the capture entry that isCapture reports.
     */
    public static final long ITEM_ID_CAPTURE = -1;
    public static final String ITEM_DISPLAY_NAME_CAPTURE = "Capture";

    public final long id;
    public String msgId;
    public final String mimeType;
    public Uri uri;
    public String path;
    public String videoRemoteUrl;
    public final long size;
    public final long duration;
    public int width;
    public int height;
    public Bitmap bitmap;

    /**
     * Neither flag is written to the parcel, so an unparceled item always has showController false
     * and isExist true.
     */
    private boolean showController = false;
    private boolean isExist = true;

    @SuppressLint("Range")
    public static Item valueOf(Cursor cursor) {

        // Width and height columns are optional. When the cursor lacks one, getColumnIndex returns
        // -1 and the value falls back to 0.
        int width = cursor.getColumnIndex(MediaStore.MediaColumns.WIDTH) != -1 ?
                cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns.WIDTH)) : 0;
        int height = cursor.getColumnIndex(MediaStore.MediaColumns.HEIGHT) != -1 ?
                cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns.HEIGHT)) : 0;

        return new Item(
                cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns._ID)),
                cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE)),
                cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)),
                cursor.getLong(cursor.getColumnIndex("duration")),
                width,
                height);
    }

    private Item(long id, String mimeType, long size, long duration, int width, int height) {
        this.id = id;
        // mimeType is assigned before the branch below because isImage and isVideo read it. Moving
        // this line below the branch would make both checks see a null type.
        this.mimeType = mimeType;
        Uri contentUri;
        if (isImage()) {
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if (isVideo()) {
            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else {
            contentUri = MediaStore.Files.getContentUri("external");
        }

        this.uri = ContentUris.withAppendedId(contentUri, id);
        this.size = size;
        this.duration = duration;
        this.width = width;
        this.height = height;
    }

    /**
     * The public constructors leave width and height at 0 until setWidth and setHeight are called.
     * They also leave unset whichever of path, Uri, remote URL and bitmap they do not take.
     */
    public Item(long id, Uri uri, String videoRemoteUrl, String mimeType, long size, long duration) {
        this.id = id;
        this.mimeType = mimeType;
        this.uri = uri;
        this.videoRemoteUrl = videoRemoteUrl;
        this.size = size;
        this.duration = duration;
    }

    public Item(long id, String path, String mimeType, long size, long duration) {
        this.id = id;
        this.mimeType = mimeType;
        this.path = path;
        this.size = size;
        this.duration = duration;
    }

    public Item(long id, Uri uri, String mimeType, long size, long duration) {
        this.id = id;
        this.mimeType = mimeType;
        this.uri = uri;
        this.size = size;
        this.duration = duration;
    }

    public Item(long id, Uri uri, String mimeType, long size, long duration, Bitmap bitmap) {
        this.id = id;
        this.mimeType = mimeType;
        this.uri = uri;
        this.size = size;
        this.duration = duration;
        this.bitmap = bitmap;
    }

    private Item(Parcel source) {
        // Fields are read in exactly the order writeToParcel writes them, so changing either side
        // alone shifts every later value. msgId, videoRemoteUrl and bitmap are not carried and
        // come back null.
        id = source.readLong();
        mimeType = source.readString();
        uri = source.readParcelable(Uri.class.getClassLoader());
        size = source.readLong();
        duration = source.readLong();
        width = source.readInt();
        height = source.readInt();
        path = source.readString();
    }

    public boolean isCapture() {
        return id == ITEM_ID_CAPTURE;
    }

    public boolean isImage() {
        return MimeType.isImage(mimeType);
    }

    public boolean isGif() {
        return MimeType.isGif(mimeType);
    }

    public boolean isVideo() {
        return MimeType.isVideo(mimeType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(mimeType);
        // A null Uri is written as a null marker and read back as null by readParcelable.
        dest.writeParcelable(uri, 0);
        dest.writeLong(size);
        dest.writeLong(duration);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(path);
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {

        @Nullable
        @Override
        public Item createFromParcel(Parcel source) {
            return new Item(source);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setShowController(boolean showController) {
        this.showController = showController;
    }

    public boolean isExist() {
        return isExist;
    }

    public void setExist(boolean exist) {
        isExist = exist;
    }

    public Uri getContentUri() {
        return uri;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getVideoRemoteUrl() {
        return videoRemoteUrl;
    }

    public String getPath() {
        return path;
    }

    public boolean isShowController() {
        return showController;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Item)) {
            return false;
        }
        Item other = (Item) obj;
        // Two items with the same id but a different Uri, size or duration are unequal. Path,
        // dimensions, msgId and bitmap play no part.
        return id == other.id
                && ((mimeType != null && mimeType.equals(other.mimeType))
                || (mimeType == null && other.mimeType == null))
                && ((uri != null && uri.equals(other.uri))
                || (uri == null && other.uri == null))
                && size == other.size
                && duration == other.duration;
    }

    @Override
    public int hashCode() {
        // Mixes the same five fields that equals compares, so equal items hash alike. A null
        // mimeType is skipped entirely and a null Uri counts as 0.
        int result = 31 + Long.valueOf(id).hashCode();
        if (mimeType != null) {
            result = 31 * result + mimeType.hashCode();
        }
        result = 31 * result + (uri != null ? uri.hashCode() : 0);
        result = 31 * result + Long.valueOf(size).hashCode();
        result = 31 * result + Long.valueOf(duration).hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The text leaves out width, height, bitmap and isExist.
        return "Item{" +
                "id=" + id +
                ", msgId='" + msgId + '\'' +
                ", mimeType='" + mimeType + '\'' +
                ", uri=" + uri +
                ", path='" + path + '\'' +
                ", videoRemoteUrl='" + videoRemoteUrl + '\'' +
                ", size=" + size +
                ", duration=" + duration +
                ", showController=" + showController +
                '}';
    }
}
