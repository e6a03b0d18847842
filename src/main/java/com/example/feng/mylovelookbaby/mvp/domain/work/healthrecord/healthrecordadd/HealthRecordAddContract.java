/*
 * Contract for adding a daily health record. The presenter checks login and submits the record's
 * indicator values for the given children, and the view is told only of success.
 */
package com.example.feng.mylovelookbaby.mvp.domain.work.healthrecord.healthrecordadd;

import com.example.feng.mylovelookbaby.app.BasePresenter;
import com.example.feng.mylovelookbaby.app.BaseView;

public interface HealthRecordAddContract {
    interface View extends BaseView {

        void addSuccess();
    }

    interface Presenter extends BasePresenter {
        void getData();

        void addHealthRecord(String babyIds, int behavior, int temperature, int sleep, int diet, int defecate, String abnormal, String info);
    }
}
