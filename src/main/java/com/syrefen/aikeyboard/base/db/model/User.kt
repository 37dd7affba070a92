/*
 * Holds a user's profile fields and flattens them into an Android Parcel so a User can pass
 * between components. A Parcel carries no field names, so writeToParcel and the Parcel constructor
 * must handle the same fields in the same order.
 */
package com.syrefen.aikeyboard.base.db.model

import android.os.Parcel
import android.os.Parcelable

class User() : Parcelable {
    var id: Long? = null
    var phone: String = ""
    var code: String = ""
    var birthday: String? = null
    var constellation: String? = null
    var gender: Int = 0
    var scenarioId: Int = 0
    var vipFlag: Int = 0
    var onlineFlag: Int = 0
    var nickName: String? = null
    var avatar: String? = null
    var userRole: String? = null
    var freeCount: Int = 0
    var expirationTime: Long? = null
    var createTime: String? = null
    var scenarioName: String? = null

    /**
     * writeToParcel skips this field, so after a parcel round trip emotionIds is null.
     */
    @Transient
    var emotionIds: List<Int>? = null
    constructor(parcel: Parcel) : this() {
        // readValue gives back null when null was written, and as? Long turns any non-Long value
        // into null.
        id = parcel.readValue(Long::class.java.classLoader) as? Long
        // phone and code are never null when written, so !! holds for parcels from writeToParcel.
        phone = parcel.readString()!!
        code = parcel.readString()!!
        birthday = parcel.readString()
        constellation = parcel.readString()
        gender = parcel.readInt()
        scenarioId = parcel.readInt()
        vipFlag = parcel.readInt()
        onlineFlag = parcel.readInt()
        nickName = parcel.readString()
        avatar = parcel.readString()
        userRole = parcel.readString()
        freeCount = parcel.readInt()
        expirationTime = parcel.readValue(Long::class.java.classLoader) as? Long
        createTime = parcel.readString()
        scenarioName = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(phone)
        parcel.writeString(code)
        parcel.writeString(birthday)
        parcel.writeString(constellation)
        parcel.writeInt(gender)
        parcel.writeInt(scenarioId)
        parcel.writeInt(vipFlag)
        parcel.writeInt(onlineFlag)
        parcel.writeString(nickName)
        parcel.writeString(avatar)
        parcel.writeString(userRole)
        parcel.writeInt(freeCount)
        // Written as a value so a missing expiration time keeps the fields after it aligned
        parcel.writeValue(expirationTime)
        parcel.writeString(createTime)
        parcel.writeString(scenarioName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives User the static CREATOR field that Android looks up when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(parcel)
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

}
