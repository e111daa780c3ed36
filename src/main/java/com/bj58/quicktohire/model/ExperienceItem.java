/*
 * Immutable value for one résumé work-experience row: all five fields are final and set only by
 * the constructor, so a changed row needs a new object.
 */
package com.bj58.quicktohire.model;

import java.io.Serializable;

/**
 * One work experience row of the résumé as shown: company, job, length and description.
 */
public class ExperienceItem implements Serializable {
    private final String experienceId;
    private final String companyName;
    private final String jobCate;
    private final String workLength;
    private final String workContent;

    /**
     * Stores each argument as given, without checks; null values pass straight through to the
     * getters.
     */
    public ExperienceItem(String experienceId, String companyName, String jobCate, String workLength,
            String workContent) {
        this.experienceId = experienceId;
        this.companyName = companyName;
        this.jobCate = jobCate;
        this.workLength = workLength;
        this.workContent = workContent;
    }

    public String getExperienceId() {
        return experienceId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getJobCate() {
        return jobCate;
    }

    public String getWorkLength() {
        return workLength;
    }

    public String getWorkContent() {
        return workContent;
    }
}
