/*
 * Serializable holder for one parsed MiPush pass-through message: its type, title, content,
 * process id and job id. MiPushMessageReceiver branches on the type (100 versus any other). The
 * process id goes to the detail screen, and the job id goes into the job-detail request.
 */
package com.bj58.quicktohire.component.mipush;

import java.io.Serializable;

/**
 * 小米推送消息
 */
public class MiPushMessageBean implements Serializable {

    /**
     * 消息类型
     */
    private long typeId;

    /**
     * 消息标题
     */
    private String title;

    /**
     * 消息内容
     */
    private String content;

    private long processId;

    /**
     * 职位id
     */
    private long jobId;


    public MiPushMessageBean() {
    }

    /**
     * jobId is not set here; it stays 0 until setJobId is called.
     */
    public MiPushMessageBean(long typeId, String title, String content, long processId) {
        this.typeId = typeId;
        this.title = title;
        this.content = content;
        this.processId = processId;
    }


    public long gettypeId() {
        return typeId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getProcessId() {
        return processId;
    }

    public void setstypeId(long typeId) {
        this.typeId = typeId;
    }

    public long getJobId() {
        return jobId;
    }

    public void setJobId(long jobId) {
        this.jobId = jobId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setProcessId(long processId) {
        this.processId = processId;
    }
}
