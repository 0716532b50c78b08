package com.welriren.myapreg.quote.hx.bean;

import com.welriren.myapreg.app.base.model.JsonResponse;
import com.welriren.myapreg.db.Doctor;

import java.util.List;

/** 当前服务的医生好友列表（queryDocListByCustIdHx）：value 存入本地医生表 */
public class DoctorListResultsBean extends JsonResponse<List<Doctor>> {
}
