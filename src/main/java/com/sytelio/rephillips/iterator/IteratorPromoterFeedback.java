/*
 * Pairs a view with a presenter. The view receives ModelPromoterFeedback and ModelQuestionFeedback
 * lists and a parameterless submit signal. In the presenter, getData takes store and user ids and
 * getQuestion takes one id.
 */
package com.sytelio.rephillips.iterator;

import com.sytelio.rephillips.model.ModelPromoterFeedback;
import com.sytelio.rephillips.model.ModelQuestionFeedback;

import java.util.List;
import java.util.Map;

public interface IteratorPromoterFeedback {

    public interface view {

        void showLoading();

        void dismissLoading();

        void onFailure(String message);

        void onSuccess(List<ModelPromoterFeedback> data);

        void onSuccessQuestion(List<ModelQuestionFeedback> data);

        void onSuccessSubmit();
    }

    public interface presenter {
        void getData(int storeId, int User);

        void getQuestion(int id);

        /**
         * Answers arrive as two String-to-Integer maps, values and rating, and the interface does
         * not fix their keys.
         */
        void submitQuestion(int id, Map<String, Integer> values, Map<String, Integer> rating);
    }

}
