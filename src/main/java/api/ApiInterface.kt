/*
 * Retrofit turns each suspend function into an HTTP call against its base URL. Each returns the
 * raw Response, so callers can check the status code before reading the body.
 */
package api

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.ApiResponseSingle
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.GetResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The caller-ID lookup server (Retrofit): search a number, report it as spam, suggest its name. */
interface ApiInterface {
    @GET("search")
    suspend fun searchNumber(@Query("phone") phone: String): Response<GetResponse>

    /**
     * Form-encoded POST: the three fields travel in the request body as name=value pairs.
     */
    @FormUrlEncoded
    @POST("report")
    suspend fun reportNumber(
        @Field("number") number: String,
        @Field("comment") comment: String,
        @Field("type") type: String
    ): Response<ApiResponseSingle>

    @FormUrlEncoded
    @POST("suggest")
    suspend fun suggestName(
        @Field("phone") phone: String,
        @Field("name") name: String,
        @Field("type") type: String
    ): Response<ApiResponseSingle>
}
