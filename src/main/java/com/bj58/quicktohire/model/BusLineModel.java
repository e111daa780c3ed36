/*
 * Holds one bus route's text: line description, total time, total length and walk length, all as
 * strings. Each field starts as an empty string, so the no-argument constructor gives non-null
 * values until a setter or the four-argument constructor replaces them.
 */
package com.bj58.quicktohire.model;

import java.io.Serializable;

public class BusLineModel implements Serializable {

    private String sLineDesc = "";
    private String sTotalTime = "";
    private String sTotalLength = "";
    private String sWalkLength = "";

    public BusLineModel() {
    }

    /**
     * Values are stored exactly as given, so passing null here replaces the empty-string defaults.
     */
    public BusLineModel(String sLineDesc, String sTotalTime, String sTotalLength, String sWalkLength) {
        this.sLineDesc = sLineDesc;
        this.sTotalTime = sTotalTime;
        this.sTotalLength = sTotalLength;
        this.sWalkLength = sWalkLength;
    }

    public void setsLineDesc(String sLineDesc) {
        this.sLineDesc = sLineDesc;
    }

    public String getsLineDesc() {
        return sLineDesc;
    }

    public void setsTotalTime(String sTotalTime) {
        this.sTotalTime = sTotalTime;
    }

    public String getsTotalTime() {
        return sTotalTime;
    }

    public void setsTotalLength(String sTotalLength) {
        this.sTotalLength = sTotalLength;
    }

    public String getsTotalLength() {
        return sTotalLength;
    }

    public void setsWalkLength(String sWalkLength) {
        this.sWalkLength = sWalkLength;
    }

    public String getsWalkLength() {
        return sWalkLength;
    }
}
