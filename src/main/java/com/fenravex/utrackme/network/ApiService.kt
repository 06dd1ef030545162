/*
 * Declares the app's HTTP endpoints as a Retrofit interface, covering login and token refresh,
 * registration, billing, groups and members, zones, position upload, alerts, messages,
 * notifications, ads and route lookups. Retrofit generates the implementation and resolves each
 * relative path against the base URL of the instance that creates it. Most methods return a Call,
 * so nothing is sent until the caller runs execute or enqueue, and each Call can run only once.
 * The one suspend method runs inside a coroutine and returns the parsed body directly.
 */
package com.fenravex.utrackme.network

import com.google.gson.JsonElement
import com.fenravex.utrackme.models.AccessToken
import com.fenravex.utrackme.models.AffiliateAd
import com.fenravex.utrackme.models.Group
import com.fenravex.utrackme.models.GroupsResponse
import com.fenravex.utrackme.models.Message
import com.fenravex.utrackme.models.MessagesResponse
import com.fenravex.utrackme.models.Notification
import com.fenravex.utrackme.models.NotificationsResponse
import com.fenravex.utrackme.models.UserLocationInfo
import com.fenravex.utrackme.models.UserZoneInfo
import com.fenravex.utrackme.models.UsersResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {



    @FormUrlEncoded
    @POST("login")
    fun login(@Field("username") username: String,
              @Field("password") password: String): Call<AccessToken>

    @FormUrlEncoded
    @POST("sociallogin")
    fun socialLogin(@Field("name") name: String,
              @Field("email") email: String,
              @Field("lname") lname: String,
              @Field("picture") picUrl: String,
              @Field("provider_name") provider: String,
              @Field("provider_user_id") provider_user_id: String): Call<AccessToken>

    @FormUrlEncoded
    @POST("refresh")
    fun refresh(@Field("refresh_token") refreshToken: String): Call<AccessToken>

    /**
     * The form names below are sent exactly as written, so renaming a Kotlin parameter changes
     * nothing on the wire while editing an annotation string does; the Long dates pass through in
     * whatever unit the caller uses.
     */
    @FormUrlEncoded
    @POST("u/billing")
    fun saveBillingDetailsToServer(
        @Field("planid") plan_id: Int,
        @Field("productid") product_id: String,
        @Field("tokenid") token_id: String,
        @Field("startsat") starts_at: Long,
        @Field("endsat") ends_at: Long,
        @Field("trialstarts") trial_starts: Long,
        @Field("trialands") trial_ends: Long,
    ): Call<JsonElement>

    @Multipart
    @POST("register")
    fun register(
        @Part("name") name: RequestBody,
        @Part("lname") lname: RequestBody,
        @Part("birthdate") birthdate: Long,
        @Part("email") email: RequestBody,
        @Part("timezone") timezone: RequestBody,
        @Part("password") password: RequestBody,
        @Part file: MultipartBody.Part?,
        @Part("photo") photo: RequestBody,
    ) : Call<AccessToken>

    @GET("ad/prog")
    fun getAffiliateAd(
    ): Call<AffiliateAd>

    @GET("ad/progs")
    fun getAffiliateAds(
    ): Call<List<AffiliateAd>>

    @GET("msg/total")
    fun getUnreadMessagesTotal(): Call<Int>

    @GET("notif/total")
    fun getUnseenNotificationTotal(): Call<Int>

    /**
     * Sent as a form POST rather than a GET; the result is parsed as a list of UserLocationInfo.
     */
    @FormUrlEncoded
    @POST("v2/u/h")
    fun getUserLocationsHistory(
        @Field("userId") userId: Int,
        @Field("date") date: Long,
    ): Call<List<UserLocationInfo>>

    @GET("gp/{userId}")
    fun getUserGroups(@Path("userId") userId: Int): Call<List<GroupsResponse>>

    @GET("g/i/{gId}")
    fun getGroupInfo(@Path("gId") groupId: Int): Call<Group>

    @GET("g/u/{groupId}")
    fun getGroupUsersLite(@Path("groupId") groupId: Int): Call<List<UsersResponse>>

    @GET("p/{groupId}")
    fun getGroupUsers(@Path("groupId") groupId: Int): Call<List<UserLocationInfo>>

    @GET("u/g/us")
    fun getUsersOfUserGroups(): Call<List<UsersResponse>>

    @GET("ug/{userId}")
    fun getUserInGroups(@Path("userId") userId: Int): Call<List<GroupsResponse>>

    @GET("ug")
    fun getUserJoinedGroups(): Call<List<GroupsResponse>>

    /**
     * Both ids fill their path segments by name, e.g. userId 7 and groupId 3 request u/get/z/7/3.
     */
    @GET("u/get/z/{userId}/{groupId}")
    fun getUserZoneInfo(@Path("userId") userId: Int, @Path("groupId") groupId: Int): Call<UserZoneInfo>

    @FormUrlEncoded
    @POST("n/u")
    fun sendAlertNotificationToUser(
        @Field("user") userId: Int,
        @Field("body") body: String,
        @Field("lat") lat: Double,
        @Field("lng") lng: Double,
        @Field("alt") alt: Double,
        @Field("date") date: Long
    ): Call<JsonElement>

    @FormUrlEncoded
    @POST("n/a")
    fun sendLocationAlertToAdmin(
        @Field("user") userId: Int,
        @Field("group") groupId: Int,
        @Field("title") title: String,
        @Field("body") body: String
    ): Call<JsonElement>

    @FormUrlEncoded
    @POST("alert/n")
    fun sendSosAlertNotificationToAdmin(
        @Field("group") groupId: Int,
        @Field("body") body: String
    ): Call<JsonElement>

    @FormUrlEncoded
    @POST("m/s")
    fun sendUserMessage(
        @Field("user") userId: Int,
        @Field("title") title: String,
        @Field("body") body: String
    ): Call<JsonElement>

    @FormUrlEncoded
    @POST("leave/group")
    fun leaveGroup(
        @Field("group") groupId: Int,
    ): Call<JsonElement>

    @FormUrlEncoded
    @POST("del/user")
    fun deleteUser(
        @Field("group") groupId: Int,
        @Field("user") userId: Int,
    ): Call<String>

    /**
     * The users field is a single string, so the caller must pack every user id to remove into one
     * value before calling.
     */
    @FormUrlEncoded
    @POST("del/u/g")
    fun removeUsersFromGroup(
        @Field("group") groupId: Int,
        @Field("users") users: String,
    ): Call<JsonElement>

    @FormUrlEncoded
    @POST("anlt")
    fun postAppUsageLogs(
        @Field("usage_times") usage_time: Int,
        @Field("duration") duration: Int
    ): Call<JsonElement>

    @FormUrlEncoded
    @POST("add/gp")
    fun createGroup(
        @Field("groupName") groupName: String,
        @Field("groupDesc") groupDesc: String,
        @Field("code") code: String,
        ): Call<JsonElement>

    @FormUrlEncoded
    @POST("c")
    fun addCode(
        @Field("code") code: String,
    ): Call<JsonElement>

    /**
     * One call uploads one position; the coordinates are Doubles and speed is a Float, each
     * written as decimal text by the form encoding.
     */
    @FormUrlEncoded
    @POST("add/p/u")
    fun postPosition(
        @Field("latitude") latitude: Double,
        @Field("longitude") longitude: Double,
        @Field("altitude") altitude: Double,
        @Field("speed") speed: Float,
        @Field("battery_status") battery_status: Int,
        ): Call<JsonElement>



    @FormUrlEncoded
    @POST("hide/p")
    fun hidePosition(
        @Field("hide") hide: Int,
    ): Call<JsonElement>

    /**
     * Offline positions arrive as one already-serialized JSON string in a single field, so
     * batching and serialization happen before this call.
     */
    @FormUrlEncoded
    @POST("add/u/off-pos")
    fun postOfflineUserPositions(
        @Field("jsonpos") jsonpos: String
    ): Call<JsonElement>

    @FormUrlEncoded
    @POST("msg/mark")
    fun markMessageAsRead(
        @Field("msgid") msgId: Int,
    ): Call<JsonElement>

    @FormUrlEncoded
    @POST("u/a/ai")
    fun activateUserAi(
        @Field("userId") userId: Int,
    ): Call<JsonElement>

    @FormUrlEncoded
    @POST("u/d/ai")
    fun deActivateUserAi(
        @Field("userId") userId: Int,
    ): Call<JsonElement>
    @POST("n/dl{userId}")
    fun deleteLocationAlert(
        @Path("userId") userId: Int,
    ): Call<JsonElement>

    /**
     * Mixes a path id with form fields: userId picks the URL while group, coordinates, radius and
     * name travel in the body.
     */
    @FormUrlEncoded
    @POST("u/z/{userId}")
    fun addUserZone(
        @Path("userId") userId: Int,
        @Field("group") groupId: Int,
        @Field("lng") lng: Double,
        @Field("lat") lat: Double,
        @Field("radius") radius: Int,
        @Field("name") name: String,
    ): Call<JsonElement>

    /**
     * Path values are matched by name, not position, so profile leads the URL though it is the
     * third parameter; e.g. profile driving, origin a and destination b give driving/a;b. A null
     * query argument is left out of the URL entirely.
     */
    @GET("{profile}/{origin};{destination}")
    fun getOsrmMapRoute(
        @Path("origin") origin: String,
        @Path("destination") destination: String,
        @Path("profile") profile: String,
        @Query("alternatives") alternatives: String?,
        @Query("steps") steps: String?,
        @Query("geometries") geometries: String?,
        @Query("overview") overview: String?,
        @Query("annotations") annotations: String?,
    ): Call<JsonElement>

    @GET("json")
    fun getMapDirections(
        @Query("origin") origin: String,
        @Query("destination") destination: String,
        @Query("key") key: String,
    ): Call<JsonElement>

    @GET("u/sub/check")
    fun checkSubscriptionStatus(): Call<JsonElement>

    @FormUrlEncoded
    @POST("g/ai")
    fun activateGroupAi(
        @Field("groupId") groupId: Int,
    ): Call<JsonElement>

    @FormUrlEncoded
    @POST("g/d/ai")
    fun deActivateGroupAi(
        @Field("groupId") groupId: Int,

    ): Call<JsonElement>

    @FormUrlEncoded
    @POST("user/chat")
    fun getChatMessages(
        @Field("uid") userId: Int,
    ): Call<MessagesResponse>

    @FormUrlEncoded
    @POST("get/uchat")
    fun getUserChatMessages(@Field("msgid") msgId: Int): Call<MessagesResponse>

    @GET("m/{msgId}")
    fun getUserMessage(@Path("msgId") msgId: Int): Call<Message>


    @FormUrlEncoded
    @POST("u/t")
    fun setUserDeviceToken(
        @Field("_token") token: String,
    ): Call<JsonElement>

    @FormUrlEncoded
    @POST("add/c")
    fun postCode(
        @Field("code") code: String,
        @Field("id") id: Int,
    ): Call<JsonElement>

    @FormUrlEncoded
    @POST("u/feedback")
    fun postFeedback(
        @Field("feedback") feedback: String,
    ): Call<JsonElement>

    /**
     * Two getNotifications overloads exist: this GET takes no argument and returns a wrapper,
     * while the POST below sends a user id and returns a bare list; Kotlin picks one by the
     * arguments given.
     */
    @GET("get/notifications")
    fun getNotifications(): Call<NotificationsResponse>

    @FormUrlEncoded
    @POST("get/n")
    fun  getNotifications(@Field("user") userId: Int): Call<List<Notification>>

    /**
     * As a suspend function it returns the parsed MessagesResponse and throws on a non-success
     * HTTP status instead of handing back a Call; page and per_page let callers step through the
     * list.
     */
    @GET("m/l/{userId}")
    suspend fun getUserMessages(
        @Path("userId") userId: Int,
        @Query("page") page: Int,
        @Query("per_page") itemsPerPage: Int,
    ): MessagesResponse

    /**
     * Same endpoint as getUserMessages, but wrapped in a Call and sending no per_page parameter.
     */
    @GET("m/l/{userId}")
    fun getUserMessagesPage(@Path("userId") userId: Int, @Query("page") page: Int): Call<MessagesResponse>

    @FormUrlEncoded
    @POST("del/g")
    fun deleteGroup(@Field("group") groupId: Int): Call<JsonElement>

    @FormUrlEncoded
    @POST("up/g")
    fun updateGroup(
        @Field("group") groupId: Int,
        @Field("name") name: String,
        @Field("desc") desc: String,
        @Field("code") code: String,
        ): Call<JsonElement>

    @GET("un")
    fun getUser(): Call<UserLocationInfo>


    @FormUrlEncoded
    @POST("u/sg")
    fun getUsersSuggestion(@Field("str") str: String): Call<List<UsersResponse>>


    @FormUrlEncoded
    @POST("logout")
    fun logout(@Field("id") id: Int): Call<JsonElement>

    @FormUrlEncoded
    @POST("m/del")
    fun deleteMessage(@Field("msgid") msgid: Int): Call<JsonElement>

    @FormUrlEncoded
    @POST("z/del")
    fun deleteZone(@Field("id") id: Int): Call<JsonElement>
}
