/*
 * Sends the two app-version calls, a GET for the newest version and a POST that bumps a version's
 * download count. Each call goes through a new DataRequest that reports to the single callback
 * passed to the constructor.
 */
package com.welriren.myapreg.app.http;

import android.content.Context;

import com.welriren.mylib.net.DataRequest;
import com.welriren.mylib.net.OKCallback;

import java.util.HashMap;

/**
 * network request
 */

public class VersionHttpRequest {
    private Context context;
    private OKCallback okCallback;

    public VersionHttpRequest(Context context, OKCallback okCallback) {
        this.context = context;
        this.okCallback = okCallback;
    }

    /**
     * 版本更新
      */
    public void versionUpdate(){
        DataRequest dataRequest = new DataRequest(context, "版本更新");
        dataRequest.setOKListener(okCallback);

        dataRequest.setCache(true);
        dataRequest.sendGETRequest("https://api.clinic-service.example/apiPregOld/version/maxversionbytype", new HashMap<String, Object>() {
            {
                // The version type is fixed to the string "1" for every query from this class.
                put("versionType", "1");
            }
        });
    }

    /**
     * 更新下载次数接口
     * @param versionId 版本id
     */
    public void downloadNumber(String versionId){
        DataRequest dataRequest = new DataRequest(context, "更新下载次数");
        dataRequest.setOKListener(okCallback);
        dataRequest.setCache(true);
        dataRequest.sendPOSTRequest("https://api.clinic-service.example/apiPregOld/version/update/downnumbyid", new HashMap<String, String>() {
            {
                // The version id, passed as a string, is the only parameter.
                put("versionId", versionId);
            }
        });
    }
}
