/*
 * Declares the backend's endpoints for Retrofit. Each method returns a Call that a caller enqueues
 * or executes, and Gson turns the reply body into the named Modelnew type. Every path is api.php
 * with the action as a bare query key, so @Query values are appended after it with & and, for
 * @FormUrlEncoded methods, @Field values travel as a form-encoded POST body. Paths are relative
 * and resolve against the Retrofit client's base URL.
 */
package com.symera.extraclass.RetrofitUtils;

import com.symera.extraclass.Modelnew.GetAllHomeVideo;
import com.symera.extraclass.Modelnew.GetBooksolution;
import com.symera.extraclass.Modelnew.GetCategoryStandard;
import com.symera.extraclass.Modelnew.GetChapterCatWise;
import com.symera.extraclass.Modelnew.GetFaq;
import com.symera.extraclass.Modelnew.GetNotesCatWise;
import com.symera.extraclass.Modelnew.GetPaymentTransection;
import com.symera.extraclass.Modelnew.GetPracticeCatWise;
import com.symera.extraclass.Modelnew.GetQuiz;
import com.symera.extraclass.Modelnew.GetQuizcategoryStandard;
import com.symera.extraclass.Modelnew.GetQuizchapterCatWise;
import com.symera.extraclass.Modelnew.GetStandard;
import com.symera.extraclass.Modelnew.GetState;
import com.symera.extraclass.Modelnew.GetVideoChapterCategory;
import com.symera.extraclass.Modelnew.Getpricelist;
import com.symera.extraclass.Modelnew.Getsetting;
import com.symera.extraclass.Modelnew.Mobilenumberverify;
import com.symera.extraclass.Modelnew.PostUsermobileLogin;
import com.symera.extraclass.Modelnew.UsermobileRegister;
import com.symera.extraclass.Modelnew.Getnotification;
import com.symera.extraclass.Modelnew.Getuserprofile;
import com.symera.extraclass.Modelnew.PostUserstdUpdate;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The backend's actions, as the Volley calls reach them: api.php?action, GET parameters appended
 * as &k=v, POST parameters sent as form fields.
 */
public interface RetrofitService {

    /**
     * The action is a query key with no value, so the request goes to base URL plus
     * api.php?get_standard.
     */
    @GET("api.php?get_standard")
    Call<GetStandard> get_standard();

    @GET("api.php?get_faq")
    Call<GetFaq> get_faq();

    @GET("api.php?get_all_notification")
    Call<Getnotification> get_all_notification();

    @FormUrlEncoded
    @POST("api.php?getUserProfile")
    Call<Getuserprofile> getUserProfile(@Field("user_id") String user_id);

    @FormUrlEncoded
    @POST("api.php?get_category_standard")
    Call<GetCategoryStandard> get_category_standard(@Field("st_id") String st_id);

    /**
     * The only GET here with a parameter: for st_id 3 the URL becomes
     * api.php?get_all_home_video&st_id=3, and a null st_id drops the parameter entirely.
     */
    @GET("api.php?get_all_home_video")
    Call<GetAllHomeVideo> get_all_home_video(@Query("st_id") String st_id);

    @FormUrlEncoded
    @POST("api.php?postUserstdUpdate")
    Call<PostUserstdUpdate> postUserstdUpdate(@Field("user_id") String user_id, @Field("std") String std);

    /**
     * Each map entry becomes one form field, so the caller chooses the field names; Retrofit
     * throws on a null key or value in the map.
     */
    @FormUrlEncoded
    @POST("api.php?payment_transection1")
    Call<GetPaymentTransection> payment_transection1(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api.php?get_booksolution")
    Call<GetBooksolution> get_booksolution(@Field("st_id") String st_id);

    @FormUrlEncoded
    @POST("api.php?get_quizcategory_standard")
    Call<GetQuizcategoryStandard> get_quizcategory_standard(@Field("st_id") String st_id);

    @FormUrlEncoded
    @POST("api.php?get_chapter_cat_wise")
    Call<GetChapterCatWise> get_chapter_cat_wise(@Field("cid") String cid);

    @FormUrlEncoded
    @POST("api.php?get_notes_cat_wise")
    Call<GetNotesCatWise> get_notes_cat_wise(@Field("cid") String cid);

    @FormUrlEncoded
    @POST("api.php?get_practice_cat_wise")
    Call<GetPracticeCatWise> get_practice_cat_wise(@Field("cid") String cid);

    /**
     * Shares GetPracticeCatWise with get_practice_cat_wise, so both actions must reply in the same
     * JSON shape.
     */
    @FormUrlEncoded
    @POST("api.php?get_solution_cat_wise")
    Call<GetPracticeCatWise> get_solution_cat_wise(@Field("cid") String cid);

    @FormUrlEncoded
    @POST("api.php?get_quizchapter_cat_wise")
    Call<GetQuizchapterCatWise> get_quizchapter_cat_wise(@Field("cid") String cid);

    @FormUrlEncoded
    @POST("api.php?get_quiz")
    Call<GetQuiz> get_quiz(@Field("ch_id") String ch_id, @Field("cid") String cid);

    @GET("api.php?get_setting")
    Call<Getsetting> get_setting();

    @GET("api.php?get_pricelist")
    Call<Getpricelist> get_pricelist();

    @GET("api.php?get_state")
    Call<GetState> get_state();

    @FormUrlEncoded
    @POST("api.php?mobilenumberverify")
    Call<Mobilenumberverify> mobilenumberverify(@Field("phone_number") String phone_number);

    /**
     * name, phone_number, state and otp travel together in one form body; a null otp is omitted
     * rather than sent blank.
     */
    @FormUrlEncoded
    @POST("api.php?usermobileRegister")
    Call<UsermobileRegister> usermobileRegister(@Field("name") String name, @Field("phone_number") String phone_number,
                                                @Field("state") String state, @Field("otp") String otp);

    @FormUrlEncoded
    @POST("api.php?postUsermobileLogin")
    Call<PostUsermobileLogin> postUsermobileLogin(@Field("phone_number") String phone_number, @Field("otp") String otp);

    @FormUrlEncoded
    @POST("api.php?get_video_chapter_category")
    Call<GetVideoChapterCategory> get_video_chapter_category(@Field("ch_id") String ch_id);
}
