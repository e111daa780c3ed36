/*
 * Supplies the common questions list from app resources instead of the network. loadProblems
 * builds Problem objects from two string arrays and passes them straight to onResult under the
 * action "problem". onResult wraps the action, code 100 and the data in a ProxyEntity and hands it
 * to postResult.
 */
package com.bj58.quicktohire.request;

import android.content.Context;
import android.os.Handler;

import com.bj58.common.proxy.BaseProxy;
import com.bj58.common.proxy.ProxyEntity;
import com.bj58.quicktohire.model.Problem;
import com.bj58.quicktohire.utils.data.RequestParams;
import com.prinera.android.R;

import java.util.ArrayList;
import java.util.Map;

public class ProblemApi extends BaseProxy {

    private Map<String, String> params;

    public ProblemApi(Handler handler, Context context) {
        super(handler, context);
    }

    @Override
    protected void onResult(String action, Object data) {
        ProxyEntity des = new ProxyEntity();
        des.setAction(action);
        des.setErrorCode(100);
        des.setData(data);
        postResult(des);
    }


    /**
     * 获取常见问题
     */
    public void loadProblems() {



        params = RequestParams.getBaseParams();


        // 采用本地常见问题列表
        onResult("problem", buildProblems());
    }

    private ArrayList<Problem> buildProblems() {
        ArrayList<Problem> list = new ArrayList<Problem>();
        String[] ques = context.getResources().getStringArray(
                R.array.problem_names);
        String[] answ = context.getResources().getStringArray(
                R.array.problem_answers);

        // Questions and answers are paired by index, so problem_answers needs at least as many
        // entries as problem_names, or answ[i] throws; extra answers are ignored. Ids count from
        // 1, so three questions get ids "1", "2" and "3".
        for (int i = 0; i < ques.length; i++) {
            Problem problem = new Problem();
            problem.setId("" + (i + 1));
            problem.setName(ques[i]);
            problem.setAnswer(answ[i]);
            list.add(problem);
        }

        return list;
    }
}
