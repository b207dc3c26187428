package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.OtoCampusResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.x.ui.base.upgrade.BaseView;

import java.util.List;

public interface OtoCampusView extends BaseView {
    /**
     * A failed load of the students is a separate state from receiving a student list.
     */
    void onLoadFinished();

    void onStudentsLoaded(List<StudentsResponse.Student> students);

    void onCampusLoaded(OtoCampusResponse.ResultBean campusList);

    /**
     * Two order-added callbacks; this one is the refusal, with the server's code.
     */
    void onOrderError(String errCode, AddOrderResponse addOrderData);

    void onOrderSuccess(AddOrderResponse addOrderData);
}
