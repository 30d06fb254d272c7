/*
 * Sends attendance, check-in, approval, feedback and visit-plan requests to the server through
 * Retrofit and reports each outcome to a screen callback. Which of the three constructors was used
 * decides which view interface is set, and so which methods may be called on the instance. Each
 * request method shows a loading indicator and builds a call with a bearer token read from TinyDb.
 * It then enqueues the call; the callback dismisses loading and maps HTTP 200 to a success
 * callback, 401 to "Token Expired", and other codes or transport errors to failure callbacks.
 * Parsed results are stored in shared fields before being handed on, so each response replaces the
 * previous one.
 */
package com.sytelio.rephillips.presenter;

import android.content.Context;
import android.util.Log;

import com.sytelio.rephillips.api.ApiClient;
import com.sytelio.rephillips.api.ApiInterface;
import com.sytelio.rephillips.helper.TinyDb;
import com.sytelio.rephillips.iterator.IteratorAbsen;
import com.sytelio.rephillips.model.CheckIn;
import com.sytelio.rephillips.model.ModelAbsen;
import com.sytelio.rephillips.model.ModelAbsenDM;
import com.sytelio.rephillips.model.ModelAbsensiSalesman;
import com.sytelio.rephillips.model.ModelApproval;
import com.sytelio.rephillips.model.ResultAbsen;
import com.sytelio.rephillips.model.Resultupdate;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the presenter contract. The overridden methods report to the view set by the first
 * constructor, while the SPV and salesman methods are extra public entry points not declared by
 * the contract.
 */
public class PresenterAbsen implements IteratorAbsen.presenter {
    /**
     * Only one of the three view fields is assigned, by whichever constructor ran; the other two
     * stay null. A method must therefore only be called on an instance built with the view it
     * reports to.
     */
    IteratorAbsen.view view ;
    IteratorAbsen.viewSPV viewSPV ;
    IteratorAbsen.viewSalesman viewSalesman ;
    /**
     * Response caches: list, listSPV, listSalesman, responseAbsen and approval are overwritten by
     * each matching response. When two requests overlap, the one that finishes last decides their
     * value.
     */
    List<ModelAbsen>list;
    List<ModelAbsenDM>listSPV;
    List<ModelAbsen.Detail>detail;
    ModelApproval approval;
    ResultAbsen responseAbsen;
    ApiInterface apiInterface;
    TinyDb tinyDb;
    Context context;
    List<ModelAbsensiSalesman>listSalesman;

    /**
     * Constructor for the attendance list screen. The getData, feedback, check-in, reject, undo,
     * notAttendance and setApproval methods need it because they report to view.
     */
    public PresenterAbsen(Context context, IteratorAbsen.view view) {
        this.context = context;
        this.view = view;
        list = new ArrayList<>();
        listSPV=new ArrayList<>();
        detail=new ArrayList<>();
        apiInterface= ApiClient.getApiClient().create(ApiInterface.class);
        tinyDb=new TinyDb(context);

    }

    /**
     * Constructor for the supervisor screen; only getDataSPV reports through viewSPV, so that is
     * the method to call on such an instance.
     */
    public PresenterAbsen(Context context, IteratorAbsen.viewSPV viewSPV) {
        this.context = context;
        this.viewSPV = viewSPV;
        list = new ArrayList<>();
        listSPV=new ArrayList<>();
        detail=new ArrayList<>();
        apiInterface= ApiClient.getApiClient().create(ApiInterface.class);
        tinyDb=new TinyDb(context);
        listSalesman = new ArrayList<>();
    }

    /**
     * Constructor for the salesman screen, used by notAttendanceSPv, getStoreDM, addedStoreDM,
     * deleteStoreDM and onCheckInDM. It leaves the list fields unset; each is assigned only when a
     * matching response arrives.
     */
    public PresenterAbsen(Context context, IteratorAbsen.viewSalesman viewSalesman) {
        this.context = context;
        this.viewSalesman = viewSalesman;
        apiInterface= ApiClient.getApiClient().create(ApiInterface.class);
        tinyDb=new TinyDb(context);
    }

    /**
     * Fetches attendance records for the given date. The date string is passed unchanged to
     * getAbsen, so its format is whatever that endpoint expects.
     */
    public void getData(String Date){
        view.showLoading();
        // The token is read when the call is built, not at construction, so a token saved after
        // this presenter was created is still used.
        Call<List<ModelAbsen>> call= apiInterface.getAbsen("Bearer "+
                tinyDb.getString("token"),Date);
        // enqueue runs the request off the calling thread; on Android, Retrofit delivers
        // onResponse and onFailure on the main thread, so the view methods can touch the UI
        // directly.
        call.enqueue(new Callback<List<ModelAbsen>>() {
            @Override
            public void onResponse(Call<List<ModelAbsen>> call, Response<List<ModelAbsen>> response) {
                view.dismissLoading();
                // Only the exact code 200 counts as success; any other 2xx, for example 204, ends
                // in the generic failure message.
                if (response.code()==200){
                    list = response.body();
                    view.onGetSuccess(list);
                }else if (response.code()==401) {
                    view.onFailure("Token Expired");
                }else {
                    view.onFailure("Gagal Menghubungi Server,Coba Lagi!");
                }
            }

            @Override
            public void onFailure(Call<List<ModelAbsen>> call, Throwable t) {
                view.dismissLoading();
                view.onFailure(t.getMessage());
            }
        });
    }
    /**
     * Same as getData(String) but goes through getAbsenDM with an extra id, and reports to the
     * same view callbacks, so the screen cannot tell the two sources apart from the result.
     */
    public void getData(String date,int id){
        view.showLoading();
        Call<List<ModelAbsen>>call = apiInterface.getAbsenDM("Bearer "+
                tinyDb.getString("token"),date,id);
        call.enqueue(new Callback<List<ModelAbsen>>() {
            @Override
            public void onResponse(Call<List<ModelAbsen>> call, Response<List<ModelAbsen>> response) {
                view.dismissLoading();
                if (response.code()==200){
                    list = response.body();
                    view.onGetSuccess(list);
                }else if (response.code()==401) {
                    view.onFailure("Token Expired");
                }
                else {
                    view.onFailure("Gagal Menghubungi Server,Coba Lagi!");
                }
            }

            @Override
            public void onFailure(Call<List<ModelAbsen>> call, Throwable t) {
                view.dismissLoading();
                view.onFailure(t.getMessage());
            }
        });
    }
    /**
     * Loads promoter feedback for one id. getDataFeedback() and getDataFeedbackAll() hit other
     * endpoints but share this handling and all deliver into onGetSuccess.
     */
    public void getDataFeedback(int id){
        view.showLoading();
        Call<List<ModelAbsen>>call = apiInterface.getPromoterFeedback("Bearer "+
                tinyDb.getString("token"),id);
        call.enqueue(new Callback<List<ModelAbsen>>() {
            @Override
            public void onResponse(Call<List<ModelAbsen>> call, Response<List<ModelAbsen>> response) {
                view.dismissLoading();
                if (response.code()==200){
                    list = response.body();
                    view.onGetSuccess(list);
                }else if (response.code()==401) {
                    view.onFailure("Token Expired");
                }
                else {
                    view.onFailure("Gagal Menghubungi Server,Coba Lagi!");
                }
            }

            @Override
            public void onFailure(Call<List<ModelAbsen>> call, Throwable t) {
                view.dismissLoading();
                view.onFailure(t.getMessage());
            }
        });
    }
    /**
     * Overload without an id: the token alone selects what getPromoterFeedback returns.
     */
    public void getDataFeedback(){
        view.showLoading();
        Call<List<ModelAbsen>> call =apiInterface.getPromoterFeedback("Bearer "+
                tinyDb.getString("token"));
        call.enqueue(new Callback<List<ModelAbsen>>() {
            @Override
            public void onResponse(Call<List<ModelAbsen>> call, Response<List<ModelAbsen>> response) {
                view.dismissLoading();
                if (response.code()==200){
                    list = response.body();
                    view.onGetSuccess(list);
                }else if (response.code()==401) {
                    view.onFailure("Token Expired");
                }
                else {
                    view.onFailure("Gagal Menghubungi Server,Coba Lagi!");
                }
            }

            @Override
            public void onFailure(Call<List<ModelAbsen>> call, Throwable t) {
                view.dismissLoading();
                view.onFailure(t.getMessage());
            }
        });
    }
    /**
     * Loads feedback through getPromoterFeedbackAll; the result replaces list just as the narrower
     * feedback loads do.
     */
    public void getDataFeedbackAll(){
        view.showLoading();
        Call<List<ModelAbsen>> call =apiInterface.getPromoterFeedbackAll("Bearer "+
                tinyDb.getString("token"));
        call.enqueue(new Callback<List<ModelAbsen>>() {
            @Override
            public void onResponse(Call<List<ModelAbsen>> call, Response<List<ModelAbsen>> response) {
                view.dismissLoading();
                if (response.code()==200){
                    list = response.body();
                    view.onGetSuccess(list);
                }else if (response.code()==401) {
                    view.onFailure("Token Expired");
                }
                else {
                    view.onFailure("Gagal Menghubungi Server,Coba Lagi!");
                }
            }

            @Override
            public void onFailure(Call<List<ModelAbsen>> call, Throwable t) {
                view.dismissLoading();
                view.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Posts a check-in or check-out body for the given id. Success needs both HTTP 200 and a true
     * status flag in the ResultAbsen body; a 200 with status false passes the server's own message
     * to onFailurePost.
     */
    @Override
    public void onCheckIn(CheckIn checkIn,String id,int pos,String nama) {
        view.showLoading();
        Call<ResultAbsen>call = apiInterface.chekInOut("Bearer "+
                tinyDb.getString("token"),checkIn,id);
        call.enqueue(new Callback<ResultAbsen>() {
            @Override
            public void onResponse(Call<ResultAbsen> call, Response<ResultAbsen> response) {
                view.dismissLoading();
                if (response.code()==200){
                    responseAbsen = response.body();
                    if (responseAbsen.isStatus()){

                        // pos and nama are not sent to the server. They are captured by the
                        // callback and handed back so the view can update the row that started the
                        // request; for example, pos 3 returns as 3 together with the server
                        // message.
                        view.onSuccess(responseAbsen.getMessage(),pos,nama);

                    }
                    else {

                        view.onFailurePost(responseAbsen.getMessage());
                    }
                }
                else if (response.code()==401) {
                    view.onFailurePost("Token Expired");
                }else{
                    view.onFailurePost("Gagal Menghubungi Server,Coba Lagi!");
                }
            }

            @Override
            public void onFailure(Call<ResultAbsen> call, Throwable t) {
                // Unlike the list loads, the error is reported before the loading indicator is
                // dismissed, so the view receives onFailurePost while loading is still showing.
                view.onFailurePost(t.getMessage());
                view.dismissLoading();
            }
        });

    }

    @Override
    public void onReject(int pos) {
        view.showLoading();
        Call<Resultupdate>call=apiInterface.rejectAbsen("Bearer "+
               tinyDb.getString("token"),pos);
        call.enqueue(new Callback<Resultupdate>() {
            @Override
            public void onResponse(Call<Resultupdate> call, Response<Resultupdate> response) {
                view.dismissLoading();
                if (response.code()==200){
                    // Only the HTTP code is checked here, not any status in the body, so any 200
                    // counts as success whatever the message says.
                    view.onSuccessApproval(response.body().getMessage());
                }else if (response.code()==401) {

                    view.onFailurePost("Token Expired");

                }else {

                    view.onFailurePost("Gagal Menghubungi Server,Coba Lagi!");
                }
            }

            @Override
            public void onFailure(Call<Resultupdate> call, Throwable t) {
                view.onFailurePost(t.getMessage());
                view.dismissLoading();
            }
        });
    }

    @Override
    public void onUndo(int pos) {
        view.showLoading();
        Call<Resultupdate>call=apiInterface.undoReject("Bearer "+
                tinyDb.getString("token"),pos);
        call.enqueue(new Callback<Resultupdate>() {
            @Override
            public void onResponse(Call<Resultupdate> call, Response<Resultupdate> response) {
               view.dismissLoading();
                if (response.code()==200){
                    view.onSuccessApproval(response.body().getMessage());
                } else if (response.code()==401){
                    view.onFailurePost("Token Expired");
                }else {
                    view.onFailurePost("Gagal Menghubungi Server,Coba Lagi!");
                }
            }

            @Override
            public void onFailure(Call<Resultupdate> call, Throwable t) {
                view.onFailurePost(t.getMessage());
                view.dismissLoading();
            }
        });
    }

    @Override
    public void onClickStore(int id) {

    }

    /**
     * Tells the server the user is absent on the given date. Like onCheckIn, it requires both 200
     * and a true status flag before calling onNotAttendance.
     */
    @Override
    public void notAttendance(String date){
        view.showLoading();
        Call<ResultAbsen> call = apiInterface.notAttendance("Bearer "+
                tinyDb.getString("token"),date);
        call.enqueue(new Callback<ResultAbsen>() {
            @Override
            public void onResponse(Call<ResultAbsen> call, Response<ResultAbsen> response) {
                view.dismissLoading();
                if (response.code()==200){
                    responseAbsen=response.body();
                    if (responseAbsen.isStatus()){
                        view.onNotAttendance(responseAbsen.getMessage());
                    }else {
                        view.onFailurePost(responseAbsen.getMessage());
                    }
                }else if (response.code()==401) {
                    view.onFailurePost("Token Expired");
                }else {
                    view.onFailurePost("Gagal Menghubungi Server,Coba Lagi!");
                }
            }

            @Override
            public void onFailure(Call<ResultAbsen> call, Throwable t) {
                view.onFailurePost(t.getMessage());
                view.dismissLoading();

            }
        });
    }
    /**
     * Same endpoint and checks as notAttendance, but reports to viewSalesman, so it needs an
     * instance built with the salesman constructor.
     */
    public void notAttendanceSPv(String date){
        viewSalesman.showLoading();
        Call<ResultAbsen> call = apiInterface.notAttendance("Bearer "+
                tinyDb.getString("token"),date);
        call.enqueue(new Callback<ResultAbsen>() {
            @Override
            public void onResponse(Call<ResultAbsen> call, Response<ResultAbsen> response) {
                viewSalesman.dismissLoading();
                if (response.code()==200){
                    responseAbsen=response.body();
                    if (responseAbsen.isStatus()){
                        viewSalesman.onNotAttendance(responseAbsen.getMessage());
                    }else {
                        viewSalesman.onFailurePost(responseAbsen.getMessage());
                    }
                }else if (response.code()==401) {
                    viewSalesman.onFailurePost("Token Expired");
                }else {
                    viewSalesman.onFailurePost("Gagal Menghubungi Server,Coba Lagi!");
                }
            }

            @Override
            public void onFailure(Call<ResultAbsen> call, Throwable t) {
                viewSalesman.onFailurePost(t.getMessage());
                viewSalesman.dismissLoading();

            }
        });
    }

    /**
     * Sends an approval for the date and id with a note. A 200 with getStatus false, and any other
     * error, go to onFailure rather than onFailurePost, as for the list loads.
     */
    public void setApproval(String date,int id,String note){
        view.showLoading();
        Call<ModelApproval> call =apiInterface.setApproved("Bearer "+
                tinyDb.getString("token"),date,id,note);
        call.enqueue(new Callback<ModelApproval>() {
            @Override
            public void onResponse(Call<ModelApproval> call, Response<ModelApproval> response) {
                view.dismissLoading();
                if (response.code()==200){
                    approval=response.body();
                    if (approval.getStatus()){

                        view.onSuccessApproval(approval.getMessage());

                    }else {

                        view.onFailure(approval.getMessage());
                    }
                }else if (response.code()==401) {
                    view.onFailure("Token Expired");
                } else {
                    // The raw status code becomes the message text; for example, a 500 reply shows
                    // "500" instead of the generic retry text the other methods use.
                    view.onFailure(String.valueOf(response.code()));
                }
            }

            @Override
            public void onFailure(Call<ModelApproval> call, Throwable t) {
                view.dismissLoading();
                view.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Loads supervisor attendance rows of type ModelAbsenDM for the date; this is the only method
     * that reports through viewSPV.
     */
    public void getDataSPV(String date){
        viewSPV.showLoading();
        Call<List<ModelAbsenDM>> call =apiInterface.getAbsenSPV("Bearer "+
                tinyDb.getString("token"),date);
        call.enqueue(new Callback<List<ModelAbsenDM>>() {
            @Override
            public void onResponse(Call<List<ModelAbsenDM>> call, Response<List<ModelAbsenDM>> response) {
                viewSPV.dismissLoading();
               if (response.code()==200){
                   listSPV = response.body();
                   viewSPV.onGetSuccess(listSPV);
               }else if (response.code()==401) {
                   viewSPV.onFailure("Token Expired");
               }else {
                   // The status code is logged under the tag error before the generic message is
                   // shown, so the real code is visible only in the log.
                   Log.e("error",String.valueOf(response.code()));
                   viewSPV.onFailure("Gagal Menghubungi Server,Coba Lagi!");
               }

            }

            @Override
            public void onFailure(Call<List<ModelAbsenDM>> call, Throwable t) {
                viewSPV.dismissLoading();
                viewSPV.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Loads the salesman attendance and store list with the token as the only input; the result
     * replaces listSalesman.
     */
    public void getStoreDM() {
        viewSalesman.showLoading();
        Call<List<ModelAbsensiSalesman>> call = apiInterface.getDataAbsensiSalesman("Bearer "+
                tinyDb.getString("token"));
        call.enqueue(new Callback<List<ModelAbsensiSalesman>>() {
            @Override
            public void onResponse(Call<List<ModelAbsensiSalesman>> call, Response<List<ModelAbsensiSalesman>> response) {
                viewSalesman.dismissLoading();
                if (response.code()==200) {
                    listSalesman = response.body();
                    viewSalesman.onGetSuccess(listSalesman);
                } else if (response.code()==401) {
                    viewSalesman.onFailure("Token Expired");
                }else {
                    // Same logging as in getDataSPV: the code goes to the log and the screen gets
                    // only the generic text.
                    Log.e("error",String.valueOf(response.code()));
                    viewSalesman.onFailure("Gagal Menghubungi Server,Coba Lagi!");
                }
            }

            @Override
            public void onFailure(Call<List<ModelAbsensiSalesman>> call, Throwable t) {
                viewSalesman.dismissLoading();
                viewSalesman.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Posts the visit plan map to planVisitSales as given. The response body is not read, so any
     * 200 calls onSuccess with no message.
     */
    public void addedStoreDM(Map<String, Integer> plan) {
        viewSalesman.showLoading();
        Call<Resultupdate> call = apiInterface.planVisitSales("Bearer "+
                tinyDb.getString("token"), plan);
        call.enqueue(new Callback<Resultupdate>() {
            @Override
            public void onResponse(Call<Resultupdate> call, Response<Resultupdate> response) {
                viewSalesman.dismissLoading();
                if (response.code()==200) {
                    viewSalesman.onSuccess();
                }else if (response.code()==401) {
                    viewSalesman.onFailure("Token Expired");
                }else {
                    Log.e("error",String.valueOf(response.code()));
                    viewSalesman.onFailure("Gagal Menghubungi Server,Coba Lagi!");
                }
            }

            @Override
            public void onFailure(Call<Resultupdate> call, Throwable t) {
                viewSalesman.dismissLoading();
                viewSalesman.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Deletes the plan visit with this id. As with addedStoreDM, only the HTTP code decides the
     * outcome, and onDeleteSucces gets no argument.
     */
    public void deleteStoreDM(int id) {
        viewSalesman.showLoading();
        Call<Resultupdate> call = apiInterface.deletePlanVisit("Bearer "+
                tinyDb.getString("token"), id);
        call.enqueue(new Callback<Resultupdate>() {
            @Override
            public void onResponse(Call<Resultupdate> call, Response<Resultupdate> response) {
                viewSalesman.dismissLoading();
                if(response.code()==200) {
                    viewSalesman.onDeleteSucces();
                }else if (response.code()==401) {
                    viewSalesman.onFailure("Token Expired");
                }else {
                    Log.e("error",String.valueOf(response.code()));
                    viewSalesman.onFailure("Gagal Menghubungi Server,Coba Lagi!");
                }
            }

            @Override
            public void onFailure(Call<Resultupdate> call, Throwable t) {
                viewSalesman.dismissLoading();
                viewSalesman.onFailure(t.getMessage());
            }
        });
    }

    /**
     * Same request and status checks as onCheckIn through chekInOut, but reports to viewSalesman.
     * It uses onSuccessCheckin with pos and nama echoed back.
     */
    public void onCheckInDM(CheckIn checkIn, String id, int pos, String nama) {
        viewSalesman.showLoading();
        Call<ResultAbsen>call = apiInterface.chekInOut("Bearer "+
                tinyDb.getString("token"),checkIn,id);
        call.enqueue(new Callback<ResultAbsen>() {
            @Override
            public void onResponse(Call<ResultAbsen> call, Response<ResultAbsen> response) {
                viewSalesman.dismissLoading();
                if (response.code()==200){
                    responseAbsen = response.body();
                    if (responseAbsen.isStatus()){

                        viewSalesman.onSuccessCheckin(responseAbsen.getMessage(),pos,nama);

                    }
                    else {

                        viewSalesman.onFailurePost(responseAbsen.getMessage());
                    }
                }
                else if (response.code()==401) {
                    viewSalesman.onFailurePost("Token Expired");
                }else{
                    viewSalesman.onFailurePost("Gagal Menghubungi Server,Coba Lagi!");
                }
            }

            @Override
            public void onFailure(Call<ResultAbsen> call, Throwable t) {
                // As in onCheckIn, the failure is reported before loading is dismissed.
                viewSalesman.onFailurePost(t.getMessage());
                viewSalesman.dismissLoading();
            }
        });
    }
}
