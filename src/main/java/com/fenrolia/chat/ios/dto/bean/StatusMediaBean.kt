/*
 * Passes a status image or video between screens as a Parcelable: writeToParcel writes the eight
 * fields in constructor order and CREATOR reads them back in that same order, so both lists must
 * change together.
 */
package com.fenrolia.chat.ios.dto.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A status image or video: a scanned recent status, or a saved copy (a row of AppDatabase).
 */
data class StatusMediaBean(
    val id: Long?,
    val name: String?,
    val path: String?,
    val uri: String?,
    /** MIME type. */
    val type: String?,
    val time: Long,
    /** A MediaStatusConstants value: downloaded or not. */
    var statue: Int?,
    val size: Long?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable numbers use writeValue, which stores a type marker so null survives the round
        // trip; the non-null time uses plain writeLong.
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(path)
        parcel.writeString(uri)
        parcel.writeString(type)
        parcel.writeLong(time)
        parcel.writeValue(statue)
        parcel.writeValue(size)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StatusMediaBean> {
            override fun createFromParcel(parcel: Parcel): StatusMediaBean {
                // readValue needs a loader; a null written by writeValue reads back as null, which
                // the nullable casts accept.
                val loader = StatusMediaBean::class.java.classLoader
                return StatusMediaBean(
                    parcel.readValue(loader) as Long?,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readValue(loader) as Int?,
                    parcel.readValue(loader) as Long?
                )
            }

            override fun newArray(size: Int): Array<StatusMediaBean?> = arrayOfNulls(size)
        }
    }
}
