/*
 * Declares a remote service's HTTP endpoints as a Retrofit interface, so a Retrofit instance can
 * generate an implementation in which each method builds one request against a base URL configured
 * elsewhere. Each method returns an unexecuted Call, and nothing is sent until the caller runs
 * execute or enqueue; a Call can run only once unless it is cloned. Except for login and logout,
 * every method takes the Authorization header value as its first argument, so the caller must
 * supply that value on each request. Several methods share one relative path and differ only in
 * body or response type, so the caller must pick the method that matches the path value.
 */
package com.sytelio.rephillips.api;

import com.sytelio.rephillips.model.CheckIn;
import com.sytelio.rephillips.model.HistoryDisplayShare;
import com.sytelio.rephillips.model.ModelAbsen;
import com.sytelio.rephillips.model.ModelAbsenDM;
import com.sytelio.rephillips.model.ModelAbsensiSalesman;
import com.sytelio.rephillips.model.ModelAchievDetail;
import com.sytelio.rephillips.model.ModelApproval;
import com.sytelio.rephillips.model.ModelArea;
import com.sytelio.rephillips.model.ModelDisplayShare;
import com.sytelio.rephillips.model.ModelDistrict;
import com.sytelio.rephillips.model.ModelFaq;
import com.sytelio.rephillips.model.ModelGeneral;
import com.sytelio.rephillips.model.ModelGenerateID;
import com.sytelio.rephillips.model.ModelHadir;
import com.sytelio.rephillips.model.ModelHistory;
import com.sytelio.rephillips.model.ModelHistoryPosm;
import com.sytelio.rephillips.model.ModelHistorySellin;
import com.sytelio.rephillips.model.ModelHistorySellout;
import com.sytelio.rephillips.model.ModelInfo;
import com.sytelio.rephillips.model.ModelLogin;
import com.sytelio.rephillips.model.ModelMaintenance;
import com.sytelio.rephillips.model.ModelMarketingSales;
import com.sytelio.rephillips.model.ModelNearby;
import com.sytelio.rephillips.model.ModelNews;
import com.sytelio.rephillips.model.ModelPartner;
import com.sytelio.rephillips.model.ModelPo;
import com.sytelio.rephillips.model.ModelProduct;
import com.sytelio.rephillips.model.ModelProfile;
import com.sytelio.rephillips.model.ModelPromoterAchievement;
import com.sytelio.rephillips.model.ModelPromoterFeedback;
import com.sytelio.rephillips.model.ModelQuestionFeedback;
import com.sytelio.rephillips.model.ModelQuiz;
import com.sytelio.rephillips.model.ModelSales;
import com.sytelio.rephillips.model.ModelStoreView;
import com.sytelio.rephillips.model.ModelTBAT;
import com.sytelio.rephillips.model.ModelTidakHadir;
import com.sytelio.rephillips.model.ModelUpdateDS;
import com.sytelio.rephillips.model.ModelUpdatePosm;
import com.sytelio.rephillips.model.ModelUpdateRetDistributor;
import com.sytelio.rephillips.model.ProductPO;
import com.sytelio.rephillips.model.ResponseAchievement;
import com.sytelio.rephillips.model.ResponseAchievementSalesman;
import com.sytelio.rephillips.model.ResultAbsen;
import com.sytelio.rephillips.model.ResultTransaksi;
import com.sytelio.rephillips.model.Resultupdate;
import com.sytelio.rephillips.model.StatusCheckin;
import com.sytelio.rephillips.model.StorePO;
import com.sytelio.rephillips.model.TimeGone;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;

/**
 * Retrofit checks each method's annotations when that method is first used, or when the service is
 * created if eager validation is on. The paths have no leading slash, so they resolve under the
 * base URL's path, and that base URL must end with a slash.
 */
public interface ApiInterface {
    /**
     * Sends the four values as an application/x-www-form-urlencoded body. A null argument is left
     * out of the body rather than sent as an empty field. Unlike the other calls, this request
     * carries no Authorization header.
     */
    @POST("login")
    @FormUrlEncoded
    Call<ModelLogin> postLogin(@Field("nik") String username,
                               @Field("password") String password,
                               @Field("jenis_hp") String type,
                               @Field("hp_id") String id);

    /**
     * The int id is written into the path as decimal text, so 42 gives logout/42. No header or
     * body parameter is declared, so Retrofit sends the POST with an empty body.
     */
    @POST("logout/{param}")
    Call<ResultTransaksi> postLogout(@Path("param") int id);


    /**
     * The form body holds only the password field. Apart from the Authorization header, nothing in
     * the request names the account.
     */
    @POST("change-password")
    @FormUrlEncoded
    Call<Resultupdate> updatePassword(@Header("Authorization") String token,
                                      @Field("password") String password);

    /**
     * The response is decoded into ModelProfile by whichever converter is registered on the
     * Retrofit instance.
     */
    @GET("profile")
    Call<ModelProfile> getProfile(@Header("Authorization") String token);

    /**
     * A null name or email is dropped from the form body entirely, while an empty string is sent
     * as a field with an empty value.
     */
    @POST("edit-profile")
    @FormUrlEncoded
    Call<Resultupdate> updateProfil(@Header("Authorization") String token,
                                    @Field("name") String name,
                                    @Field("email") String email);

    /**
     * The caller must build the file part with its own form name and filename, because a
     * MultipartBody.Part parameter carries its own headers and this annotation gives no name.
     * Unlike updateProfil, this call returns a profile rather than a status result.
     */
    @Multipart
    @POST("set-profile")
    Call<ModelProfile> setProfile(@Header("Authorization") String token,
                                  @Part MultipartBody.Part file);

    /**
     * Shares attendance/{param} with notAttendance, but this variant serialises the CheckIn object
     * as the body. The param value is percent-encoded as one segment, so a value containing a
     * slash becomes %2F and does not add a path level. A null param makes Retrofit throw
     * IllegalArgumentException when it builds the request.
     */
    @POST("attendance/{param}")
    Call<ResultAbsen> chekInOut(@Header("Authorization") String token,
                                @Body CheckIn check,
                                @Path("param") String param);

    /**
     * Uses the same path as chekInOut but declares no body, so only the path value separates the
     * two requests.
     */
    @POST("attendance/{param}")
    Call<ResultAbsen> notAttendance(@Header("Authorization") String token,
                                    @Path("param") String param);


    /**
     * Pairs with getTidakHadir; both calls take only the header and each decodes a JSON array into
     * a list.
     */
    @GET("check-attendance")
    Call<List<ModelHadir>> getHadir(@Header("Authorization") String token);

    @GET("check-not-attendance")
    Call<List<ModelTidakHadir>> getTidakHadir(@Header("Authorization") String token);

    /**
     * The group string fills one encoded segment, so "a b" becomes product/a%20b.
     */
    @GET("product/{group}")
    Call<List<ModelProduct>> getProduct(@Header("Authorization") String token,
                                        @Path("group") String group);

    /**
     * Takes the same group argument as getProduct and decodes into the same ModelProduct type, so
     * one list model serves both product and category results.
     */
    @GET("category-product/{group}")
    Call<List<ModelProduct>> getCategory(@Header("Authorization") String token,
                                         @Path("group") String group);

    @GET("visit-get")
    Call<List<ModelAbsensiSalesman>> getDataAbsensiSalesman(@Header("Authorization") String token);

    /**
     * Shares sales/{param} with salesTbat. This variant serialises a ModelSales body, while
     * salesTbat sends a ModelTBAT body to the same path.
     */
    @POST("sales/{param}")
    Call<ResultTransaksi> salesReport(@Header("Authorization") String token,
                                      @Body ModelSales modelSales,
                                      @Path("param") String param);

    /**
     * Has a fixed path and no path argument, so besides the header the ModelSales body is the only
     * data the request carries.
     */
    @POST("sellin-with-date")
    Call<ResultTransaksi> salesReportDate(@Header("Authorization") String token,
                                          @Body ModelSales modelSales);

    /**
     * Only the body type differs from salesReport. Passing a ModelTBAT here picks this
     * overload-free method by name, not by the path value.
     */
    @POST("sales/{param}")
    Call<ResultTransaksi> salesTbat(@Header("Authorization") String token,
                                    @Body ModelTBAT modelSales,
                                    @Path("param") String param);

    /**
     * Sends the same ModelSales body type as salesReport, but to a fixed path with no segment
     * argument.
     */
    @POST("soh")
    Call<ResultTransaksi> stockOnHand(@Header("Authorization") String token,
                                      @Body ModelSales modelSales);

    /**
     * The dated twin of stockOnHand. It uses the same body type, and only the path differs.
     */
    @POST("soh-with-date")
    Call<ResultTransaksi> stockOnHandDate(@Header("Authorization") String token,
                                          @Body ModelSales modelSales);

    /**
     * A null group makes Retrofit throw IllegalArgumentException when it builds the request,
     * instead of sending a request with an empty segment.
     */
    @GET("competitor/{group}")
    Call<List<ModelGeneral>> getCompetitor(@Header("Authorization") String token,
                                           @Path("group") String group);

    /**
     * Group and kategori are encoded as two separate segments, so "x" and "y" give competitor/x/y.
     */
    @GET("competitor/{group}/{kategori}")
    Call<List<ModelGeneral>> getCompetitorKategori(@Header("Authorization") String token,
                                                   @Path("group") String group,
                                                   @Path("kategori") String kategori);

    /**
     * Although the placeholder is named param, the value is an int channel written as decimal
     * text.
     */
    @GET("posm/{param}")
    Call<List<ModelGeneral>> getPosm(@Header("Authorization") String token,
                                     @Path("param") int channel);

    /**
     * Takes no input beyond the header and decodes a single ModelGenerateID object rather than a
     * list.
     */
    @GET("get-store-id")
    Call<ModelGenerateID> generateStoreId(@Header("Authorization") String token);

    /**
     * Sends 13 form fields. Longitude and latitude are boxed Doubles, so a null coordinate is
     * silently left out, while district_id is a primitive int and is always sent. Longitude comes
     * before latitude, and both are Doubles, so swapping them still compiles.
     */
    @POST("store-create")
    @FormUrlEncoded
    Call<ResultTransaksi> submitNewStore(@Header("Authorization") String token,
                                         @Field("store_name_1") String store_name_1,
                                         @Field("store_name_2") String store_name_2,
                                         @Field("longitude") Double longitude,
                                         @Field("latitude") Double latitude,
                                         @Field("address") String address,
                                         @Field("no_telp_toko") String telp_toko,
                                         @Field("no_telp_pemilik_toko") String telp_pemilik_toko,
                                         @Field("kepemilikan_toko") String kepemilikan_toko,
                                         @Field("lokasi_toko") String lokasi_toko,
                                         @Field("kondisi_toko") String kondisi_toko,
                                         @Field("tipe_transaksi") String tipe_transaksi,
                                         @Field("tipe_transaksi_2") String tipe_transaksi_2,
                                         @Field("district_id") int district_id);

    /**
     * Serialises the ModelDisplayShare object as the whole request body.
     */
    @POST("displayshare")
    Call<ResultTransaksi> dispayShare(@Header("Authorization") String token,
                                      @Body ModelDisplayShare modelDisplayShare);

    /**
     * The RequestBody parts go out exactly as the caller built them, with their own content type.
     * The int store_id and groupcompetitor_id parts pass through the Retrofit converter instead.
     * The file part must carry its own name.
     */
    @Multipart
    @POST("competitoractivity")
    Call<ResultTransaksi> addCompetitor(@Header("Authorization") String token,
                                        @Part MultipartBody.Part file,
                                        @Part("store_id") int store_id,
                                        @Part("sku") RequestBody sku,
                                        @Part("promo_type") RequestBody promo_type,
                                        @Part("information") RequestBody info,
                                        @Part("start_period") RequestBody start_period,
                                        @Part("end_period") RequestBody end_period,
                                        @Part("groupcompetitor_id") int groupcompetitor_id);

    /**
     * Same parts as addCompetitor plus a date part. Because date is a plain String, it passes
     * through the converter rather than being sent as given like the RequestBody parts.
     */
    @Multipart
    @POST("competitoractivity-with-date")
    Call<ResultTransaksi> addCompetitorDate(@Header("Authorization") String token,
                                            @Part MultipartBody.Part file,
                                            @Part("store_id") int store_id,
                                            @Part("sku") RequestBody sku,
                                            @Part("promo_type") RequestBody promo_type,
                                            @Part("information") RequestBody info,
                                            @Part("start_period") RequestBody start_period,
                                            @Part("end_period") RequestBody end_period,
                                            @Part("groupcompetitor_id") int groupcompetitor_id,
                                            @Part("date") String date);

    /**
     * The int channel id becomes the last segment, so 3 gives guidelines/3.
     */
    @GET("guidelines/{param}")
    Call<List<ModelInfo>> getInfo(@Header("Authorization") String token,
                                  @Path("param") int id_channel);

    @GET("news")
    Call<List<ModelNews>> getNews(@Header("Authorization") String token);

    @GET("quiz-list")
    Call<List<ModelQuiz>> getListQuiz(@Header("Authorization") String token);

    @GET("get-fanspage")
    Call<List<ModelMarketingSales>> getFanpage(@Header("Authorization") String token);

    /**
     * Returns the raw ResponseBody with no conversion. The caller must read and close it, and it
     * can be read only once.
     */
    @GET("quiz-read/{param}")
    Call<ResponseBody> getReadQuiz(@Header("Authorization") String token,
                                   @Path("param") int id_quiz);

    /**
     * Like getReadQuiz, the body is returned unconverted and must be closed by the caller. The id
     * here is a String, so it is percent-encoded.
     */
    @GET("news/{param}")
    Call<ResponseBody> readNews(@Header("Authorization") String token,
                                @Path("param") String id_news);

    /**
     * Also returns an unconverted ResponseBody, which the caller owns and must close.
     */
    @GET("guidelines-read/{param}")
    Call<ResponseBody> readInfo(@Header("Authorization") String token,
                                @Path("param") String id_info);

    /**
     * Pairs with getTimeGone, and both take the same int channel in the path.
     */
    @GET("get-product-so/{param}")
    Call<List<ProductPO>> getProductPO(@Header("Authorization") String token,
                                       @Path("param") int channel);

    @GET("get-timegone/{param}")
    Call<TimeGone> getTimeGone(@Header("Authorization") String token,
                               @Path("param") int channel);

    /**
     * Fetches the store list used alongside getProductPO when building a ModelPo for postPO.
     */
    @GET("get-store-so")
    Call<List<StorePO>> getStorePO(@Header("Authorization") String token);

    /**
     * Returns Resultupdate rather than ResultTransaksi, so callers read a different result type
     * than the sales posts do.
     */
    @POST("oos-so")
    Call<Resultupdate> postPO(@Header("Authorization") String token,
                              @Body ModelPo modelPo);

    /**
     * Group and store lists share the ModelGeneral element type with the competitor and POSM
     * lists.
     */
    @GET("group")
    Call<List<ModelGeneral>> getGroup(@Header("Authorization") String token);

    @GET("store")
    Call<List<ModelGeneral>> getStore(@Header("Authorization") String token);

    /**
     * Each map entry becomes one form field in the map's iteration order, so a LinkedHashMap
     * holding a=1 then b=2 sends a=1&b=2. A null key or null value makes Retrofit throw
     * IllegalArgumentException.
     */
    @POST("visit")
    @FormUrlEncoded
    Call<Resultupdate> planVisitSales(@Header("Authorization") String token,
                                      @FieldMap Map<String, Integer> options);


    /**
     * Sends the single fcm_token field. A null value leaves the form body without that field.
     */
    @POST("fcm-token")
    @FormUrlEncoded
    Call<ResultTransaksi> postToken(@Header("Authorization") String token,
                                    @Field("fcm_token") String fcm_token);

    /**
     * This call and the next two send the same ModelNearby body to different paths and decode the
     * same ModelStoreView list.
     */
    @POST("place-nearby")
    Call<List<ModelStoreView>> otherPlace(@Header("Authorization") String token,
                                          @Body ModelNearby modelNearby);

    /**
     * Only the path differs from otherPlace.
     */
    @POST("store-nearby")
    Call<List<ModelStoreView>> otherStore(@Header("Authorization") String token,
                                          @Body ModelNearby modelNearby);

    /**
     * Only the path differs from otherPlace and otherStore.
     */
    @POST("promotor-store-nearby")
    Call<List<ModelStoreView>> otherMS(@Header("Authorization") String token,
                                       @Body ModelNearby modelNearby);


    /**
     * Each file part is appended in list order, and an empty list adds no file parts. Each
     * posm_qty entry becomes a part named by its key, with its Integer value passed through the
     * converter; a null key or value throws IllegalArgumentException.
     */
    @Multipart
    @POST("posm")
    Call<ResultTransaksi> inputPosmMap(@Header("Authorization") String token,
                                       @Part List<MultipartBody.Part> file,
                                       @PartMap Map<String, Integer> posm_qty,
                                       @Part("store_id") int store_id);

    /**
     * Posts to the same posm path as inputPosmMap but omits the file list, for submissions without
     * images.
     */
    @Multipart
    @POST("posm")
    Call<ResultTransaksi> inputPosmNoImage(@Header("Authorization") String token,
                                           @PartMap Map<String, Integer> posm_qty,
                                           @Part("store_id") int store_id);


    /**
     * The String parts go through the converter, unlike addCompetitor's RequestBody parts. The
     * sku_id entries each become a named part, in the map's iteration order.
     */
    @Multipart
    @POST("promoactivity")
    Call<ResultTransaksi> postPromo(@Header("Authorization") String token,
                                    @Part("store_id") int store_id,
                                    @Part("promo_type") String promo_type,
                                    @Part("information") String information,
                                    @Part("start_period") String start_period,
                                    @Part("end_period") String end_period,
                                    @Part MultipartBody.Part file,
                                    @PartMap Map<String, Integer> sku_id);


    /**
     * The date and attendance_id travel in the form body, while param fills the path. A null date
     * is omitted from the body.
     */
    @POST("promoter-approval/{param}")
    @FormUrlEncoded
    Call<ModelApproval> setApproved(@Header("Authorization") String token,
                                    @Field("date") String date,
                                    @Field("attendance_id") int attendance_id,
                                    @Path("param") String param);

    /**
     * Java picks between this method and the next by argument count. This one adds an int path
     * segment.
     */
    @GET("promoter-feedback-list/{param}")
    Call<List<ModelAbsen>> getPromoterFeedback(@Header("Authorization") String token,
                                               @Path("param") int param);

    /**
     * Has the same name as the method above but no id, so it requests the bare
     * promoter-feedback-list path.
     */
    @GET("promoter-feedback-list")
    Call<List<ModelAbsen>> getPromoterFeedback(@Header("Authorization") String token);

    @GET("promoter-feedback-list-all")
    Call<List<ModelAbsen>> getPromoterFeedbackAll(@Header("Authorization") String token);


    /**
     * The int question_id becomes the path segment.
     */
    @GET("question-feedback-list/{param}")
    Call<List<ModelQuestionFeedback>> getQuestionFeedback(@Header("Authorization") String token,
                                                          @Path("param") int question_id);

    /**
     * Fields are appended in parameter order: promoter_id, then the comment entries, then the
     * category entries. A key present in both maps is sent twice rather than overwritten.
     */
    @FormUrlEncoded
    @POST("promoter-feedback-send")
    Call<ResultTransaksi> submitQuestions(@Header("Authorization") String token,
                                          @Field("promoter_id") int promoter_id,
                                          @FieldMap Map<String, Integer> comment,
                                          @FieldMap Map<String, Integer> category);

    /**
     * This POST returns a list. region_id goes into the path, while promoter_id goes into the form
     * body.
     */
    @POST("category-feedback-list/{param}")
    @FormUrlEncoded
    Call<List<ModelPromoterFeedback>> getCategoryFeedback(@Header("Authorization") String token,
                                                          @Field("promoter_id") int promoter_id,
                                                          @Path("param") int region_id);

    /**
     * The String param is percent-encoded as one segment.
     */
    @GET("supervisor/{param}")
    Call<List<ModelAbsenDM>> getAbsenSPV(@Header("Authorization") String token,
                                         @Path("param") String param);

    /**
     * The String body is serialised by the registered converter, so whether it goes out as raw
     * text or as a quoted JSON string depends on that converter.
     */
    @POST("promoter-attendance")
    Call<List<ModelAbsen>> getAbsen(@Header("Authorization") String token, @Body String body);

    /**
     * Same body handling as getAbsen, with an int segment added to the path.
     */
    @POST("promoter-attendance/{param}")
    Call<List<ModelAbsen>> getAbsenDM(@Header("Authorization") String token,
                                      @Body String body,
                                      @Path("param") int param);

    /**
     * One-segment form of the promoter achievement lookup.
     */
    @GET("promoter-achievement/{param}")
    Call<List<ModelPromoterAchievement>> getPromAchiev(@Header("Authorization") String token,
                                                       @Path("param") int param);

    /**
     * Adds a second int segment, so 1 and 7 give promoter-achievement/1/7.
     */
    @GET("promoter-achievement/{param}/{id}")
    Call<List<ModelPromoterAchievement>> getPromAchievBySpv(@Header("Authorization") String token,
                                                            @Path("param") int param,
                                                            @Path("id") int id);


    /**
     * Pairs with getDetailAchievById, which appends an id segment to the same path.
     */
    @GET("achievement-by-store/{param}")
    Call<List<ModelAchievDetail>> getDetailAchiev(@Header("Authorization") String token,
                                                  @Path("param") int param);

    @GET("achievement-by-store/{param}/{id}")
    Call<List<ModelAchievDetail>> getDetailAchievById(@Header("Authorization") String token,
                                                      @Path("param") int param,
                                                      @Path("id") int id);

    /**
     * This method and the scope variants below all decode into ResponseAchievement, and differ
     * only in path.
     */
    @GET("achievement/{param}")
    Call<ResponseAchievement> getDataAchievement(@Header("Authorization") String token,
                                                 @Path("param") int param);

    /**
     * The salesman variant decodes into ResponseAchievementSalesman, unlike the other achievement
     * calls.
     */
    @GET("achievement-salesman/{param}")
    Call<ResponseAchievementSalesman> getDataAchievementSalesman(@Header("Authorization") String token,
                                                         @Path("param") int param);

    /**
     * Region-scoped variant; only the path prefix differs.
     */
    @GET("achievement-by-region/{param}")
    Call<ResponseAchievement> getDataAchievementbyRegion(@Header("Authorization") String token,
                                                         @Path("param") int param);

    /**
     * National-scoped variant with the same int segment.
     */
    @GET("achievement-by-national/{param}")
    Call<ResponseAchievement> getDataAchievementbyNational(@Header("Authorization") String token,
                                                           @Path("param") int param);

    /**
     * Area-scoped variant with the same int segment.
     */
    @GET("achievement-by-area/{param}")
    Call<ResponseAchievement> getDataAchievementbyArea(@Header("Authorization") String token,
                                                       @Path("param") int param);

    /**
     * Supervisor-scoped variant with the same int segment.
     */
    @GET("achievement-by-supervisor/{param}")
    Call<ResponseAchievement> getDataAchievementbySpv(@Header("Authorization") String token,
                                                      @Path("param") int param);

    /**
     * Takes a String segment followed by an int segment, and decodes ModelAbsenDM as getAbsenSPV
     * does.
     */
    @GET("supervisor-achievement/{param}/{id}")
    Call<List<ModelAbsenDM>> getAchievementSPV(@Header("Authorization") String token,
                                               @Path("param") String param,
                                               @Path("id") int id);

    /**
     * rejectAbsen and undoReject send the same single id field, so one id can be passed to both.
     */
    @POST("promoter-reject")
    @FormUrlEncoded
    Call<Resultupdate> rejectAbsen(@Header("Authorization") String token,
                                   @Field("id") int id);

    @POST("promoter-undo-reject")
    @FormUrlEncoded
    Call<Resultupdate> undoReject(@Header("Authorization") String token,
                                  @Field("id") int id);

    /**
     * Returns a single StatusCheckin object, not a list.
     */
    @GET("get-check-in")
    Call<StatusCheckin> getStatusCheckin(@Header("Authorization") String token);

    @GET("get-district")
    Call<List<ModelDistrict>> getDistrict(@Header("Authorization") String token);

    @GET("faq")
    Call<List<ModelFaq>> getFaq(@Header("Authorization") String token);

    /**
     * This POST sends one form field and decodes a list of partners.
     */
    @FormUrlEncoded
    @POST("get-promoter-partner")
    Call<List<ModelPartner>> getPartner(@Header("Authorization") String token,
                                        @Field("store_id") int store_id);

    /**
     * The int and String parts pass through the converter. The file list adds one part per
     * element, and none when the list is empty.
     */
    @Multipart
    @POST("maintenancereport")
    Call<ModelMaintenance> postMaintenanceReq(@Header("Authorization") String token,
                                              @Part("id") int id,
                                              @Part("region_id") int region_id,
                                              @Part("area_id") int area_id,
                                              @Part("category") String category,
                                              @Part("channel") String channel,
                                              @Part("type") String type,
                                              @Part("report") String report,
                                              @Part List<MultipartBody.Part> file);


    /**
     * A form-encoded counterpart of postPromo on the same promoactivity path. It sends no file,
     * and the sku entries go out as form fields instead of parts.
     */
    @FormUrlEncoded
    @POST("promoactivity")
    Call<ResultTransaksi> postPromoNoImage(@Header("Authorization") String token,
                                           @Field("store_id") int store_id,
                                           @Field("promo_type") String type,
                                           @Field("information") String information,
                                           @Field("start_period") String start,
                                           @Field("end_period") String end,
                                           @FieldMap Map<String, Integer> sku);


    /**
     * Takes an int segment, while getHistoryBySpv2 takes a String on a different path.
     */
    @GET("sales-by-spv/{param}")
    Call<List<ModelHistory>> getHistoryBySpv(@Header("Authorization") String token,
                                             @Path("param") int param);

    @GET("sales-by-spv2/{param}")
    Call<List<ModelHistory>> getHistoryBySpv2(@Header("Authorization") String token,
                                             @Path("param") String param);


    /**
     * getHistoryDS and getHistoryPOSM share this GET path, and only the declared response type
     * differs. Retrofit cannot tie a param value to a type, so a mismatch only appears when the
     * converter fails to decode the response.
     */
    @GET("sales/{param}")
    Call<List<ModelHistory>> getHistory(@Header("Authorization") String token,
                                        @Path("param") int param);

    /**
     * Same sales/{param} request as getHistory, decoded as HistoryDisplayShare.
     */
    @GET("sales/{param}")
    Call<List<HistoryDisplayShare>> getHistoryDS(@Header("Authorization") String token,
                                                 @Path("param") int param);

    /**
     * Same request again, decoded as ModelHistoryPosm.
     */
    @GET("sales/{param}")
    Call<List<ModelHistoryPosm>> getHistoryPOSM(@Header("Authorization") String token,
                                                @Path("param") int param);


    /**
     * The five sales-delete methods share one path and differ only in body type. The String id is
     * percent-encoded into the segment.
     */
    @POST("sales-delete/{param}")
    Call<ResultTransaksi> deleteHistorySellin(@Header("Authorization") String token,
                                            @Path("param") String idHistory,
                                            @Body ModelHistorySellin modelHistorySellin);

    /**
     * Sends a ModelHistorySellout body to the shared sales-delete path.
     */
    @POST("sales-delete/{param}")
    Call<ResultTransaksi> deleteHistorySellout(@Header("Authorization") String token,
                                            @Path("param") String idHistory,
                                            @Body ModelHistorySellout modelHistorySellout);

    /**
     * Sends the visit id as a form field, not in the path, unlike the sales deletions.
     */
    @FormUrlEncoded
    @POST("visit-delete")
    Call<Resultupdate> deletePlanVisit(@Header("Authorization") String token,
                                       @Field("id") int visitID);

    /**
     * Sends a ModelUpdateDS body to the shared sales-delete path.
     */
    @POST("sales-delete/{param}")
    Call<ResultTransaksi> deleteHistoryDs(@Header("Authorization") String token,
                                          @Path("param") String idHistory,
                                          @Body ModelUpdateDS modelUpdateDS);

    /**
     * Sends a ModelUpdatePosm body to the shared sales-delete path.
     */
    @POST("sales-delete/{param}")
    Call<ResultTransaksi> deleteHistoryPosm(@Header("Authorization") String token,
                                            @Path("param") String idHistory,
                                            @Body ModelUpdatePosm modelUpdatePosm);

    /**
     * Sends a ModelUpdateRetDistributor body to the shared sales-delete path.
     */
    @POST("sales-delete/{param}")
    Call<ResultTransaksi> deleteHistoryRetDistributor(@Header("Authorization") String token,
                                                      @Path("param") String idHistory,
                                                      @Body ModelUpdateRetDistributor modelUpdateRetDistributor);

    /**
     * The sales-edit methods mirror the sales-delete ones, using the same body types on a
     * different path.
     */
    @POST("sales-edit/{param}")
    Call<ResultTransaksi> editHistoryDs(@Header("Authorization") String token,
                                          @Path("param") String idHistory,
                                          @Body ModelUpdateDS modelUpdateDS);

    /**
     * Sends a ModelUpdatePosm body to the shared sales-edit path.
     */
    @POST("sales-edit/{param}")
    Call<ResultTransaksi> editHistoryPosm(@Header("Authorization") String token,
                                            @Path("param") String idHistory,
                                            @Body ModelUpdatePosm modelUpdatePosm);

    /**
     * Sends a ModelUpdateRetDistributor body to the shared sales-edit path.
     */
    @POST("sales-edit/{param}")
    Call<ResultTransaksi> editHistoryRetDistributor(@Header("Authorization") String token,
                                                      @Path("param") String idHistory,
                                                      @Body ModelUpdateRetDistributor modelUpdateRetDistributor);

    /**
     * Returns regions as ModelGeneral, while getDataArea returns its own ModelArea type.
     */
    @GET("region")
    Call<List<ModelGeneral>> getDataRegion(@Header("Authorization") String token);

    /**
     * The String param is percent-encoded as one segment.
     */
    @GET("area/{param}")
    Call<List<ModelArea>> getDataArea(@Header("Authorization") String token,
                                      @Path("param") String param);

    /**
     * The area id travels as a form field even though it is typed String, and a null value drops
     * the field.
     */
    @FormUrlEncoded
    @POST("store-area")
    Call<List<ModelStoreView>> getDataStore(@Header("Authorization") String token,
                                            @Field("area_id") String param);

    /**
     * Sends a ModelHistorySellin body to the shared sales-edit path.
     */
    @POST("sales-edit/{param}")
    Call<ResultTransaksi> editHistorySellin(@Header("Authorization") String token,
                                          @Path("param") String idHistory,
                                          @Body ModelHistorySellin modelHistorySellin);

    /**
     * Sends a ModelHistorySellout body to the shared sales-edit path.
     */
    @POST("sales-edit/{param}")
    Call<ResultTransaksi> editHistorySellout(@Header("Authorization") String token,
                                          @Path("param") String idHistory,
                                          @Body ModelHistorySellout modelHistorySellout);

    /**
     * Longitude and latitude are primitive doubles, so unlike in submitNewStore they are always
     * sent.
     */
    @FormUrlEncoded
    @POST("store-update")
    Call<Resultupdate> updateStore(@Header("Authorization") String token,
                                   @Field("id") int idStore,
                                   @Field("longitude") double longitude,
                                   @Field("latitude") double latitude,
                                   @Field("address") String address);

    @GET("store-promoter")
    Call<List<ModelStoreView>> getStorePromoter(@Header("Authorization") String token);

    @GET("store-supervisor")
    Call<List<ModelStoreView>> getStoreSPV(@Header("Authorization") String token);

    /**
     * The String store value fills the segment after percent-encoding.
     */
    @GET("promoter-feedback-list-from-store/{param}")
    Call<List<ModelAbsen>> getPromoterMS(@Header("Authorization") String token,
                                         @Path("param") String param);

}
