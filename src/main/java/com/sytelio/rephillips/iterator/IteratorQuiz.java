/*
 * Pairs a parameterless getData presenter with a view that receives a ModelQuiz list, a failure
 * message or loading signals.
 */
package com.sytelio.rephillips.iterator;

import com.sytelio.rephillips.model.ModelQuiz;

import java.util.List;

public  interface IteratorQuiz {

    public interface view {

        void showLoading();

        void dismissLoading();

        void onFailure(String message);

        void onSuccess(List<ModelQuiz> data);
    }

    public interface presenter {

        void getData();
    }
}
