/*
 * Gson-mapped, Serializable JSON payload holding a token read from key tok, per-category info
 * strings, chat login fields and a SocialInfoBean.
 */
package com.bj58.quicktohire.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PhoneCode implements Serializable{

    /**
     * tok :
     * infoComp : {"basicComp":"","pugongComp":"","kefuComp":"","xiaoshouComp":"","qiuzhiComp":"","qitaComp":"","wuliuComp":"","daogouComp":""}
     * emchat : {"username":"","password":""}
     */

    @SerializedName(value = "tok")
    public String token;
    /**
     * No SerializedName, so Gson matches the JSON keys infoComp and emchat by field name.
     */
    public InfoComp infoComp;
    public EmChat emchat;
    @SerializedName(value = "socialinfo")
    public SocialInfoBean socialInfo;

    /**
     * Prints only token and infoComp, leaving out emchat's password; InfoComp has no toString, so
     * it shows as class name and hash.
     */
    @Override
    public String toString() {
        return "PhoneCode{" +
                "token:'" + token + '\''+
                ", infoComp:'" + infoComp + '\'' +
                '}';
    }

    /**
     * Non-static, so each EmChat keeps a hidden link to its PhoneCode, which Java serialization
     * writes too.
     */
    public class EmChat  implements Serializable{

        /**
         * username :
         * password :
         */

        public String username;
        public String password;

    }

    public class InfoComp  implements Serializable{

        /**
         * basicComp :
         * pugongComp :
         * kefuComp :
         * xiaoshouComp :
         * qiuzhiComp :
         * qitaComp :
         * wuliuComp :
         * daogouComp :
         */

        public String basicComp;//基本信息
        public String pugongComp;//普工
        public String kefuComp;//客服接单员
        public String xiaoshouComp;//销售
        public String qiuzhiComp;//求职
        public String qitaComp;//其他
        public String wuliuComp;//物流安全员
        public String daogouComp;//导购
    }
}
