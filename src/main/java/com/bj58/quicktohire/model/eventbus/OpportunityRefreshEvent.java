package com.bj58.quicktohire.model.eventbus;

/**
 * Posted after applying for a job through its chat group; carries the job's id.
 */
public class OpportunityRefreshEvent {
    /**
     * Public and not final, so any holder of the event can change it.
     */
    public long jobId;

    public OpportunityRefreshEvent(long jobId) {
        this.jobId = jobId;
    }
}
