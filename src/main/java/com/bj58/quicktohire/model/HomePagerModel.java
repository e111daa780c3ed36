/*
 * Serializable model of one job card. The constructor fills all eleven fields, and paired getters
 * and setters read or replace them one at a time.
 */
package com.bj58.quicktohire.model;

import java.io.Serializable;

public class HomePagerModel implements Serializable {

    private long lJobId;
    private String sPictureUrl;
    private String sCompany;
    private String sJob;
    private int iSalary;
    private String sAge;
    private String sAddress;
    private String[] asBonus;
    private String groupChatId;
    private int applyCount;
    private long lInterviewTime;

    /**
     * The argument order is job then company, with asBonus last. Both are Strings, so the compiler
     * cannot catch them being passed in swapped order.
     */
    public HomePagerModel(long lJobId, String sPictureUrl, String sJob, String sCompany, int iSalary, String sAge,
                          String sAddress, String groupChatId, int applyCount, long lInterviewTime, String[] asBonus) {
        this.lJobId = lJobId;
        this.sPictureUrl = sPictureUrl;
        this.sJob = sJob;
        this.sCompany = sCompany;
        this.iSalary = iSalary;
        this.sAge = sAge;
        this.sAddress = sAddress;
        this.groupChatId = groupChatId;
        this.applyCount = applyCount;
        this.lInterviewTime = lInterviewTime;
        // The array is stored by reference, so later changes the caller makes to it show through
        // getasBonus.
        this.asBonus = asBonus;
    }

    public long getlJobId() {
        return lJobId;
    }

    public String getsPictureUrl() {
        return sPictureUrl;
    }

    public String getsCompany() {
        return sCompany;
    }

    public int getiSalary() {
        return iSalary;
    }

    public String getsAge() {
        return sAge;
    }

    public String getsAddress() {
        return sAddress;
    }

    /**
     * Returns the stored array itself, so a caller changing its elements changes this model.
     */
    public String[] getasBonus() {
        return asBonus;
    }

    public String getsJob() {
        return sJob;
    }

    public String getGroupChatId() {
        return groupChatId;
    }

    public int getApplyCount() {
        return applyCount;
    }

    /**
     * The getter and setter for lInterviewTime drop the l prefix, unlike getlJobId and setlJobId.
     */
    public long getInterviewTime() {
        return lInterviewTime;
    }

    public void setlJobId(long lJobId) {
        this.lJobId = lJobId;
    }

    public void setsPictureUrl(String sPictureUrl) {
        this.sPictureUrl = sPictureUrl;
    }

    public void setsJob(String sJob) {
        this.sJob = sJob;
    }

    public void setsCompany(String sCompany) {
        this.sCompany = sCompany;
    }

    public void setiSalary(int iSalary) {
        this.iSalary = iSalary;
    }

    public void setsAge(String sAge) {
        this.sAge = sAge;
    }

    public void setsAddress(String sAddress) {
        this.sAddress = sAddress;
    }

    public void setGroupChatId(String groupChatId) {
        this.groupChatId = groupChatId;
    }

    public void setApplyCount(int applyCount) {
        this.applyCount = applyCount;
    }

    public void setInterviewTime(long lInterviewTime) {
        this.lInterviewTime = lInterviewTime;
    }

    public void setasBonus(String[] asBonus) {
        this.asBonus = asBonus;
    }
}
