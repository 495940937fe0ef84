/*
 * Extends NetResultBaseModel with a list of CashWithdrawalMode records as data.
 */
package com.jalsatix.bean;

import com.mz.smartpaw.models.net.NetResultBaseModel;

import java.util.List;

public class CashWithdrawalResponseMode extends NetResultBaseModel {


    public List<CashWithdrawalMode> data;

}
