/*
 * Declares three views and one presenter: a StorePO list view with a detail callback, a view whose
 * success carries only a message, and a ProductPO list view. The presenter's onDetail takes a
 * position and onPostPO takes a whole ModelPo.
 */
package com.sytelio.rephillips.iterator;

import com.sytelio.rephillips.model.ModelPo;
import com.sytelio.rephillips.model.ProductPO;
import com.sytelio.rephillips.model.StorePO;

import java.util.List;

public interface IteratorPO {


    public interface view {

        void showLoading();
        void dismissLoading();
        void onFailure(String message);
        void onsuccess(List<StorePO> stores);
        void senDetail(int position, List<StorePO> stores);
    }

    public interface viewPo {

        void showLoading();

        void dismissLoading();

        void onFailure(String message);

        /**
         * Takes a String message here, while the sibling views' onsuccess methods take model
         * lists.
         */
        void onsuccess(String message);
    }

    public interface presenter {
        void onDetail(int position);

        void onPostPO(ModelPo modelPo);
    }

    public interface viewProduct {

        void showLoading();

        void dismissLoading();

        void onFailure(String message);

        void onsuccess(List<ProductPO> products);

    }
}
