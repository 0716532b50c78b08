/*
 * Request body for changing one customer configuration entry: a config code, its state and the
 * owning customer's id. SettingPresenter fills it with "personalise_config", "1" or "0", and the
 * session's customer id.
 */
package com.welriren.myapreg.views.activity.mine.set.main.presenter;

public class CusConfigRequest {
    /**
     * configCode: 配置主键【pk】不能为空
     * configState: 配置状态
     * masterId: 创建者编号【pk】
     */

    private String configCode;
    private String configState;
    private String masterId;

    public String getConfigCode() {
        return configCode;
    }

    public void setConfigCode(String configCode) {
        this.configCode = configCode;
    }

    public String getConfigState() {
        return configState;
    }

    public void setConfigState(String configState) {
        this.configState = configState;
    }

    public String getMasterId() {
        return masterId;
    }

    public void setMasterId(String masterId) {
        this.masterId = masterId;
    }
}
