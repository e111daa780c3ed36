package com.bj58.quicktohire.model;

import java.io.Serializable;
import java.util.List;

/**
 * pcount is a String here, unlike the int pcount in DynamicListBean.
 */
public class NewJobListBean implements Serializable {

    /**
     * list : [{"id":"1","jobname":"普工","workarea":"北京市 平谷区","salary":3500,"interviewtimelong":"2015-03-31T14:15:28.34","agecondition":"不限","applycount":8,"jobpic":[],"companyname":"[租房平谷独立卫生间]轻松生活静享财富，寸土寸金的","cate":"","cateid":"","cityid":"57","type":"0","welfare":["五险一金","分红"]}]
     * pcount : 7
     */

    public String pcount;
    /**
     * id : 1
     * jobname : 普工
     * workarea : 北京市 平谷区
     * salary : 3500
     * interviewtimelong : 2015-03-31T14:15:28.34
     * agecondition : 不限
     * applycount : 8
     * jobpic : []
     * companyname : [租房平谷独立卫生间]轻松生活静享财富，寸土寸金的
     * cate :
     * cateid :
     * cityid : 57
     * type : 0
     * welfare : ["五险一金","分红"]
     */

    public List<JobSummaryBean> list;

    /**
     * Prints each list element through that element's own toString.
     */
    @Override
    public String toString() {
        return "NewJobListBean{" +
                "list=" + list +
                ", pcount='" + pcount + '\'' +
                '}';
    }
}
