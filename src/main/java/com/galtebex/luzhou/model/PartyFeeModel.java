/*
 * Forwards party fee requests to apiService: department payment queries, payment submission,
 * member fee settings and supplementary payments. Each method hands the built call plus the
 * caller's disposer to BaseModel's enqueue. Queries take string maps, payments take a ParamPay,
 * and fee settings take a ParamSetPartyFee. Regular and supplementary flows use separate endpoints
 * even where argument and result types match, so the method chosen, not the data, picks the flow.
 */
package com.galtebex.luzhou.model;

import com.galtebex.luzhou.base.BaseModel;
import com.galtebex.luzhou.base.ResultDisposer;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.partyfee.ParamPay;
import com.galtebex.luzhou.entity.partyfee.ParamSetPartyFee;
import com.galtebex.luzhou.entity.partyfee.PartyFeeDetailResult;
import com.galtebex.luzhou.entity.partyfee.PartyFeeRecordList;
import com.galtebex.luzhou.entity.partyfee.PartyMemberResult;
import com.galtebex.luzhou.entity.partyfee.SignResult;
import com.galtebex.luzhou.entity.partyfee.SupplementaryResult;
import com.galtebex.luzhou.entity.partyfee.TotalFee;

import java.util.HashMap;

public class PartyFeeModel extends BaseModel {

    public PartyFeeModel() {
    }

    //通过年月查询
    public void getDeptPayAll(HashMap<String,String> map, ResultDisposer<TotalFee> resultDisposer){
        // The map's keys are not checked here; whatever the caller puts in goes to
        // apiService.getDeptPayAll without change by this method.
        enqueue(
                apiService.getDeptPayAll(map),
                resultDisposer
        );
    }

    /**
     * Takes the same kind of map as getDeptPayAll but delivers a PartyFeeRecordList instead of a
     * TotalFee.
     */
    public void getDeptPay(HashMap<String,String> map, ResultDisposer<PartyFeeRecordList> resultDisposer){
        enqueue(
                apiService.getDeptPay(map),
                resultDisposer
        );
    }

    //查询账号
    public void getSign(ResultDisposer<SignResult> entityResultDisposer){
        // No parameters, so the result depends only on what apiService.getSign sends back.
        enqueue(
                apiService.getSign(),
                entityResultDisposer
        );
    }

    //缴党费
    public void savePay(ParamPay paramPay, ResultDisposer<EmptyEntity> entityResultDisposer){
        // savePay and savePayExtra both take a ParamPay, so the same object can be sent to either;
        // only the endpoint differs.
        enqueue(
                apiService.savePay(paramPay),
                entityResultDisposer
        );
    }

    public void getMember(ResultDisposer<PartyMemberResult> entityResultDisposer){
        // No filter argument; the member list comes from apiService.getMember alone.
        enqueue(
                apiService.getMember(),
                entityResultDisposer
        );
    }

    public void savePayMember(ParamSetPartyFee paramSetPartyFee, ResultDisposer<EmptyEntity> entityResultDisposer){
        // Fee settings travel as a typed ParamSetPartyFee rather than a map.
        enqueue(
                apiService.savePayMember(paramSetPartyFee),
                entityResultDisposer
        );
    }

    public void getPayDetail(long id,  ResultDisposer<PartyFeeDetailResult> entityResultDisposer){
        // One payment's id in, its PartyFeeDetailResult out through the disposer.
        enqueue(
                apiService.getPayDetail(id),
                entityResultDisposer
        );
    }

    //补缴成员
    public void getExtraMember(HashMap<String,String> map, ResultDisposer<SupplementaryResult> result){
        // Map-based like getDeptPay, but delivers SupplementaryResult rather than a record list.
        enqueue(
                apiService.getExtraMember(map),
                result
        );
    }

    //补缴党费
    public void savePayExtra(ParamPay paramPay, ResultDisposer<EmptyEntity> entityResultDisposer){
        // Same ParamPay type as savePay; calling this method instead routes the payment to
        // apiService.savePayExtra.
        enqueue(
                apiService.savePayExtra(paramPay),
                entityResultDisposer
        );
    }

    //查询补缴党费所有记录
    public void getDeptPayExtra(HashMap<String,String> map, ResultDisposer<PartyFeeRecordList> resultDisposer){
        // Delivers PartyFeeRecordList like getDeptPay, so one list handler can serve both record
        // sets.
        enqueue(
                apiService.getDeptPayExtra(map),
                resultDisposer
        );
    }


    //添加党费
    public void savePartyFee(HashMap<String,String> map, ResultDisposer<EmptyEntity> resultDisposer){
        // Map-based like the queries, yet replies only with EmptyEntity.
        enqueue(
                apiService.savePartyFee(map),
                resultDisposer
        );
    }

}
