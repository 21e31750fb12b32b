/*
 * Pairs a Status with optional data and message. The factories fix the status: success carries
 * data and no message, error takes an optional message and data, and loading takes optional data.
 * Because T is covariant, a Resource of a subtype can be used where a supertype is expected.
 */
package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos

data class Resource<out T>(
    val status: Status,
    val data: T?,
    val message: String?
) {
    companion object {
        fun <T> success(data: T): Resource<T> {
            return Resource(
                status = Status.SUCCESS,
                data = data,
                message = null
            )
        }

        fun <T> error(msg: String? = null, data: T? = null): Resource<T> {
            return Resource(
                status = Status.ERROR,
                data = data,
                message = msg
            )
        }

        fun <T> loading(data: T? = null): Resource<T> {
            return Resource(
                status = Status.LOADING,
                data = data,
                message = null
            )
        }
    }
}
