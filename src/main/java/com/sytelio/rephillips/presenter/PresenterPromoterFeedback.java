/*
 * Drives a feedback form. It loads feedback entries for a category and budget, loads the questions
 * for one feedback entry, and submits the answers. Each request sends the saved token with a
 * "Bearer " prefix and maps 200 to success, 401 to "Token Expired" and other codes to the fixed
 * server-error text. Entries and questions are kept in separate fields, list and question, and
 * neither request depends on the other's result in code. getQuestion runs without a loading
 * indicator. submitQuestion reports transport failures with the exception's full toString rather
 * than only its message.
 */
package com.sytelio.rephillips.presenter;

import android.content.Context;

import com.sytelio.rephillips.api.ApiClient;
import com.sytelio.rephillips.api.ApiInterface;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorPromoterFeedback;
import com.sytelio.rephillips.model.ModelPromoterFeedback;
import com.sytelio.rephillips.model.ModelQuestionFeedback;
import com.sytelio.rephillips.model.ResultTransaksi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PresenterPromoterFeedback implements IteratorPromoterFeedback.presenter{
    IteratorPromoterFeedback.view view;
    ApiInterface apiInterface;
    /**
     * Last successful entry list from getData; starts empty.
     */
    List<ModelPromoterFeedback> list;
    /**
     * Last successful question list from getQuestion; kept apart from list so loading questions
     * never replaces the entries.
     */
    List<ModelQuestionFeedback> question;
    Context context;
    TinyDb tinyDb;

    public PresenterPromoterFeedback(Context context, IteratorPromoterFeedback.view view){
        this.context=context;
        this.view=view;
        list=new ArrayList<>();
        question=new ArrayList<>();
        apiInterface= ApiClient.getApiClient().create(ApiInterface.class);
        tinyDb=new TinyDb(context);
    }

    @Override
    public void getData(int categoryId, int budgetId) {
        view.showLoading();
        apiInterface.getCategoryFeedback("Bearer "+tinyDb.getString("token"),categoryId,budgetId).enqueue(new Callback<List<ModelPromoterFeedback>>() {
            @Override
            public void onResponse(Call<List<ModelPromoterFeedback>> call, Response<List<ModelPromoterFeedback>> response) {
                view.dismissLoading();
                if (response.code() == 200) {
                    list=response.body();
                    view.onSuccess(list);
                }else if(response.code()==401){
                    view.onFailure("Token Expired");
                }
                else{
                    view.onFailure("Gagal Menghubungi Server,Coba Lagi!");
                }
            }

            @Override
            public void onFailure(Call<List<ModelPromoterFeedback>> call, Throwable t) {
                view.dismissLoading();
                view.onFailure(t.getMessage());
            }
        });
    }

    @Override
    public void getQuestion(int feedbackId) {
        apiInterface.getQuestionFeedback("Bearer "+tinyDb.getString("token"),feedbackId).enqueue(new Callback<List<ModelQuestionFeedback>>() {
            @Override
            public void onResponse(Call<List<ModelQuestionFeedback>> call, Response<List<ModelQuestionFeedback>> response) {
                if (response.code() == 200) {
                    // Replaces the cached questions with the response for this feedback id.
                    question=response.body();
                    view.onSuccessQuestion(question);
                }else if(response.code()==401){
                    view.onFailure("Token Expired");
                }
                else{
                    view.onFailure("Gagal Menghubungi Server,Coba Lagi!");
                }
            }

            @Override
            public void onFailure(Call<List<ModelQuestionFeedback>> call, Throwable t) {
                view.onFailure(t.getMessage());
            }
        });
    }

    @Override
    public void submitQuestion(int categoeyId, Map<String, Integer> numbet, Map<String, Integer> text) {
        view.showLoading();
        apiInterface.submitQuestions("Bearer "+tinyDb.getString("token"),categoeyId, numbet,text).enqueue(new Callback<ResultTransaksi>() {
            @Override
            public void onResponse(Call<ResultTransaksi> call, Response<ResultTransaksi> response) {
                view.dismissLoading();
                if (response.code() == 200) {
                    // Success is signalled without data; the ResultTransaksi body is not read.
                    view.onSuccessSubmit();
                }else if(response.code()==401){
                    view.onFailure("Token Expired");
                }
                else{
                    view.onFailure("Gagal Menghubungi Server,Coba Lagi!");
                }
            }

            @Override
            public void onFailure(Call<ResultTransaksi> call, Throwable t) {
                view.dismissLoading();
                // toString includes the exception class name as well as the message, for example
                // "java.net.SocketTimeoutException: timeout".
                view.onFailure(t.toString());
            }
        });
    }
}
